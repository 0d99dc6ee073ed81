/*
 * Autocomplete text field that adds no behavior of its own: its constructors and showDropDown
 * delegate straight to AppCompatAutoCompleteTextView.
 */
package com.vallera.cardpackage.modulepay.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AutoCompleteTextViewEx extends AppCompatAutoCompleteTextView {
    public AutoCompleteTextViewEx(Context context) {
        super(context);
    }

    public AutoCompleteTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteTextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showDropDown() {
        super.showDropDown();
    }

    public interface OnShowWindowListener {
    }

    /**
     * Accepts a listener and ignores it. The listener interface declares no methods, so nothing is
     * ever called back.
     */
    public void setOnShowWindowListener(OnShowWindowListener onShowWindowListener) {
    }

}
