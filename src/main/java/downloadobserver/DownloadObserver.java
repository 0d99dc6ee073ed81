package downloadobserver;

/**
 * Receives the outcome of a DownloadApi download: onError(Throwable) on failure, onSuccess(String) with the
 * saved file's path on success, and onProgress while bytes arrive.
 */
public abstract class DownloadObserver {

    public abstract void onError(Throwable throwable);

    public abstract void onSuccess(String path);

    public void onProgress(long bytesRead, long totalRead) {
    }
}
