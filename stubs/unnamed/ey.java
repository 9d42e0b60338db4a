// Stand-in for Glide's Executors: a runs on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ey {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
