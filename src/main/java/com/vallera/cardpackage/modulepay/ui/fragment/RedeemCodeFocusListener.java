/*
 * Focus-change listener set on the redeem code field; its callback body is empty, so focus changes
 * trigger nothing.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import android.view.View;

public final class RedeemCodeFocusListener implements View.OnFocusChangeListener {
    RedeemCodeFocusListener() {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
