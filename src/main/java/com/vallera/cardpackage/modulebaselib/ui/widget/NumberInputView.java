/*
 * A fixed-length digit entry drawn as a row of itemCount cells, each holding one entry committed
 * by the soft keyboard. The constructor reads attributes and then builds paints; initPaints
 * depends on itemCount, textColor and the text sizes loaded first. A touch focuses the view and
 * opens the keyboard. Text then arrives through the BaseInputConnection from
 * onCreateInputConnection, which appends or removes entries in digits and reports each change to
 * the listener. onDraw lays out the cells only after a size change, then paints cell backgrounds,
 * a highlight on the last filled cell, and the entries. Drawing and clear synchronize on the view,
 * since both touch digits and enteredCount.
 */
package com.vallera.cardpackage.modulebaselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.vallera.cardpackage.modulebaselib.Styleable;
import com.vallera.cardpackage.modulebaselib.utils.TextMeasureUtils;

public class NumberInputView extends View {

    // attrs
    private int itemWidth;
    /**
     * Cells span from y 0 to itemHeight; they are not centered within the view's height.
     */
    private int itemHeight;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    /**
     * Fixed cell count that sizes both digits and cellRects; with 0, nothing is drawn and
     * commitText rejects all input.
     */
    private int itemCount;
    private float textSize;
    private int textColor;
    private Paint fillPaint;
    private Paint strokePaint;
    private int cornerRadius;
    private boolean masked;
    private float maskTextSize;

    // calculated states
    private int inputType;
    /**
     * Number of filled cells; digits[0] through digits[enteredCount - 1] hold the entries.
     */
    private int enteredCount;
    /**
     * While set, every cell uses selectedDrawable and the highlight is skipped.
     */
    private boolean error = false;
    /**
     * In masked mode, false shows the last entry in plain text with dots before it; true shows
     * dots in every filled cell.
     */
    private boolean revealLast = false;
    private Rect[] cellRects = null;
    private String[] digits;
    // paints
    private TextPaint maskPaint;
    private TextPaint textPaint;
    // temp
    private final RectF selectionRect = new RectF();

    // callbacks
    private OnTextChangeListener listener = null;

