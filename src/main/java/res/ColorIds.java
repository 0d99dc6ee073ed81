/*
 * Collects nine color resource ids from the app's R class. Each field is an id, not an ARGB value.
 * It must be resolved through the Android resources to get the actual color.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class ColorIds {

    public static final int bg_item_normal = R.color.bg_item_normal;
    public static final int bg_item_selected = R.color.bg_item_selected;
    public static final int email_highlight = R.color.email_highlight;
    public static final int gradientEnd = R.color.gradientEnd;
    public static final int gradientStart = R.color.gradientStart;
    public static final int itemBackground = R.color.itemBackground;
    public static final int normalText = R.color.normalText;
    public static final int rule_icon_tint = R.color.rule_icon_tint;
    public static final int selectedText = R.color.selectedText;
}
