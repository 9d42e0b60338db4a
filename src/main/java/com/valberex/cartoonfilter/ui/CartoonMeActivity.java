/*
 * Screen that shows a picked image and lets the user apply one of ten styles, fade the result with
 * a seek bar and save it. initData builds the list of None plus nine filters, where five can be
 * locked behind a reward, hands it to FilterPresenter, reads the "uri" and "path" extras and
 * starts a Glide load into SourceImageTarget behind a loading dialog. applyFilter reloads a uri at
 * the image view's size and either shows it through showResult or passes it to PurchaseState for
 * saving. Back and save both reuse one confirmDialog, each with its own listener and message.
 */
package com.valberex.cartoonfilter.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import com.valberex.cartoonfilter.R;
import com.valberex.cartoonfilter.base.BaseActivity;

import java.util.ArrayList;

import unnamed.SourceImageTarget;
import unnamed.CartoonizerFilter;
import unnamed.SaveConfirmListener;
import unnamed.CrossHatchFilter;
import unnamed.GraphicNovelFilter;
import unnamed.ImpressionistFilter;
import unnamed.InkWashFilter;
import unnamed.OilPaintingFilter;
import unnamed.PopArtFilter;
import unnamed.UnderPaintingFilter;
import unnamed.WaterColorFilter;
import unnamed.AnalyticsTracker;
import unnamed.PurchaseState;
import unnamed.FilterItem;
import unnamed.ViewDataBindingBase;
import unnamed.ConfirmDialog;
import unnamed.LoadingDialog;
import unnamed.FilterPresenter;
import unnamed.ResultCallback;
import unnamed.FilterType;

public class CartoonMeActivity extends BaseActivity<ViewDataBindingBase> implements FilterPresenter.Listener, SeekBar.OnSeekBarChangeListener {

    public static final int defaultEffect = 0;

    public ConfirmDialog confirmDialog;

    /**
     * Filled from the "uri" and "path" intent extras; each is null when its extra is missing.
     */
    public String uri;
    public String path;
    public Bitmap bitmap;

    public LoadingDialog loadingDialog;

    /**
     * showResult writes selectedPosition here to mark the applied filter.
     */
    public FilterPresenter adapter;

    @Override
    public void initData() {
        confirmDialog = new ConfirmDialog(this);
        // The seek bar stays disabled until showResult enables it for a shown result.
        binding.sbProgress.setEnabled(false);
        // FREE is shared by the first five items and by any locked item that has been unlocked.
        FilterItem.LockMode lockMode = FilterItem.LockMode.FREE;
        AnalyticsTracker tracker = AnalyticsTracker.instance ;
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        // None has no filter object, so it stands for the original image.
        filterItems.add(new FilterItem(FilterType.None, "None", R.drawable.original, null, lockMode));
        filterItems.add(new FilterItem(FilterType.CartoonizerDLX, "Cartoonizer", R.drawable.cartoonizer_dlx, new CartoonizerFilter(), lockMode));
        filterItems.add(new FilterItem(FilterType.UnderPaintingDLX, "UnderPainting", R.drawable.underpainting_dlx, new UnderPaintingFilter(), lockMode));
        filterItems.add(new FilterItem(FilterType.OilPaintingDLX, "OilPainting", R.drawable.oil_painting_dlx, new OilPaintingFilter(), lockMode));
        filterItems.add(new FilterItem(FilterType.WaterColorDLX, "WaterColor", R.drawable.watercolor_dlx, new WaterColorFilter(), lockMode));

        // A lock item is FREE when either its own stored flag or the "purchase" flag is true; both
        // default to false, so with neither stored the item gets REWARD.
        FilterItem.LockMode graphicLockMode = (tracker.getBoolean(FilterType.GraphicNovelDLX.toString(),false)
                || tracker.preferences.getBoolean("purchase", false))
                ? lockMode : FilterItem.LockMode.REWARD;
        filterItems.add(new FilterItem(FilterType.GraphicNovelDLX, "GraphicNovel", R.drawable.graphic_novel_dlx,new GraphicNovelFilter(), graphicLockMode));

        FilterItem.LockMode impressionistLockMode = (tracker.getBoolean(FilterType.ImpressionistDLX.toString(),false)
                || tracker.preferences.getBoolean("purchase", false))
                ? lockMode : FilterItem.LockMode.REWARD;
        filterItems.add(new FilterItem(FilterType.ImpressionistDLX, "Impressionist", R.drawable.impressionist_dlx, new ImpressionistFilter(), impressionistLockMode));

        FilterItem.LockMode inkWashLockMode = (tracker.getBoolean(FilterType.InkWashDLX.toString(),false)
                || tracker.preferences.getBoolean("purchase", false))
                ? lockMode : FilterItem.LockMode.REWARD;
        filterItems.add(new FilterItem(FilterType.InkWashDLX, "InkWash", R.drawable.ink_wash_dlx, new InkWashFilter(), inkWashLockMode));

        FilterItem.LockMode crossHatchLockMode = (tracker.getBoolean(FilterType.CrossHatchDLX.toString(),false)
                || tracker.preferences.getBoolean("purchase", false))
                ? lockMode : FilterItem.LockMode.REWARD;
        filterItems.add(new FilterItem(FilterType.CrossHatchDLX, "CrossHatch", R.drawable.cross_hatch_dlx, new CrossHatchFilter(), crossHatchLockMode));

        FilterItem.LockMode popArtLockMode = (tracker.getBoolean(FilterType.PopArtDLX.toString(),false)
                || tracker.preferences.getBoolean("purchase", false))
                ? lockMode : FilterItem.LockMode.REWARD;
        filterItems.add(new FilterItem(FilterType.PopArtDLX, "PopArt", R.drawable.pop_art_dlx, new PopArtFilter(), popArtLockMode));

        // The presenter gets the list and this activity as its listener.
        adapter = new FilterPresenter(filterItems, this);
        uri = getIntent().getStringExtra("uri");
        path = getIntent().getStringExtra("path");
        loadingDialog = new LoadingDialog(this);
        // The dialog is shown before the load starts so it covers the wait.
        loadingDialog.show(getString(R.string.loading));
        RequestBuilder<Bitmap> target = Glide.with(this)
                .asBitmap()
                .load(uri);
        // Glide delivers the bitmap to SourceImageTarget through the main thread executor, so its
        // callbacks may touch views.
        target.into(new SourceImageTarget(this), null, target, Executors.mainThreadExecutor());
    }

