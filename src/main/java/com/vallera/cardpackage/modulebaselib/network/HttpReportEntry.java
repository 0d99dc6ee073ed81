package com.vallera.cardpackage.modulebaselib.network;

import aspect.ReportParams;

/**
 * Builds the report event NetworkManager records for each finished request.
 */
public class HttpReportEntry {

    /**
     * eventId = requestId, eventType = type, pageName = fragmentName, e5 = url, e14 = errCode,
     * e15 = errInfo, e16 = elapsed milliseconds, co1 = fragmentId.
     */
    public static ReportParams create(String requestId, String url, String errCode, String errInfo, long elapsed,
                                      String type, String fragmentId, String fragmentName) {
        ReportParams params = new ReportParams();
        params.eventId = requestId;
        params.eventType = type;
        params.pageName = fragmentName;
        params.e5 = url;
        params.e14 = errCode;
        params.e15 = errInfo;
        params.e16 = String.valueOf(elapsed);
        params.co1 = fragmentId;
        return params;
    }
}
