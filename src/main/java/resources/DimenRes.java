/*
 * Collects forty-seven dimension resource ids from the app's R.dimen. Each field is an id, not a
 * size. The size comes from resolving it through Resources, for instance with
 * getDimensionPixelSize, which rounds to whole pixels and depends on the device's density.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class DimenRes {

    /**
     * Fields are in alphabetical order, not grouped by use. Ids such as the expireDate or
     * securityCode ones sit together only because their names share a prefix.
     */
    public static final int blurCropOffset = R.dimen.blurCropOffset;
    public static final int blurLogoOffset = R.dimen.blurLogoOffset;
    public static final int blurLogoWidth = R.dimen.blurLogoWidth;
    /**
     * cardBitmapWidth and cardBitmapHeight are separate resources, so the width-to-height ratio is
     * whatever their two resolved values give.
     */
    public static final int cardBitmapHeight = R.dimen.cardBitmapHeight;
    public static final int cardBitmapWidth = R.dimen.cardBitmapWidth;
    public static final int cardInfoTextSize = R.dimen.cardInfoTextSize;
    public static final int cardNumberHeight = R.dimen.cardNumberHeight;
    public static final int cardNumberHintTop = R.dimen.cardNumberHintTop;
    public static final int cardNumberLabelTop = R.dimen.cardNumberLabelTop;
    public static final int cardNumberLeft = R.dimen.cardNumberLeft;
    /**
     * The text-size ids resolve to pixels through getDimension, so passing one to
     * TextView.setTextSize without the pixel unit would scale it a second time.
     */
    public static final int cardNumberTextSize = R.dimen.cardNumberTextSize;
    public static final int cardNumberTop = R.dimen.cardNumberTop;
    public static final int cardNumberWidth = R.dimen.cardNumberWidth;
    public static final int cardTextSize = R.dimen.cardTextSize;
    /**
     * The four dot ids are stored separately; any spacing that combines dotSize, dotGap and
     * dotGroupGap is computed by the caller.
     */
    public static final int dotGap = R.dimen.dotGap;
    public static final int dotGroupGap = R.dimen.dotGroupGap;
    public static final int dotSize = R.dimen.dotSize;
    public static final int dotTopOffset = R.dimen.dotTopOffset;
    public static final int expireDateLabelTop = R.dimen.expireDateLabelTop;
    public static final int expireDateLeft = R.dimen.expireDateLeft;
    public static final int expireDateTop = R.dimen.expireDateTop;
    public static final int expireDateWidth = R.dimen.expireDateWidth;
    public static final int firstNameLeft = R.dimen.firstNameLeft;
    public static final int firstNameWidth = R.dimen.firstNameWidth;
    public static final int giftHeight = R.dimen.giftHeight;
    public static final int giftIconSize = R.dimen.giftIconSize;
    public static final int giftLeftMargin = R.dimen.giftLeftMargin;
    public static final int giftPaddingLeft = R.dimen.giftPaddingLeft;
    public static final int giftWidth = R.dimen.giftWidth;
    public static final int hintHeight = R.dimen.hintHeight;
    public static final int hintTextSize = R.dimen.hintTextSize;
    public static final int hintTop = R.dimen.hintTop;
    public static final int labelHeight = R.dimen.labelHeight;
    public static final int lastNameLeft = R.dimen.lastNameLeft;
    public static final int lastNameWidth = R.dimen.lastNameWidth;
    public static final int lineWidth = R.dimen.lineWidth;
    public static final int nameGap = R.dimen.nameGap;
    public static final int nameHeight = R.dimen.nameHeight;
    public static final int nameLabelTop = R.dimen.nameLabelTop;
    public static final int nameTop = R.dimen.nameTop;
    public static final int secondaryTextSize = R.dimen.secondaryTextSize;
    /**
     * The securityCodeLabel ids and the securityCode ids are two sets of positions. A label id and
     * its field id are distinct resources even when they resolve to the same value.
     */
    public static final int securityCodeLabelHeight = R.dimen.securityCodeLabelHeight;
    public static final int securityCodeLabelLeft = R.dimen.securityCodeLabelLeft;
    public static final int securityCodeLabelTop = R.dimen.securityCodeLabelTop;
    public static final int securityCodeLeft = R.dimen.securityCodeLeft;
    public static final int securityCodeTop = R.dimen.securityCodeTop;
    public static final int securityCodeWidth = R.dimen.securityCodeWidth;
}
