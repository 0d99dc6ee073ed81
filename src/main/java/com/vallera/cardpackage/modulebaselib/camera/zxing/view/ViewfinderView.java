/*
 * Draws the scanning overlay on top of the camera preview: a dimmed mask outside a framing
 * rectangle, the rectangle's border and corner marks, an optional label below it, a moving laser
 * line and candidate result points. onLayout works out the rectangle from the attributes and
 * stores it in the CameraManager singleton. onDraw reads it back on every frame and draws nothing
 * while it is absent. All layers share one Paint, and each draw step sets its own colour first.
 * The laser position lives in static fields that every onDraw advances, and each onDraw schedules
 * the next redraw of the frame area.
 */
package com.vallera.cardpackage.modulebaselib.camera.zxing.view;

import camera.CameraManager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.vallera.cardpackage.modulebaselib.ColorRes;
import com.vallera.cardpackage.modulebaselib.Styleable;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import java.util.Collection;
import java.util.HashSet;

import com.google.zxing.ResultPoint;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation and result points.
 */
public final class ViewfinderView extends View {

    /**
     * Shared by every draw step. drawLaser clears its shader after use so the mask and other
     * layers of the next frame are not gradient-filled.
     */
    private Paint paint;

    /**
     * 扫描线的纵坐标
     */
    public static int scanLineY;

    /**
     * 扫描线底部
     */
    public static int scanLineBottom;

    /**
     * Color of the laser scanner
     */
    private int laserColor;



    /**
     * Height of the laser scanner in pixel
     */
    private float laserThickness;

    /**
     * Move the laser scanner by a few pixels each time the framework is refreshed
     */
    private float laserSpeed;

    /**
     * Mask color (including translucency)
     */
    private int maskColor;

    /**
     * Color of possible result points
     */
    private int resultPointColor;

    /**
     * Holds points added since the last drawResultPoints. That method replaces it with a fresh set
     * whenever it is non-empty.
     */
    private Collection possibleResultPoints; // Collection<ResultPoint>

    /**
     * The set drawn on the previous frame, which is drawn again with smaller circles. It is null
     * at first and after any frame with no new points.
     */
    private Collection lastPossibleResultPoints;

    /**
     * 取景框宽高
     */
    private float frameWidth;
    /**
     * Together with frameWidth, this gives the framing rectangle's size in px. The default for
     * each is 220dp.
     */
    private float frameHeight;

    /**
     * 中心点坐标，未设置时为视图中央
     */
    private float centerX;
    /**
     * A value of -1 means unset, and onLayout replaces it with the view centre. After the first
     * layout the field no longer holds -1, so later layouts keep that first centre.
     */
    private float centerY;


    /**
     * 取景框线条颜色
     */
    private int frameColor;

    /**
     * Border width; a value of 0 or less makes drawFrame skip the border entirely.
     */
    private float frameThickness;


    /**
     * 四角线颜色
     */
    private int cornerColor;


    /**
     * 四角线长度
     */
    private float cornerLength;

    /**
     * 四角线厚度
     */
    private float cornerThickness;

    /**
     * 四角线样式
     * 取值：内角/外角
     */
    private int cornerStyle;

    /**
     * 自定义下方的文字
     */
    private String labelText;
    /**
     * Defaults to white.
     */
    private int labelColor;
    /**
     * Defaults to 15sp converted through spToPx.
     */
    private float labelTextSize;
    /**
     * Gap between the frame's bottom edge and the top of the label glyphs.
     */
    private float labelOffset;


    /**
     * sp转px
     */
    private int spToPx(Context context,float f){
        // scaledDensity also includes the user's font-size setting, unlike density.
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (f * scale + 0.5f);
    }

    /**
     * dp转px
     */
    private int dpToPx(Context context, float f){
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. The 0.2dp
        // frame default becomes 1 px at density 2.75 (0.55 + 0.5 = 1.05), but 0 px at density 1
        // (0.7), which makes drawFrame skip the border.
        return (int) (f * scale + 0.5f);
    }

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes not set in XML fall back to the defaults given below. ta must be recycled
        // once everything has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.ViewfinderView);

