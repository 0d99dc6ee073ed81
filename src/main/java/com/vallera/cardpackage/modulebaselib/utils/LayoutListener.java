/*
 * Finds an activity's root content view and registers a global layout listener on it that logs
 * each layout pass. It also keeps the target view, its FrameLayout params and a web view in
 * fields.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;

import logging.Logger;

public class LayoutListener {

    private Activity activity;
    private View targetView;
    private View contentView;

    private FrameLayout.LayoutParams layoutParams;

    private CTIWebView webView;


    /**
     * attach keeps no reference to the new object; its lasting effect is the listener registered
     * in the constructor.
     */
    public static void attach(Activity activity, View targetView, CTIWebView webView) {
        new LayoutListener(activity, targetView, webView);
    }

    private static void onGlobalLayout() {
        Logger.log("", "onGlobalLayout ------ ");
    }

    private LayoutListener(Activity activity, View targetView, CTIWebView webView) {
        // The android content FrameLayout holds the view passed to setContentView as its first
        // child, so this must run after setContentView or getChildAt returns null.
        FrameLayout contentParent = activity.findViewById(Window.ID_ANDROID_CONTENT);
        contentView = contentParent.getChildAt(0);
        this.activity = activity;
        this.targetView = targetView;
        this.webView = webView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            onGlobalLayout();
        });
        // The cast needs targetView's params to be FrameLayout.LayoutParams, as they are under a
        // FrameLayout parent, or it throws ClassCastException.
        layoutParams = (FrameLayout.LayoutParams) this.targetView.getLayoutParams();

    }
}
