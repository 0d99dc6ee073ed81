/*
 * Draws a fixed curved arrow. onDraw rebuilds a quadratic curve with a stroke paint, then fills a
 * small triangle at the curve's end as the head. All coordinates are fixed pixels and do not
 * depend on the view's size or padding.
 */
package com.vallera.cardpackage.modulelogin.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ArrowView extends View {
    private Path path;
    private Paint paint;


    public ArrowView(Context context) {
        super(context);
        init();
    }

    /**
     * Shared by all three constructors, so every instance gets the same path and paint, which
     * onDraw reuses on each frame.
     */
    private void init() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.BLACK); // 设置箭头颜色
        paint.setStyle(Paint.Style.STROKE); // 设置画笔为描边模式
        paint.setStrokeWidth(5); // 设置画笔宽度
    }
    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 清空路径并设置起点
        path.reset();
        // The curve runs from (400,100), bends toward control point (100,50) and ends at
        // (300,100), where the head's tip is.
        path.moveTo(400, 100); // 起点

        // 绘制弯曲的线段
        path.quadTo(100, 50, 300,100); // 控制点、终点
        // The style is set back to stroke on each draw because the head step below leaves the
        // shared paint in fill mode.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // 绘制箭头
        paint.setStyle(Paint.Style.FILL);
        // The head's tip sits at the curve's end (300,100) and its base lies 20 pixels to the
        // left, from y 90 to 110, so the head points right.
        Path arrowPath = new Path();
        arrowPath.moveTo(300, 100);
        arrowPath.lineTo(280, 90);
        arrowPath.lineTo(280, 110);
        arrowPath.close();
        canvas.drawPath(arrowPath, paint);
    }
}
