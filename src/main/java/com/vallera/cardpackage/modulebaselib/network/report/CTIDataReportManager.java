/*
 * Collects analytics events and uploads them in batches to the log endpoint. The synchronized
 * insert methods build a ReportItem, most of them around a ReportModel made from caller
 * parameters, and pass it to reportData keyed by page name or format. Creating the singleton
 * starts a loop that calls dataReport every ten seconds on AppExecutor; each call may trim
 * MmkvHelper.reportGroup, reads batches from reportData and posts the first one to a signed URL.
 * The isReporting flag keeps uploads from overlapping; after a successful upload the batch's keys
 * are deleted and the next batch is sent at once.
 */
package com.vallera.cardpackage.modulebaselib.network.report;

import aspect.ReportParams;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.storage.MmkvHelper;

import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.NetworkManager;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.utils.ByteEncodeUtils;
import com.vallera.cardpackage.modulebaselib.utils.CryptoUtils;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.ProcessUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import logging.Logger;
import executor.AppExecutor;
import okhttp3.Response;

/**
 * 数据收集
 */
public class CTIDataReportManager {
    public static final String TAG = "CTIDataReportManager";
    //上报周期
    private static final int REPORT_REPEAT_TIME = 1000 * 10;
    //内存检查周期（5分钟）
    private static final long MEMORY_CHECK_INTERVAL = 1000 * 60 * 5;
    //最大上报数据量（超过此值执行清理）
    private static final int MAX_REPORT_ITEMS = 1000;

    private ArrayList<ReportItem> reportItems = null;
    /**
     * Buffer between inserts and uploads: putReport adds items to it and getLogRecord reads
     * batches out of it.
     */
    private ReportData reportData;
    private int dataCount = 0;
    private static final int GROUP_SIZE = 12;
    //上次内存检查时间
    private long lastMemoryCheck = 0;

    /**
     * Runs once, on first access to instance(); calling doReport here starts the periodic upload
     * loop, so merely touching the singleton begins reporting.
     */
    private CTIDataReportManager() {
        reportItems = new ArrayList<>(16);
        reportData = new ReportData();
        doReport();
    }

    /**
     * Start time in milliseconds of each page's last onCreate, keyed by page name, used to compute
     * time spent on the page.
     */
    private Map<String, Long> pageTimeMap = new ArrayMap<>();


    /**
     * Records an aspect event. e4 gets the current milliseconds plus an 8-character random suffix,
     * giving each event its own id. Unlike insertHttpData, this method also fills e7 and the e11
     * fields be2 and beha_ext.
     */
    public synchronized void insertAspectData(ReportParams data) {
        long time = System.currentTimeMillis();
        ReportModel reportModel = new ReportModel();
        ReportModel.EventsBean eventsBean = new ReportModel.EventsBean();
        eventsBean.e1 = "";
        eventsBean.e2 = data.eventType;
        eventsBean.e3 = time + "";
        eventsBean.e4 = System.currentTimeMillis() + "-" + StringUtils.randomString(8);
        eventsBean.e5 = data.e5;
        eventsBean.e6 = data.pageName;
        eventsBean.e7 = data.e7;
        eventsBean.e14 = data.e14;
        eventsBean.e15 = data.e15;
        eventsBean.e16 = data.e16;
        ReportModel.EventsBean.E8Bean e8Bean = new ReportModel.EventsBean.E8Bean();
        e8Bean.co1 = data.co1;
        eventsBean.e8 = e8Bean;
        ReportModel.EventsBean.E11Bean e11Bean = new ReportModel.EventsBean.E11Bean();
        e11Bean.be2 = data.be2;
        e11Bean.beha_ext = data.behaExt;
        eventsBean.e11 = e11Bean;
        reportModel.events.add(eventsBean);

        ReportItem reportItem = new ReportItem();
        reportItem.format = data.pageName;
        reportItem.reportModel = reportModel;
        reportData.putReport(reportItem.format, reportItem);
    }