        cornerColor = ta.getColor(Styleable.ViewfinderView_cornerColor,getResources().getColor(ColorRes.viewfinderAccent));
        cornerLength = ta.getDimension(Styleable.ViewfinderView_cornerLength,dpToPx(context,28));
        cornerThickness = ta.getDimension(Styleable.ViewfinderView_cornerThickness,dpToPx(context,4));
        // Style 1 draws the corners inside the frame; any other value draws them outside it.
        cornerStyle = ta.getInt(Styleable.ViewfinderView_cornerStyle,1);

        laserColor = ta.getColor(Styleable.ViewfinderView_laserColor, getResources().getColor(ColorRes.viewfinderAccent));
        laserThickness = ta.getDimension(Styleable.ViewfinderView_laserThickness, dpToPx(context, 3));
        // Pixels added to scanLineY on each onDraw.
        laserSpeed = ta.getDimension(Styleable.ViewfinderView_laserSpeed, dpToPx(context, 2));

        frameWidth = ta.getDimension(Styleable.ViewfinderView_frameWidth,dpToPx(context,220));
        frameHeight = ta.getDimension(Styleable.ViewfinderView_frameHeight,dpToPx(context,220));
        centerX = ta.getDimension(Styleable.ViewfinderView_centerX,-1);
        centerY = ta.getDimension(Styleable.ViewfinderView_centerY,-1);


        frameColor = ta.getColor(Styleable.ViewfinderView_frameColor, UiUtils.getColorById(ColorRes.viewfinderFrame));
        frameThickness = ta.getDimension(Styleable.ViewfinderView_frameThickness,dpToPx(context,0.2f));

        maskColor = ta.getColor(Styleable.ViewfinderView_maskColor,UiUtils.getColorById(ColorRes.viewfinderMask));

        // The default of 0 turns off drawResultPoints completely.
        resultPointColor = ta.getColor(Styleable.ViewfinderView_resultPointColor, 0);

