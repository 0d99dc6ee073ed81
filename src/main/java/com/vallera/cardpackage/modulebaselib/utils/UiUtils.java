/*
 * Collects app-wide UI helpers that depend on a static application context set by init: resource
 * and package lookups, main-thread posting through one shared Handler, toasts that move to the
 * main thread when needed, a click-debounce check, and a single loading dialog shared across the
 * process. showLoading creates the dialog only when none is showing, and dismissLoading closes it
 * only while its activity is alive. Both clear the static reference on failure so the next call
 * starts over. init must run before any method that reads the app context.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vallera.cardpackage.modulebaselib.ResourceIds;
import com.vallera.cardpackage.modulebaselib.ResourceLayouts;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import logging.Logger;

public abstract class UiUtils {
    /**
     * At most one dialog is tracked at a time; showLoading sets it, and dismissLoading or an error
     * resets it to null.
     */
    private static AlertDialog loadingDialog;
    private static Context appContext;
    private static LinkedBlockingQueue taskQueue = new LinkedBlockingQueue();
    private static Set pendingSet = new HashSet();
    /**
     * Time of the last recorded click in elapsedRealtime milliseconds; 0 means no click yet.
     */
    private static long lastClickTime = 0L;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // The check is repeated inside the lock to cover a dismissal that happened before
                // the lock was taken.
                synchronized (loadingDialog) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        // The dialog's context is unwrapped one level to reach the activity that
                        // created it, so its lifecycle state can be checked.
                        Context baseContext = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                        if (baseContext instanceof Activity) {
                            // Only dismiss while the owning activity is still alive
                            if (!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed()) {
                                loadingDialog.dismiss();
                            }
                        } else {
                            loadingDialog.dismiss();
                        }
                        // The reference is cleared even when dismiss was skipped for a finishing
                        // activity, so the next showLoading builds a new dialog.
                        loadingDialog = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog = null;
        }
    }

    public static int getColorById(int colorId) {
        return getAppResources().getColor(colorId);
    }


    public static Context getAppContext() {
        return appContext;
    }


    public static Handler getMainHandler() {
        return mainHandler;
    }


    public static Resources getAppResources() {
        return getAppContext().getResources();
    }


    public static String getAppPackageName() {
        return getAppContext().getPackageName();
    }


    public static int getVersionCode() {
        PackageManager packageManager = getAppContext().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getAppContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 if the app's own package cannot be found.
            return 0;
        }

        return packageInfo.versionCode;
    }

    public static String getStringById(int resId) {
        return getAppContext().getResources().getString(resId);
    }


    public static String getVersionName() {
        PackageManager packageManager = getAppContext().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getAppContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }

        return packageInfo.versionName;
    }


    public static void init(Context context) {
        // Stores the application context rather than the given one, so no activity is retained.
        // Call this once at startup.
        appContext = context.getApplicationContext();
    }


    /**
     * timeout[0] replaces the default 600 ms window. Every call updates the stored time, so clicks
     * repeated within the window keep returning true. The first click stores now + 1000, which
     * blocks further clicks for timeD + 1000 ms. For example, a first click at 5000 stores 6000; a
     * click at 6300 is 300 ms later and returns true; a click at 7000 is 700 ms after 6300 and
     * returns false.
     */
    public synchronized static boolean isFastDoubleClick(long... timeout) {
        long time = SystemClock.elapsedRealtime();
        long timeD;
        if (timeout.length < 1) {
            timeD = 600L;
        } else {
            timeD = timeout[0];
        }

        if (lastClickTime != 0L && time - lastClickTime < timeD) {
            if (lastClickTime == 0L) {
                lastClickTime = time + 1000L;
            } else {
                lastClickTime = time;
            }

            Logger.log("CTIUIUtils", "isFastDoubleClick : " + lastClickTime);
            return true;
        } else {
            if (lastClickTime == 0L) {
                lastClickTime = time + 1000L;
            } else {
                lastClickTime = time;
            }

            return false;
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private static boolean shouldDismissOnKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes Search and Back key events, so neither can close the
        // non-cancelable loading dialog.
        return keyCode == KeyEvent.KEYCODE_SEARCH ? true : keyCode == KeyEvent.KEYCODE_BACK;
    }

    private static void showToastDeferred(String text, int duration) {
        showToastNow(text, duration);
    }

    public static void runOnMain(Runnable r) {
        getMainHandler().post(r);
    }

    public static void runOnMainDelayed(Runnable r, long duration) {
        getMainHandler().postDelayed(r, duration);
    }

    public static void cancelMainCallback(Runnable r) {
        getMainHandler().removeCallbacks(r);
    }

    /**
     * Synchronized on the class. If a dialog is already showing, nothing changes and its message
     * stays the same.
     */
    public static synchronized void showLoading(Activity activity, String message) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            try {
                loadingDialog = (new android.app.AlertDialog.Builder(activity)).create();

                if (loadingDialog == null) {
                    return;
                }

                synchronized (loadingDialog) {
                    // A ColorDrawable with no colour is transparent, so only the custom layout is
                    // visible.
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    loadingDialog.setCancelable(false);
                    loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
                        return shouldDismissOnKey(dialog, keyCode, event);
                    });
                    loadingDialog.show();
                    // setContentView comes after show because an AlertDialog installs its own
                    // layout when first shown, which would replace content set earlier.
                    loadingDialog.setContentView(ResourceLayouts.loading_dialog);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    if (!StringUtils.isEmpty(message)) {
                        TextView tvMessage = loadingDialog.findViewById(ResourceIds.loading_message);
                        tvMessage.setText(message);
                    }

                    ProgressBar loadingPar = loadingDialog.findViewById(ResourceIds.loading_progress);
                    // Fades the progress bar between full and 20% opacity every 600 ms, reversing
                    // direction with a repeat count of -1, meaning without end.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.2F);
                    alphaAnimation.setDuration(600L);
                    alphaAnimation.setRepeatCount(-1);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    loadingPar.setAnimation(alphaAnimation);
                    alphaAnimation.start();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // On any failure the reference is dropped so that the next call tries again.
                loadingDialog = null;
            }
        }
    }

    public static void showToast(String message) {
        showToastWithDuration(message, 0);
    }

    public static void showToastWithDuration(String text, int duration) {
        // Null or empty text is ignored.
        if (!TextUtils.isEmpty(text)) {
            if (!isMainThread()) {
                // Off the main thread, the toast is posted to the main handler, because Toast
                // needs a looper thread.
                runOnMain(() -> showToastDeferred(text, duration));
            } else {
                showToastNow(text, duration);
            }

        }
    }

    private static void showToastNow(String text, int duration) {
        Toast.makeText(getAppContext(), text, duration).show();
    }
}
