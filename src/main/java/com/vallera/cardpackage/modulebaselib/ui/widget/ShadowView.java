package com.vallera.cardpackage.modulebaselib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view that only draws the rounded shadow and background drawable of ShadowCardView
 * (same attributes) inside its padding, e.g. the shadow under a card that fades while the card
 * flips.
 */
public class ShadowView extends View {
    private final ShadowCardView.Shadow shadow;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shadow = new ShadowCardView.Shadow(this, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        shadow.draw(canvas);
    }
}
