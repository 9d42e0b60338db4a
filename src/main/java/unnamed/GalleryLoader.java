package unnamed;

import android.content.Context;
import android.os.Environment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GalleryLoader {
    public static String rootDirectory;
    public ExecutorService executor = Executors.newCachedThreadPool();

    public static void init(Context context) {
        rootDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        AppRuntime.galleryLoader = new GalleryLoader();
    }
}
