/*
 * Groups seventeen color resource ids copied from the app's R class. Each int is an id, and a
 * usable color comes only from resolving it through the Android resources, for example with
 * ContextCompat.getColor.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class ColorRes {

    public static final int card_blur_background = R.color.card_blur_background;
    public static final int card_number_cursor = R.color.card_number_cursor;
    public static final int card_number_text = R.color.card_number_text;
    public static final int card_text = R.color.card_text;
    public static final int defaultTextColor = R.color.defaultTextColor;
    public static final int input_hidden_text = R.color.input_hidden_text;
    /**
     * link and linkColor point at two distinct color resources, so editing one leaves the other
     * unchanged.
     */
    public static final int link = R.color.link;
    public static final int linkColor = R.color.linkColor;
    public static final int pos_amount_text = R.color.pos_amount_text;
    public static final int pos_title_text = R.color.pos_title_text;
    /**
     * ruleMet and ruleUnmet are separate ids; choosing between them is left to the caller.
     */
    public static final int ruleMet = R.color.ruleMet;
    public static final int ruleUnmet = R.color.ruleUnmet;
    public static final int selectedTextColor = R.color.selectedTextColor;
    public static final int text_disabled = R.color.text_disabled;
    public static final int text_enabled = R.color.text_enabled;
    public static final int text_normal = R.color.text_normal;
    public static final int TINT = R.color.TINT;
}