    /**
     * Set back to true when the view size changes, so cell positions are computed on the next draw
     * from the size at that moment.
     */
    private boolean layoutDirty = true;

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadAttributes(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Places the first cell at the left padding and spreads the rest evenly. The gap is recomputed
     * from the space remaining after each cell, so integer remainders are absorbed and the last
     * cell ends at the right padding edge. Example: width 100, no padding, itemWidth 20, 4 cells:
     * gap (100-80)/3 = 6, then 7, then 7, giving lefts 0, 26, 53 and 80. One cell gets gap 0. If
     * the cells are wider than the space, the gap goes negative and cells overlap.
     */
    private void layoutCells() {
        if (!layoutDirty) {
            return;
        }

        // Despite its name, this is the right edge of the content area, not the width.
        int width = getWidth() - getPaddingRight();
        int start = getPaddingLeft();
        int end = width;
        int rightAfterCount = itemCount;
        if (itemCount > 0) {
            int w = rightAfterCount > 1 ? (end - start - itemWidth * rightAfterCount) / (rightAfterCount - 1) : 0;
            cellRects[0] = new Rect(start, 0, start + itemWidth, itemHeight);
            for (int i = 1; i < itemCount; i++) {
                start = start + itemWidth + w;
                cellRects[i] = new Rect(start, 0, start + itemWidth, itemHeight);
                rightAfterCount--;
                if (rightAfterCount > 1) {
                    int sw = (end - start - itemWidth * rightAfterCount);
                    w = sw / (rightAfterCount - 1);
                }
            }
        }

        layoutDirty = false;
    }

    /**
     * this is called only from, {@link BaseInputConnection}
     */
    private void appendEntry(String item) {
        // No bounds check here; commitText refuses input once enteredCount equals itemCount, which
        // keeps idx inside digits.
        int idx= enteredCount;
        enteredCount = enteredCount + 1;
        digits[idx] = item;

        if (listener != null) {
            listener.onTextChanged(getText(), idx, item);
        }
    }

    /**
     * this is called only from, {@link BaseInputConnection}
     */
    private void removeLastEntry() {
        // With nothing entered, the count stays 0 and digits[0] is still cleared and reported to
        // the listener.
        if (enteredCount > 0) {
            enteredCount = enteredCount - 1;
        }
        String removed = digits[enteredCount];
        digits[enteredCount] = null;
        if (listener != null) {
            listener.onTextChanged(getText(), enteredCount, removed);
        }
    }

    private void drawSelection(Canvas canvas) {

        if (error) {
            return;
        }

        Rect rect;
        // The highlight sits on the most recently filled cell, or the first cell when empty; after
        // two entries it is on cell index 1.
        if (enteredCount > 0) {
            rect = cellRects[enteredCount - 1];
        } else {
            rect = cellRects[0];
        }

        selectionRect.set(rect);
        // Insetting by the stroke width keeps the outline inside the cell's rectangle.
        selectionRect.inset(strokePaint.getStrokeWidth(), strokePaint.getStrokeWidth());

        canvas.drawRoundRect(selectionRect, cornerRadius, cornerRadius, fillPaint);
        canvas.drawRoundRect(selectionRect, cornerRadius, cornerRadius, strokePaint);
    }

    private void drawCells(Canvas canvas) {
        // If error is set but selectedDrawable is null, this falls back to normalDrawable.
        if (error && selectedDrawable != null) {
            for (int i = 0; i < itemCount; i++) {
                selectedDrawable.setBounds(cellRects[i]);
                selectedDrawable.draw(canvas);
            }
        } else if (normalDrawable != null) {
            for (int i = 0; i < itemCount; i++) {
                normalDrawable.setBounds(cellRects[i]);
                normalDrawable.draw(canvas);
            }
        }
    }

    /*
     * there is no support of multiline so this will work fine.
     * as we know the text can be outside the cell. so if you are not aware of this behavior
     * then this may fail.
     */
    private void drawEntries(Canvas canvas) {

        if (enteredCount == 0) {
            return;
        }

        int hTxt = TextMeasureUtils.getTextHeightPx(textPaint);

        // Vertical offset that centers a text box of height hTxt inside the cell, passed to
        // getBaselineY to get the drawing baseline.
        float y = (float) (itemHeight - hTxt) / 2;

        if (enteredCount > 0) {
            int end = enteredCount - 1;
            if (masked) {
                // Example with 3 entries: revealLast false draws the third entry plainly and dots
                // in cells 0 and 1; true raises end to 3, so dots fill cells 0 to 2.
                if (!revealLast) {
                    String item = digits[end];
                    int w = TextMeasureUtils.measureTextWidthPx(item, textPaint);
                    int x = (itemWidth - w) / 2 + cellRects[end].left;
                    canvas.drawText(item, x, TextMeasureUtils.getBaselineY(textPaint, y), textPaint);
                } else {
                    end++;
                }
                // Dots use maskPaint, which is twice textSize, and are centered horizontally in
                // each cell.
                String mask = "·";
                int tw = TextMeasureUtils.measureTextWidthPx(mask, maskPaint);
                float ty = (float) (itemHeight - TextMeasureUtils.getTextHeightPx(maskPaint)) / 2;
                for (int i = 0; i < end; i++) {
                    int x = (itemWidth - tw) / 2 + cellRects[i].left;
                    canvas.drawText(mask, x, TextMeasureUtils.getBaselineY(maskPaint, ty), maskPaint);
                }

            } else {
                for (int i = 0; i < enteredCount; i++) {
                    String item = digits[i];
                    int w = TextMeasureUtils.measureTextWidthPx(item, textPaint);
                    int x = (itemWidth - w) / 2 + cellRects[i].left;
                    canvas.drawText(item, x, TextMeasureUtils.getBaselineY(textPaint, y), textPaint);
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void initPaints() {

        enteredCount = 0;
        // Number class, reported to the keyboard in onCreateInputConnection.
        inputType = EditorInfo.TYPE_CLASS_NUMBER;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        maskPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(textColor);
        maskPaint.setTextSize(maskTextSize);

        // Allocated empty here; layoutCells fills it on the first draw after a size change, before
        // any cell is read.
        cellRects = new Rect[itemCount];

        // Focus in touch mode lets the ACTION_DOWN requestFocus succeed, so the keyboard can
        // attach to this view.
        setFocusableInTouchMode(true);
        setFocusable(true);
        setWillNotDraw(false);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.NumberInputView);

        itemWidth = a.getDimensionPixelSize(Styleable.NumberInputView_itemWidth, 0);
        itemHeight = a.getDimensionPixelSize(Styleable.NumberInputView_itemHeight, 0);
        normalDrawable = a.getDrawable(Styleable.NumberInputView_normalDrawable);
        selectedDrawable = a.getDrawable(Styleable.NumberInputView_selectedDrawable);
        itemCount = a.getInteger(Styleable.NumberInputView_itemCount, 0);
        textSize = a.getDimensionPixelSize(Styleable.NumberInputView_textSize, 0);
        // The mask dot is drawn at twice the digit size.
        maskTextSize = textSize * 2;
        textColor = a.getColor(Styleable.NumberInputView_textColor, Color.BLACK);
        int fillColor = a.getColor(Styleable.NumberInputView_fillColor, Color.TRANSPARENT);

        int strokeColor = a.getColor(Styleable.NumberInputView_strokeColor, Color.TRANSPARENT);
        int strokeWidth = a.getDimensionPixelSize(Styleable.NumberInputView_strokeWidth, 0);
        int shadowColor = a.getColor(Styleable.NumberInputView_shadowColor, Color.TRANSPARENT);
        int shadowOffsetX = a.getDimensionPixelSize(Styleable.NumberInputView_shadowOffsetX, 0);
        int shadowOffsetY = a.getDimensionPixelSize(Styleable.NumberInputView_shadowOffsetY, 0);
        int shadowBlurRadius = a.getDimensionPixelSize(Styleable.NumberInputView_shadowBlurRadius, 0);
        cornerRadius = a.getDimensionPixelSize(Styleable.NumberInputView_cornerRadius, 0);
        masked = a.getBoolean(Styleable.NumberInputView_masked, false);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        // The shadow layer makes the selection highlight, drawn with fillPaint, cast a shadow.
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setShadowLayer(shadowBlurRadius, shadowOffsetX, shadowOffsetY, shadowColor);


        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        // One slot per cell; unset slots stay null and getText skips them.
        digits = new String[itemCount];
        a.recycle();
    }

    /**
     * clear
     */
    public synchronized void clear() {
        // Replaces the array rather than nulling each slot, and does not notify the listener.
        enteredCount = 0;
        revealLast = false;
        digits = new String[itemCount];
        postInvalidate();
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
        postInvalidate();
        // In masked mode, entering or leaving error turns every entry into a dot. Only the next
        // commitText sets revealLast back to false.
        if (masked) {
            setRevealLast(true);
        }
    }


    public void setRevealLast(boolean revealLast) {
        this.revealLast = revealLast;
        postInvalidate();
    }

    /**
     * setOnTextChangeListener
     */
    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * getItemCount
     */
    public int getItemCount() {
        return itemCount;
    }

    /**
     * getText
     */
    public String getText() {
        // Concatenates non-null entries in cell order. An entry can be longer than one character,
        // because commitText stores whatever string the keyboard commits.
        StringBuilder sb = new StringBuilder();
        for (String digit : digits) {
            if (digit != null) {
                sb.append(digit);
            }
        }

        return sb.toString();
    }


    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = inputType;
        // Stops the keyboard from opening its full-screen extract editor, for example in
        // landscape.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, true) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                if (enteredCount == itemCount) {
                    return false;
                }
                // Each commit fills exactly one cell, whatever the length of text, and shows that
                // new last entry unmasked.
                revealLast = false;
                appendEntry(text.toString());
                invalidate();
                return true;
            }


            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes beforeLength minus afterLength entries: (1, 0) removes one, and
                // afterLength at or above beforeLength removes none.
                for (int i = afterLength; i < beforeLength; i++) {
                    removeLastEntry();
                }
                invalidate();
                return true;
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {

                // Only key releases act, and true is always returned, so every key event is
                // consumed here.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_0:
                        case KeyEvent.KEYCODE_1:
                        case KeyEvent.KEYCODE_2:
                        case KeyEvent.KEYCODE_3:
                        case KeyEvent.KEYCODE_4:
                        case KeyEvent.KEYCODE_5:
                        case KeyEvent.KEYCODE_6:
                        case KeyEvent.KEYCODE_7:
                        case KeyEvent.KEYCODE_8:
                        case KeyEvent.KEYCODE_9:
                            // KEYCODE_0 is 7 and the digit codes are consecutive, so subtracting 7
                            // from the code and adding '0' gives the digit; KEYCODE_5 (12) becomes
                            // '5'.
                            commitText(String.valueOf((char) (event.getKeyCode() + '0' - 7)), enteredCount);
                            break;
                        case KeyEvent.KEYCODE_DEL:
                            if (enteredCount > 0) {
                                // Arguments chosen so the loop in deleteSurroundingText runs
                                // exactly once.
                                deleteSurroundingText(enteredCount, enteredCount - 1);
                            }
                            break;
                    }
                }
                return true;
            }
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Makes the next onDraw redo layoutCells from the new size.
        layoutDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout runs outside the lock. The draw order below puts the highlight over the cell
        // backgrounds and the text over both.
        layoutCells();
        synchronized (this) {
            if (itemCount > 0) {
                drawCells(canvas);
                drawSelection(canvas);
                drawEntries(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for DOWN keeps the gesture, so this view receives the matching
                // UP.
                requestFocus();
                return true;
            case MotionEvent.ACTION_UP:
                try {
                    InputMethodManager imm =
                            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Shows the keyboard. restartInput makes the keyboard ask for a fresh
                    // connection through onCreateInputConnection. Any failure is silently ignored.
                    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
                    imm.restartInput(this);
                } catch (Exception ex) {
                }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Gets the full current text, the cell index that changed, and the entry added or removed
     * there.
     */
    public interface OnTextChangeListener {
        /**
         * callback.
         */
        void onTextChanged(String text, int idx, String input);
    }
}
