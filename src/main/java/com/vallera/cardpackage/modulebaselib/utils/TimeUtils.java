package com.vallera.cardpackage.modulebaselib.utils;

public abstract class TimeUtils {

    /**
     * Current time in milliseconds since the epoch as a decimal string, e.g. "1700000000000".
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
