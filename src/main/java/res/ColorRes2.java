/*
 * Holds three color resource ids for input, amount and selected backgrounds, taken from the app's
 * R class.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class ColorRes2 {

    public static final int input_background = R.color.input_background;
    public static final int pos_amount_background = R.color.pos_amount_background;
    public static final int selectedBackground = R.color.selectedBackground;
}
