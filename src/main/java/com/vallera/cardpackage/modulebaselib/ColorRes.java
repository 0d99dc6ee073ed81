/*
 * Exposes the base library's color resource ids as constants, so other code can refer to them
 * through this class; each field copies the R.color id of the same name.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class ColorRes {

    public static final int backgroundColor = R.color.backgroundColor;
    public static final int error_bg_end = R.color.error_bg_end;
    public static final int error_bg_start = R.color.error_bg_start;
    public static final int OVERLAY_COLOR = R.color.OVERLAY_COLOR;
    public static final int shadow_default = R.color.shadow_default;
    public static final int viewfinderAccent = R.color.viewfinderAccent;
    public static final int viewfinderFrame = R.color.viewfinderFrame;
    public static final int viewfinderMask = R.color.viewfinderMask;
}
