/*
 * Re-exports six generated drawable ids, a background and an icon for each of green, orange and
 * red, under this package's own names.
 */
package app.res;

import com.vallera.cardpackage.R;

public abstract class DrawableIds {

    /**
     * Backgrounds come first, then icons, in the same colour order.
     */
    public static final int tagBgGreen = R.drawable.tag_bg_green;
    public static final int tagBgOrange = R.drawable.tag_bg_orange;
    public static final int tagBgRed = R.drawable.tag_bg_red;
    public static final int tagIconGreen = R.drawable.tag_icon_green;
    public static final int tagIconOrange = R.drawable.tag_icon_orange;
    public static final int tagIconRed = R.drawable.tag_icon_red;
}
