/*
 * Full-screen bottom popup over a blurred snapshot of the parent view, built once in the
 * constructor and reused by each show. Tapping the overlay or the confirm button only dismisses
 * it. The logout button clears biologyToken on the stored user entity and saves that entity before
 * dismissing. Touches on the panel are consumed so they never reach the overlay's close handler,
 * and setOnDismissListener lets the caller react whenever the popup closes.
 */
package ui.popup;

import res.AppStyles;

import app.card.binding.ShareImageBinding;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.utils.ViewBlurHelper;

public class ShareImagePopup {

    private ViewBlurHelper imageHelper;

    private ViewGroup parent;
    private PopupWindow popup;
    private ShareImageBinding binding;
    private LifecycleOwner lifecycleOwner;

    public ShareImagePopup(ViewGroup parent, LifecycleOwner lifecycleOwner) {
        this.parent = parent;
        this.lifecycleOwner = lifecycleOwner;
        imageHelper = new ViewBlurHelper(parent);
        setupPopup();
    }

    private void setupPopup() {
        binding = ShareImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ConstraintLayout layout = binding.getRoot();

        // A value of -1 is MATCH_PARENT for both sides, and with clipping disabled the window can
        // extend past the screen limits, so the overlay covers the whole display.
        popup = new PopupWindow(layout, -1, -1);
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        popup.setAnimationStyle(AppStyles.popupAnimation);
        popup.setClippingEnabled(false);

        binding.overlay.setOnClickListener(this::onCloseClick);
        binding.panel.setOnTouchListener(ShareImagePopup::onTouch);

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.logoutButton.setOnClickListener(this::onLogoutClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    // Consumes touches on the panel so they don't reach the overlay behind it.
    private static boolean onTouch(View v, MotionEvent e) {
        return true;
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    private void onLogoutClick(View view) {
        // Turns biometric payment off: clears the stored biometric token (isUseBiology reads it)
        // and persists the user before closing.
        UserInfoConfig.getInstance().getUserEntity().biologyToken = "";
        // saveUser receives the same entity instance that was just changed, so the cleared token
        // is what gets written.
        UserInfoConfig.getInstance().saveUser(UserInfoConfig.getInstance().getUserEntity());
        dismiss();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void show() {
        imageHelper.blurView();
        binding.overlay.setBackground(new BitmapDrawable(parent.getResources(), imageHelper.getBlurredBitmap()));

        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }
}
