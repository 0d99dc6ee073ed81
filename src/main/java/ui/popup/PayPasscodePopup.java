/*
 * Bottom popup where the user types a payment passcode. Once the entry reaches the view's item
 * count, it asks the view model to check the code and reacts to the next result from
 * getSetPayPwdRes. show opens the window, focuses the view, posts the keyboard and starts
 * observing. dismiss hides the keyboard, closes the window, clears the input and removes all of
 * this owner's observers on that result. The awaitingResult flag lets only a result that follows a
 * request made here reach handlePayPwdResult.
 */
package ui.popup;

import res.AppStyles;

import app.card.binding.PayPasscodeBinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulesetting.viewmodel.PaymentSettingViewModel;

import java.util.ArrayList;

import executor.AppExecutor;

import listener.OnMultiClickListener;

public class PayPasscodePopup {
    private ViewGroup parent;
    private PopupWindow popup;

    private PayPasscodeBinding binding;
    private PaymentSettingViewModel viewModel;
    private LifecycleOwner lifecycleOwner;
    private boolean awaitingResult;

    public PayPasscodePopup(
            ViewGroup parent,
            PaymentSettingViewModel viewModel,
            LifecycleOwner lifecycleOwner
    ) {
        this.parent = parent;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;

        setupPopup(null);
    }

    private void setupPopup(ArrayList list) {
        binding = PayPasscodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        ConstraintLayout layout = binding.getRoot();

        popup = new PopupWindow(layout, -1, -1);
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        popup.setAnimationStyle(AppStyles.popupAnimation);
        popup.setClippingEnabled(false);

        bindListeners();
    }

    private void focusAndObserve() {
        binding.passcodeView.setFocusableInTouchMode(true);
        binding.passcodeView.setFocusable(true);
        binding.passcodeView.requestFocus();
        // Delay so the popup is attached before the keyboard is requested.
        AppExecutor.postDelayed(this::showKeyboard, 500);

        // The flag is cleared before observing, so a value the result stream already holds, which
        // may be delivered as soon as the observer attaches, is ignored instead of being taken as
        // this check's result.
        awaitingResult = false;
        // Each show adds another observer, and dismiss removes them all for this owner. Because
        // the first observer to run resets the flag, any duplicate observer returns early and the
        // same result is never handled twice.
        viewModel.getSetPayPwdRes().observe(lifecycleOwner, res -> {
            if (!awaitingResult) {
                return;
            }
            awaitingResult = false;
            handlePayPwdResult((SetPayPwdRes) res);
        });
    }

    private void bindListeners() {
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.passcodeView.setOnTextChangeListener(this::onTextChanged);
        binding.resetButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterManger.getInstance().build("/pay/PayPasscodeResetActivity").navigation();
            }
        });
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) binding.passcodeView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which both dismiss and
        // the success path do.
        imm.showSoftInput(binding.passcodeView, InputMethodManager.SHOW_FORCED);
    }

    private void handlePayPwdResult(SetPayPwdRes res) {
        // On success, the keyboard is hidden and the biometrics screen is opened before dismiss.
        // On failure, the view is marked as errored and the popup stays open so the user can
        // retype.
        if (res.isSuccess()) {
            InputMethodManager imm = (InputMethodManager) binding.passcodeView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.passcodeView.getWindowToken(), 0);

            RouterManger.getInstance().build("/pay/BiometricsActivity").navigation();

            dismiss();
        } else {
            binding.passcodeView.setError(true);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onTextChanged(String s, int start, String before) {
        // Empty text returns at once and leaves any error mark as it is.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        // A complete entry, for example 6 characters when getItemCount() is 6, sets the flag
        // before sending the text so that its result is accepted. A shorter entry made after an
        // error clears the error mark while the user retypes.
        if (s.length() == binding.passcodeView.getItemCount()) {
            awaitingResult = true;
            viewModel.requestCheckPayPwd(binding.passcodeView.getText());
        } else {
            if (binding.passcodeView.isError()) {
                binding.passcodeView.setError(false);
            }
        }
    }

    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) binding.passcodeView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.passcodeView.getWindowToken(), 0);

        popup.dismiss();

        binding.passcodeView.clear();

        // Removing the observers here keeps a result that arrives after closing from acting on
        // this popup.
        viewModel.getSetPayPwdRes().removeObservers(lifecycleOwner);
    }

    public void show() {
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        focusAndObserve();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }
}
