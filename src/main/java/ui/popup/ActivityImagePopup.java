/*
 * Full-screen bottom popup that shows a panel over a blurred snapshot of the parent view. The
 * window and its binding are built once in the constructor and reused by each show. Tapping the
 * overlay, the confirm button or the action button dismisses it; the action button first calls
 * PermissionHelper.request with the activity and request code 0. Touches on the panel are consumed
 * so they never reach the overlay's close handler.
 */
package ui.popup;

import res.AppStyles;

import app.card.binding.ActivityImageBinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallera.cardpackage.modulebaselib.utils.ViewBlurHelper;

import permission.PermissionHelper;

public class ActivityImagePopup {
    private ViewGroup parent;
    private PopupWindow popup;

    private ActivityImageBinding binding;
    private Context context;

    private Activity activity;

    private ViewBlurHelper imageHelper;

    public ActivityImagePopup(ViewGroup parent, Activity activity) {
        this.parent = parent;
        this.context = parent.getContext();
        this.activity = activity;
        imageHelper = new ViewBlurHelper(parent);

        setupPopup();
    }

    private void setupPopup() {
        binding = ActivityImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ConstraintLayout layout = binding.getRoot();

        // A value of -1 is MATCH_PARENT for both width and height. Together with disabled clipping
        // below, this lets the window extend past the screen limits, so the overlay covers the
        // whole display.
        popup = new PopupWindow(layout, -1, -1);
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        popup.setAnimationStyle(AppStyles.popupAnimation);
        popup.setClippingEnabled(false);

        binding.overlay.setOnClickListener(this::onCloseClick);
        binding.panel.setOnTouchListener(ActivityImagePopup::onTouch);

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.request(activity, 0);
                dismiss();
            }
        });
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

    public void dismiss() {
        popup.dismiss();
    }

    public void show() {
        // On each show, blurView is called before getBlurredBitmap, and the resulting bitmap
        // becomes the overlay background before the window opens.
        imageHelper.blurView();
        binding.overlay.setBackground(new BitmapDrawable(parent.getResources(), imageHelper.getBlurredBitmap()));

        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
