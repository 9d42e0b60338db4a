package unnamed;

import android.widget.Toast;

import com.valberex.cartoonfilter.R;
import com.valberex.cartoonfilter.ui.CartoonMeActivity;

/** The reward unlocks the item for good and applies it as a FREE tap; a failed load says so. */
public final class RewardCallback {
    public final CartoonMeActivity activity;
    public final FilterItem item;
    public final int position;

    public RewardCallback(CartoonMeActivity activity, FilterItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    public void reward() {
        AnalyticsTracker.instance.putBoolean(item.type.toString(), true);
        item.lockMode = FilterItem.LockMode.FREE;
        activity.adapter.notifyDataSetChanged();
        activity.binding.recyclerView.getChildAt(position).performClick();
    }

    public void failure() {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show();
    }
}
