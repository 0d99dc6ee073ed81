package aspect;

import java.util.Map;

/**
 * One event for CTIDataReportManager; each field lands in the ReportModel.EventsBean field of the
 * same name (eventType in e2, eventId in e4, pageName in e6, co1/co2 in e8, be2/behaExt in e11).
 */
public class ReportParams {
    public String eventType;
    public String eventId;
    public String pageName;
    public String lifecycle;
    public String e5;
    public String e7;
    public String e14;
    public String e15;
    public String e16;
    public String co1;
    public String co2;
    public String be2;
    public Map<String, String> behaExt;
}
