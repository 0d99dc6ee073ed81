/*
 * Builds a full-screen confirmation PopupWindow with a title and two buttons at construction. On
 * each show it blurs the parent's current contents into the overlay background and pins the window
 * to the bottom. Each action passes the PopupWindow to a PopupCallback, which decides whether to
 * dismiss. Taps on the overlay go to the primary callback, the same as the primary button. All
 * clicks go through OnMultiClickListener.
 */
package app.popup;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.vallera.cardpackage.modulebaselib.StyleResourceIds;
import com.vallera.cardpackage.modulebaselib.utils.ViewBlurHelper;

import a1.ConfirmPopupBinding;
import listener.OnMultiClickListener;

public class ConfirmPopup {

    private PopupWindow popupWindow;

    private ConfirmPopupBinding binding;

    private ViewGroup parent;
    private ViewBlurHelper backgroundHelper;
    private PopupCallback primaryCallback;
    private PopupCallback secondaryCallback;
    private LifecycleOwner lifecycleOwner;

    /**
     * The anonymous listeners capture the callback parameters, which shadow the fields of the same
     * name.
     */
    private void setupViews(String titleText, String primaryText, String secondaryText, PopupCallback primaryCallback,
                            PopupCallback secondaryCallback) {
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        binding = ConfirmPopupBinding.inflate(layoutInflater, parent, false);
        ConstraintLayout root = binding.getRoot();

        // Full-screen and unclipped, as in CardPopup, so the overlay can surround the card and
        // take taps around it.
        this.popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setAnimationStyle(StyleResourceIds.secondStyleResId);
        this.popupWindow.setClippingEnabled(false);

        binding.titleView.setText(titleText);
        binding.primaryButton.setText(primaryText);
        binding.secondaryButton.setText(secondaryText);

        binding.overlayView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                primaryCallback.onAction(popupWindow);
            }
        });
        // The container swallows its own touches so taps on the card never reach the overlay's
        // click handler.
        binding.container.setOnTouchListener(ConfirmPopup::consumeTouch);

        binding.primaryButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                primaryCallback.onAction(popupWindow);
            }
        });
        binding.secondaryButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                secondaryCallback.onAction(popupWindow);
            }
        });

    }

    public ConfirmPopup(ViewGroup parent, LifecycleOwner lifecycleOwner, String title, String primaryText,
                        String secondaryText, PopupCallback primaryCallback, PopupCallback secondaryCallback) {
        this.parent = parent;
        this.lifecycleOwner = lifecycleOwner;
        backgroundHelper = new ViewBlurHelper(parent);
        setupViews(title, primaryText, secondaryText, primaryCallback, secondaryCallback);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Blur is redone on each show so the overlay reflects the screen at that moment.
     */
    public void show() {
        backgroundHelper.blurView();
        binding.overlayView.setBackground(new BitmapDrawable(parent.getResources(), backgroundHelper.getBlurredBitmap()));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Receives the window rather than this popup, so a callback can dismiss it directly.
     */
    public static abstract class PopupCallback {
        public abstract void onAction(PopupWindow window);
    }
}
