/*
 * Plain holder of five public int fields and one String message, with no logic.
 */
package com.vallera.cardpackage.modulebaselib.network.report;

public class ReportRes {

    public int code;
    public int report_level;
    public int combine_size;
    public int gap_time;
    public int report_level_time;
    public String msg;
}
