/*
 * Holds six color resource ids with camel-case names. Each must be resolved through the Android
 * resources before it can be used as a color value.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class ColorRes {

    public static final int blurBackground = R.color.blurBackground;
    public static final int cardNumberColor = R.color.cardNumberColor;
    public static final int cardTextColor = R.color.cardTextColor;
    public static final int editTextColor = R.color.editTextColor;
    public static final int giftTextColor = R.color.giftTextColor;
    public static final int lineColor = R.color.lineColor;
}
