// Stand-in for the CrashSight crash-reporting SDK (a native crash service, not served): it only
// keeps the user id that reports would carry.
package com.uqm.crashsight.crashreport;

public class CrashReport {
    private static volatile String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
