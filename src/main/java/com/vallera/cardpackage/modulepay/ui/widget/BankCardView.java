/*
 * Draws a payment card face on top of an image view: a logo, four labels, the card number, the
 * cardholder names and the expiry, each clipped to a box placed by dimension resources. The
 * constructor loads defaults from resources, lets XML attributes override them, then configures
 * the three paints. onDraw draws straight to the view canvas. When useBlurCache is set, onDraw
 * first runs prepareBlurredBack, which renders the same face offscreen, rotates and masks it, and
 * blurs it with RenderScript. needsRedraw gates that offscreen work, and the setters raise it and
 * post an invalidate.
 */
package com.vallera.cardpackage.modulepay.ui.widget;

import res.ColorRes;
import res.DimenRes;
import res.ImageRes;
import res.IntegerRes;
import res.StringIds;
import res.StyleableRes;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.utils.TextMeasureUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

public class BankCardView extends AppCompatImageView {
    private static final String TAG = "BankCardView";

    protected CardInfo cardInfo;
    /**
     * When true the back face is shown, and onDraw and prepareBlurredBack skip all logo and text
     * drawing.
     */
    protected boolean back = false;
    protected String securityCode;

    protected Drawable logoDrawable = null;
    protected int logoWidth = 0;
    protected int logoHeight = 0;

    /**
     * These flags default to true and can be turned off from XML. Masked values are drawn as
     * middle dots instead of card data.
     */
    protected boolean maskCardNumber = true;
    protected boolean maskLastName = true;
    protected boolean maskFirstName = true;
    protected boolean maskExpireDate = true;
    protected boolean showExtra = true;

    protected final TextPaint labelPaint;
    protected final TextPaint numberPaint;
    protected final TextPaint valuePaint;

    /**
     * Filled lazily by onDraw from card_width minus the horizontal padding. It is used to
     * right-align the fourth label and the expiry.
     */
    protected int contentWidth = 0;
    /**
     * Width of labelTextFour in labelPaint, measured once in the constructor. The fourth label is
     * drawn in a box this wide that ends at contentWidth.
     */
    protected int labelTextWidth;
    protected final String labelTextOne;
    protected final String labelTextTwo;
    protected final String labelTextThree;
    protected final String labelTextFour;

    protected int labelTextSize;
    protected int labelColor;

    protected int numberTextSize;
    protected int numberColor;
    protected float numberLetterSpacing;
    protected int dotsTopOffset;
    protected int dotRadius;
    protected int dotDiameter;
    protected int dotGap;
    protected int dotGroupGap;

    protected int valueTextSize;
    protected int valueColor;
    protected float valueLetterSpacing;

    protected int logoPaddingTop;
    protected int logoMarginStart;
    protected int expireTop;
    protected int numberTop;
    protected int labelTop;
    protected int numberClipWidth;
    protected int numberClipHeight;
    protected int expireLeft;
    protected int valueTop;
    protected int lastNameLeft;
    protected int lastNameWidth;
    protected int firstNameLeft;
    protected int firstNameWidth;
    protected int labelBottom;
    protected int labelClipHeight;
    protected int labelFourTop;

    /**
     * Raised by setters that change what the front shows. prepareBlurredBack clears it and skips
     * its work while it stays false and a bitmap exists.
     */
    protected boolean needsRedraw = true;
    protected boolean useBlurCache = false;
    /**
     * The offscreen front rendering and its canvas are allocated once, at the first size seen, and
     * reused afterwards.
     */
    private Bitmap bitmap = null;
    private Canvas bitmapCanvas = null;
    /**
     * Holds the latest blurred, rotated result. Each rebuild replaces it and recycles the previous
     * one.
     */
    private Bitmap blurBitmap = null;


    @Override
    protected void onDraw(Canvas canvas) {
        // With no logo size, which is the case when no XML attributes are given, only the plain
        // image view drawing runs.
        if (logoWidth == 0 || logoHeight == 0) {
            super.onDraw(canvas);
            return;
        }
        if (contentWidth == 0) {
            contentWidth = getResources().getDimensionPixelSize(DimenRes.card_width)
                    - getPaddingLeft() - getPaddingEnd();
        }

        // This runs after contentWidth is set just above, so the offscreen copy right-aligns text
        // against the real width.
        if(useBlurCache) {
            prepareBlurredBack();
        }
        if (!back) {
            drawLogo(canvas);
            drawLabels(canvas);
            drawCardNumber(canvas);
            drawCardholderAndExpiry(canvas);
        }
    }

