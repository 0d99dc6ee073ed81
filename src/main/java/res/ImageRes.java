/*
 * Collects seven drawable resource ids from the app's R class; purchaseFailedBackground renames
 * purchase_failed_background, and the others keep their resource names. The values are ids for
 * resource or image-loading calls, not bitmaps.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class ImageRes {

    public static final int bg_risk_bio = R.drawable.bg_risk_bio;
    public static final int bg_risk_card = R.drawable.bg_risk_card;
    public static final int bg_risk_passcode = R.drawable.bg_risk_passcode;
    public static final int card_blur_mask = R.drawable.card_blur_mask;
    public static final int pos_card = R.drawable.pos_card;
    public static final int pos_shadow = R.drawable.pos_shadow;
    public static final int purchaseFailedBackground = R.drawable.purchase_failed_background;
}
