/*
 * Rescales an activity's display metrics so the screen width always spans 375 dp, while keeping
 * the user's font scale. The first call captures the app's original density and scaled density and
 * registers a configuration callback that refreshes the scaled density when the font scale
 * changes. Every call then recomputes the activity metrics from those base values and the current
 * screen size.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public abstract class ScreenAdapter {
    /**
     * Zero means not captured yet, and adaptScreen uses that as its first-call flag.
     */
    private static float baseDensity = 0.0F;
    private static float scaledDensity = 0.0F;
    private static int screenWidth;
    private static int screenHeight;

    static void setScaledDensity(float density) {
        scaledDensity = density;
    }


    public static int getScreenHeight() {
        return screenHeight;
    }


    public static int getScreenWidth() {
        return screenWidth;
    }


    public static void adaptScreen(Application application, Activity activity) {
        DisplayMetrics idm = application.getResources().getDisplayMetrics();
        if (baseDensity == 0.0F) {
            baseDensity = idm.density;
            setScaledDensity(idm.scaledDensity);
            application.registerComponentCallbacks(new ComponentCallbacks() {
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0.0F) {
                        // Reads the current scaledDensity from the application's resources so that
                        // a font-size change updates the ratio used by the next adaptScreen call.
                        setScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }

                }

                public void onLowMemory() {
                }
            });
        }
        screenWidth = idm.widthPixels;
        screenHeight = idm.heightPixels;

        // Scale so that the screen width always equals 375 dp
        float targetDensity = screenWidth / 375.0F;
        // For a 1080 px wide screen, density is 1080 / 375 = 2.88. With base density 3.0 and
        // scaled density 3.3 (font scale 1.1), the scaled density becomes 2.88 * 1.1 = 3.168, and
        // densityDpi is (int) (160 * 2.88) = 460.
        float targetScaledDensity = targetDensity * (scaledDensity / baseDensity);
        DisplayMetrics adm = activity.getResources().getDisplayMetrics();
        adm.density = targetDensity;
        adm.scaledDensity = targetScaledDensity;
        adm.densityDpi = (int) (160.0F * targetDensity);
    }
}
