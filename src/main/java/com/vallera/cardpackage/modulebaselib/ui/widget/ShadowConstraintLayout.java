package com.vallera.cardpackage.modulebaselib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that draws the same rounded shadow and background drawable as
 * ShadowCardView (same attributes) inside its padding, under its children.
 */
public class ShadowConstraintLayout extends ConstraintLayout {
    private final ShadowCardView.Shadow shadow;

    public ShadowConstraintLayout(Context context) {
        this(context, null);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shadow = new ShadowCardView.Shadow(this, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        shadow.draw(canvas);
        // Called last so the children draw above the shadow and the background.
        super.dispatchDraw(canvas);
    }
}
