/*
 * Card number field that keeps the typed digits in a hidden EditText and paints them itself on the
 * frame's canvas in a bundled font. The EditText is placed by the margins over the drawing area,
 * with its own text and caret made invisible. Each text change invalidates the frame, and onDraw
 * then picks a short or long CardRenderer by length, draws through it and works out the cursor x
 * from the selection. Touches on the EditText are mapped back to a character index through the
 * current renderer. Focus changes start or stop a blink task that reposts itself.
 */
package com.vallera.cardpackage.modulepay.ui.widget;

import res.ColorRes;
import res.DimenRes;
import res.ColorRes2;
import res.IntegerRes;

import render.CardRenderer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 卡号输入框
 * 用EditText现实输入数字，用Canvas来绘制DIN字体
 */
public class CardNumberEditText extends FrameLayout implements View.OnFocusChangeListener {

    /**
     * Shared by both renderers, so font, color and size changes made here reach short and long
     * layouts alike.
     */
    protected final TextPaint textPaint;
    protected final int cursorWidth;
    protected final Paint cursorPaint;
    //文字大小
    protected int textSize;
    //文字颜色
    protected int textColor;
    //默认文字间距
    protected float normalSpacing;
    //长卡号文字间距
    protected float longSpacing;
    //文字边距
    protected int marginLeft;
    protected int marginTop;
    //宽度
    protected int inputWidth;
    protected int inputHeight;
    //光标位置
    protected Rect cursorRect = new Rect();
    //16位以内的卡号
    protected CardRenderer shortLayout;
    //超过16位的卡号
    protected CardRenderer longLayout;
    //当前的卡号分割排序
    protected CardRenderer currentLayout;
    protected EditText input;
    //光标刷新时长
    private final int blinkInterval = 500;
    private final Runnable blinkTask;
    //显示光标
    private boolean cursorVisible = false;
    private boolean blinkActive = false;

