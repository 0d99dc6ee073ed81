/*
 * Collects the report entry points that both reporters call. Every body is empty, so each report
 * call returns at once with no effect.
 */
package app.patch;

/**
 * Abstract with only static members, so callers reach every method by class name without creating
 * an instance.
 */
public abstract class ReportSink {
    public static void reportException(Throwable throwable) {}
    public static void reportEnabled(boolean enabled) {}
    public static void reportLoadResult(long elapsed, boolean success) {}
    public static void reportPatchFailure(Throwable cause) {}
    public static void reportDexOpt(int retryCount) {}
    public static void reportVersionCheck() {}
    public static void reportTypeCheck(int result) {}
    public static void reportIntent() {}
    public static void reportPatchInfo() {}
    public static void reportLoadException(Throwable ex, int actualErrorCode) {}
    public static void reportInstalled(int patchType) {}
    public static void reportDone(int resultType) {}
    public static void reportFileSaved() {}
    public static void reportPatchError(int errorCode, Throwable ex) {}
    public static void reportFileReceived(int patchType) {}
    public static void reportLoadDuration(long ms) {}
    public static void reportIdle() {}
    public static void reportRollback(int resultCode) {}
}
