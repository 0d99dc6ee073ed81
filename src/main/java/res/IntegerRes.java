/*
 * Holds four integer resource ids. Each is an id, and the number it stands for is read from the
 * Android resources, for example with Resources.getInteger.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class IntegerRes {

    public static final int card_number_long_spacing = R.integer.card_number_long_spacing;
    public static final int card_number_normal_spacing = R.integer.card_number_normal_spacing;
    public static final int number_letter_spacing = R.integer.number_letter_spacing;
    public static final int value_letter_spacing = R.integer.value_letter_spacing;
}
