/*
 * Collects seven drawable resource ids under camel-case names. DEFAULT_CARD_BACK and
 * DEFAULT_CARD_FRONT are upper-case but hold the same kind of drawable id as the other fields.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class ImageRes {

    public static final int blurLogo = R.drawable.blur_logo;
    public static final int DEFAULT_CARD_BACK = R.drawable.default_card_back;
    public static final int DEFAULT_CARD_FRONT = R.drawable.default_card_front;
    public static final int defaultCardBackground = R.drawable.default_card_background;
    public static final int giftIcon = R.drawable.gift_icon;
    public static final int iconError = R.drawable.icon_error;
    public static final int iconNormal = R.drawable.icon_normal;
}
