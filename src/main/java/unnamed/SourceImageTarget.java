/*
 * A Glide target for the picture the cartoon screen loads at start. Both outcomes close the
 * loading dialog. Success also stores the bitmap on the activity and puts it in both image views,
 * while failure shows an error toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valberex.cartoonfilter.R;
import com.valberex.cartoonfilter.ui.CartoonMeActivity;

/** Receives the picture the screen opened with: kept as the original and shown under and in the result view. */
public final class SourceImageTarget extends CustomTarget<Bitmap> {
    public final CartoonMeActivity activity;

    public SourceImageTarget(CartoonMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The activity keeps this as its unfiltered bitmap, so it stays null whenever loading
        // fails.
        activity.bitmap = resource;
        activity.binding.imgOriginal.setImageBitmap(resource);
        // The result view starts on the unfiltered picture until a filter replaces it.
        activity.binding.imgCartoon.setImageBitmap(resource);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // The dialog is dismissed on failure as well, so the screen is not left behind a spinner.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show();
    }
}