    public BankCardView(Context context) {
        this(context, null);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resources = getResources();
        labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        labelPaint.density = resources.getDisplayMetrics().density;
        labelTextSize = getResources().getDimensionPixelSize(DimenRes.label_text_size);
        labelColor = resources.getColor(ColorRes.card_text);
        numberPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        numberPaint.density = resources.getDisplayMetrics().density;
        numberPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINPro-Bold.otf"));
        numberTextSize = resources.getDimensionPixelSize(DimenRes.number_text_size);
        numberColor = resources.getColor(ColorRes.card_text);
        // The resource stores thousandths, so a value of 100 gives 0.1 em of extra spacing per
        // character.
        numberLetterSpacing = resources.getInteger(IntegerRes.number_letter_spacing) / 1000F;
        dotsTopOffset = resources.getDimensionPixelSize(DimenRes.dots_top_offset);
        dotDiameter = resources.getDimensionPixelSize(DimenRes.dot_diameter);
        // Integer division: an odd diameter such as 9 gives a radius of 4.
        dotRadius = dotDiameter / 2;
        dotGap = resources.getDimensionPixelSize(DimenRes.dot_gap);
        dotGroupGap = resources.getDimensionPixelSize(DimenRes.dot_group_gap);
        valuePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        valuePaint.density = resources.getDisplayMetrics().density;
        valueTextSize = resources.getDimensionPixelSize(DimenRes.value_text_size);
        valueColor = resources.getColor(ColorRes.card_text);
        valueLetterSpacing = resources.getInteger(IntegerRes.value_letter_spacing);
        logoMarginStart = resources.getDimensionPixelSize(DimenRes.logo_margin_start);
        numberTop = resources.getDimensionPixelSize(DimenRes.number_top);
        labelTop = resources.getDimensionPixelSize(DimenRes.label_top);
        numberClipWidth = resources.getDimensionPixelSize(DimenRes.number_clip_width);
        numberClipHeight = resources.getDimensionPixelSize(DimenRes.number_clip_height);
        expireLeft = resources.getDimensionPixelSize(DimenRes.expire_left);
        valueTop = resources.getDimensionPixelSize(DimenRes.value_top);
        lastNameLeft = resources.getDimensionPixelSize(DimenRes.last_name_left);
        lastNameWidth = resources.getDimensionPixelSize(DimenRes.last_name_width);
        firstNameLeft = resources.getDimensionPixelSize(DimenRes.first_name_left);
        firstNameWidth = resources.getDimensionPixelSize(DimenRes.first_name_width);
        labelBottom = resources.getDimensionPixelSize(DimenRes.label_bottom);
        labelClipHeight = resources.getDimensionPixelSize(DimenRes.label_clip_height);
        logoPaddingTop = resources.getDimensionPixelSize(DimenRes.logo_padding_top);
        expireTop = resources.getDimensionPixelSize(DimenRes.expire_top);
        labelFourTop = resources.getDimensionPixelSize(DimenRes.label_four_top);

        labelTextOne = resources.getString(StringIds.card_number_label);
        labelTextTwo = resources.getString(StringIds.last_name_label);
        labelTextThree = resources.getString(StringIds.first_name_label);
        labelTextFour = resources.getString(StringIds.expire_date_label);

        // Runs after the resource defaults are loaded and before the paints are configured, so XML
        // values override the defaults and reach the paints.
        readAttributes(context, attrs, defStyleAttr);

        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);
        numberPaint.setColor(numberColor);
        numberPaint.setTextSize(numberTextSize);
        numberPaint.setLetterSpacing(numberLetterSpacing);
        valuePaint.setColor(valueColor);
        valuePaint.setTextSize(valueTextSize);

        labelTextWidth = TextMeasureUtils.measureTextWidthPx(labelTextFour, labelPaint);

        needsRedraw = true;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getBlurBitmap() {
        return blurBitmap;
    }

