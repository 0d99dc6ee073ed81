/*
 * Paints a payment card's front or back face on a FrameLayout from a CardInfo and face drawables,
 * and in input mode lays five hidden EditTexts over it, mirroring their text into the shared
 * CardInfo and reporting each change to an OnCardInfoChangedListener. onDraw draws the background,
 * logo, names, date, labels and number, in that order. While it draws, it moves zero-width rects
 * in fieldRects that mark caret positions, and drawCursor blinks a line at the rect whose index
 * focus changes copy into cursorIndex. The CardInfo is replaced by setCardInfo, written by the
 * text watchers and read by drawCardNumber, all under the view's own monitor. setBackWithAnimation
 * turns the card in two rotationY halves and swaps the drawn face between them. renderBlurBitmap
 * separately renders the front into a bitmap and builds a rotated, blurred copy of it.
 */
package com.vallera.cardpackage.modulepay.ui.widget;

import resources.ColorRes;
import resources.DimenRes;
import resources.DrawableRes;
import resources.ImageRes;
import resources.IntegerRes;
import resources.StringIds;
import resources.StyleableRes;

import render.CardRenderer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.TextMeasureUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import logging.Logger;

import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bank card widget that draws the card details and hosts hidden input fields.
 */
public class BankCardView2 extends FrameLayout implements View.OnFocusChangeListener {
    private static final String logTag = "BankCardView2";

    public interface DrawableCallback {
    }

    /**
     * onDraw calls this on every draw and passes the view's own clipRect for the callback to fill
     * in. A rect with positive width and height then clips all card drawing, and an empty one
     * leaves drawing unclipped.
     */
    public interface ClipRectCallback {
        void onClipRectChanged(Rect clipRect);
    }

    /**
     * Text drawn on the back face. It is set by setCardInfo and setSecurityCode; typing in
     * securityCodeEdit only updates cardInfo, not this field.
     */
    protected String securityCodeText;
    protected Drawable emptyBackground = null;
    /**
     * Drawn by drawCardBackground at cardWidth × cardHeight. setCardInfo replaces it, and so does
     * the asynchronous brand logo load when it completes.
     */
    protected Drawable logoDrawable = null;
    /**
     * Face drawables that drawBackground stretches over the whole view; a null drawable means
     * nothing is drawn for that face.
     */
    protected Drawable frontDrawable = null;
    protected Drawable backDrawable = null;

    /**
     * Read from XML attributes. While either value is 0, onDraw falls back to plain FrameLayout
     * drawing and paints no card.
     */
    protected int cardWidth = 0;
    protected int cardHeight = 0;
    protected final TextPaint textPaint;
    protected int textSize;
    protected int textColor;
    protected final TextPaint hintPaint;
    protected final TextPaint cardNumberPaint;
    protected int cardNumberTextSize;
    protected int dotColor;
    /**
     * A resource integer divided by 1000, so a value of 200 becomes 0.2. It is passed to every
     * number renderer.
     */
    protected float skewRatio;
    protected int dotTopOffset;
    protected int dotSize;
    /**
     * Integer half of dotSize, so a dotSize of 9 gives a radius of 4.
     */
    protected int dotRadius;
    protected int dotGap;
    protected int groupGap;
    protected final TextPaint namePaint;
    protected int defaultTextSize;
    protected int defaultTextColor;
    protected float extraSpacing;
    /**
     * The geometry fields from here on are pixels in the padding box, read from dimension
     * resources in the constructor. Every draw helper adds getPaddingLeft and getPaddingTop to
     * them.
     */
    protected int firstFieldLeftMargin;
    protected int fieldTopMargin;
    protected int numberRowY;
    protected int cardNumberWidth;
    protected int fieldHeight;
    protected int rowTop;
    protected int rowHeight;
    protected int lastNameLeft;
    protected int lastNameFieldWidth;
    protected int firstNameLeft;
    protected int firstNameFieldWidth;
    protected int textY;
    protected int labelY;
    protected int hintTextY;
    protected int hintLabelY;
    protected int hintTextSize;
    protected int expireDateLeft;
    protected int secondaryTextSize;
    protected int expireY;
    protected int expireFieldWidth;
    protected int expireBaselineY;
    protected final String cardNumberHint;
    protected final String lastNameHint;
    protected final String firstNameHint;
    protected final String expireHint;
    protected final String backLabel;
    protected Drawable defaultCardBackground;
    protected final Paint underlinePaint;
    protected final int strokeWidth;
    protected final Paint cursorPaint;
    protected int expireTextWidth;
    protected int cardNumberY;
    protected int cardNumberSpacing;
    protected int backLabelY;
    protected int backLabelWidth;
    protected int securityRowY;
    protected int securityCodeLeft;
    protected int securityCodeFieldWidth;
    protected int fieldGap;
    protected final TextPaint expirePaint;
    protected CardRenderer shortNumberRenderer;
    protected CardRenderer longNumberRenderer;
    /**
     * The renderer drawCardNumber last chose for the unmasked number. onCardTouch asks it which
     * character lies under a touch, so it has to match what is on screen.
     */
    protected CardRenderer activeRenderer;
    protected EditText cardNumberEdit;
    protected EditText lastNameEdit;
    protected EditText firstNameEdit;
    protected EditText expireDateEdit;
    protected EditText securityCodeEdit;
    /**
     * Draws the last four characters to the right of the masked dots.
     */
    protected CardRenderer dotsRenderer;

    /**
     * Input mode shows the EditTexts, draws hints and the caret, and clears the mask flags on the
     * next front draw. It is set from XML or through setInputting.
     */
    private boolean inputting = false;
    /**
     * The face the caller asked for. During a flip, backShown keeps the old face until the first
     * half of the turn ends.
     */
    protected boolean back = false;
    protected boolean backShown = false; // Face currently drawn
    protected LinearLayout giftLayout = null;
    protected ImageView giftIcon = null;
    protected TextView giftText = null;

    protected int maxCardNumberLength = 99;
    protected int maxSecurityCodeLength = 22;

    /**
     * When a flag is set and the view is not in input mode, that value is drawn as dots. onDraw
     * clears all five flags on the first front draw in input mode, and only protectSecurityCode
     * has a setter to turn its flag back on.
     */
    protected boolean maskCardNumber = true;
    protected boolean maskLastName = true;
    protected boolean maskFirstName = true;
    protected boolean maskExpireDate = true;
    protected boolean protectSecurityCode = true;

    /**
     * Right edge of the content box in padding coordinates; 0 means it is not computed yet. The
     * date, the expiry hint and the security code are right-aligned by subtracting their width
     * from it.
     */
    protected int contentRight = 0;

    /**
     * Cursor positions of the input fields.
     */
    protected Rect[] fieldRects = new Rect[5];

    protected int cardHeightPx = 0;

    /**
     * setCardInfo sets this flag. renderBlurBitmap redraws only when the flag is set or no bitmap
     * exists yet, and clears it.
     */
    protected boolean bitmapDirty = true;
    protected boolean pendingUpdate = false;

    /**
     * The last card number setCardInfo saw, kept so a changed number can be detected.
     */
    private String cachedCardNumber = null;
    private boolean longNumberPending = true;

    /**
     * True only while fillEditTexts writes into the fields. The text watchers then neither rewrite
     * cardInfo nor notify the listener about the programmatic change.
     */
    private boolean suppressTextCallbacks = false;

    private Camera flipCamera = new Camera();
    private ObjectAnimator frontFlipAnimator;
    private ObjectAnimator backFlipAnimator;
    /**
     * onDraw skips the caret while this is true. The end and cancel listeners of the flip set
     * reset it to false.
     */
    private boolean animationRunning = false;
    private AnimatorSet flipAnimatorSet;

    private Bitmap cachedBitmap = null;
    private Canvas bitmapCanvas = null;	// To Draw Cache Bitmap
    private Bitmap blurBitmap = null;
    /**
     * Serializes renderBlurBitmap passes. It is separate from the view's own monitor, which
     * renderBlurBitmap also takes briefly around drawCardNumber.
     */
    private Object bitmapLock = new Object();
    private ClipRectCallback clipRectCallback = null;
    private boolean rectsInitialized = false;
    /**
     * Length of each blink phase in milliseconds, so one full on/off cycle of the caret takes 1000
     * ms.
     */
    private final int cursorBlinkInterval = 500;
    private boolean cursorVisible = false;
    private boolean cursorBlinking = false;
    /**
     * Index into fieldRects of the focused field, copied from that EditText's tag. It is -1 until
     * a field first gains focus, and drawCursor then draws nothing.
     */
    private int cursorIndex = -1;
    /**
     * Filled only by the ClipRectCallback. Without a callback it stays empty, and no clip is
     * applied.
     */
    private final Rect clipRect = new Rect();

    // Measured width of the last name
    protected int lastNameWidth;

