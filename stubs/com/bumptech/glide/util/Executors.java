// Stand-in for Glide's Executors: the main thread's executor.
package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Executors {
    public static Executor mainThreadExecutor() {
        return r -> new Handler(Looper.getMainLooper()).post(r);
    }
}
