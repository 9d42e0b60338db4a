package unnamed;

import java.util.concurrent.Callable;

/** Runs the filter service for one image and item; the result's file becomes item.filterPath. */
public final class DownloadTask implements Callable<String> {
    public final FilterDownloader downloader;
    public final String imagePath;
    public final FilterDownloadCallback callback;
    public final FilterItem item;

    public DownloadTask(FilterDownloader downloader, String imagePath, FilterDownloadCallback callback, FilterItem item) {
        this.downloader = downloader;
        this.imagePath = imagePath;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public String call() throws Exception {
        item.filterPath = downloader.download(imagePath, item.type, callback.activity.getCacheDir()).getPath();
        return item.filterPath;
    }
}