    public CardNumberEditText(Context context) {
        this(context, null);
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CardNumberEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // While blinkActive is set, this flips cursorVisible and redraws every blinkInterval ms.
        // It removes its own pending post before reposting, so at most one copy stays queued, and
        // it stops rescheduling once stopBlink clears the flag.
        blinkTask = new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    if (blinkActive) {
                        cursorVisible = !cursorVisible;
                        invalidate();
                        //等待下次刷新
                        removeCallbacks(blinkTask);
                        postDelayed(blinkTask, blinkInterval);
                    }
                }
            }
        };

        //可点击
        setFocusable(true);
        setClickable(true);
        //当使用自定义 View 扩展 ViewGroup 时，必须调用 setWillNotDraw(false) 方法。否则，ViewGroup 中的 onDraw() 方法将不会被调用
        setWillNotDraw(false);

        Resources resources = getResources();
        textSize = resources.getDimensionPixelSize(DimenRes.card_number_text_size);
        int textColorResId = resources.getColor(ColorRes.card_number_text);
        textColor = textColorResId;
        // Spacing is stored in resources as an integer in thousandths, so a resource value of 50
        // becomes 0.05F here.
        normalSpacing = resources.getInteger(IntegerRes.card_number_normal_spacing) / 1000F;
        longSpacing = resources.getInteger(IntegerRes.card_number_long_spacing) / 1000F;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = resources.getDisplayMetrics().density;
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINPro-Bold.otf"));
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        marginLeft = resources.getDimensionPixelSize(DimenRes.card_number_margin_left);
        marginTop = resources.getDimensionPixelSize(DimenRes.card_number_margin_top);
        inputWidth = resources.getDimensionPixelSize(DimenRes.card_number_width);
        inputHeight = resources.getDimensionPixelSize(DimenRes.card_number_height);

        // Both renderers share the box size and textPaint but differ in their constructor counts,
        // flag and spacing; drawNumber picks between them by length on every draw.
        shortLayout = new CardRenderer(inputWidth, inputHeight, 4, 4, false, textPaint, normalSpacing);
        longLayout = new CardRenderer(inputWidth, inputHeight, 5, 4, true, textPaint, longSpacing);
        // currentLayout starts as shortLayout and is reassigned by drawNumber on each draw, so
        // touch handling always has a renderer to query.
        currentLayout = shortLayout;

        //检测光标的原理是：获取到点击的文字坐标，再取光标左边相邻的一个文字
        cursorWidth = resources.getDimensionPixelSize(DimenRes.card_number_cursor_width);
        cursorPaint = new Paint();
        cursorPaint.setColor(ContextCompat.getColor(context, ColorRes.card_number_cursor));
        cursorPaint.setStrokeWidth(cursorWidth);

        applyCameraDistance();

        // initInput must come after the sizes and margins above, because it reads inputWidth,
        // inputHeight, marginTop and marginLeft to place the EditText.
        initInput(context);
    }

    /**
     * 获取输入字符串
     */
    public String getNumber() {
        // Reads straight from the hidden EditText, which holds the only copy of the number; the
        // renderers receive it again on each draw.
        return input.getText().toString();
    }

    /**
     * 设置输入字符串
     */
    public void setNumber(String number) {
        input.setText(number);
        // For null or empty input the selection stays where setText leaves it; otherwise the caret
        // moves past the last digit, so "6222" puts it at 4.
        if (!TextUtils.isEmpty(number)) {
            input.setSelection(number.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Digits are drawn first so the cursor line lies on top; drawNumber also updates
        // cursorRect, which drawCursor reads in the same frame.
        super.onDraw(canvas);
        drawNumber(canvas);
        drawCursor(canvas);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Registered on the inner EditText, so v is that field; the frame's enabled state and the
        // blink follow the EditText's focus.
        if (hasFocus) {
            setEnabled(true);
            startBlink();
        } else {
            setEnabled(false);
            stopBlink();
        }
    }

    /**
     * 设置输入过滤器
     */
    public void setFilters(InputFilter[] filters) {
        // Filters act on the hidden EditText, so a length filter also limits what drawNumber
        // renders and which layout it chooses.
        input.setFilters(filters);
    }

    private void startBlink() {
        // Clears any queued tick before posting, so repeated focus gains never start parallel
        // blink chains; the cursor shows at once and first toggles off after blinkInterval.
        synchronized (blinkTask) {
            removeCallbacks(blinkTask);
            cursorVisible = true;
            blinkActive = true;
            invalidate();
            postDelayed(blinkTask, blinkInterval);
        }
    }

    private void stopBlink() {
        synchronized (blinkTask) {
            // After this no tick is pending, and the cleared flag stops a tick that is already
            // running, so the cursor stays hidden until startBlink.
            removeCallbacks(blinkTask);
            cursorVisible = false;
            blinkActive = false;
            invalidate();
        }
    }

    private void applyCameraDistance() {
        setCameraDistance(getResources().getDisplayMetrics().density * 16000);
    }

    /**
     * 初始化input文本编辑框
     */
    private void initInput(Context context) {
        input = new AppCompatEditText(context);
        // The EditText covers the same inputWidth by inputHeight box the renderers use, shifted
        // inside the frame by the two margins.
        LayoutParams layoutParams = new LayoutParams(inputWidth, inputHeight);
        layoutParams.topMargin = marginTop;
        layoutParams.leftMargin = marginLeft;
        input.setLayoutParams(layoutParams);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        styleInput(input, context);
        addView(input);
        //默认可见
        input.setVisibility(VISIBLE);

        //文字变化时重绘
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including setNumber, triggers a redraw so the painted digits and
                // cursor follow the EditText's contents.
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置点击
        input.setOnTouchListener((v, event) -> onInputTouch(v, event));
        //设置焦点
        input.setOnFocusChangeListener(this);
    }

    private void styleInput(EditText editText, Context context) {
        editText.setHint(" ");
        editText.setHintTextColor(ContextCompat.getColor(context, ColorRes.input_hidden_text));
        // Zero text size, hidden-text colors and no caret keep the EditText from showing anything
        // of its own; the visible digits and cursor come only from onDraw.
        editText.setTextSize(0);
        editText.setTextColor(ContextCompat.getColor(context, ColorRes.input_hidden_text));
        editText.setCursorVisible(false);
        editText.setBackgroundResource(ColorRes2.input_background);
    }

    /**
     * 设置光标
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            if (currentLayout != null) {
                //获取点击位置索引
                int index = currentLayout.getIndexAt(event.getX() + marginLeft);
                requestInputFocus();
                //设置光标到点击位置
                input.setSelection(index + 1);
                invalidate();
            }
        }
        // Returning true consumes every touch, so the EditText never handles it itself; focus and
        // keyboard come only from requestInputFocus on ACTION_UP.
        return true;
    }

    /**
     * 绘制卡号
     */
    protected void drawNumber(Canvas canvas) {
        String number = input.getText().toString();
        // With no text the cursor sits at x 0, and the short layout is reset with the empty
        // string.
        if (TextUtils.isEmpty(number)) {
            cursorRect.set(
                    0,
                    marginTop,
                    0,
                    marginTop + inputHeight
            );
            currentLayout = shortLayout;
            currentLayout.setNumber(number);
        } else {
            // More than 16 characters selects longLayout: a length of 16 stays short, while 17
            // goes long.
            currentLayout = (number.length() > 16) ? longLayout : shortLayout;
            currentLayout.setNumber(number);

            canvas.save();
            //绘制位置
            canvas.translate(getPaddingLeft(), getPaddingTop() + marginTop);
            currentLayout.draw(canvas);
            canvas.restore();

            //设置光标
            int index = Selection.getSelectionStart(input.getText());
            float offset = currentLayout.getOffsetX(index - 1);
            cursorRect.set(
                    Math.round(offset),
                    marginTop,
                    Math.round(offset),
                    marginTop + inputHeight
            );
        }
    }

    /**
     * 绘制光标
     */
    private void drawCursor(Canvas canvas) {
        // Nothing is drawn unless blinking is on and the current phase is the visible one.
        if (!blinkActive) {
            return;
        }
        if (!cursorVisible) {
            return;
        }
        Rect rect = cursorRect;
        final int saveCount = canvas.getSaveCount();
        canvas.save();
        // The rect carries only an x and a vertical span, so a line rect.height() long, which
        // equals inputHeight, is drawn down from its top.
        canvas.translate(getPaddingLeft() + rect.left, getPaddingTop() + rect.top);
        canvas.drawLine(0, 0, 0, rect.height(), cursorPaint);
        canvas.restoreToCount(saveCount);
    }

    public void requestInputFocus() {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        // The soft keyboard is requested 300 ms later through the view's message queue, not in the
        // same call as the focus request.
        postDelayed(() -> showKeyboard(), 300);
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 2);
    }
}