    private final Runnable cursorBlinkTask = new Runnable() {
        @Override
        public void run() {
            // Inside run, this is the Runnable itself, so it locks the same monitor as
            // startCursorBlink and stopCursorBlink. The task reposts only while cursorBlinking
            // holds, and it removes itself before reposting so at most one toggle is pending.
            synchronized (this) {
                if (cursorBlinking) {
                    cursorVisible = !cursorVisible;
                    invalidate();

                    removeCallbacks(cursorBlinkTask);
                    postDelayed(cursorBlinkTask, cursorBlinkInterval);
                }
            }
        }
    };

    // Rejects input made up only of characters outside the allowed set
    private CharSequence filterText(CharSequence source) {
        // matches() needs the whole source to be one or more characters outside letters, digits
        // and ' ` ~ . - :. So "#", "@@" or a single space returns "" and the insertion is dropped.
        // "a#" does not match as a whole and is inserted unchanged, and an empty source never
        // satisfies the + and passes through.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9'`~.\\-:]+");
        Matcher matcher = pattern.matcher(source);
        if (matcher.matches()) {
            return "";
        }
        return source;
    }

    // Get data from xml
    private void readAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // Without attrs every field keeps its constructor value, so cardWidth and cardHeight stay
        // 0. The fallback values are the fields the constructor has already set, which is why it
        // fills textSize, textColor, cardNumberTextSize and dotColor before calling here.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.BankCardView2, defStyleAttr, 0);
            back = ta.getBoolean(StyleableRes.BankCardView2_defaultStateBack, false);
            inputting = ta.getBoolean(StyleableRes.BankCardView2_isEditMode, false);
            // backShown starts equal to back, so an XML default of the back face shows that face
            // at once, without a flip.
            backShown = back;
            logoDrawable = ta.getDrawable(StyleableRes.BankCardView2_cardLogo);
            // When attrs exist but lack these attributes, the value is -1 rather than 0.
            cardWidth = ta.getDimensionPixelSize(StyleableRes.BankCardView2_cardWidth, -1);
            cardHeight = ta.getDimensionPixelSize(StyleableRes.BankCardView2_cardHeight, -1);
            textSize = ta.getDimensionPixelSize(StyleableRes.BankCardView2_BcvTextSize, textSize);
            textColor = ta.getColor(StyleableRes.BankCardView2_SecondaryTextColor, textColor);
            cardNumberTextSize = ta.getDimensionPixelSize(StyleableRes.BankCardView2_cardNumberTextSize, cardNumberTextSize);
            dotColor = ta.getColor(StyleableRes.BankCardView2_dotColor, dotColor);

