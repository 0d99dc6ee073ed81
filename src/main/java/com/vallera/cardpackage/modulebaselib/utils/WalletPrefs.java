/*
 * Typed read and write helpers over SharedPreferences. The boolean, int and string methods use the
 * private ctiWalletSP file with the caller's context. The long methods use the same file but take
 * their context from AppHolder, and removePref also takes the file name as a parameter. Writes use
 * apply, so they reach memory at once and disk asynchronously.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppHolder;

public abstract class WalletPrefs {
    public static boolean getBoolean2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("ctiWalletSP", Context.MODE_PRIVATE);
        // A missing key reads as false.
        return sp.getBoolean(key, false);
    }

    public static void putBoolean2(Context context, String key, boolean write) {
        SharedPreferences sp = context.getSharedPreferences("ctiWalletSP", Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, write).apply();
    }

    /**
     * A missing key reads as 0. Reading a key stored under a different type makes
     * SharedPreferences throw ClassCastException, so each key should keep one type.
     */
    public static int getInt2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("ctiWalletSP", Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    public static void putInt2(Context context, String key, int write) {
        SharedPreferences sp = context.getSharedPreferences("ctiWalletSP", Context.MODE_PRIVATE);
        sp.edit().putInt(key, write).apply();
    }


    public static String getString2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("ctiWalletSP", Context.MODE_PRIVATE);
        // A missing key reads as an empty string rather than null, and GlobalData's fallback
        // treats that as no stored order.
        return sp.getString(key, "");
    }

    public static void putString2(Context context, String key, String write) {
        SharedPreferences sp = context.getSharedPreferences("ctiWalletSP", Context.MODE_PRIVATE);
        sp.edit().putString(key, write).apply();
    }


    public static void putLong2(String key, long write) {
        // Unlike the context-taking methods, this and getLong2 require AppHolder to hold a
        // context.
        SharedPreferences sp = AppHolder.getInstance().getContext().getSharedPreferences("ctiWalletSP", Context.MODE_PRIVATE);
        sp.edit().putLong(key, write).apply();
    }

    public static long getLong2(String key) {
        SharedPreferences sp = AppHolder.getInstance().getContext().getSharedPreferences("ctiWalletSP", Context.MODE_PRIVATE);
        // -1 is the default for a missing key, so a stored -1 reads the same as no value.
        return sp.getLong(key, -1);
    }


    /**
     * GlobalData.clear passes ctiWalletSP here to remove the saved order.
     */
    public static void removePref(String filename, String key) {
        SharedPreferences sp = AppHolder.getInstance().getContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }

}
