/*
 * Draws a POS machine scene in three layers. First comes a clipped shadow icon and machine image
 * with an optional blurred bitmap over the machine, then a title centered over the machine width,
 * then an amount box with centered text. Resources, paints and the fixed title width are loaded
 * once in the constructor, while setAmount and setShowAmount update text state and schedule
 * redraws. The blurred layer appears only after both setBlurBitmap and setCardPositionCallback
 * have been called, and its placement is read from the callback on every draw. getMachinePosition
 * reports the visible machine area in screen coordinates.
 */
package com.vallera.cardpackage.modulepay.ui.widget;

import res.ColorRes;
import res.DimenRes;
import res.ColorRes2;
import res.ImageRes;
import res.StringIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vallera.cardpackage.modulebaselib.utils.TextMeasureUtils;

/**
 * POS机
 */
public class PosMachineView extends View {
    public static final String TAG = "PosMachineView";

    //------------------------------------------------------------------------- 文本、图标
    private String title;
    private Drawable cardDrawable;
    private Drawable shadowDrawable;
    //POS机宽高
    private int cardWidth;
    private int cardHeight;
    //图标宽高
    private int iconWidth;
    private int iconHeight;
    //底部边距
    private int bottomInset;
    //标题偏移
    private int titleOffsetY;
    //POS机真实坐标（在屏幕中）
    private final Rect machineRect = new Rect();
    //标题
    private int titleTextWidth;
    private TextPaint titlePaint;
    //------------------------------------------------------------------------- 交易金额
    private Drawable amountBackground;
    //边距
    private int amountOffsetX;
    private int amountOffsetY;
    //线高
    private int amountLineHeight;
    //交易金额
    private String amount = "";
    private int amountTextWidth = 0;
    //交易画笔
    private TextPaint amountPaint;
    //交易框大小
    private int amountBoxWidth;
    private int amountBoxHeight;
    //控制标题和交易金额是否显示
    private boolean visible = true;

    public PosMachineView(Context context) {
        this(context, null);
    }

