// Stand-in for Glide's CustomTarget: b is onResourceReady, c onLoadFailed, g onLoadCleared.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class nx<T> {
    public abstract void b(T resource, wx transition);

    public void c(Drawable placeholder) {
    }

    public void g(Drawable placeholder) {
    }
}