        // May be null, in which case drawLabel draws nothing.
        labelText = ta.getString(Styleable.ViewfinderView_labelText);
        labelColor = ta.getColor(Styleable.ViewfinderView_labelColor,Color.WHITE);
        labelTextSize = ta.getDimension(Styleable.ViewfinderView_labelTextSize,spToPx(context,15));
        labelOffset = ta.getDimension(Styleable.ViewfinderView_labelOffset,dpToPx(context,18));

        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        possibleResultPoints = new HashSet<>(5);
    }


    @Override
    public void onDraw(Canvas canvas){
        // This is the rectangle stored by onLayout. When it is absent, no drawing happens and no
        // redraw is scheduled.
        Rect frame = CameraManager.getInstance().getFramingRect();
        if (frame == null) {
            return;
        }
        // 初始化扫描线位置
        if(scanLineY < frame.top || scanLineBottom != frame.bottom){
            // The scan fields are static and shared by every instance, so they are reset whenever
            // they no longer match the current frame.
            scanLineY = frame.top;
            scanLineBottom = frame.bottom;
        }
        // 绘制各层
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Order matters: the mask goes down first, the border and corners over it, and the laser
        // and points on top.
        drawMask(canvas, frame,width, height);
        drawFrame(canvas, frame);
        drawCorners(canvas, frame);
        drawLabel(canvas, frame);
        drawLaser(canvas, frame);
        drawResultPoints(canvas,frame);
        // Invalidates only the frame area, so the laser moves about laserSpeed every 10 ms at
        // most. The mask and label are not part of this region.
        postInvalidateDelayed(10, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * 绘制4角
     */
    private void drawCorners(Canvas canvas,Rect frame){
        if(cornerLength <= 0 || cornerThickness <= 0){
            return;
        }
        // 设置4角的线的颜色
        paint.setColor(cornerColor);
        // Draws two bars per corner to form an L that lies inside the frame. Top-left: a
        // horizontal bar cornerLength wide and cornerThickness tall, plus a vertical bar with
        // those sizes swapped.
        if(cornerStyle == 1){
            // 内角
            // 左上
            canvas.drawRect(frame.left,frame.top,frame.left + cornerLength,frame.top + cornerThickness,paint) ;
            canvas.drawRect(frame.left,frame.top,frame.left + cornerThickness,frame.top + cornerLength,paint) ;
            // 右上
            canvas.drawRect(frame.right - cornerLength,frame.top,frame.right,frame.top + cornerThickness,paint) ;
            canvas.drawRect(frame.right - cornerThickness,frame.top,frame.right,frame.top + cornerLength,paint) ;
            // 左下
            canvas.drawRect(frame.left,frame.bottom - cornerLength,frame.left + cornerThickness,frame.bottom,paint) ;
            canvas.drawRect(frame.left,frame.bottom - cornerThickness,frame.left + cornerLength,frame.bottom,paint) ;
            // 右下
            canvas.drawRect(frame.right - cornerLength,frame.bottom - cornerThickness,frame.right,frame.bottom,paint) ;
            canvas.drawRect(frame.right - cornerThickness,frame.bottom - cornerLength,frame.right,frame.bottom,paint) ;

        }else {
            // 外角
            // 左上
            canvas.drawRect(frame.left - cornerThickness,frame.top - cornerThickness,frame.left - cornerThickness + cornerLength ,frame.top,paint) ;
            canvas.drawRect(frame.left - cornerThickness,frame.top - cornerThickness,frame.left ,frame.top - cornerThickness + cornerLength,paint) ;
            // 右上
            canvas.drawRect(frame.right + cornerThickness - cornerLength,frame.top - cornerThickness,frame.right + cornerThickness,frame.top,paint) ;
            canvas.drawRect(frame.right,frame.top - cornerThickness,frame.right + cornerThickness,frame.top - cornerThickness + cornerLength,paint) ;
            // 左下
            canvas.drawRect(frame.left - cornerThickness,frame.bottom,frame.left - cornerThickness + cornerLength,frame.bottom + cornerThickness,paint) ;
            canvas.drawRect(frame.left - cornerThickness,frame.bottom + cornerThickness - cornerLength,frame.left,frame.bottom + cornerThickness,paint) ;
            // 右下
            canvas.drawRect(frame.right + cornerThickness - cornerLength,frame.bottom,frame.right + cornerThickness,frame.bottom + cornerThickness,paint) ;
            canvas.drawRect(frame.right,frame.bottom + cornerThickness - cornerLength,frame.right + cornerThickness,frame.bottom + cornerThickness,paint) ;
        }
    }


    /**
     *  绘制外部暗色区
     */
    private void drawMask(Canvas canvas,Rect frame,int width,int height){
        // Four bands cover the canvas except the frame. The top and bottom bands span the full
        // width, and the side bands span only the frame's height.
        paint.setColor(maskColor);
        // 上、左
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        // 右、下
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
    }


    /**
     * 绘制取景框矩形边界
     */
    private void drawFrame(Canvas canvas, Rect frame){
        if(frameThickness <= 0){
            return;
        }
        paint.setColor(frameColor);
        // Follows cornerStyle, so the border sits on the same side of the frame edge as the
        // corners.
        if(cornerStyle == 1){
            // 内角
            canvas.drawRect(frame.left, frame.top, frame.left + frameThickness, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.top, frame.right, frame.top + frameThickness, paint);
            canvas.drawRect(frame.right - frameThickness, frame.top, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - frameThickness, frame.right, frame.bottom, paint);
        }else {
            // 外角
            canvas.drawRect(frame.left - frameThickness, frame.top - frameThickness, frame.left,frame.bottom + frameThickness, paint);
            canvas.drawRect(frame.left - frameThickness, frame.top - frameThickness, frame.right + frameThickness, frame.top , paint);
            canvas.drawRect(frame.right, frame.top - frameThickness , frame.right + frameThickness, frame.bottom + frameThickness, paint);
            canvas.drawRect(frame.left - frameThickness, frame.bottom , frame.right + frameThickness, frame.bottom + frameThickness, paint);
        }
    }


    /**
     * 绘制一团一团的扫描结果集
     */
    private void drawResultPoints(Canvas canvas,Rect frame){
        if(resultPointColor == 0){
            return;
        }
        // Both fields are captured before they are replaced below.
        Collection  currentPossible = possibleResultPoints;
        Collection  currentLast = lastPossibleResultPoints;
        if (currentPossible.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            // Swaps in a new set, so points added after this draw belong to the next frame. Each
            // point is drawn at radius 6 once and then at radius 3 on the following frame.
            possibleResultPoints = new HashSet<ResultPoint>(5);
            lastPossibleResultPoints = currentPossible;
            paint.setAlpha(1);
            paint.setColor(resultPointColor);
            for (Object o : currentPossible) {
                ResultPoint point = (ResultPoint) o;
                // Point coordinates are treated as relative to the frame's top-left corner.
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
            }
        }
        if (currentLast != null) {
            paint.setAlpha(0);
            paint.setColor(resultPointColor);
            for (Object o : currentLast) {
                ResultPoint point = (ResultPoint) o;
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
            }
        }
    }

    /**
     * 绘制激光器
     */
    private void drawLaser(Canvas canvas,Rect frame){
        if(laserThickness <= 0){
            return;
        }
        paint.setColor(laserColor);
        // 设置激光
        RadialGradient mRadialGradient = new RadialGradient(frame.left + frame.width()/2,
                scanLineY + laserThickness/2,
                360.0f,laserColor,
                toTranslucentColor(laserColor),
                Shader.TileMode.MIRROR);

        paint.setShader(mRadialGradient);
        // 未到底部时绘制并下移
        if (scanLineY <= scanLineBottom) {
            // The oval is inset by twice the laser thickness on each side of the frame.
            canvas.drawOval(new RectF(frame.left + 2 * laserThickness, scanLineY, frame.right - 2 * laserThickness,
                    scanLineY + laserThickness), paint);
            scanLineY += laserSpeed;
        } else {
            // 重新回到顶部
            scanLineY = frame.top;
        }
        paint.setShader(null);
    }

    /**
     * 绘制文字
     */
    private void drawLabel(Canvas canvas,Rect frame){
        if (!TextUtils.isEmpty(labelText)) {
            paint.setColor(labelColor);
            paint.setTextSize(labelTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // ascent is negative, so subtracting it puts the glyph tops labelOffset below the
            // frame. With bottom 500, offset 50 and ascent -40, the baseline is 590.
            float baseline = frame.bottom + labelOffset - fontMetrics.ascent;
            // Centred on the frame's horizontal middle because text alignment is CENTER.
            canvas.drawText(labelText, frame.left + frame.width() / 2, baseline, paint);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 设置中心点，默认放在正中央
        centerX = centerX == -1 ? getWidth() /2.0f:centerX;
        centerY = centerY == -1 ? getHeight() /2.0f:centerY;
        // 设置取景框
        int frameRealLeft = (int) (centerX - frameWidth / 2);
        int frameRealTop = (int) (centerY - frameHeight / 2);
        frameRealLeft = frameRealLeft>0 ? frameRealLeft : 0;
        frameRealTop = frameRealTop>0 ? frameRealTop : 0;
        // Stores the rectangle in the CameraManager singleton, where onDraw reads it back.
        CameraManager.getInstance().setFramingRect(new Rect(frameRealLeft, frameRealTop, (int) (frameRealLeft + frameWidth),
                (int) (frameRealTop + frameHeight)));
    }

    /**
     * 添加一个待绘制的可能结果点
     */
    public void addPossibleResultPoint(ResultPoint point) {
        // Adds to whichever set is current at that moment; as a HashSet, it ignores a point equal
        // to one already held.
        Collection points = possibleResultPoints;
        points.add(point);
    }


    public void redraw(){
        // invalidate must be called on the UI thread.
        invalidate();
    }

    /**
     * Convert to translucent color
     */
    public int toTranslucentColor(int color) {
        // Replaces the alpha byte with 0x20: 0xFF00FF00 becomes 0x2000FF00.
        return (color & 0x00FFFFFF) | 0x20000000;
    }

}
