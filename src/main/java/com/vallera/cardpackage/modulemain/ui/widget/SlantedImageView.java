/*
 * Draws an image clipped to a slanted four-sided shape with two rounded corners, top-right and
 * bottom-left. onDraw rebuilds the clip path on every frame from the current size, angle and
 * radius, so the setters only store a value and invalidate. Only BitmapDrawable content is
 * clipped; any other drawable, or a zero-sized view, falls back to normal ImageView drawing.
 */
package com.vallera.cardpackage.modulemain.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 斜切图片控件
 * 支持动态调整倾斜角度和圆角半径
 */
public final class SlantedImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Angle in degrees, measured from the vertical; 0 gives straight sides.
     */
    private float slantedAngle = 15f;
    /**
     * Raw pixels, not dp.
     */
    private float cornerRadius = 8f;

    /**
     * Refreshed from the current drawable at the start of every onDraw.
     */
    private Bitmap bitmap;

    public SlantedImageView(Context context) {
        this(context, null);
    }

    public SlantedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlantedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public float getSlantedAngle() {
        return slantedAngle;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        final Drawable drawable = getDrawable();
        bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        // Falling back here keeps non-bitmap drawables visible, unclipped, and avoids building a
        // path for an empty view.
        if (bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }

        updateClipPath();
        // save/restore keeps the clip from affecting anything drawn on the canvas after this view.
        canvas.save();

        // 裁剪到路径
        canvas.clipPath(clipPath);

        // 绘制位图
        if (bitmap != null) {
            // The whole bitmap is stretched into the view rectangle here, so the CENTER_CROP set
            // in the constructor only applies on the fallback path.
            canvas.drawBitmap(bitmap, null,
                    new RectF(0, 0, getWidth(), getHeight()), paint);
        }

        canvas.restore();
    }

    // 更新裁剪路径
    private void updateClipPath() {
        // The path object is reused across frames, so it must be cleared before rebuilding.
        clipPath.reset();

        // Example: with h = 100, angle 15 and radius 8, the offset is tan(15°)·100 ≈ 26.8, so the
        // top edge runs from x ≈ 26.8 to w−8, the bottom edge from 8 to w−26.8, and the corner
        // curves end at (w−2.1, 8) and (2.1, 92), giving a shape that leans right.
        final float w = getWidth();
        final float h = getHeight();

        if (w <= 0 || h <= 0) return;

        // 计算倾斜偏移
        float slantOffset = (float) Math.tan(Math.toRadians(slantedAngle)) * h;

        // 构建路径 - 从左上角开始顺时针绘制
        clipPath.moveTo(slantOffset, 0); // 左上角

        // 上边缘
        clipPath.lineTo(w - cornerRadius, 0);

        // 右上角
        clipPath.quadTo(w, 0, w - slantOffset * cornerRadius / h, cornerRadius);

        // 右侧边
        clipPath.lineTo(w - slantOffset, h);

        // 右下角
        clipPath.lineTo(w - slantOffset, h);

        // 下边缘
        clipPath.lineTo(cornerRadius, h);

        // 左下角
        clipPath.quadTo(0, h, slantOffset * cornerRadius / h, h - cornerRadius);

        // 左侧边
        clipPath.lineTo(slantOffset, 0);

        // 回到起点
        clipPath.close();
    }

    /**
     * 设置圆角半径
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // invalidate schedules onDraw, which rebuilds the path with the new radius.
        invalidate();
    }

    /**
     * 设置斜切角度
     */
    public void setSlantedAngle(float angle) {
        this.slantedAngle = angle;
        // Values approaching 90 make tan grow without bound, pushing the offset past the view
        // width.
        invalidate();
    }
}
