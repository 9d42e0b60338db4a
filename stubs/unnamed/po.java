// Stand-in for Glide's RequestBuilder: decodes a file path, file:// or content:// uri into a Bitmap on a
// background thread, fitted into the override size when one is set, and hands it over through the executor.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class po<T> {
    final Context context;
    String model;
    hx size = new hx();

    po(Context context) {
        this.context = context;
    }

    public po<T> A(String model) {
        this.model = model;
        return this;
    }

    // Disk cache strategy: nothing is cached here anyway.
    public po<T> d(vq strategy) {
        return this;
    }

    public po<T> a(hx options) {
        size = options;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void y(nx<T> target, Object listener, po<T> options, Executor executor) {
        new Thread(() -> {
            Bitmap b;
            try (InputStream in = model.startsWith("/") ? new FileInputStream(model)
                    : context.getContentResolver().openInputStream(Uri.parse(model))) {
                b = BitmapFactory.decodeStream(in);
                int w = options.size.w, h = options.size.h;
                if (b != null && w > 0 && h > 0) {
                    float f = Math.min((float) w / b.getWidth(), (float) h / b.getHeight());
                    b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * f), Math.round(b.getHeight() * f), true);
                }
            } catch (Exception e) {
                b = null;
            }
            Bitmap r = b;
            executor.execute(() -> {
                if (r != null) target.b((T) r, null);
                else target.c(null);
            });
        }).start();
    }
}
