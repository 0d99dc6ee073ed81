/*
 * Date helpers for the current time, whole-day differences between two instants, and the yyyyMMdd
 * form used both for today's date and for parsing.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils {


    public static Date getCurrentDate() {
        return new Date(System.currentTimeMillis());
    }


    public static int daysBetween(Date start, Date end) {
        TimeZone tz = TimeZone.getDefault();
        // Adding each instant's own zone offset moves both to local wall-clock time, so a DST
        // change between them does not shift the count. The division drops partial days: 23 hours
        // gives 0, and an end before start gives zero or a negative count.
        long mSecondDiff = (end.getTime() + tz.getOffset(end.getTime()))
                - (start.getTime() + tz.getOffset(start.getTime()));
        long dates = mSecondDiff / 86400000L;
        return (int) dates;
    }


    public static String getTodayString() {
        Date today = new Date(System.currentTimeMillis());
        return (new SimpleDateFormat("yyyyMMdd", Locale.CHINA)).format(today);
    }

    public static Date parseDate(String date) throws ParseException {
        // The result is midnight in the default time zone. Text that does not begin with a
        // yyyyMMdd date throws ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        return sdf.parse(date);
    }
}
