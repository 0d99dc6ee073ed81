/*
 * Shows a non-focusable, wrap-content text tip in the window of an anchor view. The window and its
 * text view are created once in the constructor. showText sets the text and shows the tip, dismiss
 * hides it, and release drops the window so both become no-ops. setAnchor changes where later
 * shows attach but keeps the view inflated with the first anchor's context.
 */
package app.popup;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallera.cardpackage.modulebaselib.ResourceIds;
import com.vallera.cardpackage.modulebaselib.ResourceLayouts;
import com.vallera.cardpackage.modulebaselib.StyleResourceIds;

public class TipPopup {

    private PopupWindow popupWindow;
    private View anchor;
    private TextView textView;

    public TipPopup(View anchor) {
        this.anchor = anchor;
        initView();
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    private void initView() {
        View view = LayoutInflater.from(anchor.getContext()).inflate(ResourceLayouts.tipLayout, null);

        this.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setOutsideTouchable(false);
        // Not focusable, so the tip does not take key focus from the screen beneath.
        this.popupWindow.setFocusable(false);
        this.popupWindow.setAnimationStyle(StyleResourceIds.firstStyleResId);
        this.popupWindow.setClippingEnabled(false);

        textView = view.findViewById(ResourceIds.textViewId);
    }

    /**
     * 释放对 popupWindow 的引用，之后 dismiss 与 showText 不再生效
     */
    public void release() {
        this.popupWindow = null;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showText(String text) {
        if (popupWindow != null) {
            textView.setText(text);
            // Gravity.CENTER centers the tip in the anchor's window, not on the anchor itself; the
            // anchor only supplies the window token.
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }
}
