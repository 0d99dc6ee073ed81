/*
 * Finds the name of the running process and tells whether it is the app's main process.
 * getProcessName tries three sources in turn: the platform call on API 28 and up, then
 * /proc/self/cmdline, then the ActivityManager list matched by pid. The first non-empty result
 * goes into a static field. An empty result is stored too, but it does not count as cached, so the
 * next call tries the sources again. isMainProcess compares that name with the package name of
 * UiUtils' application context.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class ProcessUtils {
    private static String processName;

    /**
     * Name of the current process, e.g. "com.vallera.cardpackage" or
     * "com.vallera.cardpackage:remote"; "" when it cannot be found. Cached after the first
     * successful lookup.
     */
    public static String getProcessName() {
        if (!StringUtils.isEmpty(processName)) {
            return processName;
        }
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (StringUtils.isEmpty(name)) {
            name = readCmdline();
        }
        if (StringUtils.isEmpty(name)) {
            name = findInRunningProcesses();
        }
        processName = name == null ? "" : name;
        return processName;
    }

    /**
     * True when the process name equals the package name, i.e. not a ":suffix" process. False
     * while the application context is not set.
     */
    public static boolean isMainProcess() {
        Context context = UiUtils.getAppContext();
        if (context == null) {
            return false;
        }
        // A ":remote" process, e.g. "com.vallera.cardpackage:remote", gives false, and so does an
        // empty name.
        return context.getPackageName().equals(getProcessName());
    }

    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            // Only one read of at most 256 bytes is made, so a longer name is cut at 256 bytes.
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            if (length <= 0) {
                return null;
            }
            // The name ends at the first NUL byte.
            int end = 0;
            // If the bytes read hold no NUL, end stops at length and all of them are used.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }

    private static String findInRunningProcesses() {
        Context context = UiUtils.getAppContext();
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        // The pid picks this process out of the list of the app's running processes.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
