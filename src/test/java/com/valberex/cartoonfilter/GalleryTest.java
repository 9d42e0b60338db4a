/*
 * Robolectric tests of the gallery screen: startup wiring, listing the pictures under the pictures
 * directory, asking again after storage is refused, and opening the cartoon screen on a tapped
 * picture. withPictures writes two PNGs, one in a subfolder with an upper-case extension, plus a
 * text file. The scan must therefore descend into folders, accept either case and skip other
 * files.
 */
package com.valberex.cartoonfilter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.valberex.cartoonfilter.ui.CartoonMeActivity;
import com.valberex.cartoonfilter.ui.GalleryActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final File a = new File(GalleryLoader.rootDirectory, "a.png"), b = new File(GalleryLoader.rootDirectory, "sub/B.PNG");

    private GalleryActivity withPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (File f : new File[] {a, b}) {
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // A non-image file that must stay out of the list.
        new File(GalleryLoader.rootDirectory, "notes.txt").createNewFile();
        GalleryActivity act = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Waits for the background scan to fill the adapter with exactly the two pictures.
        Screens.await(() -> act.galleryAdapter.items.size() == 2);
        return act;
    }

    @Test
    public void start() {
        GalleryActivity act = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertSame(act.binding.getRoot(), ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(act.findViewById(R.id.recyclerView), act.binding.recyclerView);
        assertNotNull(AnalyticsTracker.instance.preferences);
        // Startup must copy the service url resource into AppConfig and set the gallery root to
        // the public Pictures directory.
        assertEquals(act.getString(R.string.filter_service_url), AppConfig.baseUrl);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), GalleryLoader.rootDirectory);
    }

    @Test
    public void galleryListsEveryPicture() throws Exception {
        GalleryActivity act = withPictures();
        Set<String> paths = new HashSet<>();
        for (GalleryImageItem i : act.galleryAdapter.items) paths.add(i.path);
        assertEquals(new HashSet<>(Arrays.asList(a.getPath(), b.getPath())), paths);
        assertEquals(2, act.binding.recyclerView.getChildCount());
        // Each row is itself an ImageView, and it must already hold its thumbnail.
        assertNotNull(((ImageView) act.binding.recyclerView.getChildAt(1)).getDrawable());
        assertEquals(View.GONE, act.binding.progressBar.getVisibility());
        // a rescan leaves the UI thread free: the list shown stays until the scan posts its own
        List<GalleryImageItem> shown = act.galleryAdapter.items;
        act.loadGalleryImages();
        assertSame(shown, act.galleryAdapter.items);
        Screens.await(() -> act.galleryAdapter.items != shown);
        assertEquals(2, act.galleryAdapter.items.size());
    }

    @Test
    public void refusedShowsReloadWhichAsksAgain() {
        GalleryActivity act = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Simulates the user refusing request code 1; the progress bar must become invisible, not
        // gone.
        act.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, act.binding.imgReload.getVisibility());
        assertEquals(View.INVISIBLE, act.binding.progressBar.getVisibility());
        Object first = shadowOf(act).getLastRequestedPermission();
        act.binding.imgReload.performClick();
        // Tapping reload must issue a new permission request that reuses request code 1.
        assertNotSame(first, shadowOf(act).getLastRequestedPermission());
        assertEquals(1, shadowOf(act).getLastRequestedPermission().requestCode);
    }

    @Test
    public void tapOpensCartoonScreen() throws Exception {
        GalleryActivity act = withPictures();
        GalleryImageItem item = act.galleryAdapter.items.get(1);
        act.binding.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(CartoonMeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(item.path, next.getStringExtra("path"));
        assertEquals("file://" + item.path, next.getStringExtra("uri"));
    }
}
