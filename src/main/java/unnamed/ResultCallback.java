package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.valberex.cartoonfilter.R;
import com.valberex.cartoonfilter.ui.CartoonMeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes the result as a PNG into the gallery folder, named after its filter, and tells the user. */
public final class ResultCallback implements Runnable {
    public final CartoonMeActivity activity;
    public final Bitmap bitmap;
    public final int position;

    public ResultCallback(CartoonMeActivity activity, Bitmap bitmap, int position) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.position = position;
    }

    @Override
    public void run() {
        File dir = new File(GalleryLoader.rootDirectory);
        dir.mkdirs();
        File file = new File(dir, activity.adapter.items.get(position).name + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(activity, R.string.image_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            PermissionUtil.logError("save", e);
            Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
