package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** Runs the tasks on the pool, reports the outcome to the callback and shuts the pool down. */
public final class DownloadRunner implements Runnable {
    public final FilterDownloader downloader;
    public final ExecutorService executor;
    public final List<DownloadTask> tasks;
    public final FilterDownloadCallback callback;

    public DownloadRunner(FilterDownloader downloader, ExecutorService executor, List<DownloadTask> tasks, FilterDownloadCallback callback) {
        this.downloader = downloader;
        this.executor = executor;
        this.tasks = tasks;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            for (Future<String> f : executor.invokeAll(tasks)) {
                f.get();
            }
            callback.onResult(true);
        } catch (Exception e) {
            PermissionUtil.logError("Filter download failed", e);
            callback.onResult(false);
        } finally {
            executor.shutdown();
        }
    }
}
