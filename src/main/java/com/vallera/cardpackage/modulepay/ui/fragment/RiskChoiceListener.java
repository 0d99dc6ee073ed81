/*
 * Handles a tap that opens the risk verification chooser. The tap drops focus and the keyboard
 * from the number input. It then builds option indexes from the current risk type and the latest
 * verify query result, and shows a RiskChooserPopup kept on the fragment. The chosen option
 * arrives through the view model's riskChoosed live data. It is routed to biometric, passcode or
 * card-info verification, or to the passcode reset screen.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import payment.popup.RiskChooserPopup;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulepay.model.response.PaymentVerifyQueryRes;

import java.util.ArrayList;

import listener.OnMultiClickListener;

/**
 * 风控方式选择监听器
 */
class RiskChoiceListener extends OnMultiClickListener {
    final PayFragment payFragment;
    final InputMethodManager manager;

    RiskChoiceListener(PayFragment fragment, InputMethodManager manager) {
        payFragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onMultiClick(View view) {
        payFragment.binding.numberInput.clearFocus();
        manager.hideSoftInputFromWindow(payFragment.binding.numberInput.getWindowToken(), 0);
        PaymentVerifyQueryRes verifyQueryRes = payFragment.viewModel.getPaymentVerifyQueryResLiveData()
                .getValue();
        ArrayList items = RiskChooserPopup.buildOptionIndexes(payFragment.viewModel.getCurrentRiskType(), verifyQueryRes);

        payFragment.riskChecker = new RiskChooserPopup(payFragment.binding.motionLayout, payFragment.viewModel, payFragment.getViewLifecycleOwner(), items);
        payFragment.riskChecker.show();

        // The observer is added only when none exists, so repeated taps do not stack handlers. It
        // is bound to the fragment's lifecycle, not the view's.
        if (!payFragment.viewModel.getRiskChoosed().hasObservers()) {
            payFragment.viewModel.getRiskChoosed().observe(payFragment, integer -> {
                // Use the query result current at the time of the choice
                PaymentVerifyQueryRes latestQueryRes = payFragment.viewModel.getPaymentVerifyQueryResLiveData()
                        .getValue();
                switch (integer) {
                    case 1: {
                        payFragment.verifyBiometric(latestQueryRes.getRiskTypeForBio());
                        break;
                    }
                    case 2: {
                        payFragment.verifyPasscode(latestQueryRes.getRiskTypeForPwd());
                        break;
                    }
                    case 3: {
                        // Only the two listed fill-card types start a check; any other value, like
                        // any choice outside 1 to 4, does nothing.
                        String riskType = latestQueryRes.getRiskTypeForFillCard();

                        if ("card_info_expiry_cvc".equals(riskType)) {
                            payFragment.verifyExpiryCvc(riskType);
                        }
                        if ("card_info_num_cvc".equals(riskType)) {
                            payFragment.verifyCardNumberCvc(riskType);
                        }
                        break;
                    }
                    case 4: {
                        // Choice 4 leaves this flow and opens the passcode reset activity through
                        // the router path.
                        RouterManger.getInstance()
                                .build("/pay/PayPasscodeResetActivity")
                                .navigation();
                        break;
                    }
                }
            });
        }
    }
}
