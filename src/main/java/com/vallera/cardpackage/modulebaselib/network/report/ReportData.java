/*
 * Stores report entries in the report group of a key-value store, reads them back in batches of at
 * most 500, and turns them into JSON log strings of up to 12 merged items each. getLogRecord calls
 * getReportAll, merges each group's items into the group's first item through ReportItem.add, and
 * returns two lists where index i in both describes the same group. getReportAll deletes entries
 * that fail to read, and clears the whole group on a high failure rate or on an out-of-memory
 * error that comes before any item is read. The counter is loaded from preferences by the
 * constructor and written back only by saveDataId.
 */
package com.vallera.cardpackage.modulebaselib.network.report;

import android.content.Context;

import app.storage.MmkvHelper;

import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.utils.WalletPrefs;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReportData {
    private static final String TAG = "ReportData";

    public static final String REPORT_TYPE_WEBVIEW = "webView";
    public static final String REPORT_TYPE_JS = "js";
    public static final String REPORT_TYPE_NETWORK = "network";
    public static final String REPORT_TYPE_POPUPWINDOW = "popupWindow";

    public static final String REPORT_TYPE_X5WEBVIEW = "x5_webView";
    public static final String REPORT_TYPE_X5JS = "x5_js";
    public static final String REPORT_TYPE_SCHEME = "scheme";
    public static final String REPORT_TYPE_PAGEVIEW = "pageView";
    public static final String REPORT_TYPE_CLICK = "click";

    /**
     * skey is fixed once, at class initialization, from GlobalData.environment; appid is set at
     * the same time but, not being final, can be reassigned later.
     */
    public static final String skey = getAppKey();
    public static String appid = getAppid();

    /**
     * Most items getLogRecord merges into one log string.
     */
    private static final int GROUP_SIZE = 12;
    private int dataCount = 0;

    public synchronized void putReport(String format, ReportItem item) {
        // The key is "<times>@<format>", e.g. times "123" and format "js" give "123@js"; times
        // defaults to the item's creation time, so items made in the same millisecond with the
        // same format overwrite each other.
        item.key = item.times + "@" + format;
        MmkvHelper.saveValue(MmkvHelper.reportGroup, item.key, item);
    }

    public synchronized void putReport(String format, ReportModel reportModel) {
        // Entries with equal c11 and format share a key, so the later save replaces the earlier
        // one. The model is kept inside a ReportItem, the type getReportAll reads back.
        ReportItem item = new ReportItem();
        item.key = reportModel.common.c11 + "@" + format;
        item.reportModel = reportModel;
        MmkvHelper.saveValue(MmkvHelper.reportGroup, item.key, item);
    }

    /**
     * With a null context the counter stays at 0.
     */
    public ReportData() {
        loadDataId(UiUtils.getAppContext());
    }

    public static String getAppKey() {
        String key = "YOUR_APP_KEY";
        // DEV, SANDBOX and PRESANDBOX get the sandbox key; every other environment keeps the
        // default.
        switch (GlobalData.environment) {
            case DEV:
            case SANDBOX:
            case PRESANDBOX:
                key = "YOUR_SANDBOX_APP_KEY";
                break;
            default:
                break;
        }
        return key;
    }

    public static String getAppid() {
        String appid = "YOUR_APP_ID";
        switch (GlobalData.environment) {
            case DEV:
            case SANDBOX:
            case PRESANDBOX:
                appid = "YOUR_SANDBOX_APP_ID";
                break;
            default:
                break;
        }
        return appid;
    }

    private int getDataId() {
        // Increments before checking, so reaching 30000 returns 0; the returned values cycle 1 to
        // 29999, then 0.
        dataCount += 1;
        if (dataCount >= 30000)
            dataCount = 0;
        return dataCount;
    }

    private void loadDataId(Context context) {
        if (context != null)
            dataCount = WalletPrefs.getInt2(context, "dataCount");
    }

    /**
     * reportLog is cleared first, but keys are appended to reportKeyList without clearing. Returns
     * the number of groups, or 0 when reportLog is null or nothing is stored.
     */
    public int getLogRecord(
            ArrayList<String> reportLog,
            ArrayList<List<String>> reportKeyList) {
        ArrayList<ReportItem> reportAll = getReportAll();
        if (reportLog == null || reportAll == null || reportAll.isEmpty())
            return 0;
        reportLog.clear();
        int allSize = reportAll.size();
        // Ceiling division: 25 items give 25 / 12 = 2 with remainder 1, so 3 groups of 12, 12 and
        // 1.
        int groupCount = (allSize % GROUP_SIZE == 0) ? allSize / GROUP_SIZE : (allSize / GROUP_SIZE + 1);
        StringBuilder recordStr = new StringBuilder();

        // A null argument is replaced by a local list, so the keys are collected but the caller
        // cannot see them.
        if (reportKeyList == null)
            reportKeyList = new ArrayList<>();

        for (int i = 0; i < groupCount; i++) {
            // 1.合并当前组的Item数据
            ReportItem item = null;
            List<String> reportKey = new ArrayList<>();
            //合并上报数据，不超过12条
            for (int j = 0; j < GROUP_SIZE; j++) {
                int index = i * GROUP_SIZE + j;
                if (index >= allSize) {
                    break;
                }
                ReportItem data = reportAll.get(index);
                if (data == null)
                    continue;
                // The first non-null item of the group is the accumulator; add changes that object
                // in place, overwriting its scalar fields and appending the others' events.
                if (item == null)
                    item = data;
                else
                    item.add(data);
                // Every non-null item's key is kept, so the caller can remove exactly the entries
                // behind this group's log.
                reportKey.add(data.key);
            }

            // 2.转成日志
            if (item != null && item.reportModel != null) {
                String tmp = item.reportModel.toJson();
                recordStr.append(tmp);
            }
            // Added even when the group has no model, so reportLog stays index-aligned with
            // reportKeyList.
            reportLog.add(recordStr.toString());
            recordStr.setLength(0);

            reportKeyList.add(reportKey);
        }
        return groupCount;
    }

    /**
     * 获取需要上报的内容 默认获取500条，如果超过500条拿最前面500条上报
     */
    public synchronized ArrayList<ReportItem> getReportAll() {
        ArrayList<ReportItem> report = new ArrayList<>();
        
        // The 500-item cap takes the first keys in the order getAllKeys returns them.
        String[] allKeys = MmkvHelper.getAllKeys(MmkvHelper.reportGroup);
        
        // 检查mmkv实例和keys是否有效
        if (allKeys == null || allKeys.length == 0) {
            Logger.debug(TAG, "getReportAll: no keys found");
            return report; // 返回空列表，而不是null
        }
        
        final int REPORT_COUNT = 500; //单次获取上报内容条数
        final int MAX_FAIL_COUNT = 100; //失败条数超过该值时清空全部上报内容
        int count = 0;
        int fail = 0;

        Logger.debug(TAG, "getReportAll: total keys = " + allKeys.length);
        
        // Only successful reads count toward the cap; failed keys do not stop the loop early.
        for (int i = 0; i < allKeys.length && count < REPORT_COUNT; i++) {
            String key = allKeys[i];
            try {
                ReportItem val = (ReportItem) MmkvHelper.getValue(
                        MmkvHelper.reportGroup,
                        key, ReportItem.class);
                if (val != null) {
                    count++;
                    report.add(val);
                    // Skips fail++ below, so only null values and exceptions count as failures.
                    continue;
                } else {
                    // val为null也算失败，需要删除这个key
                    Logger.warn(TAG, "getReportAll: null item for key: " + key + ", deleting");
                    MmkvHelper.removeKey(MmkvHelper.reportGroup, key);
                }
            } catch (OutOfMemoryError e) {
                Logger.error(TAG, "getReportAll: OutOfMemoryError when reading key: " + key);
                Logger.error(TAG, "OOM details - successCount: " + count + ", failCount: " + fail);
                // OOM时尝试删除这个key，避免下次继续OOM
                try {
                    MmkvHelper.removeKey(MmkvHelper.reportGroup, key);
                } catch (Exception ex) {
                    Logger.error(TAG, "Failed to delete corrupted key: " + ex.getMessage());
                }
                // OOM时直接返回已读取的数据，不再继续读取
                if (!report.isEmpty()) {
                    Logger.warn(TAG, "Returning " + report.size() + " items before OOM");
                    return report;
                } else {
                    // 如果一条都没读到就OOM，清空所有数据
                    Logger.error(TAG, "No items read before OOM, clearing all report data");
                    MmkvHelper.clearReportGroup();
                    return new ArrayList<>();
                }
            } catch (Exception e) {
                Logger.error(TAG, "getReportAll: Exception when reading key: " + key + ", error: " + e.getMessage());
                // 读取失败时删除这个key，避免下次继续失败
                try {
                    MmkvHelper.removeKey(MmkvHelper.reportGroup, key);
                } catch (Exception ex) {
                    Logger.error(TAG, "Failed to delete corrupted key: " + ex.getMessage());
                }
            }
            // Reached after a null value or a caught Exception.
            fail++;
        }
        Logger.debug(TAG, "getReportAll completed - success: " + count + ", fail: " + fail + ", total: " + report.size());
        // Clears on more than 100 failures or more than 30% of keys failing; e.g. with 50 keys, 16
        // failures exceed 15 and clear the group, yet the items already read are still returned.
        if (fail > MAX_FAIL_COUNT || (allKeys.length > 0 && fail > allKeys.length * 0.3)) {
            Logger.warn(TAG, "High failure rate detected, clearing all report data");
            MmkvHelper.clearReportGroup();
        }

        return report;
    }

    public void saveDataId(Context context) {
        // Persists the counter under "dataCount", the key loadDataId reads; a null context skips
        // the save.
        if (context != null)
            WalletPrefs.putInt2(context, "dataCount", dataCount);
    }
}
