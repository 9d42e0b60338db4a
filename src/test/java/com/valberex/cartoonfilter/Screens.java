/*
 * Helpers shared by the screen tests. They write a flat-colour picture to the cache directory,
 * open the cartoon screen on it with the extras a gallery tap sends, and poll until a condition
 * holds. await does not fail when it times out, so callers must assert afterwards.
 */
package com.valberex.cartoonfilter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.valberex.cartoonfilter.ui.CartoonMeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test side: a picture on the device, the cartoon screen opened on it as a gallery tap does, and waiting. */
final class Screens {
    /** Runs the main looper until done holds (about three seconds at most), as the app's threads finish. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once.
        // Each round delivers posted work, then sleeps so worker threads can progress.
        for (int n = 0; n < 300 && !done.getAsBoolean(); n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static File picture(int color) throws IOException {
        // Eight by six pixels is enough for the centre and corner pixels the tests sample.
        Bitmap b = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // The file name is always the same, so each call overwrites the previous picture.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "src.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The cartoon screen with the picture's uri and path, once its loading dialog has closed. */
    static CartoonMeActivity cartoon(File f) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CartoonMeActivity.class)
                .putExtra("uri", Uri.fromFile(f).toString()).putExtra("path", f.getPath());
        CartoonMeActivity a = Robolectric.buildActivity(CartoonMeActivity.class, i).setup().get();
        // Returns even if the dialog is still showing once the wait runs out.
        await(() -> !a.loadingDialog.dialog.isShowing());
        return a;
    }
}