    public void prepareBlurredBack() {
        // Skips the rebuild when nothing changed since the last pass, unless no bitmap exists yet.
        if(!needsRedraw && null != bitmap) {
            return;
        }

        needsRedraw = false;
        Log.d(TAG, "drawToBitmap begin");
        int width = getWidth(), height = getHeight();
        // Before layout the view reports zero size, so the card_width and card_height resources
        // are used instead.
        if(0 == width || 0 == height) {
            width = getResources().getDimensionPixelSize(DimenRes.card_width);
            height = getResources().getDimensionPixelSize(DimenRes.card_height);
        }

        if(null == bitmap) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        if(null == bitmapCanvas) {
            bitmapCanvas = new Canvas(bitmap);
        }

        // The background is painted first so that the face is drawn over it.
        Drawable bg = this.getBackground();
        if(null != bg) {
            bg.setBounds(0, 0, width, height);
            bg.draw(bitmapCanvas);
        }

        // On the back face only the background goes into the bitmap, and blurBitmap is left as it
        // was.
        if( !back ) {
            drawLogo(bitmapCanvas);
            drawLabels(bitmapCanvas);
            drawCardNumber(bitmapCanvas);
            drawCardholderAndExpiry(bitmapCanvas);

            int cutHeight = getResources().getDimensionPixelSize(DimenRes.card_cut_height);

            // rotate
            Matrix rotateMatrix = new Matrix();
            rotateMatrix.setRotate(-90, width / 2.f, height / 2.f);

            // The source region starts at x = cutHeight and is width - cutHeight wide and full
            // height. A -90 degree rotation makes it height wide and width - cutHeight tall, which
            // matches blurredBitmap. For example, a 1000×600 card with cutHeight 100 gives a
            // 900×600 region that becomes 600×900.
            Bitmap blurredBitmap = Bitmap.createBitmap(height, width - cutHeight, Bitmap.Config.ARGB_8888);
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, cutHeight, 0, width - cutHeight, height, rotateMatrix, true);

            // mask bmp
            Canvas bmpCanvas = new Canvas(blurredBitmap);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inDensity = getResources().getDisplayMetrics().densityDpi;
            Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), ImageRes.card_blur_mask, opts);
            int maskTotalWidth = getResources().getDimensionPixelSize(DimenRes.blur_mask_width);
            int cutTop = getResources().getDimensionPixelSize(DimenRes.blur_mask_cut_top);
            int showHeight = width - cutHeight;
            // Centers the mask horizontally: maskTotalWidth 700 and height 600 give shift 50, so
            // the mask is drawn from x = -50. The vertical offset showHeight - cutTop puts mask
            // row cutTop on the bottom edge; cutTop 1000 and showHeight 900 draw the mask from y =
            // -100.
            int shift = (maskTotalWidth - height) / 2;
            // The fill color, then the rotated face, then the mask are layered in that order. The
            // fill shows wherever the face and the mask leave transparent pixels.
            bmpCanvas.drawColor(UiUtils.getColorById(ColorRes.card_blur_background));
            bmpCanvas.drawBitmap(rotateBitmap, 0, 0, null);
            bmpCanvas.drawBitmap(maskBitmap, -shift, -(cutTop - showHeight), null);

            // blur
            RenderScript rsc = RenderScript.create(getContext());
            Allocation in = Allocation.createFromBitmap(
                    rsc,
                    blurredBitmap,
                    Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation out = Allocation.createTyped(rsc, in.getType());
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rsc, Element.U8_4(rsc));
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            scriptIntrinsicBlur.setRadius(25);
            scriptIntrinsicBlur.setInput(in);
            scriptIntrinsicBlur.forEach(out);
            // Writes the blurred pixels back into blurredBitmap. Every RenderScript object created
            // for this pass is destroyed right after it.
            out.copyTo(blurredBitmap);
            in.destroy();
            out.destroy();
            scriptIntrinsicBlur.destroy();
            rsc.destroy();
            // The new bitmap is published before the old one is recycled. A caller still holding
            // an earlier getBlurBitmap result must not draw it after this.
            Bitmap oldBmp = blurBitmap;
            blurBitmap = blurredBitmap;
            if(null != oldBmp) {
                oldBmp.recycle();
            }
        }
        Log.d(TAG, "drawToBitmap end");
    }

    protected void drawLabels(Canvas canvas) {
        // The card-number label sits at the left within the number's clip width. The two name
        // labels share labelBottom at their own columns, and the fourth label ends at contentWidth
        // with its own top.
        drawText(canvas, labelTextOne, labelPaint,
                0, labelTop, numberClipWidth, labelClipHeight);
        drawText(canvas, labelTextTwo, labelPaint,
                lastNameLeft, labelBottom, lastNameWidth, labelClipHeight);
        drawText(canvas, labelTextThree, labelPaint,
                firstNameLeft, labelBottom, firstNameWidth, labelClipHeight);
        drawText(canvas, labelTextFour, labelPaint,
                contentWidth - labelTextWidth, labelFourTop, labelTextWidth, labelClipHeight);
    }

    protected void drawCardNumber(Canvas canvas) {
        // Nothing is drawn until setCardInfo supplies a card.
        if (cardInfo == null) {
            return;
        }

        String cardNumber = cardInfo.getCardNumber();
        String s;
        int x = 0;
        int y = numberTop;
        int h = numberClipHeight;
        float ls = numberLetterSpacing;

        int w = numberClipWidth;

        // Masked: twelve dots in three groups of four are drawn, then only the last four
        // characters as text, starting where the dots end. The number needs at least four
        // characters.
        if (maskCardNumber) {
            x = 0;

            int count = canvas.getSaveCount();
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + dotsTopOffset);
            android.graphics.Paint dotPaint = new android.graphics.Paint();
            dotPaint.setColor(numberColor);

            // x advances by dotDiameter plus dotGap, or plus dotGroupGap after every fourth dot.
            // With diameter 8, gap 4 and group gap 16, dots are centred at 4, 16, 28, 40, then 64.
            // After twelve dots x is 180, where the last four digits start.
            for (int i = 1; i <= 12; i++, x += dotDiameter) {
                canvas.drawCircle(x + dotRadius, dotRadius, dotRadius, dotPaint);
                x += i % 4 == 0 ? dotGroupGap : dotGap;
            }
            // Restoring to the recorded count drops the dot translation before the text is drawn.
            canvas.restoreToCount(count);

            s = cardNumber.substring(cardNumber.length() - 4);
        } else {
            // Unmasked: groups of four are joined by two spaces and everything from index 12 on is
            // appended, so 1111222233334444 becomes "1111  2222  3333  4444". The number needs at
            // least twelve characters.
            StringBuilder builder = new StringBuilder();

            for (x = 0; x < 12; x += 4) {
                builder.append(cardNumber.substring(x, x + 4)).append("  ");
            }
            builder.append(cardNumber.substring(12));

            s = builder.toString();
            // The loop reused x as a string index, so it is reset to draw from the left edge.
            x = 0;
        }

        drawTextClipped(canvas, s, numberPaint, x , y, w, h, ls);
    }

    protected void drawCardholderAndExpiry(Canvas canvas) {
        if (cardInfo == null) {
            return;
        }

        // A masked field becomes four middle dots, or two dots, a slash and two dots for the
        // expiry, and the matching CardInfo getter is not called.
        String last = maskLastName ? "\u00B7\u00B7\u00B7\u00B7" : cardInfo.getLastName();
        String first = maskFirstName ? "\u00B7\u00B7\u00B7\u00B7" : cardInfo.getFirstName();
        String expire = maskExpireDate ? "\u00B7\u00B7/\u00B7\u00B7" : cardInfo.getExpireDate();
        TextPaint p = valuePaint;
        int y = valueTop;
        drawText(canvas, last, p, lastNameLeft, expireLeft, lastNameWidth, y);
        drawText(canvas, first, p, firstNameLeft, expireLeft, firstNameWidth, y);

        // The expiry box is exactly as wide as its text and ends at contentWidth, which
        // right-aligns the expiry.
        int textWidth = TextMeasureUtils.measureTextWidthPx(expire, p);
        drawText(canvas, expire, p, contentWidth - textWidth, expireTop, textWidth, y);
    }

    protected void drawText(Canvas canvas, String text, TextPaint paint, int x, int y, int w, int h) {
        drawTextClipped(canvas, text, paint, x, y, w, h, 0);
    }

    /**
     * Offsets by the padding, clips to a w×h box at (x, y) and draws one line from the box's left
     * edge, at the baseline TextMeasureUtils gives for a top of 0. A positive letterSpacing shifts
     * the text left by half of text size × spacing: size 40 with 0.1 shifts it 2 px.
     */
    protected void drawTextClipped(Canvas canvas, String text, TextPaint paint, int x, int y, int w, int h, float letterSpacing) {
        int alignX = 0;

        // Restoring to the saved count undoes both the translation and the clip, so one call's
        // clip never affects the next.
        int count = canvas.getSaveCount();
        canvas.save();
        canvas.translate(getPaddingLeft() + x, getPaddingTop() + y);
        Rect rect = new Rect(0, 0, w, h);
        canvas.clipRect(rect);
        if (letterSpacing > 0) {
            float textWidth = paint.getTextSize() * letterSpacing;
            alignX = - (int)(textWidth / 2);
        }

        canvas.drawText(text, alignX, TextMeasureUtils.getBaselineY(paint, 0), paint);
        canvas.restoreToCount(count);
    }

    protected void drawLogo(Canvas canvas) {
        if (logoDrawable == null) {
            return;
        }
        int count = canvas.getSaveCount();
        canvas.save();
        int scrollX = getPaddingLeft();
        canvas.translate(scrollX, getPaddingTop());

        // The bounds come from logoWidth and logoHeight rather than from the drawable, so the XML
        // sizes decide its drawn size.
        logoDrawable.setBounds(0, 0, logoWidth, logoHeight);
        logoDrawable.draw(canvas);

        canvas.restoreToCount(count);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Without attrs every field keeps its default, including the zero logo sizes that make
        // onDraw fall back to plain image drawing.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.BankCardView, defStyle, 0);

            back = a.getBoolean(StyleableRes.BankCardView_back, false);
            logoDrawable = a.getDrawable(StyleableRes.BankCardView_logo);
            logoWidth = a.getDimensionPixelSize(StyleableRes.BankCardView_logo_width, -1);
            logoHeight = a.getDimensionPixelSize(StyleableRes.BankCardView_logo_height, -1);
            labelTextSize = a.getDimensionPixelSize(StyleableRes.BankCardView_label_text_size, labelTextSize);
            labelColor = a.getColor(StyleableRes.BankCardView_label_color, labelColor);
            numberTextSize = a.getDimensionPixelSize(StyleableRes.BankCardView_number_text_size, numberTextSize);
            numberColor = a.getColor(StyleableRes.BankCardView_number_color, numberColor);
            maskCardNumber = a.getBoolean(StyleableRes.BankCardView_mask_card_number, true);
            maskLastName = a.getBoolean(StyleableRes.BankCardView_mask_last_name, true);
            maskFirstName = a.getBoolean(StyleableRes.BankCardView_mask_first_name, true);
            maskExpireDate = a.getBoolean(StyleableRes.BankCardView_mask_expire_date, true);
            showExtra = a.getBoolean(StyleableRes.BankCardView_show_extra, true);
            a.recycle();
        }
    }

    /**
     * Marks the offscreen bitmap stale and requests a redraw. postInvalidate lets this be called
     * off the UI thread.
     */
    public void setLogoDrawable(Drawable logoDrawable) {
        this.logoDrawable = logoDrawable;
        needsRedraw = true;
        postInvalidate();
    }

    public void setCardInfo(CardInfo cardInfo) {
        // A null card or one equal to the current card is ignored. On the back face the card is
        // only stored, and a later setBack(false) marks the front stale.
        if (cardInfo != null && !cardInfo.equals(this.cardInfo)) {
            this.cardInfo = cardInfo;

            if(!back) {
                needsRedraw = true;
                postInvalidate();
            }
        }
    }

    public void setBack(boolean isBack) {
        if( back != isBack ) {
            back = isBack;

            // Only turning to the front marks the cached bitmap stale, since the back draws no
            // face content.
            if(!back) {
                needsRedraw = true;
            }
            postInvalidate();
        }
    }

    public void setSecurityCode(String securityCode) {
        if (securityCode != null && !securityCode.equals(this.securityCode)) {
            this.securityCode = securityCode;

            // Invalidates only while the back is shown, because the front never draws the security
            // code.
            if (back) {
                postInvalidate();
            }
        }
    }

}
