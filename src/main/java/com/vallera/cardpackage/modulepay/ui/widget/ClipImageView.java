/*
 * Draws one Drawable at a fixed size inside the view's padded area, placed by a gravity value and
 * clipped to that area. Attributes supply the gravity, image, size and per-side margins. The left
 * and top margins serve only as offsets for left and top placement, the right and bottom ones only
 * for right and bottom placement, and centering ignores them. setImageDrawable fills in a missing
 * size from the drawable's intrinsic size.
 */
package com.vallera.cardpackage.modulepay.ui.widget;

import res.StyleableRes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * 支持gravity属性的ImageView
 */
public class ClipImageView extends View {

    //调整位置
    private int gravity = Gravity.START | Gravity.TOP;
    //图片
    private Drawable image = null;
    //图片宽高
    private int imageWidth = 0;
    private int imageHeight = 0;
    //图片偏移
    private int offsetX = 0;
    private int offsetY = 0;
    //图片边距
    private int marginRight = 0;
    private int marginBottom = 0;
    //绘制区域
    private Rect imageBounds = new Rect();

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 获取属性
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.ClipImageView, defStyle, 0);
            //方位
            setGravity(a.getInteger(StyleableRes.ClipImageView_gravity, -1));

            //图片
            Drawable drawable = a.getDrawable(StyleableRes.ClipImageView_src);

            //尺寸
            if (drawable != null) {
                // Sizes are read before setImageDrawable, so the explicit or intrinsic values are
                // already set and that method keeps them rather than overwriting them.
                imageWidth = a.getDimensionPixelSize(StyleableRes.ClipImageView_imageWidth, drawable.getIntrinsicWidth());
                imageHeight = a.getDimensionPixelSize(StyleableRes.ClipImageView_imageHeight, drawable.getIntrinsicHeight());
                setImageDrawable(drawable);
            }

            //边距
            offsetX = a.getDimensionPixelSize(StyleableRes.ClipImageView_marginLeft, 0);
            marginRight = a.getDimensionPixelSize(StyleableRes.ClipImageView_marginRight, 0);
            offsetY = a.getDimensionPixelSize(StyleableRes.ClipImageView_marginTop, 0);
            marginBottom = a.getDimensionPixelSize(StyleableRes.ClipImageView_marginBottom, 0);

            a.recycle();
        }
    }

    /**
     * 获取视图的实际高度。
     */
    private int getInnerHeight() {
        int result = getHeight() - getPaddingTop() - getPaddingBottom();
        // Clamped at 0 so padding larger than the view never gives a negative clip or centering
        // span.
        if (result < 0) {
            result = 0;
        }
        return result;
    }

    /**
     * 获取视图的实际宽度。
     */
    private int getInnerWidth() {
        int result = getWidth() - getPaddingLeft() - getPaddingRight();
        if (result < 0) {
            result = 0;
        }
        return result;
    }

    /**
     * 设置方位。
     */
    private void setGravity(int gravity) {
        if (this.gravity != gravity) {
            // A missing axis is filled with START or TOP, so Gravity.BOTTOM alone becomes
            // BOTTOM|START. The value is stored and layout requested only when it differs from the
            // current one.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;

            requestLayout();
        }
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }

        int left = 0;
        // START and END are resolved to LEFT or RIGHT for the layout direction before the cases
        // compare bits.
        switch (Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Centering ignores margins: an inner width of 300 and an image of 100 give left
                // 100.
                left = (getInnerWidth() - imageWidth) / 2;
                break;
            case Gravity.RIGHT:
                // Right placement keeps marginRight from the inner edge: 300 - 100 - 10 gives left
                // 190.
                left = getInnerWidth() - imageWidth - marginRight;
                break;
            case Gravity.LEFT:
            default:
                left = offsetX;
                break;
        }

        int top = 0;
        // Vertical bits need no layout-direction resolving, so the raw gravity is masked directly;
        // the cases mirror the horizontal ones using marginBottom and offsetY.
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                top = (getInnerHeight() - imageHeight) / 2;
                break;
            case Gravity.BOTTOM:
                top = getInnerHeight() - imageHeight - marginBottom;
                break;
            case Gravity.TOP:
            default:
                top = offsetY;
                break;
        }

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // Positions are relative to the padded corner, and the clip cuts off any part of the
        // image, including one at a negative offset, that falls outside the inner area.
        canvas.clipRect(0, 0, getInnerWidth(), getInnerHeight());

        imageBounds.set(left, top, left + imageWidth, top + imageHeight);
        image.setBounds(imageBounds);
        image.draw(canvas);

        canvas.restore();
    }

    /**
     * 设置图片
     */
    public void setImageDrawable(Drawable drawable) {
        // Width and height are taken from the drawable only while they are still 0, so sizes from
        // attributes survive. Layout is requested only if a size changed, but every new drawable
        // triggers a redraw; null clears the image and onDraw then draws nothing.
        if (image != drawable) {
            int oW = imageWidth;
            int oH = imageHeight;

            image = drawable;

            if (drawable != null) {
                if (oW == 0) {
                    imageWidth = drawable.getIntrinsicWidth();
                }
                if (imageHeight == 0) {
                    imageHeight = drawable.getIntrinsicHeight();
                }
            }
            if ((oW != imageWidth) || (oH != imageHeight)) {
                //尺寸修改时，刷新布局，以便缩放。
                requestLayout();
            }
            invalidate();
        }
    }
}
