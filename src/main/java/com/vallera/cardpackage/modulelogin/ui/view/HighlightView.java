/*
 * Dims the whole view with a half-transparent black mask and cuts one rectangle out of it, so the
 * content under that rectangle stays at full brightness. Callers place the hole with setClearRect,
 * which copies the rectangle and requests a redraw.
 */
package com.vallera.cardpackage.modulelogin.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 列表点击元素高亮
 */
public class HighlightView extends View {

    /**
     * Starts as an empty rectangle, so until setClearRect is called the mask covers the whole
     * view.
     */
    private Rect clearRect = new Rect(); //保存要镂空的位置

    public HighlightView(Context context) {
        super(context);
    }

    public HighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The area to leave clear of the mask, in this view's coordinates. */
    public void setClearRect(Rect rect) {
        // Copies the coordinates rather than keeping the caller's object, so later changes to that
        // Rect have no effect until this is called again.
        clearRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#80000000")); //灰色遮罩透明度
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // CLEAR makes the just-drawn mask pixels inside clearRect fully transparent. The order
        // matters: clearing first would be painted over by the mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(clearRect, paint);
    }
}
