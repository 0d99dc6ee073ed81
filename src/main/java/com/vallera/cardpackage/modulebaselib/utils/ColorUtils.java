/*
 * Reads colour resources through ActivityUtils and mixes two RGB colours channel by channel.
 * Blending ignores the alpha of both inputs and returns an opaque colour.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ColorUtils {
    public static int getColorSafe(int resId) {
        Resources res = ActivityUtils.getResources();
        // With no resources this returns -1, which is the same int as opaque white (0xFFFFFFFF).
        if (res == null) {
            return -1;
        }
        return res.getColor(resId);
    }


    public static int blendColor(int srcColor, int dstColor, float percent) {
        final int srcRed = (srcColor >> 16) & 0xff;
        final int srcGreen = (srcColor >> 8) & 0xff;
        final int srcBlue = srcColor & 0xff;
        final int dstRed = (dstColor >> 16) & 0xff;
        final int dstGreen = (dstColor >> 8) & 0xff;
        final int dstBlue = dstColor & 0xff;

        // This is linear interpolation, with no clamping outside 0..1: percent 0 gives the source
        // and 1 gives the destination. For example, red 0 to 200 at 0.25 gives 0 + 200 * 0.25 =
        // 50.
        int red = (int) (srcRed + (dstRed - srcRed) * percent);
        int green = (int) (srcGreen + (dstGreen - srcGreen) * percent);
        int blue = (int) (srcBlue + (dstBlue - srcBlue) * percent);

        return Color.rgb(red, green, blue);
    }
}
