/*
 * Shows a full-screen popup over the bottom of the anchor view. The popup plays a bundled
 * animation and offers two ways out: the bind-contact button dismisses it and routes to the
 * bind-contact screen with an add-contact type of 2, and the close view only dismisses it. The
 * constructor inflates and wires everything, so show() can be called as soon as the object exists,
 * and each show() rewinds and replays the animation.
 */
package payment.popup;

import res.LayoutIds;
import res.StyleIds;
import res.ViewIds;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;

import com.vallera.cardpackage.modulebaselib.router.RouterManger;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import listener.OnMultiClickListener;

public class PasscodeSettingPopup {
    private View anchorView;
    private PopupWindow popupWindow;
    private LifecycleOwner lifecycleOwner;
    private PAGView animView;
    private Button bindContactButton;
    private View closeView;

    /**
     * anchorView gives both the context for inflation and asset loading and the window that show()
     * attaches to, so it must be non-null.
     */
    public PasscodeSettingPopup(View anchorView, LifecycleOwner lifecycleOwner) {
        this.anchorView = anchorView;
        this.lifecycleOwner = lifecycleOwner;
        setupViews();
    }

    private void setupViews() {
        View inflate = LayoutInflater.from(this.anchorView.getContext()).inflate(LayoutIds.pop_passcode_setting, null);
        // Both sizes are -1 (match parent), so the popup fills the whole window.
        this.popupWindow = new android.widget.PopupWindow(inflate, -1, -1);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setAnimationStyle(StyleIds.popup_anim);
        this.animView = inflate.findViewById(ViewIds.pag_passcode_setting);
        this.bindContactButton = inflate.findViewById(ViewIds.btn_bind_contact);
        this.closeView = inflate.findViewById(ViewIds.btn_close);
        PAGFile pagFile = PAGFile.Load(this.anchorView.getContext().getAssets(), "pag/passcode_setting.pag");
        // If the asset cannot be loaded, the view keeps no composition and the popup still shows,
        // just without animation.
        if (pagFile != null) {
            animView.setComposition(pagFile.copyOriginal());
        }
        this.popupWindow.setClippingEnabled(false);
        this.bindContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before routing starts.
                dismissPopup();
                RouterManger.getInstance().build("/login/BindContactActivity").withInt("EXTRA_ADD_CONTACT_TYPE", 2).navigation();
            }
        });

        // Close uses OnMultiClickListener, while the bind button above uses a plain click
        // listener.
        this.closeView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismissPopup();
            }
        });
    }

    public void dismissPopup() {
        this.popupWindow.dismiss();
    }

    public void show() {
        this.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        this.animView.setRepeatCount(1);
        // Progress 0 rewinds the animation, so every show starts it from its first frame, even
        // after an earlier play has finished.
        this.animView.setProgress(0);
        animView.play();
    }
}
