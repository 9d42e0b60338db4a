/*
 * Handles a tap on one filter row, using the position and item captured when the holder was bound.
 * It goes through the presenter's listener, which it casts to CartoonMeActivity, and takes one of
 * three paths. The None type restores the original image. A free filter is applied from its local
 * path, or downloaded first on a new thread. Any other lock mode starts loading a rewarded ad, and
 * the callbacks carry the item and position onward.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

import com.valberex.cartoonfilter.R;
import com.valberex.cartoonfilter.ui.CartoonMeActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterPresenter.ItemViewHolder owner;
    public final int position;
    public final FilterItem item;

    @Override
    public final void onClick(View view) {
        FilterPresenter.ItemViewHolder holder = this.owner;
        int i = this.position;
        FilterItem filterItem = this.item;
        // With no listener set, the tap does nothing.
        FilterPresenter.Listener listener = holder.outer.listener;
        if (listener != null) {
            // A listener that is not a CartoonMeActivity makes this cast throw ClassCastException.
            CartoonMeActivity activity = (CartoonMeActivity) listener;
            if (filterItem.type == FilterType.None) {
                // The None choice disables the progress seek bar, shows the unfiltered bitmap and
                // marks this row selected, so the list observers are told to redraw.
                activity.binding.sbProgress.setEnabled(false);
                activity.binding.imgCartoon.setImageBitmap(activity.bitmap);
                FilterPresenter filterPresenter = activity.adapter;
                filterPresenter.selectedPosition = i;
                filterPresenter.mObservable.notifyChanged();
                return;
            }
            FilterItem.LockMode priceType = filterItem.lockMode;
            FilterItem.LockMode free = FilterItem.LockMode.FREE;
            if (priceType == free) {
                activity.loadingDialog.show(activity.getString(R.string.load_filter));
                if (filterItem.filterPath.equals("")) {
                    // No local filter yet: download it first on a worker thread
                    FilterDownloadCallback callback = new FilterDownloadCallback(activity, filterItem, i);
                    FilterDownloader downloader = FilterDownloader.INSTANCE;
                    ExecutorService pool = Executors.newFixedThreadPool(3);
                    ArrayList<DownloadTask> tasks = new ArrayList<>();
                    tasks.add(new DownloadTask(downloader, activity.path, callback, filterItem));
                    new Thread(new DownloadRunner(downloader, pool, tasks, callback)).start();
                    return;
                }
                activity.applyFilter(filterItem.filterPath, i, false);
            } else {
                // Paid filter: show a rewarded ad before applying it
                RewardedAdManager manager = RewardedAdManager.INSTANCE;
                // The activity, item and position travel in this callback, which the load callback
                // below also receives.
                RewardCallback rewardCallback = new RewardCallback(activity, filterItem, i);
                CartoonMeActivity cartoonMeActivity = rewardCallback.activity;
                cartoonMeActivity.loadingDialog.show(cartoonMeActivity.getString(R.string.load_ad));
                RequestBuilder builder = new RequestBuilder();
                builder.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
                RequestConfig requestConfig = new RequestConfig(builder);
                String string = activity.getString(AdStrings.admob_rewarded_id);
                RewardedLoadCallback loadCallback = new RewardedLoadCallback(manager, rewardCallback, activity);
                // These checks throw before any handle is created if the context, the ad unit id
                // or the load callback is null.
                Checks.checkNotNull(activity, "Context cannot be null.");
                Checks.checkNotNull(string, "AdUnitId cannot be null.");
                Checks.checkNotNull(loadCallback, "LoadCallback cannot be null.");
                RewardedAdHandle handle = new RewardedAdHandle(activity, string);
                try {
                    RemoteRewardedAd remote = handle.remote;
                    // When the handle has no remote object, no load is started.
                    if (remote != null) {
                        remote.loadAd(RequestConverter.INSTANCE.convert(handle.context, requestConfig), new RemoteLoadCallback(loadCallback, handle));
                    }
                } catch (RemoteException e) {
                    // A failed remote call is only logged, and the click ends without applying the
                    // filter.
                    PermissionUtil.logError("#007 Could not call remote method.", e);
                }
            }
        }
    }

    public FilterClickListener(FilterPresenter.ItemViewHolder owner, int position, FilterItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

}