    @Override
    public void bindAdapter() {
        binding.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        // Both buttons route through BaseActivity.onClick to onViewClicked.
        binding.btnBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.sbProgress.setOnSeekBarChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cartoon_me;
    }

    @Override
    public void onViewClicked(int viewId) {
        if (viewId == R.id.btnBack) {
            onBackPressed();
        } else if (viewId == R.id.btnSave) {
            // SaveConfirmListener is given this activity; the dialog is shown first, then its
            // listener and message are set.
            String message = getString(R.string.are_you_sure_you_want_to_save);
            SaveConfirmListener listener = new SaveConfirmListener(this);
            confirmDialog.show();
            confirmDialog.listener = listener;
            confirmDialog.messageView.setText(message);
        }
    }

    /**
     * Loads uri again at imgCartoon's current width and height. When toSave is true the bitmap goes
     * to PurchaseState; otherwise it is shown at once. position is the item marked as selected.
     */
    public final void applyFilter(String uri, final int position, final boolean toSave) {
        // NONE skips the disk cache, so each call loads and decodes the uri again.
        RequestBuilder<Bitmap> bLoader = Glide.with(this)
                .asBitmap()
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The bitmap is sized to imgCartoon's current width and height, for example 1080 by 1080,
        // so it matches what the view shows.
        RequestBuilder<Bitmap> target = bLoader.apply(new RequestOptions()
                .override(binding.imgCartoon.getWidth(), binding.imgCartoon.getHeight()));
        target.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The dialog is dismissed on both success and failure, so it is closed either way.
                loadingDialog.dismiss();
                if (toSave) {
                    PurchaseState purchaseState = PurchaseState.instance;
                    // The callback gets the activity, bitmap and position, which showResult also
                    // uses.
                    purchaseState.show(CartoonMeActivity.this, false, new ResultCallback(CartoonMeActivity.this, resource, position));
                } else {
                    showResult(CartoonMeActivity.this, resource, position);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                loadingDialog.dismiss();
                Toast.makeText(CartoonMeActivity.this, R.string.error_try_again, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
            }
        }, null, target, Executors.mainThreadExecutor());
    }

    @Override
    public void onBackPressed() {
        // Only onConfirm closes the screen; cancel keeps it open.
        String message = getString(R.string.are_you_sure_you_want_to_exit);
        ConfirmDialog.Listener listener = new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        };
        // Same order as the save path: show, then listener, then message.
        confirmDialog.show();
        confirmDialog.listener = listener;
        confirmDialog.messageView.setText(message);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags change alpha, so setProgress(100) in showResult leaves alpha alone;
        // progress 40 gives alpha 0.4.
        if (fromUser) {
            //change image alpha
            binding.imgCartoon.setAlpha(progress / 100.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Static and handed the activity, so callbacks outside the class can call it. Alpha goes to 1
     * and progress to 100 so the bar and image agree, and the bar is enabled for fading.
     */
    public static void showResult(CartoonMeActivity activity, Bitmap resource, int position) {
        activity.binding.imgCartoon.setImageBitmap(resource);
        activity.binding.imgCartoon.setAlpha(1.0f);
        activity.binding.sbProgress.setProgress(100);
        activity.binding.sbProgress.setEnabled(true);
        //mark the applied filter as selected
        activity.adapter.selectedPosition = position;
        // Tells the observers registered on the adapter that its data changed, so the list can
        // show the new selection.
        activity.adapter.mObservable.notifyChanged();
    }

}
