package com.vallera.cardpackage.modulebaselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;

/**
 * Holds the activity that was created last, so code without a context of its own (adapters,
 * count-down timers, color helpers) reads resources through it. The activity's resources carry
 * the density ScreenAdapter set on it; the application's resources are the fallback.
 */
public abstract class ActivityUtils {
    private static WeakReference<Activity> currentActivity;

    /**
     * Called from onCreate of each screen. Only a weak reference is kept, so a finished activity
     * is not held.
     */
    public static void init(Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public static void initWindow(Activity activity) {
        init(activity);
    }

    public static void setup(Activity activity) {
        init(activity);
    }

    /**
     * Null only when no activity was registered (or it is gone) and the application context is
     * not set yet.
     */
    public static Resources getResources() {
        Activity activity = currentActivity == null ? null : currentActivity.get();
        if (activity != null && !activity.isDestroyed()) {
            return activity.getResources();
        }
        Context appContext = UiUtils.getAppContext();
        return appContext == null ? null : appContext.getResources();
    }

    /**
     * "" when no resources are available.
     */
    public static String getString(int resId) {
        Resources res = getResources();
        return res == null ? "" : res.getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }
}