            maskCardNumber = ta.getBoolean(StyleableRes.BankCardView2_maskCardNumber, maskCardNumber);
            maskLastName = ta.getBoolean(StyleableRes.BankCardView2_maskLastName, maskLastName);
            maskFirstName = ta.getBoolean(StyleableRes.BankCardView2_maskFirstName, maskFirstName);
            maskExpireDate = ta.getBoolean(StyleableRes.BankCardView2_maskExpireDate, maskExpireDate);
            protectSecurityCode = ta.getBoolean(StyleableRes.BankCardView2_protectSecurityCode, protectSecurityCode);
            ta.recycle();
        }
    }

    /**
     * Initialize the Rect array with real positions.
     */
    private void updateFieldRects() {
        // Runs once per view. The draw methods move these rects on every frame afterwards, so this
        // only seeds the positions for the first input-mode frame.
        if (rectsInitialized) {
            return;
        }

        rectsInitialized = true;

        // Left equals right in each rect, so it marks a caret x and a vertical span, not an area;
        // drawCursor draws a line at left for r.height(). The card-number caret starts at x 0.
        Rect rect0 = fieldRects[0];
        rect0.set(0, fieldTopMargin, 0, fieldTopMargin + fieldHeight);

        Rect rect1 = fieldRects[1];
        rect1.set(lastNameLeft, rowTop, lastNameLeft, rowTop + rowHeight);

        Rect rect2 = fieldRects[2];
        rect2.set(firstNameLeft, rowTop, firstNameLeft, rowTop + rowHeight);

        // The date caret starts at the left edge of a right-aligned "  /  " measured with
        // namePaint; contentRight 600 and a width of 40 put it at 560. onDraw sets contentRight
        // before it calls this method.
        int dateWidth = TextMeasureUtils.measureTextWidthPx("  /  ", namePaint);
        int dateLeft = contentRight - dateWidth;
        Rect rect3 = fieldRects[3];
        rect3.set(dateLeft, expireY, dateLeft, expireY + rowHeight);

        // The caret x is codeLeft + codeWidth, which is contentRight itself, the right edge of a
        // three-digit code.
        int codeWidth = TextMeasureUtils.measureTextWidthPx("888", expirePaint);
        int codeLeft = contentRight - codeWidth;
        Rect rect4 = fieldRects[4];
        rect4.set(codeLeft + codeWidth, securityRowY, codeLeft + codeWidth, securityRowY + rowHeight);
    }

    /**
     * Builds the hidden fields in the order card number, last name, first name, expiry, security
     * code. Each tag equals the field's index in fieldRects, and onFocusChange copies it into
     * cursorIndex. The Rect stored in each slot here is the one the draw methods later change, so
     * this must run before any draw. The constructor calls it last because the layout params read
     * the dimension fields.
     */
    private void createEditTexts(Context context) {
        cardNumberEdit = new AppCompatEditText(context);
        LayoutParams editLayout = new LayoutParams(cardNumberWidth, fieldHeight);
        editLayout.topMargin = fieldTopMargin;
        editLayout.leftMargin = firstFieldLeftMargin;

        final int maxCardNumLen = 19;
        cardNumberEdit.setLayoutParams(editLayout);
        cardNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The card number is capped at 19 characters, and drawCardNumber switches to the long
        // renderer above 16.
        cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCardNumLen)});
        styleEditText(cardNumberEdit, context);
        addView(cardNumberEdit);
        fieldRects[0] = new Rect();
        cardNumberEdit.setTag(0);

        lastNameEdit = new AppCompatEditText(context);
        editLayout = new LayoutParams(lastNameFieldWidth, rowHeight);
        editLayout.topMargin = rowTop;
        editLayout.leftMargin = lastNameLeft;

        final int maxNameLen = 12;
        lastNameEdit.setLayoutParams(editLayout);
        lastNameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        // Names are capped at 12 characters, and filterText drops insertions made only of
        // disallowed characters.
        lastNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNameLen), (source, start, end, dest, dstart, dend) -> filterLastName(source, start, end, dest, dstart, dend)});
        styleEditText(lastNameEdit, context);
        addView(lastNameEdit);
        fieldRects[1] = new Rect();
        lastNameEdit.setTag(1);

        firstNameEdit = new AppCompatEditText(context);
        editLayout = new LayoutParams(firstNameFieldWidth, rowHeight);
        editLayout.topMargin = rowTop;
        editLayout.leftMargin = firstNameLeft;

        firstNameEdit.setLayoutParams(editLayout);
        firstNameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        firstNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNameLen), (source, start, end, dest, dstart, dend) -> filterFirstName(source, start, end, dest, dstart, dend)});
        styleEditText(firstNameEdit, context);
        addView(firstNameEdit);
        fieldRects[2] = new Rect();
        firstNameEdit.setTag(2);

        expireDateEdit = new AppCompatEditText(context);
        editLayout = new LayoutParams(expireFieldWidth, rowHeight);
        editLayout.topMargin = rowTop;
        editLayout.leftMargin = expireDateLeft;

        final int maxExpireLen = 4;
        expireDateEdit.setLayoutParams(editLayout);
        expireDateEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        expireDateEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxExpireLen)});
        styleEditText(expireDateEdit, context);
        addView(expireDateEdit);
        fieldRects[3] = new Rect();
        expireDateEdit.setTag(3);

        securityCodeEdit = new AppCompatEditText(context);
        editLayout = new LayoutParams(securityCodeFieldWidth, rowHeight);
        editLayout.topMargin = securityRowY;
        editLayout.leftMargin = securityCodeLeft;

        // This field gets no length filter here; setSecurityCodeMaxLength installs one of 3 or 4
        // characters.
        securityCodeEdit.setLayoutParams(editLayout);
        securityCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        styleEditText(securityCodeEdit, context);
        addView(securityCodeEdit);
        fieldRects[4] = new Rect();
        securityCodeEdit.setTag(4);

        cardNumberEdit.setOnFocusChangeListener(this);
        lastNameEdit.setOnFocusChangeListener(this);
        firstNameEdit.setOnFocusChangeListener(this);
        expireDateEdit.setOnFocusChangeListener(this);
        securityCodeEdit.setOnFocusChangeListener(this);

        cardNumberEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cardNumberEdit.setNextFocusRightId(lastNameEdit.getId());
        lastNameEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        lastNameEdit.setNextFocusRightId(firstNameEdit.getId());
        firstNameEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        firstNameEdit.setNextFocusRightId(expireDateEdit.getId());
        expireDateEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        securityCodeEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Shows or hides the fields for the mode and face read from XML.
        updateFieldVisibility();

        // Each watcher copies the field's full text into cardInfo under the view's monitor,
        // creating a CardInfo on the first input. It then redraws and passes that same shared
        // instance to the listener.
        cardNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressTextCallbacks) {
                    return;
                }
                synchronized (BankCardView2.this) {
                    if (cardInfo == null) {
                        cardInfo = new CardInfo();
                    }
                    cardInfo.setCardNumber(s.toString());
                }
                invalidate();
                if (cardInfoListener != null) {
                    cardInfoListener.onCardNumberChanged(cardInfo);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Replaces the EditText's own touch handling with onCardTouch.
        cardNumberEdit.setOnTouchListener((v, ev) -> onCardTouch(v, ev));

        // Both name watchers report through onNameChanged, and the listener reads either name from
        // cardInfo.
        lastNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressTextCallbacks) {
                    return;
                }
                synchronized (BankCardView2.this) {
                    if (cardInfo == null) {
                        cardInfo = new CardInfo();
                    }
                    cardInfo.setLastName(s.toString());
                }
                invalidate();
                if (cardInfoListener != null) {
                    cardInfoListener.onNameChanged(cardInfo);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.debug(logTag, "editFirstName beforeTextChanged s : " + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.debug(logTag, "editFirstName onTextChanged s : " + s.toString());
                if (suppressTextCallbacks) {
                    return;
                }
                synchronized (BankCardView2.this) {
                    if (cardInfo == null) {
                        cardInfo = new CardInfo();
                    }
                    cardInfo.setFirstName(s.toString());
                }

                invalidate();
                if (cardInfoListener != null) {
                    cardInfoListener.onNameChanged(cardInfo);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.debug(logTag, "editFirstName afterTextChanged s : " + s.toString());
            }
        });

        expireDateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressTextCallbacks) {
                    return;
                }
                synchronized (BankCardView2.this) {
                    if (cardInfo == null) {
                        cardInfo = new CardInfo();
                    }
                    cardInfo.setExpireDate(s.toString());
                }

                invalidate();
                if (cardInfoListener != null) {
                    cardInfoListener.onExpireDateChanged(cardInfo);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        securityCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressTextCallbacks) {
                    return;
                }
                synchronized (BankCardView2.this) {
                    if (cardInfo == null) {
                        cardInfo = new CardInfo();
                    }
                    cardInfo.setSecurityCode(s.toString());
                }

                invalidate();
                if (cardInfoListener != null) {
                    cardInfoListener.onSecurityCodeChanged(cardInfo);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Turns the EditText into a pure input sink. Text size 0 and a one-space hint keep its own
     * text out of sight, and its native cursor is off because drawCursor paints a caret at the
     * matching fieldRects entry.
     */
    private void styleEditText(EditText editText, Context context) {
        editText.setHint(" ");
        editText.setHintTextColor(ContextCompat.getColor(context, ColorRes.editTextColor));
        editText.setTextSize(0);
        editText.setTextColor(ContextCompat.getColor(context, ColorRes.editTextColor));
        editText.setCursorVisible(false);
        editText.setBackgroundResource(DrawableRes.editTextBackground);
    }

    private CharSequence filterLastName(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return filterText(source);
    }

    private CharSequence filterFirstName(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return filterText(source);
    }

    /**
     * Consumes every touch, so the EditText never handles one itself. On release, the selection
     * goes to the index the active renderer reports at x plus one, clamped to the text length.
     * Index 3 on "12345678" gives selection 4, and index 10 on "1234" also gives 4.
     */
    private boolean onCardTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            CardRenderer renderer = activeRenderer;
            if (renderer != null) {
                int offset = renderer.getIndexAt(event.getX());
                focusActiveField();
                cardNumberEdit.setSelection(Math.min(
                        cardNumberEdit.getText().toString().length(), offset+1));
                invalidate();
            }
        }
        return true;
    }

    /**
     * Does nothing outside input mode. It makes the field for the requested face focusable and
     * focuses it, then shows the keyboard through a runnable posted 300 ms later.
     */
    public void focusActiveField() {
        if (!inputting) {
            return;
        }

        Runnable showKeyboard;

        if (back) {
            securityCodeEdit.setFocusable(true);
            securityCodeEdit.setFocusableInTouchMode(true);
            securityCodeEdit.requestFocus();
            showKeyboard = this::showSecurityCodeKeyboard;
        } else {
            cardNumberEdit.setFocusable(true);
            cardNumberEdit.setFocusableInTouchMode(true);
            cardNumberEdit.requestFocus();
            showKeyboard = this::showCardNumberKeyboard;
        }

        postDelayed(showKeyboard, 300);
    }

    /**
     * SHOW_FORCED asks the input method to show even without an explicit user request.
     */
    private void showSecurityCodeKeyboard() {
        InputMethodManager imm = (InputMethodManager) securityCodeEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(securityCodeEdit, InputMethodManager.SHOW_FORCED);
    }

    private void showCardNumberKeyboard() {
        InputMethodManager imm = (InputMethodManager) cardNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(cardNumberEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Copies a CardInfo into the fields with the watchers muted, so the write-back does not loop
     * into cardInfo or reach the listener. setCardInfo posts this to the UI thread.
     */
    private void fillEditTexts(CardInfo cardInfo) {
        suppressTextCallbacks = true;

        setTextIfChanged(cardNumberEdit, cardInfo.getCardNumber());
        setTextIfChanged(lastNameEdit, cardInfo.getLastName());
        setTextIfChanged(firstNameEdit, cardInfo.getFirstName());
        setTextIfChanged(expireDateEdit, cardInfo.getExpireDate());
        setTextIfChanged(securityCodeEdit, cardInfo.getSecurityCode());

        suppressTextCallbacks = false;
    }

    /**
     * Outside input mode all five fields are hidden. Otherwise the back face shows only the
     * security code and the front face shows the other four. INVISIBLE keeps each field's place in
     * the layout.
     */
    private void updateFieldVisibility() {
        if (!inputting) {
            securityCodeEdit.setVisibility(View.INVISIBLE);
            cardNumberEdit.setVisibility(View.INVISIBLE);
            lastNameEdit.setVisibility(View.INVISIBLE);
            firstNameEdit.setVisibility(View.INVISIBLE);
            expireDateEdit.setVisibility(View.INVISIBLE);
            return;
        }

        if (back) {
            securityCodeEdit.setVisibility(View.VISIBLE);
            cardNumberEdit.setVisibility(View.INVISIBLE);
            lastNameEdit.setVisibility(View.INVISIBLE);
            firstNameEdit.setVisibility(View.INVISIBLE);
            expireDateEdit.setVisibility(View.INVISIBLE);
        } else {
            securityCodeEdit.setVisibility(View.INVISIBLE);
            cardNumberEdit.setVisibility(View.VISIBLE);
            lastNameEdit.setVisibility(View.VISIBLE);
            firstNameEdit.setVisibility(View.VISIBLE);
            expireDateEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the caret at once and schedules the first toggle. Removing the task first keeps a
     * single pending toggle when focus moves between fields.
     */
    private void startCursorBlink() {
        synchronized (cursorBlinkTask) {
            removeCallbacks(cursorBlinkTask);
            cursorVisible = true;
            cursorBlinking = true;
            invalidate();

            postDelayed(cursorBlinkTask, cursorBlinkInterval);
        }
    }

    /**
     * Cancels the pending toggle and hides the caret. Setting cursorBlinking to false also stops a
     * toggle that is already running from reposting.
     */
    private void stopCursorBlink() {
        synchronized (cursorBlinkTask) {
            removeCallbacks(cursorBlinkTask);
            cursorVisible = false;
            cursorBlinking = false;
            invalidate();
        }
    }

    /**
     * The camera distance for the rotationY flip scales with screen density, so density 3 gives
     * 48000.
     */
    private void updateCameraDistance() {
        float distance = 16000;
        distance *= getResources().getDisplayMetrics().density;
        setCameraDistance(distance);
    }

    /**
     * Null or empty values are skipped, so they never clear a field. Equal text is left alone,
     * which keeps the user's selection; new text replaces the old and puts the selection at its
     * end.
     */
    private void setTextIfChanged(EditText editText, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (!value.equals(editText.getText().toString())) {
            editText.setText(value);
            editText.setSelection(value.length());
        }
    }

    /**
     * Plays the flip in two halves. The first half turns the view edge-on at ±90 degrees, and the
     * second starts from the opposite side and returns to 0. The set's 500 ms duration applies to
     * each child, so a flip takes about one second. A running flip is cancelled first, which fires
     * its cancel listeners and snaps backShown to back.
     */
    private void animateFlip(final boolean targetBack) {
        final float frontStart = 90;
        if (flipAnimatorSet != null) {
            flipAnimatorSet.cancel();
        }

        if (targetBack) {
            // Toward the back the turn goes 0 to 90 and then -90 to 0; toward the front both signs
            // swap. Either way the card keeps turning in one direction.
            frontFlipAnimator = ObjectAnimator.ofFloat(this, "rotationY", 0.0f, frontStart);
            backFlipAnimator = ObjectAnimator.ofFloat(this, "rotationY", -frontStart, 0.0f);
        } else {
            frontFlipAnimator = ObjectAnimator.ofFloat(this, "rotationY", 0.0f, -frontStart);
            backFlipAnimator = ObjectAnimator.ofFloat(this, "rotationY", frontStart, 0.0f);
        }
        frontFlipAnimator.setInterpolator(new AccelerateInterpolator());
        backFlipAnimator.setInterpolator(new DecelerateInterpolator());
        flipAnimatorSet = new AnimatorSet();
        flipAnimatorSet.setDuration(500);
        flipAnimatorSet.play(frontFlipAnimator);
        flipAnimatorSet.play(backFlipAnimator).after(frontFlipAnimator);

        // When the first half ends the card is edge-on, so setting backShown here makes the other
        // face appear for the second half.
        frontFlipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                backShown = back;
                invalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                backShown = back;
                invalidate();
            }
        });

        // After the whole set finishes or is cancelled, the fields for the new face are shown and
        // focused, and the caret may draw again.
        flipAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animationRunning = false;
                backShown = back;
                updateFieldVisibility();
                focusActiveField();
                invalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationRunning = false;
                backShown = back;
                updateFieldVisibility();
                focusActiveField();
                invalidate();
            }
        });
        flipAnimatorSet.start();
        // Drops field focus and hides the keyboard while the card turns; the set's end listener
        // refocuses.
        clearFocus();
    }

    /**
     * Draws the fixed label, then the security code right-aligned at contentRight. A protected
     * code outside input mode becomes "..." in a paint twice defaultTextSize, raised by
     * defaultTextSize with a clip box grown by the same amount. A code 36 px wide with
     * contentRight 500 starts at x 464, and in input mode its caret rect sits at 500.
     */
    private void drawBackFace(Canvas canvas) {
        drawText(canvas, backLabel, textPaint, cardNumberSpacing, cardNumberY, backLabelWidth, backLabelY);

        String code = securityCodeText;
        TextPaint activePaint = expirePaint;
        int activeY = securityRowY;
        int heightAdjust = rowHeight;

        if (protectSecurityCode && !inputting) {
            activePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            activePaint.density = expirePaint.density;
            activePaint.setColor(defaultTextColor);
            activePaint.setTextSize(defaultTextSize + defaultTextSize);
            activeY -= defaultTextSize;
            heightAdjust += defaultTextSize;
            code = "...";
        }

        if (!TextUtils.isEmpty(code)) {
            int width = TextMeasureUtils.measureTextWidthPx(code, activePaint);
            int x = contentRight - width;

            if (inputting) {
                Rect securityRect = fieldRects[4];
                securityRect.set(x + width, securityRowY, x + width, securityRowY + rowHeight);
            }

            drawText(canvas, code, activePaint, x, activeY, width, heightAdjust);
        }
    }

    /**
     * Face drawables are stretched over getWidth() × getHeight(). In input mode, while the card
     * type is null, empty or "none", the front face uses defaultCardBackground instead of
     * frontDrawable; the back face has no such fallback. restoreToCount undoes the save on the
     * early return too.
     */
    private void drawBackground(Canvas canvas, int left, int top, int right, int bottom, boolean isFront) {
        int clipCount = canvas.getSaveCount();
        canvas.save();
        canvas.translate(0, 0);

        if (isFront) {
            if (inputting) {
                if (cardInfo == null || TextUtils.isEmpty(cardInfo.getCardType()) || cardInfo.getCardType().equals("none")) {
                    defaultCardBackground.setBounds(0, 0, getWidth(), getHeight());
                    defaultCardBackground.draw(canvas);
                    canvas.restoreToCount(clipCount);
                    return;
                }
            }

            if (frontDrawable != null) {
                frontDrawable.setBounds(0, 0, getWidth(), getHeight());
                frontDrawable.draw(canvas);
            }
        } else {
            if (backDrawable != null) {
                backDrawable.setBounds(0, 0, getWidth(), getHeight());
                backDrawable.draw(canvas);
            }
        }
        canvas.restoreToCount(clipCount);
    }

    /**
     * Draws only in the visible half of a blink cycle. The caret is a vertical line of r.height()
     * at r.left, shifted by the padding because fieldRects are kept in padding coordinates.
     */
    private void drawCursor(Canvas canvas) {
        if (!cursorBlinking) {
            return;
        }
        if (!cursorVisible) {
            return;
        }

        // A cursorIndex of -1, meaning no field has gained focus yet, is logged and skipped.
        if (cursorIndex < 0 || cursorIndex > fieldRects.length) {
            Log.e(logTag, "Error! cursorIndex == " + cursorIndex);
            return;
        }

        Rect r = fieldRects[cursorIndex];

        int clipCount = canvas.getSaveCount();
        canvas.save();
        canvas.translate(getPaddingLeft() + r.left, getPaddingTop() + r.top);
        canvas.drawLine(0, 0, 0, r.height(), cursorPaint);
        canvas.restoreToCount(clipCount);
    }

    /**
     * Draws a line with the underline paint, in coordinates relative to the padding.
     */
    private void drawUnderline(Canvas canvas, float startX, float startY, float endX, float endY) {
        int clipCount = canvas.getSaveCount();
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.drawLine(startX, startY, endX, endY, underlinePaint);
        canvas.restoreToCount(clipCount);
    }

    /**
     * Moves to the box origin and clips to width × height, so text longer than the box is cut off
     * instead of running into its neighbours. A positive skew shifts the text left by half of
     * textSize × skew; a size of 40 and a skew of 0.2 move it 4 px. The y is the baseline
     * TextMeasureUtils computes for the paint with a top of 0.
     */
    protected void drawTextClipped(Canvas canvas, String text, TextPaint paint, int left, int top, int width, int height, float skew) {
        int clipCount = canvas.getSaveCount();
        canvas.save();
        canvas.translate(getPaddingLeft() + left, getPaddingTop() + top);
        canvas.clipRect(new Rect(0, 0, width, height));

        int shift = (skew > 0) ? (int)(- paint.getTextSize() * skew / 2) : 0;
        float lineOffset = TextMeasureUtils.getBaselineY(paint, 0.0F);

        canvas.drawText(text, shift, lineOffset, paint);
        canvas.restoreToCount(clipCount);
    }

    /**
     * Every label, name, date and code in this class is drawn through this method with a skew of
     * 0.
     */
    protected void drawText(Canvas canvas, String text, TextPaint paint, int left, int top, int width, int height) {
        drawTextClipped(canvas, text, paint, left, top, width, height, 0);
    }

    /**
     * Draws the four small labels in textPaint on their label rows. The expiry label is
     * right-aligned, with its left edge at contentRight − expireTextWidth, the same left edge
     * drawCardText uses for the date.
     */
    protected void drawPlaceholders(Canvas canvas) {
        drawText(canvas, cardNumberHint, textPaint, 0, numberRowY, cardNumberWidth, labelY);
        drawText(canvas, lastNameHint, textPaint, lastNameLeft, textY, lastNameFieldWidth, labelY);
        drawText(canvas, firstNameHint, textPaint, firstNameLeft, textY, firstNameFieldWidth, labelY);
        drawText(canvas, expireHint, textPaint, contentRight - expireTextWidth, expireBaselineY, expireTextWidth, labelY);
    }

    /**
     * Renders the card front into a bitmap and builds a rotated, blurred copy of it.
     */
    public void renderBlurBitmap() {
        // This check runs outside bitmapLock, so a call that finds a current bitmap returns at
        // once.
        if (!bitmapDirty && cachedBitmap != null) {
            return;
        }
        synchronized (bitmapLock) {
            // The flag is cleared before drawing, so a setCardInfo during this pass sets it again
            // and the next call redraws.
            bitmapDirty = false;
            int desWidth = getResources().getDimensionPixelSize(DimenRes.cardBitmapWidth);
            int desHeight = getResources().getDimensionPixelSize(DimenRes.cardBitmapHeight);
            Log.d(logTag, "drawToBitmap begin, width:" + desWidth + ", height:" + desHeight + ", getWidth:" + getWidth() + ", getHeight:" + getHeight());
            int bufferWidth = desWidth;
            int bufferHeight = desHeight;
            // The bitmap and its canvas are created once at the resource size and reused by every
            // later pass.
            if (cachedBitmap == null) {
                cachedBitmap = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
            }

            if (bitmapCanvas == null) {
                bitmapCanvas = new Canvas(cachedBitmap);
            }
            // Only the front face is rendered. With back set, bitmapDirty is still cleared and
            // both bitmaps keep their earlier content.
            if (!back) {
                drawBackground(bitmapCanvas, 0, 0, desWidth, desHeight, !back);
                drawCardBackground(bitmapCanvas);
                drawPlaceholders(bitmapCanvas);
                // drawCardNumber reads cardInfo, which setCardInfo and the text watchers replace
                // or change under the view's monitor.
                synchronized (this) {
                    drawCardNumber(bitmapCanvas);
                }
                drawCardText(bitmapCanvas);

                int value = getResources().getDimensionPixelSize(DimenRes.blurCropOffset);

                // Rotate the card and compose it over the logo
                Matrix matrix = new Matrix();
                matrix.setRotate(-90, desWidth / 2f, desHeight / 2f);

                // Rotating by -90 degrees turns the crop on its side, so the columns from
                // blurCropOffset to desWidth become rows. A 600 × 380 bitmap with an offset of 40
                // crops 560 × 380 and yields 380 × 560, exactly bgImg's size.
                Bitmap bgImg = Bitmap.createBitmap(desHeight, desWidth - value, Bitmap.Config.ARGB_8888);
                Bitmap cachedImg = Bitmap.createBitmap(cachedBitmap, value, 0, desWidth - value, desHeight, matrix, true);

                Canvas canvas = new Canvas(bgImg);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDensity = getResources().getDisplayMetrics().densityDpi;
                Bitmap logoImg = BitmapFactory.decodeResource(getResources(), ImageRes.blurLogo, options);
                int logoWidth = getResources().getDimensionPixelSize(DimenRes.blurLogoWidth);
                int marginTop = getResources().getDimensionPixelSize(DimenRes.blurLogoOffset) - (desWidth - value);
                // marginLeft centres the logo across bgImg's width: a logo 420 wide on a width of
                // 380 gives 20, so the logo is drawn from x -20. marginTop moves it up by
                // blurLogoOffset minus the crop length.
                int marginLeft = (logoWidth - desHeight) / 2;

                // The layers go from bottom to top: background colour, then the rotated card, then
                // the logo.
                canvas.drawColor(UiUtils.getColorById(ColorRes.blurBackground));
                canvas.drawBitmap(cachedImg, 0, 0, null);
                canvas.drawBitmap(logoImg, - marginLeft, -marginTop, null);

                // Blur the composed image
                RenderScript rs = RenderScript.create(getContext());
                Allocation input = Allocation.createFromBitmap(rs, bgImg, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                final Allocation output = Allocation.createTyped(rs, input.getType());
                final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                // 25 is the largest radius ScriptIntrinsicBlur accepts. The output is copied back
                // into bgImg, so the blur replaces the composed image in place, and every
                // RenderScript object is destroyed in the same pass.
                script.setRadius(25);
                script.setInput(input);
                script.forEach(output);
                output.copyTo(bgImg);
                input.destroy();
                output.destroy();
                script.destroy();
                rs.destroy();

                // The new bitmap is published before the old one is recycled, so from here on
                // getBlurBitmap returns the new one.
                Bitmap old = blurBitmap;
                blurBitmap = bgImg;
                if (old != null) {
                    old.recycle();
                }
            }
        }
        Log.d(logTag, "drawToBitmap end");
    }

    /**
     * Returns the requested face, which can differ from the face drawn during a flip.
     */
    public boolean isBack() {
        return back;
    }

    public boolean hasClipRectCallback() {
        return clipRectCallback != null;
    }

    public BankCardView2(Context context) {
        this(context, null);
    }

    public BankCardView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here. Paints and default sizes and colours come first because readAttributes
     * falls back to them, the paints get their final sizes and colours after it, and
     * createEditTexts runs last because it reads the layout dimensions. setWillNotDraw(false) lets
     * this FrameLayout receive onDraw calls.
     */
    public BankCardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setFocusable(true);
        setClickable(true);
        setWillNotDraw(false);
        Resources res = getResources();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = res.getDisplayMetrics().density;
        textSize = getResources().getDimensionPixelSize(DimenRes.cardTextSize);
        textColor = res.getColor(ColorRes.cardTextColor);

        hintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        hintPaint.density = res.getDisplayMetrics().density;

        cardNumberPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cardNumberPaint.density = res.getDisplayMetrics().density;

        // One bold font from the app's assets serves both the card number and the expiry date,
        // through expirePaint.
        Typeface fontType = Typeface.createFromAsset(context.getAssets(), "font/DINPro-Bold.otf");
        cardNumberPaint.setTypeface(fontType);

        cardNumberTextSize = res.getDimensionPixelSize(DimenRes.cardNumberTextSize);
        // dotColor colours both the masked dots and the card-number text drawn with
        // cardNumberPaint.
        dotColor = res.getColor(ColorRes.cardNumberColor);
        skewRatio = (float)(res.getInteger(IntegerRes.cardNumberSkew)) / 1000;

        dotTopOffset = res.getDimensionPixelSize(DimenRes.dotTopOffset);
        dotSize = res.getDimensionPixelSize(DimenRes.dotSize);
        dotRadius = dotSize / 2;
        dotGap = res.getDimensionPixelSize(DimenRes.dotGap);
        groupGap = res.getDimensionPixelSize(DimenRes.dotGroupGap);

        namePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        namePaint.density = res.getDisplayMetrics().density;

        defaultTextSize = res.getDimensionPixelSize(DimenRes.cardInfoTextSize);
        defaultTextColor = res.getColor(ColorRes.cardNumberColor);
        extraSpacing = res.getInteger(IntegerRes.cardTextSpacing);
        firstFieldLeftMargin = res.getDimensionPixelSize(DimenRes.cardNumberLeft);
        fieldTopMargin = res.getDimensionPixelSize(DimenRes.cardNumberTop);
        numberRowY = res.getDimensionPixelSize(DimenRes.cardNumberLabelTop);
        cardNumberWidth = res.getDimensionPixelSize(DimenRes.cardNumberWidth);
        // fieldHeight and cardHeightPx both take the card-number row height.
        cardHeightPx = fieldHeight = res.getDimensionPixelSize(DimenRes.cardNumberHeight);
        rowTop = res.getDimensionPixelSize(DimenRes.nameTop);
        rowHeight = res.getDimensionPixelSize(DimenRes.nameHeight);
        lastNameLeft = res.getDimensionPixelSize(DimenRes.lastNameLeft);
        lastNameFieldWidth = res.getDimensionPixelSize(DimenRes.lastNameWidth);
        firstNameLeft = res.getDimensionPixelSize(DimenRes.firstNameLeft);
        firstNameFieldWidth = res.getDimensionPixelSize(DimenRes.firstNameWidth);

        textY = res.getDimensionPixelSize(DimenRes.nameLabelTop);
        labelY = res.getDimensionPixelSize(DimenRes.labelHeight);
        hintTextY = res.getDimensionPixelSize(DimenRes.cardNumberHintTop);
        hintLabelY = res.getDimensionPixelSize(DimenRes.hintTop);
        hintTextSize = res.getDimensionPixelSize(DimenRes.hintHeight);
        expireDateLeft = res.getDimensionPixelSize(DimenRes.expireDateLeft);
        secondaryTextSize = res.getDimensionPixelSize(DimenRes.secondaryTextSize);
        expireY = res.getDimensionPixelSize(DimenRes.expireDateTop);
        expireFieldWidth = res.getDimensionPixelSize(DimenRes.expireDateWidth);
        expireBaselineY = res.getDimensionPixelSize(DimenRes.expireDateLabelTop);

        cardNumberHint = res.getString(StringIds.cardNumberHint);
        lastNameHint = res.getString(StringIds.lastNameHint);
        firstNameHint = res.getString(StringIds.firstNameHint);
        expireHint = res.getString(StringIds.expireDateHint);
        backLabel = res.getString(StringIds.securityCodeLabel);

        readAttributes(context, attrs, defStyleAttr);

        emptyBackground = ContextCompat.getDrawable(context, DrawableRes.emptyCardLogo);
        defaultCardBackground = ContextCompat.getDrawable(context, ImageRes.defaultCardBackground);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        hintPaint.setColor(textColor);
        hintPaint.setTextSize(res.getDimensionPixelSize(DimenRes.hintTextSize));
        cardNumberPaint.setColor(dotColor);
        cardNumberPaint.setTextSize(cardNumberTextSize);

        underlinePaint = new Paint();
        strokeWidth = res.getDimensionPixelSize(DimenRes.lineWidth);
        underlinePaint.setColor(ContextCompat.getColor(context, ColorRes.lineColor));
        underlinePaint.setStrokeWidth(strokeWidth);
        cursorPaint = new Paint();
        cursorPaint.setColor(ContextCompat.getColor(context, ColorRes.lineColor));
        cursorPaint.setStrokeWidth(strokeWidth);
        namePaint.setColor(defaultTextColor);
        namePaint.setTextSize(defaultTextSize);
        // expireTextWidth is measured with textPaint, so it must stay after textPaint.setTextSize
        // above.
        expireTextWidth = TextMeasureUtils.measureTextWidthPx(expireHint, textPaint);
        cardNumberY = res.getDimensionPixelSize(DimenRes.securityCodeLabelTop);
        cardNumberSpacing = res.getDimensionPixelSize(DimenRes.securityCodeLabelLeft);
        backLabelY = res.getDimensionPixelSize(DimenRes.securityCodeLabelHeight);
        backLabelWidth = TextMeasureUtils.measureTextWidthPx(backLabel, textPaint);
        securityRowY = res.getDimensionPixelSize(DimenRes.securityCodeTop);
        securityCodeLeft = res.getDimensionPixelSize(DimenRes.securityCodeLeft);
        securityCodeFieldWidth = res.getDimensionPixelSize(DimenRes.securityCodeWidth);
        fieldGap = res.getDimensionPixelSize(DimenRes.nameGap);

        expirePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        expirePaint.density = res.getDisplayMetrics().density;
        expirePaint.setColor(defaultTextColor);
        expirePaint.setTextSize(defaultTextSize);
        expirePaint.setTypeface(fontType);

        // The renderers differ only in their construction arguments. drawCardNumber uses
        // longNumberRenderer for numbers over 16 characters, shortNumberRenderer otherwise, and
        // dotsRenderer for the masked tail.
        shortNumberRenderer = new CardRenderer(cardNumberWidth, fieldHeight, 4, 4, false, cardNumberPaint, skewRatio);
        longNumberRenderer = new CardRenderer(cardNumberWidth, fieldHeight, 5, 4, true, cardNumberPaint, skewRatio);
        activeRenderer = shortNumberRenderer;
        dotsRenderer = new CardRenderer(cardNumberWidth, fieldHeight, 4, cardNumberPaint, skewRatio, 5);

        updateCameraDistance();
        createEditTexts(context);
    }

    /**
     * Clears focus from all input fields and hides the keyboard while inputting.
     * @see View#clearFocus()
     */
    @Override
    public void clearFocus() {
        // The view's own focus is cleared first. In input mode each field is also cleared and the
        // keyboard is hidden through the window token; outside input mode only super runs, which
        // is why setInputting calls this before it turns input mode off.
        super.clearFocus();
        if (inputting) {
            cardNumberEdit.clearFocus();
            securityCodeEdit.clearFocus();
            expireDateEdit.clearFocus();
            lastNameEdit.clearFocus();
            firstNameEdit.clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Builds the gift badge only once, so later calls, even with different text, leave the first
     * badge in place. The badge is added as the last child and so draws above the card and the
     * hidden fields. setTextSize(12) is in sp.
     */
    public void addGiftLayout(String gift) {
        Logger.debug(logTag, "addGiftLayout gift : " + gift);
        if (giftLayout == null) {
            giftLayout = new LinearLayout(getContext());
            giftLayout.setBackgroundResource(DrawableRes.giftBackground);
            giftLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(DimenRes.giftWidth),
                    getResources().getDimensionPixelSize(DimenRes.giftHeight));
            layoutParams.leftMargin = getResources().getDimensionPixelSize(DimenRes.giftLeftMargin);
            Logger.debug(logTag, "getWidth : " + getResources().getDimensionPixelSize(DimenRes.giftLeftMargin));
            Logger.debug(logTag, "leftMargin : " + ((getWidth()) - getResources().getDimensionPixelSize(DimenRes.giftWidth)));
            giftLayout.setLayoutParams(layoutParams);
            giftLayout.setGravity(Gravity.CENTER_VERTICAL);
            giftLayout.setPadding(getResources().getDimensionPixelSize(DimenRes.giftPaddingLeft), 0, 0, 0);
            giftIcon = new ImageView(getContext());
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(DimenRes.giftIconSize),
                    getResources().getDimensionPixelSize(DimenRes.giftIconSize));
            giftIcon.setLayoutParams(iconLayoutParams);
            giftIcon.setBackgroundResource(ImageRes.giftIcon);
            giftText = new TextView(getContext());
            giftText.setText("+ " + gift);
            giftText.setTextSize(12);
            giftText.setTextColor(ContextCompat.getColor(getContext(), ColorRes.giftTextColor));
            giftLayout.addView(giftIcon);
            giftLayout.addView(giftText);
            addView(giftLayout);
        }
    }

    /**
     * Draw hints for empty fields.
     */
    protected void drawFieldHints(Canvas canvas) {
        // Each field has two states. When it is unfocused and empty, the hint is drawn in
        // hintPaint on the input row with an underline beneath it. Otherwise the small label in
        // textPaint moves to the label row, as in drawPlaceholders.
        if (!cardNumberEdit.hasFocus() && (cardInfo == null || TextUtils.isEmpty(cardInfo.getCardNumber()))) {
            drawText(canvas, cardNumberHint, hintPaint, 0, hintTextY, cardNumberWidth, hintTextSize);
            float y = fieldTopMargin + fieldHeight;
            drawUnderline(canvas, 0, y, cardNumberWidth, y);
        } else {
            drawText(canvas, cardNumberHint, textPaint, 0, numberRowY, cardNumberWidth, labelY);
        }

        if (!lastNameEdit.hasFocus() && (cardInfo == null || TextUtils.isEmpty(cardInfo.getLastName()))) {
            drawText(canvas, lastNameHint, hintPaint, lastNameLeft, hintLabelY, lastNameFieldWidth, hintTextSize);
            float y = rowTop + rowHeight;
            drawUnderline(canvas, lastNameLeft, y, lastNameLeft + lastNameFieldWidth, y);
        } else {
            drawText(canvas, lastNameHint, textPaint, lastNameLeft, textY, lastNameFieldWidth, labelY);
        }

        // The first name starts after the wider of the measured last name and its field, plus
        // fieldGap; left 20, field 100, name 130 and gap 10 give 160. lastNameWidth comes from
        // drawCardText, which onDraw runs just before this method.
        int dx = lastNameLeft + ((lastNameWidth < lastNameFieldWidth) ? lastNameFieldWidth : lastNameWidth) + fieldGap;
        if (!firstNameEdit.hasFocus() && (cardInfo == null || (TextUtils.isEmpty(cardInfo.getFirstName())))){
            drawText(canvas, firstNameHint, hintPaint, dx, hintLabelY, firstNameFieldWidth, hintTextSize);
            float y = rowTop + rowHeight;
            drawUnderline(canvas, dx, y, dx + firstNameFieldWidth,y);
        } else {
            drawText(canvas, firstNameHint, textPaint, dx, textY, firstNameFieldWidth, labelY);
        }

        if (!expireDateEdit.hasFocus() && (cardInfo == null || TextUtils.isEmpty(cardInfo.getExpireDate()))) {
            // The hint is measured with hintPaint, which has its own size, rather than taken from
            // the cached textPaint width, and it is right-aligned to contentRight.
            int textWidth = TextMeasureUtils.measureTextWidthPx(expireHint, hintPaint);
            int x = contentRight - textWidth;
            drawText(canvas, expireHint, hintPaint, x, hintLabelY, textWidth, hintTextSize);
            float y = expireY + rowHeight;
            drawUnderline(canvas, x, y, x + textWidth,y);
        } else {
            drawText(canvas, expireHint, textPaint, contentRight - expireTextWidth, expireBaselineY, expireTextWidth, labelY);
        }
    }

    /**
     * Draws the card logo, or the empty-card image while inputting a card without a known type.
     */
    protected void drawCardBackground(Canvas canvas) {
        // Bounds are cardWidth × cardHeight from the padding origin, unlike drawBackground, which
        // covers the whole view. The empty-card image needs input mode and a null, empty or "none"
        // card type; a null emptyBackground falls through to the logo.
        int clipCount;
        if (inputting) {
            if (emptyBackground != null) {
                if (cardInfo == null || TextUtils.isEmpty(cardInfo.getCardType()) || cardInfo.getCardType().equals("none")) {
                    clipCount = canvas.getSaveCount();
                    canvas.save();
                    canvas.translate(getPaddingLeft(), getPaddingTop());
                    emptyBackground.setBounds(0, 0, cardWidth, cardHeight);
                    emptyBackground.draw(canvas);
                    canvas.restoreToCount(clipCount);
                    return;
                }
            }
        }

        if (logoDrawable == null) {
            return;
        }

        clipCount = canvas.getSaveCount();
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        logoDrawable.setBounds(0, 0, cardWidth, cardHeight);
        logoDrawable.draw(canvas);
        canvas.restoreToCount(clipCount);
    }

    /**
     * Draws the cardholder names and the expiry date.
     */
    protected void drawCardText(Canvas canvas) {
        // With no card, nothing is drawn and no caret rect is updated.
        CardInfo info = cardInfo;
        String lastName, firstName, expire;
        if (info == null) {
            return;
        }
        TextPaint paint = namePaint;

        // Outside input mode a masked value is always four middle dots, whatever its real length.
        if (maskLastName && !inputting) {
            lastName = "\u00B7\u00B7\u00B7\u00B7";	// Middle dot sequence
        } else {
            lastName = info.getLastName();
        }

        if (maskFirstName && !inputting) {
            firstName = "\u00B7\u00B7\u00B7\u00B7";	// Middle dot sequence
        } else {
            firstName = cardInfo.getFirstName();
        }

        int length;
        StringBuilder str;
        TextPaint datePaint;

        // Digits are placed into the template "   /   " (seven characters, slash at index 3). "12"
        // becomes "12 /   ", "122" becomes "12 / 2 " and "1225" becomes "12 / 25". A single digit
        // stays as typed, and more than four characters matches neither branch, leaving the blank
        // template. A date that has digits uses expirePaint; a masked or empty date keeps
        // namePaint.
        if (maskExpireDate && !inputting) {
            expire = "\u00B7\u00B7/\u00B7\u00B7"; // Middle dot sequence
            datePaint = paint;
        } else {
            expire = cardInfo.getExpireDate();
            if (!TextUtils.isEmpty(expire)) {
                if (expire.length() >= 2) {
                    str = new StringBuilder("   /   ");

                    if (expire.length() > 0 && expire.length() <= 2) {
                        length = expire.length();
                        str.replace(0, length, expire);
                    } else if (expire.length() > 2 && expire.length() <= 4) {
                        str.replace(0, 2, expire.substring(0, 2));
                        length = expire.length() + 3;
                        str.replace(5, length, expire.substring(2));
                    }
                    expire = str.toString();
                }
                datePaint = expirePaint;
            } else {
                datePaint = paint;
            }
        }

        // The first name starts at lastNameLeft + max(measured last name, lastNameFieldWidth) +
        // fieldGap, so a long last name pushes it right. In input mode the last-name caret goes
        // after the last name's text, and the first-name caret starts at the first name's left
        // edge.
        int nameLeft = lastNameLeft;
        if (!TextUtils.isEmpty(lastName)) {
            lastNameWidth = TextMeasureUtils.measureTextWidthPx(lastName, paint);
            int x = nameLeft;
            int fieldWidth = (lastNameWidth < lastNameFieldWidth) ? lastNameFieldWidth : lastNameWidth;
            nameLeft = x + fieldWidth + fieldGap;

            if (inputting) {
                Rect lastRect = fieldRects[1];
                lastRect.set(x + lastNameWidth, rowTop, x + lastNameWidth, rowTop + rowHeight);

                Rect firstRect = fieldRects[2];
                firstRect.set(nameLeft, rowTop, nameLeft, rowTop + rowHeight);
            }
            drawText(canvas, lastName, paint, lastNameLeft, rowTop, lastNameWidth, rowHeight);
        } else {
            // With no last name, lastNameWidth is reset because drawFieldHints reads it, and the
            // caret goes back to the start of the field. The first name then starts after the full
            // field width plus the gap.
            lastNameWidth = 0;
            Rect lastRect = fieldRects[1];
            lastRect.set(lastNameLeft, rowTop, lastNameLeft, rowTop + rowHeight);

            nameLeft += (lastNameWidth < lastNameFieldWidth)
                    ? lastNameFieldWidth
                    : lastNameWidth;
            nameLeft += fieldGap;
        }

        if (!TextUtils.isEmpty(firstName)) {
            int firstWidth = TextMeasureUtils.measureTextWidthPx(firstName, paint);

            // Moves the first-name caret to the end of the first name's text.
            if (inputting) {
                Rect rect = fieldRects[2];
                rect.set(nameLeft + firstWidth, rowTop, nameLeft + firstWidth, rowTop + rowHeight);
            }

            drawText(canvas, firstName, paint, nameLeft, rowTop, firstWidth, rowHeight);
        } else {
            // If Empty firstName
            Rect firstNameRect = fieldRects[2];
            firstNameRect.set(nameLeft, rowTop, nameLeft, rowTop + rowHeight);
        }

        int expireWidth = TextMeasureUtils.measureTextWidthPx(expire, datePaint);
        // The date is left-aligned with its label at contentRight − expireTextWidth, and its caret
        // sits after the measured text.
        int dateLeft = contentRight - expireTextWidth;
        if (!TextUtils.isEmpty(expire)) {
            cardInfo.getExpireDate();
            if (inputting) {
                int dateWidth = TextMeasureUtils.measureTextWidthPx(expire, datePaint);
                Rect rect = fieldRects[3];
                rect.set(dateWidth + dateLeft, expireY, dateWidth + dateLeft, expireY + rowHeight);
            }
            drawText(canvas, expire, datePaint, dateLeft, expireY, expireWidth, rowHeight);
        }
    }

    /**
     * Draws the card number, or dots and the last four digits when masked.
     */

    protected void drawCardNumber(Canvas canvas) {
        // Outside input mode a masked number is drawn as twelve dots in three groups of four,
        // followed by the last four characters through dotsRenderer.
        CardInfo info = cardInfo;
        if (info == null) {
            return;
        }
        String number = info.getCardNumber();
        int dotX;
        if (maskCardNumber && !inputting) {
            int clipCount = canvas.getSaveCount();
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + dotTopOffset);
            Paint dotPaint = new Paint();
            dotPaint.setColor(dotColor);

            dotX = 0;
            // A group gap follows every fourth dot and a dot gap follows the others. dotSize 8,
            // dotGap 4 and groupGap 12 put the dots' left edges at 0, 12, 24, 36, then 56.
            for (int i = 1; i <= 12; i++) {
                canvas.drawCircle(dotX + dotRadius, dotRadius, dotRadius, dotPaint);
                dotX +=  dotSize
                        + ((i % 4 == 0) ? groupGap : dotGap);
            }
            canvas.restoreToCount(clipCount);

            // This keeps the last four characters, or the whole number when it is shorter.
            String maskedField = number == null ? "" : number.substring(Math.max(0, number.length() - 4));
            dotsRenderer.setText(maskedField);
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + fieldTopMargin);
            dotsRenderer.draw(canvas);
            canvas.restore();
        } else {
            // An empty number draws nothing, but it moves the caret to x 0 and selects the short
            // renderer, which onCardTouch then uses.
            if (TextUtils.isEmpty(number)) {
                if (inputting) {
                    Rect rect = fieldRects[0];
                    rect.set(0, fieldTopMargin, 0, fieldTopMargin + fieldHeight);
                }
                activeRenderer = shortNumberRenderer;
                activeRenderer.setText(number);
            } else {
                // More than 16 characters selects the long renderer, so 19 digits use it and 16
                // digits do not.
                activeRenderer = number.length() > 16
                        ? longNumberRenderer
                        : shortNumberRenderer;
                activeRenderer.setText(number);

                canvas.save();
                canvas.translate(getPaddingLeft(), getPaddingTop() + fieldTopMargin);
                activeRenderer.draw(canvas);
                canvas.restore();

                // The caret follows the EditText's selection. getCursorX gets the index before the
                // selection start, so selection 4 asks for index 3 and selection 0 passes -1. The
                // rect uses the card-number row's height.
                int currentCursor = Selection.getSelectionStart(cardNumberEdit.getText());
                float xLive = activeRenderer.getCursorX(currentCursor - 1);
                Rect numberRect = fieldRects[0];
                numberRect.set(Math.round(xLive), fieldTopMargin, Math.round(xLive), fieldTopMargin + fieldHeight);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without card dimensions, only the default FrameLayout drawing happens.
        if (cardWidth == 0 || cardHeight == 0) {
            super.onDraw(canvas);
            return;
        }

        if (contentRight == 0) {
            // Computed once, on the first draw that reaches this line, and not recomputed
            // afterwards.
            contentRight = getWidth() - getPaddingLeft() - getPaddingEnd();
        }

        int desWidth = getResources().getDimensionPixelSize(DimenRes.cardBitmapWidth);
        int desHeight = getResources().getDimensionPixelSize(DimenRes.cardBitmapHeight);

        // The callback may rewrite clipRect on every frame, and a rect with positive size clips
        // all the drawing below.
        if (clipRectCallback != null) {
            clipRectCallback.onClipRectChanged(clipRect);
        }
        boolean hasClip = clipRect.width() > 0 && clipRect.height() > 0;

        if (hasClip) {
            canvas.save();
            canvas.clipRect(clipRect);
        }

        // backShown, not back, chooses the face, so during a flip the old face stays drawn until
        // the first half ends.
        drawBackground(canvas, 0, 0, desWidth, desHeight, !backShown);
        if (!backShown) {
            drawCardBackground(canvas);
            // drawCardText runs before drawFieldHints because the hints read the lastNameWidth it
            // sets.
            drawCardText(canvas);

            if (inputting) {
                // In input mode the mask flags are cleared here. Later draws outside input mode
                // then show real values, until setProtectSecurityCode sets its own flag again.
                updateFieldRects();
                drawFieldHints(canvas);
                maskCardNumber = false;
                maskFirstName = false;
                maskLastName = false;
                maskExpireDate = false;
                protectSecurityCode = false;
            } else {
                drawPlaceholders(canvas);
            }

            // Takes the same monitor as setCardInfo and the text watchers, so the number is not
            // replaced while it is being drawn.
            synchronized (this) {
                drawCardNumber(canvas);
            }
        } else {
            drawBackFace(canvas);
        }

        // The caret is skipped while animationRunning is true.
        if (inputting && animationRunning == false) {
            drawCursor(canvas);
        }

        if (hasClip) {
            canvas.restore();
        }
    }

    /**
     * Tracks which input field has focus so the blinking cursor is drawn there.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the five AppCompatEditText children are handled. Gaining focus moves the caret to
        // that field's tag index and restarts blinking. Losing focus on the card number reports
        // onCardNumberFocusLost. Blinking stops only when none of the five holds focus, so moving
        // between fields keeps it going.
        if (v instanceof AppCompatEditText) {
            if (hasFocus) {
                cursorIndex = (int) v.getTag();
                startCursorBlink();
            } else {
                if (v.equals(cardNumberEdit) && !cardNumberEdit.hasFocus()) {
                    if (cardInfoListener != null) {
                        cardInfoListener.onCardNumberFocusLost();
                    }
                }
                if (!cardNumberEdit.hasFocus() && !firstNameEdit.hasFocus() && !lastNameEdit.hasFocus() &&
                        !expireDateEdit.hasFocus() && !securityCodeEdit.hasFocus()) {
                    stopCursorBlink();
                }
            }
        }
    }

    /**
     * Switches at once: back and backShown change together, field visibility and focus follow, and
     * postInvalidate may be called from any thread. Asking for the current face only refocuses its
     * field.
     */
    public void setBack(boolean showBack) {
        if (back != showBack) {
            backShown = back = showBack;
            updateFieldVisibility();
            focusActiveField();
            postInvalidate();
        } else {
            focusActiveField();
        }

    }

    /**
     * Setter for the back value. Triggers the flip animation.
     */

    public void setBackWithAnimation(boolean showBack) {
        // backShown keeps the old face so it stays drawn for the first half, and focus is dropped
        // before the turn. animateFlip runs even when the face is unchanged; the same face then
        // turns away and back.
        if (back != showBack) {
            backShown = back;
            back = showBack;
            clearFocus();
        }
        animateFlip(showBack);
    }

    /**
     * Shows the given card information and loads its brand images.
     * @param cardInfo the card information to show.
     */
    public synchronized void setCardInfo(CardInfo cardInfo) {
        // Synchronized on the view, the monitor shared with the text watchers and drawCardNumber;
        // a null argument changes nothing. The card's drawables replace the current ones directly,
        // null included, so a card without a logo clears the logo.
        if (cardInfo == null) {
            return;
        }
        this.cardInfo = cardInfo;

        // securityCodeText is taken from the card here, and bitmapDirty makes the next
        // renderBlurBitmap redraw.
        securityCodeText = cardInfo.getSecurityCode();
        bitmapDirty = true;

        if (cardInfo.getLogoDrawable() != null && cardInfo.getFrontDrawable() != null &&
                cardInfo.getBackDrawable() != null) {

        }

        if (cardInfo.getLogoDrawable() != logoDrawable) {
            logoDrawable = cardInfo.getLogoDrawable();
        }

        if (cardInfo.getFrontDrawable() != frontDrawable) {
            frontDrawable = cardInfo.getFrontDrawable();
        }

        if (cardInfo.getBackDrawable() != backDrawable) {
            backDrawable = cardInfo.getBackDrawable();
        }

        // Brand images given by address load asynchronously through ImageLoader. When a load
        // completes it overwrites the logo, while cardBrandBackground sets backDrawable and
        // cardBrandFrontground sets frontDrawable, and each requests a redraw. A failed load keeps
        // the drawable set above.
        if (StringUtils.isEmpty(cardInfo.cardBrandLogo) == false) {
            ImageLoader.getInstance().load(UiUtils.getAppContext(), cardInfo.cardBrandLogo, new ImageLoadCallback() {
                @Override
                public void onLoadStarted(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onLoadingComplete(Drawable drawable) {
                    logoDrawable = drawable;
                    postInvalidate();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
        if (StringUtils.isEmpty(cardInfo.cardBrandBackground) == false) {
            ImageLoader.getInstance().load(UiUtils.getAppContext(), cardInfo.cardBrandBackground, new ImageLoadCallback() {
                @Override
                public void onLoadStarted(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onLoadingComplete(Drawable drawable) {
                    backDrawable = drawable;
                    postInvalidate();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
        if (StringUtils.isEmpty(cardInfo.cardBrandFrontground) == false) {
            ImageLoader.getInstance().load(UiUtils.getAppContext(), cardInfo.cardBrandFrontground, new ImageLoadCallback() {
                @Override
                public void onLoadStarted(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onLoadingComplete(Drawable drawable) {
                    frontDrawable = drawable;
                    postInvalidate();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }

        // Remember a changed card number and flag numbers longer than 16 digits
        if (TextUtils.isEmpty(cachedCardNumber) ||
                cachedCardNumber.equals(cardInfo.getCardNumber()) == false) {
            cachedCardNumber = cardInfo.getCardNumber();
            if (!TextUtils.isEmpty(cachedCardNumber)) {
                if (cachedCardNumber.length() > 16) {
                    longNumberPending = true;
                }
            }
        }

        // In input mode the fields are filled on the UI thread after this method returns, with the
        // watchers muted, so the listener is not told about this card.
        if (inputting) {
            post(() -> {
                fillEditTexts(cardInfo);
            });
        }

        postInvalidate();
    }

    /**
     * Never returns null. A blank CardInfo is created and kept if needed, and it is the same
     * instance the text watchers write into.
     */
    public CardInfo getCardInfo() {
        if (cardInfo == null) {
            cardInfo = new CardInfo();
        }
        return cardInfo;
    }

    /**
     * Only the back face reads this flag, so a redraw is requested only while the back is
     * selected.
     */
    public void setProtectSecurityCode(boolean protectSecurityCode) {
        this.protectSecurityCode = protectSecurityCode;
        if (back) {
            postInvalidate();
        }
    }

    /**
     * When a card is present, the value goes into it and is read back, so the text drawn is
     * whatever CardInfo stores. Without a card, a null or unchanged value returns early.
     */
    public void setSecurityCode(String securityCode) {
        if (cardInfo != null) {
            cardInfo.setSecurityCode(securityCode);
            securityCode = cardInfo.getSecurityCode();
        } else {
            if (securityCode == null || securityCode.equals(securityCodeText)) {
                return;
            }
        }
        securityCodeText = securityCode;

        if (back) {
            postInvalidate();
        }
    }

    /**
     * Sets the allowed security code length for the given card brand.
     * @param cardName card brand name
     */
    public void setSecurityCodeMaxLength(String cardName) {
        // Allows four digits for the first brand name tested or for "none", and three for any
        // other value, null included. The new array replaces any filters already on the field.
        if ("AMERICAN EXPRESS".equals(cardName) || "none".equals(cardName)) {
            securityCodeEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
        } else {
            securityCodeEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        }
    }

    /**
     * Null until renderBlurBitmap has run once; later passes draw into the same bitmap.
     */
    public Bitmap getBitmap() {
        return cachedBitmap;
    }

    /**
     * Null until the first front render. Each later front render replaces it and recycles the
     * previous bitmap.
     */
    public Bitmap getBlurBitmap() {
        return blurBitmap;
    }

    public void setClipRectChangeCallback(ClipRectCallback callback) {
        clipRectCallback = callback;
    }

    /**
     * clearFocus runs while inputting is still true, because clearFocus clears the fields and
     * hides the keyboard only in input mode. The visibility update is posted to the UI thread.
     */
    public void setInputting(boolean inputting) {
        if (this.inputting == inputting) {
            return;
        }

        if (!inputting) {
            clearFocus();
        }

        this.inputting = inputting;
        post(() -> updateFieldVisibility());
    }

    /**
     * Only one listener is held: a new one replaces the old, and null removes it.
     */
    public void setOnCardInfoChangedListener(OnCardInfoChangedListener listener) {
        cardInfoListener = listener;
    }

    /**
     * Shared card state: null until setCardInfo, getCardInfo or the first keystroke creates it.
     * Writes happen under the view's monitor.
     */
    protected CardInfo cardInfo;
    private OnCardInfoChangedListener cardInfoListener;

    public static void setDrawableCallback(DrawableCallback callback) {
    }

    /**
     * The text-change callbacks receive the view's own CardInfo, not a copy. They fire only for
     * user edits, not for values written by fillEditTexts.
     */
    public interface OnCardInfoChangedListener {
        void onCardNumberChanged(CardInfo cardInfo);

        void onCardNumberFocusLost();

        void onNameChanged(CardInfo cardInfo);

        void onExpireDateChanged(CardInfo cardInfo);

        void onSecurityCodeChanged(CardInfo cardInfo);
    }
}
