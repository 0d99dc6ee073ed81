/*
 * Forwards patch-processing callbacks to ReportSink: every override first runs the
 * BasePatchReporter behaviour, then calls one static ReportSink method with some or none of its
 * arguments. Patch files, intents and version strings are dropped. Only throwables, error or type
 * codes, the cost and the success flag reach the sink.
 */
package app.patch;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

import reporter.BasePatchReporter;

public class PatchResultReporter extends BasePatchReporter {
    public PatchResultReporter(Context context) {
        super(context);
    }

    @Override
    public void onPatchException(File patchFile, Throwable throwable) {
        super.onPatchException(patchFile, throwable);
        ReportSink.reportException(throwable);
    }

    @Override
    public void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
        ReportSink.reportIntent();
    }

    @Override
    public void onPatchResult(File patchFile, boolean success, long cost) {
        super.onPatchResult(patchFile, success, cost);
        // The order is swapped here: the sink takes the cost first and the success flag second,
        // for failed and successful runs alike.
        ReportSink.reportLoadResult(cost, success);
    }

    @Override
    public void onPatchExtractFail(File patchFile, File extractTo, String fileName, int fileType) {
        super.onPatchExtractFail(patchFile, extractTo, fileName, fileType);
        ReportSink.reportDexOpt(fileType);
    }

    @Override
    public void onPatchTypeCheckFail(File patchFile, int errorCode) {
        super.onPatchTypeCheckFail(patchFile, errorCode);
        ReportSink.reportTypeCheck(errorCode);
    }

    @Override
    public void onPatchVersionCheckFail(File patchFile, String oldVersion, String newVersion) {
        super.onPatchVersionCheckFail(patchFile, oldVersion, newVersion);
        ReportSink.reportVersionCheck();
    }

    @Override
    public void onPatchDexOptFail(File patchFile, List dexFiles, Throwable throwable) {
        super.onPatchDexOptFail(patchFile, dexFiles, throwable);
        // Only the throwable is forwarded; the patch file and the list of dex files stop here.
        ReportSink.reportPatchFailure(throwable);
    }

    @Override
    public void onPatchInfoCorrupted(File patchFile, SharePatchInfo info, String patchVersion) {
        super.onPatchInfoCorrupted(patchFile, info, patchVersion);
        ReportSink.reportPatchInfo();
    }
}
