/*
 * Gives focus to the fragment's number input and forces the soft keyboard open for it; focus is
 * requested first so the keyboard is shown for that view.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import android.view.inputmethod.InputMethodManager;

class KeyboardShowRunnable implements Runnable {
    final PayFragment payFragment;
    final InputMethodManager manager;

    KeyboardShowRunnable(PayFragment fragment, InputMethodManager manager) {
        this.payFragment = fragment;
        this.manager = manager;
    }

    @Override
    public void run() {
        payFragment.binding.numberInput.requestFocus();
        manager.showSoftInput(payFragment.binding.numberInput, InputMethodManager.SHOW_FORCED);
    }
}
