/*
 * Draws an optional drawable behind the button's own content, inset from each edge by pixel
 * amounts taken from the BoundButton styleable. The attributes are read once in the constructor.
 * Each onDraw resizes the drawable to the current view size before painting it.
 * drawableStateChanged passes the button's pressed, focused and other states on to the drawable,
 * so a selector drawable follows the button.
 */
package com.vallera.cardpackage.modulebaselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.vallera.cardpackage.modulebaselib.Styleable;

/**
 * 区域按钮
 */
public class BoundButton extends AppCompatButton {
    private Drawable drawable;
    private int insetLeft;
    private int insetTop;
    private int insetRight;
    private int insetBottom;

    public BoundButton(Context context) {
        this(context, null);
    }

    public BoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable is painted before super.onDraw so the button's text and compound drawables
        // appear on top of it.
        drawDrawable(canvas);
        super.onDraw(canvas);
    }

    private void drawDrawable(Canvas canvas) {
        if (drawable == null) {
            return;
        }

        // Bounds are recomputed on every draw from the current size; for example, width 200 with
        // insetLeft 10 and insetRight 20 gives left 10 and right 180.
        drawable.setBounds(insetLeft, insetTop, (getWidth() - insetRight),
                (getHeight() - insetBottom));
        drawable.draw(canvas);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.BoundButton);
        insetLeft = a.getDimensionPixelSize(Styleable.BoundButton_insetLeft, 0);
        insetTop = a.getDimensionPixelSize(Styleable.BoundButton_insetTop, 0);
        insetRight = a.getDimensionPixelSize(Styleable.BoundButton_insetRight, 0);
        insetBottom = a.getDimensionPixelSize(Styleable.BoundButton_insetBottom, 0);
        drawable = a.getDrawable(Styleable.BoundButton_drawable);
        a.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] drawableState = getDrawableState();
        if (drawable != null && drawable.isStateful()) {
            // setState returns true only when the new state changes the drawable's look, so a
            // redraw is requested only in that case.
            if (drawable.setState(drawableState)) {
                invalidateDrawable(drawable);
                invalidate();
            }
        }
    }
}