    public PosMachineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosMachineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    /**
     * 初始化资源
     */
    private void initResources() {
        //title + icon
        title = getContext().getString(StringIds.pos_title);
        cardDrawable = ContextCompat.getDrawable(getContext(), ImageRes.pos_card);
        shadowDrawable = ContextCompat.getDrawable(getContext(), ImageRes.pos_shadow);
        cardWidth = getResources().getDimensionPixelSize(DimenRes.pos_machine_width);
        cardHeight = getResources().getDimensionPixelSize(DimenRes.pos_machine_height);
        iconWidth = getResources().getDimensionPixelSize(DimenRes.pos_icon_width);
        iconHeight = getResources().getDimensionPixelSize(DimenRes.pos_icon_height);
        bottomInset = getResources().getDimensionPixelSize(DimenRes.pos_machine_bottom_inset);
        titleOffsetY = getResources().getDimensionPixelSize(DimenRes.pos_title_offset_y);


        amountOffsetX = getResources().getDimensionPixelSize(DimenRes.pos_amount_offset_x);
        amountOffsetY = getResources().getDimensionPixelSize(DimenRes.pos_amount_offset_y);
        amountBackground = ContextCompat.getDrawable(getContext(), ColorRes2.pos_amount_background);
        amountBoxWidth = getResources().getDimensionPixelSize(DimenRes.pos_amount_box_width);
        amountBoxHeight = getResources().getDimensionPixelSize(DimenRes.pos_amount_box_height);
        //加载字符串画笔
        final int textSize = getResources().getDimensionPixelSize(DimenRes.pos_amount_text_size);
        // A single typeface is created here and shared by the amount and title paints.
        final Typeface DINPro = Typeface.createFromAsset(getContext().getAssets(), "font/DINPro-Bold.otf");

        amountPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        amountPaint.setTextSize(textSize);
        amountPaint.setColor(ContextCompat.getColor(getContext(), ColorRes.pos_amount_text));
        amountPaint.density = getResources().getDisplayMetrics().density;
        amountPaint.setTypeface(DINPro);
        //文字高度
        amountLineHeight = TextMeasureUtils.getTextHeightPx(amountPaint);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextSize(getResources().getDimensionPixelSize(DimenRes.pos_title_text_size));
        titlePaint.setColor(ContextCompat.getColor(getContext(), ColorRes.pos_title_text));
        titlePaint.density = getResources().getDisplayMetrics().density;
        titlePaint.setTypeface(DINPro);
        //文字宽度
        titleTextWidth = TextMeasureUtils.measureTextWidthPx(title, titlePaint);

        //虚化框制定
        blurOffset = getResources().getDimensionPixelSize(DimenRes.pos_blur_offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later layers paint over earlier ones, so the title and amount box lie above the machine
        // and blur image.
        drawCard(canvas);//两个模糊框
        drawTitle(canvas);//标题
        drawAmount(canvas);//交易金额框
    }

    /**
     * 绘制模糊框
     */
    private void drawCard(Canvas canvas) {
        final int save = canvas.getSaveCount();
        canvas.save();
        //可见区域
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // Everything in this layer is cut to the machine width and its height minus bottomInset: a
        // height of 400 with an inset of 40 shows 360 pixels.
        canvas.clipRect(0, 0, cardWidth, cardHeight - bottomInset);
        //图标
        shadowDrawable.setBounds(0, 0, iconWidth, iconHeight);
        shadowDrawable.draw(canvas);
        //模糊框
        cardDrawable.setBounds(0, 0, cardWidth, cardHeight);
        cardDrawable.draw(canvas);
        //绘制模糊盒（POS框）
        drawBlurCard(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * 绘制pos的卡
     */
    private void drawBlurCard(Canvas canvas) {
        if (cardPositionCallback == null) {
            return;
        }
        if (blurBitmap == null) {
            return;
        }
        //图片真实坐标
        cardPositionCallback.onPositionChanged(cardRect);

        //pos机框大小不合理
        if (cardRect.width() <= 0 || cardRect.height() <= 0) {
            Log.e(TAG, "drawBlurCard but width:" + cardRect.width() + ", height:" + cardRect.height());
            return;
        }

        //绘制范围
        int width = cardRect.width();
        // The drawn band runs from the rect's top down to blurOffset, so a top at or below
        // blurOffset leaves nothing to draw.
        int height = blurOffset - cardRect.top;
        if (blurBitmap == null || width <= 0 || height <= 0) {
            return;
        }
        //按图片比例缩放后的高度，不小于绘制范围
        int h = Math.max((int) Math.ceil((double) blurBitmap.getHeight() * width / blurBitmap.getWidth()), height);
        blurSourceRect.set(0, 0, width, h);
        int left = cardRect.left;
        int top = cardRect.top;
        final int save = canvas.getSaveCount();
        canvas.save();
        canvas.translate(left, top);
        //为未来绘制准备一个剪切区域
        canvas.clipRect(0, 0, width, height);
        //绘制虚化图
        canvas.drawBitmap(blurBitmap, null, blurSourceRect, null);
        canvas.restoreToCount(save);
    }

    /**
     * 绘制标题
     */
    private void drawTitle(Canvas canvas) {
        if (!visible) {
            return;
        }
        final int save = canvas.getSaveCount();
        canvas.save();
        // Centered over cardWidth rather than the view width: a width of 300 and text of 120 give
        // an x of 90.
        int offsetX = (cardWidth - titleTextWidth) / 2;
        canvas.translate(getPaddingLeft() + offsetX, getPaddingTop() + titleOffsetY);
        float y = TextMeasureUtils.getBaselineY(titlePaint, 0f);
        canvas.drawText(title, 0, y, titlePaint);
        canvas.restoreToCount(save);
    }

    /**
     * 绘制固定交易框、交易金额
     */
    private void drawAmount(Canvas canvas) {
        if (!visible) {
            return;
        }
        final int save = canvas.getSaveCount();
        canvas.save();
        //整个交易框画布范围
        canvas.translate(getPaddingLeft() + amountOffsetX, getPaddingTop() + amountOffsetY);
        //绘制交易框
        amountBackground.setBounds(0, 0, amountBoxWidth, amountBoxHeight);
        amountBackground.draw(canvas);
        //绘制交易金额
        if (!TextUtils.isEmpty(amount)) {
            //垂直
            float y = TextMeasureUtils.getBaselineY(amountPaint, (amountBoxHeight - amountLineHeight) / 2F);
            //水平
            float x = (amountBoxWidth - amountTextWidth) / 2F;
            canvas.drawText(amount, x, y, amountPaint);
        }
        canvas.restoreToCount(save);
    }

    public void setShowAmount(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            // postInvalidate lets these setters be called off the UI thread; an unchanged value
            // skips the redraw.
            postInvalidate();
        }
    }

    public void setAmount(String value) {
        // Null or empty values are ignored, so this method cannot set the amount back to empty; a
        // repeated value skips remeasuring.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (value.equals(amount)) {
            return;
        }
        amount = value;
        //测量文字宽度
        amountTextWidth = TextMeasureUtils.measureTextWidthPx(value, amountPaint);
        postInvalidate();
    }

    //------------------------------------------------------------------------------------------虚化效果图
    //POS机虚化效果图
    private Bitmap blurBitmap = null;
    //绘制目标区域
    private final Rect blurSourceRect = new Rect();
    //虚化图片自己的位置
    private Rect cardRect = new Rect();
    //虚化效果Y轴
    private int blurOffset;
    /*要对虚化效果图定位*/
    private CardPositionCallback cardPositionCallback = null;

    /**
     * 设置POS机虚化效果图
     */
    public void setBlurBitmap(Bitmap bitmap) {
        // Takes effect on the next draw; nothing is invalidated here.
        blurBitmap = bitmap;
    }

    /**
     * 获取POS机真实坐标（在屏幕中）
     */
    public Rect getMachinePosition() {
        //数组，为了获得屏幕中机器真实坐标
        final int[] pos = new int[2];
        //获取绘制区域在屏幕内的位置。
        getLocationOnScreen(pos);
        // The left edge skips the left padding but the right edge uses the full view width. The
        // bottom matches drawCard's clip, at cardHeight minus bottomInset below the top padding.
        machineRect.set(pos[0] + getPaddingLeft(),
                pos[1] + getPaddingTop(),
                pos[0] + getWidth(),
                pos[1] + getPaddingTop() + cardHeight - bottomInset );

        return machineRect;
    }

    /**
     * POS机在整个屏幕中的位置坐标
     */
    public void setCardPositionCallback(CardPositionCallback cardPositionCallback) {
        // Until this is set, drawBlurCard returns early and no blur is drawn.
        this.cardPositionCallback = cardPositionCallback;
    }

    /**
     * POS机在整个屏幕中的位置坐标
     */
    public interface CardPositionCallback {
        /**
         * The implementer fills the given Rect with the blur's position relative to the padded
         * corner; its width and height must be positive or the layer is skipped.
         */
        void onPositionChanged(Rect rect);
    }
}
