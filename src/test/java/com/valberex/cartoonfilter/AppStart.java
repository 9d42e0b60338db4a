/*
 * Boots the app the way a launcher would and reports what appears. It points FilterServiceStandIn
 * at the port in the app's own service url and grants storage. It then starts the launch intent's
 * activity and waits for its progress bar to hide. Last it prints the visible view tree, writes a
 * PNG of the window and stops the server.
 */
package com.valberex.cartoonfilter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FilterServiceStandIn;

/**
 * The start: Robolectric is the app's host. This does the host's part: the store and the filter service
 * stand-ins, the user's yes to the storage prompt, then the manifest's launcher activity; it prints the
 * views that show and writes the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreSetup.install();
        // Only the port is taken from the configured url, so the app's requests reach this local
        // server without changing the url.
        HttpServer service = FilterServiceStandIn.start(Uri.parse(app.getString(R.string.filter_service_url)).getPort());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launch intent, so this follows whatever
        // activity is the launcher entry.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // await gives up quietly after its time limit, so the dump runs even if the progress bar
        // is still showing.
        Screens.await(() -> activity.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either size is
        // zero.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start.png");
        // The server is stopped only on the success path.
        service.stop(0);
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is the app package's 0x7f get an entry name; framework and unset
        // ids print without one.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            // Each level adds two spaces, so a view three levels down prints after six spaces.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
