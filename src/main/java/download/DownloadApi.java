/*
 * Streams the body of a GET request into dir/fileName with OkHttp and reports progress, the saved
 * path or the failure to a DownloadObserver. download only builds a Download, and nothing runs
 * until subscribe. subscribeOn and observeOn replace the two executors, so they take effect only
 * when called before subscribe. The transfer runs in save on the work executor, and every observer
 * call goes through the observe executor.
 */
package download;

import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import downloadobserver.DownloadObserver;
import executor.AppExecutor;
import io.reactivex.rxjava3.core.Scheduler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Downloads a file with a GET request and saves it as dir/fileName.
 */
public class DownloadApi {

    public static Download download(String url, String dir, String fileName) {
        return new Download(url, dir, fileName);
    }

    /**
     * subscribeOn(scheduler) picks where the download runs and observeOn(scheduler) where the
     * observer is called (by default a background thread for the download, the main thread for
     * the observer). subscribe(observer) starts the download.
     */
    public static class Download {
        private final String url;
        private final String dir;
        private final String fileName;
        private Executor workExecutor = AppExecutor::execute;
        private Executor observeExecutor = UiUtils::runOnMain;

        Download(String url, String dir, String fileName) {
            this.url = url;
            this.dir = dir;
            this.fileName = fileName;
        }

        public Download subscribeOn(Scheduler scheduler) {
            workExecutor = scheduler::scheduleDirect;
            return this;
        }

        public Download observeOn(Scheduler scheduler) {
            observeExecutor = scheduler::scheduleDirect;
            return this;
        }

        public void subscribe(DownloadObserver observer) {
            // subscribe returns at once; the HTTP call, the file writes and the hand-off of the
            // result all happen inside this Runnable.
            workExecutor.execute(() -> {
                try {
                    String path = save(observer);
                    observeExecutor.execute(() -> observer.onSuccess(path));
                } catch (Exception e) {
                    // Any exception thrown by save, such as a non-2xx status or a write error,
                    // ends here, so onSuccess is not called for that download.
                    observeExecutor.execute(() -> observer.onError(e));
                }
            });
        }

        private String save(DownloadObserver observer) throws IOException {
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                ResponseBody body = response.body();
                // OkHttp gives -1 when the response has no length, and that -1 is then passed as
                // total to every onProgress call.
                long total = body.contentLength();
                File dirFile = new File(dir);
                // The result of mkdirs is ignored; if the directory is missing afterwards, opening
                // the FileOutputStream throws and the error goes to onError.
                dirFile.mkdirs();
                File file = new File(dirFile, fileName);
                long read = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // The running count is copied into a final local because the lambda may
                        // capture only effectively final values; after chunks of 8192 and 3000
                        // bytes the two posts carry 8192 and then 11192.
                        final long bytesRead = read;
                        observeExecutor.execute(() -> observer.onProgress(bytesRead, total));
                    }
                }
                return file.getAbsolutePath();
            }
        }
    }
}
