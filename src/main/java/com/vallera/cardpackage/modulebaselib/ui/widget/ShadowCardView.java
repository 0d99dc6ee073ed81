/*
 * A FrameLayout that paints a rounded-rectangle shadow and an optional background drawable beneath
 * its children. The Shadow helper reads the attributes once at construction and keeps a reference
 * to the view. On every draw it takes the view's current size and padding, so padding decides how
 * far the shadowed shape sits from the view's edges. dispatchDraw calls it before drawing the
 * children.
 */
package com.vallera.cardpackage.modulebaselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.vallera.cardpackage.modulebaselib.ColorRes;
import com.vallera.cardpackage.modulebaselib.Styleable;

public class ShadowCardView extends FrameLayout {
    /**
     * A color resource id, not a color value; it is resolved in the Shadow constructor as the
     * default shadow color.
     */
    private static final int defaultShadowColor = ColorRes.shadow_default;
    private final Shadow shadow;

    public ShadowCardView(Context context) {
        this(context, null);
    }

    public ShadowCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shadow = new Shadow(this, attrs);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; 10dp at density 2.75 gives 27.5 +
     * 0.5, truncated to 28.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Hooked into dispatchDraw rather than onDraw because a ViewGroup skips onDraw by default
        // unless it has a background. Calling before super keeps children on top.
        shadow.draw(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The shadow attributes of a view and their drawing, shared by ShadowCardView,
     * ShadowConstraintLayout and ShadowView. The attributes come from the ShadowCardView styleable.
     */
    static final class Shadow {
        private final View view;
        private final int shadowColor;
        private final int shadowOffsetX;
        private final int shadowOffsetY;
        private final int shadowBlurRadius;
        private final int cornerRadius;
        private final Drawable backgroundDrawable;

        Shadow(View view, AttributeSet attrs) {
            this.view = view;
            Context context = view.getContext();
            TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ShadowCardView);
            cornerRadius = a.getDimensionPixelSize(Styleable.ShadowCardView_cornerRadius, 0);

            // Shadow color defaults to the resolved shadow_default resource. Offsets default to 0
            // and blur radius to 10dp.
            shadowColor = a.getColor(Styleable.ShadowCardView_shadowColor, context.getResources().getColor(defaultShadowColor));
            shadowOffsetY = a.getDimensionPixelSize(Styleable.ShadowCardView_shadowOffsetY, dpToPx(context, 0));
            shadowOffsetX = a.getDimensionPixelSize(Styleable.ShadowCardView_shadowOffsetX, dpToPx(context, 0));
            shadowBlurRadius = a.getDimensionPixelSize(Styleable.ShadowCardView_shadowBlurRadius, dpToPx(context, 10));
            backgroundDrawable = a.getDrawable(Styleable.ShadowCardView_backgroundDrawable);
            a.recycle();
        }

        void draw(Canvas canvas) {
            // A new Paint is built on every draw. Its fill color is transparent, so the rectangle
            // adds no fill of its own; only the shadow layer set below adds to it.
            Paint paint = new Paint();
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);

            // The shape covers the padded content box, so zero padding places it flush with the
            // view's edges.
            float startX = view.getPaddingLeft();
            float startY = view.getPaddingTop();
            float stopX = view.getWidth() - view.getPaddingRight();
            float stopY = view.getHeight() - view.getPaddingBottom();
            paint.setShadowLayer(shadowBlurRadius, shadowOffsetX, shadowOffsetY, shadowColor);
            RectF rect = new RectF(startX, startY, stopX, stopY);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            if (backgroundDrawable != null) {
                // The background drawable gets the same padded bounds but is not clipped to
                // cornerRadius, so its corners stay square unless the drawable itself is rounded.
                backgroundDrawable.setBounds((int) startX, (int) startY, (int) stopX, (int) stopY);
                backgroundDrawable.draw(canvas);
            }
        }
    }

}
