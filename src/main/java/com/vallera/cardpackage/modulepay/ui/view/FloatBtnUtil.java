package com.vallera.cardpackage.modulepay.ui.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import databinding.FragmentRedeemCodeBinding;

/**
 * Floats the redeem-code bar above the soft keyboard: while the keyboard is open the bar is shown
 * with its bottom on the keyboard's top edge, and it is hidden again when the keyboard closes.
 */
public class FloatBtnUtil {
    private final Activity activity;
    private boolean keyboardShown = false;

    public FloatBtnUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Watches root's layout for the keyboard. floatView is the floating bar that holds
     * etRedeemCodeF; when the bar opens, etRedeemCodeF takes the focus, so typing goes to it (the
     * fragment mirrors it into etRedeemCode) and the keyboard stays up.
     */
    public void setFloatView(View root, View floatView, FragmentRedeemCodeBinding binding) {
        floatView.setVisibility(View.GONE);
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> onLayoutChanged(floatView, binding));
    }

    private void onLayoutChanged(View floatView, FragmentRedeemCodeBinding binding) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decorView.getHeight();
        // A hidden part of more than 15% of the window is taken to be the keyboard.
        boolean shown = screenHeight - visible.bottom > screenHeight * 0.15f;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            floatView.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                binding.etRedeemCodeF.requestFocus();
            } else {
                floatView.setTranslationY(0f);
            }
        }
        if (shown && floatView.getHeight() > 0) {
            // The bar's untranslated bottom on screen is moved onto the keyboard's top edge.
            int[] location = new int[2];
            floatView.getLocationOnScreen(location);
            float bottom = location[1] - floatView.getTranslationY() + floatView.getHeight();
            float translation = visible.bottom - bottom;
            if (translation != floatView.getTranslationY()) {
                floatView.setTranslationY(translation);
            }
        }
    }
}
