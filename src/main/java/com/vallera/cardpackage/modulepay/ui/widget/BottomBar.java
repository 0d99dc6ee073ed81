/*
 * ConstraintLayout subclass that adds no behavior. Each shorter constructor passes null
 * attributes, then 0 for the default style attribute and the style resource, ending in the
 * four-argument constructor.
 */
package com.vallera.cardpackage.modulepay.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BottomBar extends ConstraintLayout {

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every construction path reaches this constructor, so any setup added here applies to all of
     * them.
     */
    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
