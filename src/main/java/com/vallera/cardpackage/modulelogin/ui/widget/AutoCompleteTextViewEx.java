/*
 * An autocomplete text field that reports each time its suggestion dropdown is shown. A caller
 * registers one OnShowWindowListener, and showDropDown notifies it after the dropdown opens.
 */
package com.vallera.cardpackage.modulelogin.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AutoCompleteTextViewEx extends AppCompatAutoCompleteTextView {

    private OnShowWindowListener showWindowListener;

    public AutoCompleteTextViewEx(Context context) {
        super(context);
    }

    public AutoCompleteTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteTextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept. A new call replaces the previous one, and null removes it.
     */
    public void setOnShowWindowListener(OnShowWindowListener listener) {
        this.showWindowListener = listener;
    }



    public interface OnShowWindowListener {
        void onShow();
    }

    @Override
    public void showDropDown() {
        // The listener runs after the superclass has shown the dropdown, so it sees the popup
        // already open.
        super.showDropDown();
        if (showWindowListener != null) {
            showWindowListener.onShow();
        }
    }
}
