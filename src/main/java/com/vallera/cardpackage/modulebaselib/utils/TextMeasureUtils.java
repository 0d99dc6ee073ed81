/*
 * Measures text drawn with a Paint: where to put the baseline from font metrics, line height, and
 * string width, each with a pixel variant that rounds up.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.text.TextUtils;

public abstract class TextMeasureUtils {
    public static float getBaselineY(Paint paint, float topY) {
        FontMetrics fontMetrics = paint.getFontMetrics();
        float ascent = fontMetrics.ascent;
        // ascent is negative because it lies above the baseline, so subtracting it moves down:
        // topY 10 with ascent -30 puts the baseline at 40.
        return topY - ascent;
    }


    public static float getTextHeight(Paint paint) {
        FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }


    public static int getTextHeightPx(Paint paint) {
        // Math.ceil rounds up, so 12.1 becomes 13 and a view sized with this value fits the text.
        return (int) Math.ceil(getTextHeight(paint));
    }


    public static float measureTextWidth(String text, Paint paint) {
        // Null or empty text measures 0 without calling the paint.
        return TextUtils.isEmpty(text) ? 0.0F : paint.measureText(text);
    }


    public static int measureTextWidthPx(String text, Paint paint) {
        return (int) Math.ceil(measureTextWidth(text, paint));
    }
}