    /**
     * Same as insertAspectData, except that e4 takes the caller's eventId instead of a generated
     * one and e7 and e11 are not set.
     */
    public synchronized void insertHttpData(ReportParams data) {
        long time = System.currentTimeMillis();
        ReportModel reportModel = new ReportModel();
        ReportModel.EventsBean eventsBean = new ReportModel.EventsBean();
        eventsBean.e1 = "";
        eventsBean.e2 = data.eventType;
        eventsBean.e3 = time + "";
        eventsBean.e4 = data.eventId;
        eventsBean.e5 = data.e5;
        eventsBean.e6 = data.pageName;
        eventsBean.e14 = data.e14;
        eventsBean.e15 = data.e15;
        eventsBean.e16 = data.e16;
        ReportModel.EventsBean.E8Bean e8Bean = new ReportModel.EventsBean.E8Bean();
        e8Bean.co1 = data.co1;
        eventsBean.e8 = e8Bean;
        reportModel.events.add(eventsBean);

        ReportItem reportItem = new ReportItem();
        reportItem.format = data.pageName;
        reportItem.reportModel = reportModel;
        reportData.putReport(reportItem.format, reportItem);
    }

    /**
     * Records a view event. For pageView it measures time on the page into e11.be1, which stays -1
     * when there is no stored onCreate or the lifecycle is neither onStop nor onDestroy.
     */
    public synchronized void insertViewAspectData(ReportParams data) {
        long useTime = -1;
        long time = System.currentTimeMillis();
        if ("pageView".equals(data.eventType)) {
            // A repeated onCreate for the same page name overwrites the earlier start time.
            if ("onCreate".equals(data.lifecycle)) {
                pageTimeMap.put(data.pageName, time);
            } else {
                if ("onStop".equals(data.lifecycle) || "onDestroy".equals(data.lifecycle)) {
                    if (pageTimeMap != null && pageTimeMap.get(data.pageName) != null) {
                        // Example: onCreate at 10,000 ms and onStop at 14,500 ms gives 4500.
                        // onStop keeps the entry, so a later onDestroy measures from the same
                        // onCreate.
                        useTime = time - pageTimeMap.get(data.pageName);
                    }
                }
            }
            if ("onDestroy".equals(data.lifecycle)) {
                // Entries are removed only on onDestroy, which keeps the map from growing with
                // pages that are gone.
                pageTimeMap.remove(data.pageName);
            }
        }

        ReportModel reportModel = new ReportModel();
        ReportModel.EventsBean eventsBean = new ReportModel.EventsBean();
        eventsBean.e1 = "1";
        eventsBean.e2 = data.eventType;
        eventsBean.e3 = time + "";
        eventsBean.e4 = System.currentTimeMillis() + "-" + StringUtils.randomString(6);
        eventsBean.e5 = data.e5;
        eventsBean.e6 = data.pageName;
        ReportModel.EventsBean.E11Bean eventsBeanE11 = new ReportModel.EventsBean.E11Bean();
        eventsBeanE11.be1 = useTime + "";
        eventsBean.e11 = eventsBeanE11;
        ReportModel.EventsBean.E8Bean e8Bean = new ReportModel.EventsBean.E8Bean();
        e8Bean.co1 = data.co1;
        e8Bean.co2 = data.co2;
        eventsBean.e8 = e8Bean;
        // The current order id is attached as e13.b21 only when GlobalData holds order info;
        // otherwise e13 is left unset.
        if(GlobalData.getInstance().orderInfo!=null){
            ReportModel.EventsBean.E13Bean e13Bean = new ReportModel.EventsBean.E13Bean();
            e13Bean.b21 = GlobalData.getInstance().orderInfo.orderId;
            eventsBean.e13 = e13Bean;
        }

        reportModel.events.add(eventsBean);
        ReportItem reportItem = new ReportItem();
        reportItem.format = data.pageName;
        reportItem.reportModel = reportModel;
        reportData.putReport(reportItem.format, reportItem);
    }

