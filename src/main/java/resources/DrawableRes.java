/*
 * Re-exports three drawable ids under camel-case names, for example emptyCardLogo for
 * empty_card_logo.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class DrawableRes {

    public static final int editTextBackground = R.drawable.edit_text_background;
    public static final int emptyCardLogo = R.drawable.empty_card_logo;
    public static final int giftBackground = R.drawable.gift_background;
}
