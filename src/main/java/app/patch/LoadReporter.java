/*
 * Forwards patch-loading callbacks to ReportSink: each override first runs the BaseLoadReporter
 * behaviour, then passes some of its arguments to one static ReportSink method.
 * onLoadPatchVersionChanged forwards nothing beyond super. onLoadResult also reports the duration
 * when the load code is zero. It then queues a one-shot idle task that reports again if
 * PatchStateHelper says a retry is pending.
 */
package app.patch;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;

import java.io.File;

import patchstate.PatchStateHelper;
import reporter.BaseLoadReporter;

public class LoadReporter extends BaseLoadReporter {
    public LoadReporter(Context context) {
        super(context);
    }

    @Override
    public void onPatchListenerReceiveFail(File patchFile, int errorCode) {
        super.onPatchListenerReceiveFail(patchFile, errorCode);
        ReportSink.reportFileReceived(errorCode);
    }

    @Override
    public void onLoadError(int type, Throwable throwable) {
        super.onLoadError(type, throwable);
        ReportSink.reportPatchError(type, throwable);
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);
        ReportSink.reportFileSaved();
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        super.onLoadFileNotFound(file, fileType, isDirectory);
        ReportSink.reportDone(fileType);
    }

    @Override
    public void onLoadException(Throwable throwable, int errorCode) {
        super.onLoadException(throwable, errorCode);
        ReportSink.reportLoadException(throwable, errorCode);
    }

    @Override
    public void onLoadFileMismatch(File file, int fileType) {
        super.onLoadFileMismatch(file, fileType);
        ReportSink.reportRollback(fileType);
    }

    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectory, String patchName) {
        super.onLoadPatchVersionChanged(oldVersion, newVersion, patchDirectory, patchName);
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);
        // Only a load code of 0 reports the cost; any other code skips straight to the idle-task
        // setup below.
        if (loadCode == 0) {
            ReportSink.reportLoadDuration(cost);
        }
        Looper.getMainLooper();
        // The idle task goes on the calling thread's own message queue, so it runs after this
        // callback returns, once that thread has no pending messages; the calling thread needs a
        // Looper for myQueue to yield a queue.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // The retry flag is read when the queue goes idle, not at the moment the load
                // result arrives.
                if (PatchStateHelper.getInstance(LoadReporter.this.context).isRetryPending()) {
                    ReportSink.reportIdle();
                }
                // Returning false removes the handler after one run
                return false;
            }
        });
    }

    @Override
    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
        super.onLoadPackageCheckFail(patchFile, errorCode);
        ReportSink.reportInstalled(errorCode);
    }
}
