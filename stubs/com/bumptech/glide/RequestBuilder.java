// Stand-in for Glide's RequestBuilder: decodes a file path, file:// or content:// uri into a Bitmap on a
// background thread, fitted into the override size when one is set, and hands it over through the executor.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class RequestBuilder<T> {
    final Context context;
    String model;
    RequestOptions size = new RequestOptions();

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    // Nothing is cached here anyway.
    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /**
     * Replaces the builder's options outright, whereas Glide merges the set fields into the
     * options it already holds.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        size = options;
        return this;
    }

    /**
     * Unlike Glide, this stub ignores the listener and starts a new thread on every call, with no
     * pooling or cancellation.
     */
    @SuppressWarnings("unchecked")
    public void into(CustomTarget<T> target, Object listener, RequestBuilder<T> options, Executor executor) {
        new Thread(() -> {
            Bitmap b;
            try (InputStream in = model.startsWith("/") ? new FileInputStream(model)
                    : context.getContentResolver().openInputStream(Uri.parse(model))) {
                b = BitmapFactory.decodeStream(in);
                int w = options.size.width, h = options.size.height;
                if (b != null && w > 0 && h > 0) {
                    float f = Math.min((float) w / b.getWidth(), (float) h / b.getHeight());
                    b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * f), Math.round(b.getHeight() * f), true);
                }
            } catch (Exception e) {
                b = null;
            }
            Bitmap r = b;
            executor.execute(() -> {
                if (r != null) target.onResourceReady((T) r, null);
                else target.onLoadFailed(null);
            });
        }).start();
    }
}
