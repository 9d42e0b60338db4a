// Stand-in for the Glide entry point and its RequestManager: io.c(context).h(activity).k() starts a Bitmap load.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public class io {
    public final Context context;

    io(Context context) {
        this.context = context;
    }

    public static io c(Context context) {
        return new io(context.getApplicationContext());
    }

    public io h(Activity activity) {
        return new io(activity);
    }

    public po<Bitmap> k() {
        return new po<>(context);
    }
}
