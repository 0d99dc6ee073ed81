package com.vallera.cardpackage.modulebaselib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Shows one toast at a time: a new toast cancels the one still on screen. Every call may come
 * from any thread; the toast itself is always shown on the main thread. Durations are in
 * milliseconds; a duration of 0 or less keeps the system's short length.
 */
public class ToastUtils {
    private static volatile ToastUtils instance;
    private Toast currentToast;
    private WeakReference<View> attachedView;
    private Runnable cancelTask;
    // Own handler: removeCallbacks only finds callbacks posted through the same Handler object.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Remembers the view of the screen in front (BaseActivity passes its decor view on every
     * resume). Its context is used when a caller has no context to pass, e.g. a detached
     * fragment's null activity.
     */
    public void attachToView(View view) {
        attachedView = view == null ? null : new WeakReference<>(view);
    }

    public void show(Context context, String message) {
        showText(context, message, 0);
    }

    public void show(Context context, int resId) {
        showText(context, getString(context, resId), 0);
    }

    public void show(Context context, String message, int duration) {
        showText(context, message, duration);
    }

    public void showToast(Context context, String message) {
        showText(context, message, 0);
    }

    public void showToast(Context context, String message, int duration) {
        showText(context, message, duration);
    }

    public void showForDuration(Context context, int resId, int duration) {
        showText(context, getString(context, resId), duration);
    }

    public void showResToast(Context context, int resId, int duration) {
        showText(context, getString(context, resId), duration);
    }

    public void showTextForDuration(Context context, String message, int duration) {
        showText(context, message, duration);
    }

    private String getString(Context context, int resId) {
        Context ctx = resolveContext(context);
        return ctx == null ? null : ctx.getString(resId);
    }

    /**
     * Falls back from the given context to the attached view's context and then to the
     * application context. The application context is what the toast is finally built with, so
     * no activity is kept alive by a toast.
     */
    private Context resolveContext(Context context) {
        Context ctx = context;
        if (ctx == null && attachedView != null) {
            View view = attachedView.get();
            if (view != null) {
                ctx = view.getContext();
            }
        }
        if (ctx == null) {
            ctx = UiUtils.getAppContext();
        }
        if (ctx != null && ctx.getApplicationContext() != null) {
            ctx = ctx.getApplicationContext();
        }
        return ctx;
    }

    private void showText(Context context, String message, int duration) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        Context ctx = resolveContext(context);
        if (ctx == null) {
            return;
        }
        if (UiUtils.isMainThread()) {
            showNow(ctx, message, duration);
        } else {
            mainHandler.post(() -> showNow(ctx, message, duration));
        }
    }

    private void showNow(Context context, String message, int duration) {
        cancelCurrent();
        // Toast only knows two lengths; longer requests get the long one and are cut to the
        // requested time below.
        int length = duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, message, length);
        currentToast = toast;
        toast.show();
        if (duration > 0) {
            cancelTask = () -> {
                toast.cancel();
                if (currentToast == toast) {
                    currentToast = null;
                }
            };
            mainHandler.postDelayed(cancelTask, duration);
        }
    }

    private void cancelCurrent() {
        if (cancelTask != null) {
            mainHandler.removeCallbacks(cancelTask);
            cancelTask = null;
        }
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }
}