    /**
     * 检查内存使用情况，执行清理
     */
    private void checkMemoryAndCleanup() {
        // Runs at most once per five minutes, counting the keys in MmkvHelper.reportGroup.
        // lastMemoryCheck starts at 0, so the first call always performs the check.
        long now = System.currentTimeMillis();

        // 检查是否达到内存检查间隔（5分钟）
        if (now - lastMemoryCheck > MEMORY_CHECK_INTERVAL) {
            // The timestamp is updated before the work, so a check that throws still waits the
            // full interval before the next attempt.
            lastMemoryCheck = now;
            try {
                // 获取当前上报数据量
                int count = 0;
                String[] allKeys = MmkvHelper
                        .getAllKeys(MmkvHelper.reportGroup);

                if (allKeys != null) {
                    count = allKeys.length;
                }

                Logger.d(TAG, "Memory check - current report items: " + count);

                // 如果数据量特别大，直接清空，防止OOM
                if (count > 10000) {
                    // Above 10,000 keys the whole group is cleared without first removing expired
                    // entries.
                    Logger.e(TAG, "CRITICAL: Report data count extremely high: " + count + ", force clearing all!");
                    MmkvHelper.clearReportGroup();
                    return;
                }

                // 如果数据量超过阈值，执行清理
                if (count > MAX_REPORT_ITEMS) {
                    Logger.w(TAG, "Report data exceeds limit: " + count + ", cleaning up...");
                    // Example: with 8,000 keys, expired entries are removed first; if 6,000 remain
                    // the group is then cleared, while 1,500 remaining would be kept.
                    MmkvHelper.clearExpiredReportData();

                    // 再次检查数量
                    String[] remainingKeys = MmkvHelper
                            .getAllKeys(MmkvHelper.reportGroup);
                    int remaining = remainingKeys != null ? remainingKeys.length : 0;
                    Logger.d(TAG, "After cleanup - report items: " + remaining);

                    // 如果清理后仍然超过5000条，强制全部清空
                    if (remaining > 5000) {
                        Logger.w(TAG, "Still too many items after cleanup: " + remaining + ", force clearing all!");
                        MmkvHelper.clearReportGroup();
                    }
                }
            } catch (OutOfMemoryError e) {
                // OutOfMemoryError is caught on its own so that clearing the group can still be
                // tried; a failure while clearing is only logged.
                Logger.e(TAG, "OutOfMemoryError during checkMemoryAndCleanup, force clearing all data");
                // 立即清空所有数据，防止更多OOM
                try {
                    MmkvHelper.clearReportGroup();
                } catch (Exception clearError) {
                    Logger.e(TAG, "Failed to clear data after OOM: " + clearError.getMessage());
                }
            } catch (Exception e) {
                Logger.e(TAG, "Exception during checkMemoryAndCleanup: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-posts itself every REPORT_REPEAT_TIME (10 seconds) with no stop condition. Exceptions
     * from dataReport are printed so they cannot break the chain.
     */
    private void doReport() {
        // A tick that finds a report already in flight is skipped; the next tick is still scheduled.
        AppExecutor.postDelayed(() -> {
                    if (!isReporting) {
                        try {
                            dataReport();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Rescheduling sits outside the try, so it happens even when dataReport
                    // throws.
                    doReport();
                }, REPORT_REPEAT_TIME
        );
    }

    /**
     * Holder idiom: the JVM creates the instance once, lazily, when instance() first touches this
     * class.
     */
    static class InstanceHolder {
        static CTIDataReportManager instance = new CTIDataReportManager();
    }

    public static CTIDataReportManager instance() {
        return InstanceHolder.instance;
    }

    /**
     * True from the start of an upload until an empty batch, a failure or the 20-second runnable
     * clears it; the timer loop skips ticks while it is set.
     */
    private boolean isReporting = false;

    public void dataReport() {
        String processName = ProcessUtils.getProcessName();
        Logger.e("", "dataReport processName: " + processName);
        // An empty process name stops reporting only when ProcessUtils reports the main process;
        // this return leaves isReporting untouched.
        if (!StringUtils.hasText(processName)) {
            if (ProcessUtils.isMainProcess()) {
                return;
            }
        }
        isReporting = true;
        
        // 在读取数据之前先检查内存，清理过期数据
        try {
            Logger.d(TAG, "dataReport start - "+MmkvHelper.getReportCount());
            
            // Trimming runs before getLogRecord, so an oversized store is cut down before batches
            // are read into memory.
            checkMemoryAndCleanup();
        } catch (Exception e) {
            Logger.e(TAG, "Error during memory check: " + e.getMessage());
        }
        
        ArrayList<String> log = new ArrayList<>();
        ArrayList<List<String>> logCache = new ArrayList<>();
        
        try {
            // Fills log with payload strings and logCache with the matching lists of reportGroup
            // keys; only index 0 of each is used below.
            reportData.getLogRecord(log, logCache);
        } catch (OutOfMemoryError e) {
            Logger.e(TAG, "OutOfMemoryError in getLogRecord, clearing all data");
            try {
                MmkvHelper.clearReportGroup();
            } catch (Exception clearError) {
                Logger.e(TAG, "Failed to clear data after OOM: " + clearError.getMessage());
            }
            isReporting = false;
            return;
        } catch (Exception e) {
            Logger.e(TAG, "Exception in getLogRecord: " + e.getMessage());
            e.printStackTrace();
            isReporting = false;
            return;
        }
        // Seconds normally, milliseconds in the DEV environment; the same ts goes into both the
        // sign and the query string.
        long ts = System.currentTimeMillis() / 1000;

        if (GlobalData.environment == GlobalData.ServerEnvironment.DEV) {
            ts = System.currentTimeMillis();
        }
        // sign is the MD5 of ReportData.appid, ReportData.skey and ts, joined in that order; skey
        // itself is not placed in the URL.
        String sign = CryptoUtils.md5(ReportData.appid + ReportData.skey + ts);
        String url = ApiEndpoints.logReportUrl + "?appid=" + ReportData.appid + "&ts=" + ts + "&sign=" + sign;
        final String logString;
        // Nothing is queued, so the watchdog is cancelled and isReporting cleared for the next
        // tick. When this call follows a successful upload, this is what ends the chain.
        if (log.isEmpty()) {
            UiUtils.cancelMainCallback(runnable);
            isReporting = false;
            return;
        }
        logString = log.get(0);
        if (logString.isEmpty()) {
            UiUtils.cancelMainCallback(runnable);
            isReporting = false;
            return;
        }
        // Only the first batch is sent per call. getBytes uses the platform default charset before
        // Base64 encoding, and the result becomes the body field of a JSON object.
        final byte[] logBytes = logString.getBytes();
        final String encode = ByteEncodeUtils.base64Encode(logBytes);

        String json = "{\"body\":\"" + encode + "\"}";

        Logger.d(TAG, "report url:" + url);
        Logger.e(TAG, "report log.get(i): " + logString);

        NetworkManager.newBuilder().body(
                json
        ).url(url)
                .header("Content-Type", "application/json")
                .build()
                .enqueue(new NetCallback(Object.class) {
                    @Override
                    public void onSuccess(BaseResponseEntity entity) {
                    }

                    @Override
                    public void onError(int code, BaseResponseEntity baseResponseEntity) {
                        // Keys are deleted only on the success path, so after an error the batch
                        // stays in storage.
                        UiUtils.cancelMainCallback(runnable);
                        isReporting = false;
                    }

                    @Override
                    public void onResult(Response s) {
                        super.onResult(s);
                        try {
                            if (s.isSuccessful()) {
                                Logger.d("CTINetCallback", "s.body() : " + s.body().contentLength());
                                String body = s.body().string();
                                Logger.d("CTINetCallback", "onResult : " + body);
                                // Any non-null ReportRes counts as acceptance, and the batch's
                                // keys are then removed from reportGroup.
                                reportRes = (ReportRes) JsonHelper.getInstance().fromJson(body, ReportRes.class);
                                if (reportRes != null && !logCache.isEmpty()) {
                                    List<String> reportItems = logCache.get(0);
                                    Logger.d("CTINetCallback", "reportItems : " + reportItems.size());

                                    int successCount = 0;
                                    int failCount = 0;
                                    for (int i = 0; i < reportItems.size(); i++) {
                                        String key = reportItems.get(i);
                                        if (MmkvHelper.removeKey(
                                                MmkvHelper.reportGroup, key)) {
                                            successCount++;
                                        } else {
                                            failCount++;
                                            Logger.w("CTINetCallback", "Failed to delete key: " + key);
                                        }
                                    }

                                    // Example: 10 successful deletions allow up to 5 failures (10
                                    // / 2 = 5), so 6 failures clear the group. With 1 success,
                                    // integer division gives 0 and a single failure clears it.
                                    Logger.d("CTINetCallback", "Delete result - success: " + successCount + ", failed: " + failCount);

                                    // 如果删除失败数超过成功数的一半，清空整个report group
                                    if (failCount > successCount / 2) {
                                        Logger.w("CTINetCallback", "Too many delete failures, clearing all report data");
                                        MmkvHelper.clearReportGroup();
                                    }

                                    s.body().close();
                                    UiUtils.cancelMainCallback(runnable);
                                    // Calls dataReport directly, with isReporting still true, to
                                    // send the next batch at once; the chain stops when log comes
                                    // back empty or a request fails.
                                    dataReport();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Reached for unsuccessful responses, a null ReportRes, an empty logCache
                        // or an exception.
                        UiUtils.cancelMainCallback(runnable);
                        isReporting = false;
                    }
                });
        // Watchdog: if no callback has cancelled runnable within 20 seconds, it clears isReporting
        // so the timer loop can upload again.
        UiUtils.runOnMainDelayed(runnable, 20 * 1000);
    }

    /**
     * Shared watchdog task; reusing the same instance lets every finishing path cancel it through
     * cancelMainCallback.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isReporting = false;
        }
    };

    /**
     * Last parsed upload response, overwritten by each successful onResult.
     */
    ReportRes reportRes;

    /**
     * Clears all stored report data and isReporting. A pending watchdog is not cancelled, and
     * reportData's in-memory contents are not touched.
     */
    public void forceCleanupAllData() {
        Logger.w(TAG, "Force cleanup all report data");
        MmkvHelper.clearReportGroup();
        isReporting = false;
    }

    /**
     * Compresses the default-charset bytes of value with GZIP; returns null if an IOException
     * occurs.
     */
    public byte[] gzip(String value) {
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        ByteArrayInputStream bis = null;
        try {
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            bis = new ByteArrayInputStream(value.getBytes());
            byte[] buf = new byte[1024];
            int read = -1;
            while ((read = bis.read(buf)) != -1) {
                gzip.write(buf, 0, read);
            }
            gzip.flush();
            // Closing gzip before toByteArray writes the GZIP trailer into bos; reading bos
            // earlier would give an incomplete stream.
            gzip.close();
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Queues a raw item keyed by format. An empty or null format is ignored, and extend is set
     * only when it is non-empty.
     */
    public synchronized void insertData(String format, String extend) {
        Logger.d(TAG, "format====" + format);
        Logger.d(TAG, "extend====" + extend);
        if (!TextUtils.isEmpty(format)) {
            ReportItem reportItem = new ReportItem();
            reportItem.format = format;
            if (!TextUtils.isEmpty(extend)) {
                reportItem.extend = extend;
            }

            reportData.putReport(reportItem.format, reportItem);
        }
    }
}
