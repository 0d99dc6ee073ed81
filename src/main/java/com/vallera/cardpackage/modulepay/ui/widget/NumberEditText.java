/*
 * AppCompatEditText subclass that adds no behavior of its own; each of its three constructors
 * passes its arguments straight to the matching parent constructor.
 */
package com.vallera.cardpackage.modulepay.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NumberEditText extends AppCompatEditText {

    public NumberEditText(Context context) {
        super(context);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
