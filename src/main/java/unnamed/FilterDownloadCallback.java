package unnamed;

import android.widget.Toast;

import com.valberex.cartoonfilter.R;
import com.valberex.cartoonfilter.ui.CartoonMeActivity;

/** Takes a download's outcome to the UI thread: show the filtered image, or close the dialog and say so. */
public final class FilterDownloadCallback {
    public final CartoonMeActivity activity;
    public final FilterItem item;
    public final int position;

    public FilterDownloadCallback(CartoonMeActivity activity, FilterItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    public void onResult(boolean success) {
        activity.runOnUiThread(() -> {
            if (success) {
                activity.applyFilter(item.filterPath, position, false);
            } else {
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
