/*
 * Converts dp to pixels and reports screen height, using either the system display metrics or an
 * activity's metrics depending on the constructor used.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayHelper {
    private static int cachedHeight;
    private DisplayMetrics displayMetrics;

    public DisplayHelper() {
        this.displayMetrics = Resources.getSystem().getDisplayMetrics();
    }

    public int dpToPx(float dpValue) {
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int)(dpValue * this.displayMetrics.density + 0.5F);
    }

    /**
     * cachedHeight is static, so the first instance to call this fixes the value for every later
     * instance, including ones built from another activity.
     */
    public int getCachedHeight() {
        if (cachedHeight == 0) {
            cachedHeight = displayMetrics.heightPixels;
        }

        return cachedHeight;
    }

    public DisplayHelper(Activity activity) {
        this.displayMetrics = activity.getResources().getDisplayMetrics();
    }
}
