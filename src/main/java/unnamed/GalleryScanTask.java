package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Fills the list with the image files under GalleryLoader.rootDirectory, sub-folders included. */
public final class GalleryScanTask implements Callable<Object> {
    public final GalleryLoader loader;
    public final ArrayList<GalleryImageItem> items;

    public GalleryScanTask(GalleryLoader loader, ArrayList<GalleryImageItem> items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public Object call() {
        scan(new File(GalleryLoader.rootDirectory));
        return items;
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return; // no such folder yet
        for (File f : files) {
            if (f.isDirectory()) scan(f);
            else if (f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|webp|gif|bmp)"))
                items.add(new GalleryImageItem(f.getPath(), Uri.fromFile(f).toString()));
        }
    }
}
