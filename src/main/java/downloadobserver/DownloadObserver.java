package downloadobserver;

/**
 * Receives the outcome of a DownloadApi download: a(Throwable) on failure, b(String) with the
 * saved file's path on success, and onProgress while bytes arrive.
 */
public abstract class DownloadObserver {

    public abstract void a(Throwable throwable);

    public abstract void b(String path);

    public void onProgress(long bytesRead, long totalRead) {
    }
}
