package executor;

import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Static entry points for running work on the main thread (post, postDelayed and its two other
 * names runOnUiThreadDelayed and runDelayed) or on one shared background pool (execute and
 * runInBackground). Delays are in milliseconds.
 */
public final class AppExecutor {
    private static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    private AppExecutor() {
    }

    public static void post(Runnable runnable) {
        UiUtils.runOnMain(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        UiUtils.runOnMainDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }
}
