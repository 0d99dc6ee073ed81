/*
 * Plain View subclass whose three constructors pass their arguments straight to View's matching
 * constructors and add no behaviour.
 */
package com.vallera.cardpackage.modulebaselib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description :baseView
 */
public class BaseView extends View {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
