package com.vallera.cardpackage.modulebaselib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard opening and closing. The keyboard counts as
 * shown while it covers more than a quarter of the window height; the listener is called only
 * when that state changes.
 */
public class SoftInputUtil {
    private final View rootView;
    private final Rect visibleFrame = new Rect();
    private boolean softInputShown;
    private OnSoftInputListener onSoftInputListener;

    public interface OnSoftInputListener {
        void onSoftInputChanged(SoftInputUtil softInputUtil, boolean isShow);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            checkSoftInput();
        }
    };

    /**
     * Starts watching at once; the watch lasts as long as the activity's window.
     */
    public SoftInputUtil(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setOnSoftInputListener(OnSoftInputListener listener) {
        this.onSoftInputListener = listener;
    }

    private void checkSoftInput() {
        int windowHeight = rootView.getRootView().getHeight();
        if (windowHeight <= 0) {
            return;
        }
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int coveredHeight = windowHeight - visibleFrame.bottom;
        boolean shown = coveredHeight > windowHeight / 4;
        if (shown != softInputShown) {
            softInputShown = shown;
            if (onSoftInputListener != null) {
                onSoftInputListener.onSoftInputChanged(this, shown);
            }
        }
    }
}
