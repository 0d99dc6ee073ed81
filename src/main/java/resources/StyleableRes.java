/*
 * Re-exports the BankCardView2 attribute array and its fourteen index constants from the app's
 * R.styleable.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class StyleableRes {

    /**
     * Pass this array to obtainStyledAttributes. The BankCardView2_ fields are positions in the
     * returned TypedArray, so each one works only with a TypedArray built from this array, not
     * from res.StyleableRes.BankCardView.
     */
    public static final int[] BankCardView2 = R.styleable.BankCardView2;
    public static final int BankCardView2_BcvTextSize = R.styleable.BankCardView2_BcvTextSize;
    public static final int BankCardView2_cardHeight = R.styleable.BankCardView2_cardHeight;
    public static final int BankCardView2_cardLogo = R.styleable.BankCardView2_cardLogo;
    public static final int BankCardView2_cardNumberTextSize = R.styleable.BankCardView2_cardNumberTextSize;
    public static final int BankCardView2_cardWidth = R.styleable.BankCardView2_cardWidth;
    public static final int BankCardView2_defaultStateBack = R.styleable.BankCardView2_defaultStateBack;
    public static final int BankCardView2_dotColor = R.styleable.BankCardView2_dotColor;
    /**
     * When the XML omits an attribute, its index yields the default passed to the TypedArray
     * getter.
     */
    public static final int BankCardView2_isEditMode = R.styleable.BankCardView2_isEditMode;
    public static final int BankCardView2_maskCardNumber = R.styleable.BankCardView2_maskCardNumber;
    public static final int BankCardView2_maskExpireDate = R.styleable.BankCardView2_maskExpireDate;
    public static final int BankCardView2_maskFirstName = R.styleable.BankCardView2_maskFirstName;
    public static final int BankCardView2_maskLastName = R.styleable.BankCardView2_maskLastName;
    public static final int BankCardView2_protectSecurityCode = R.styleable.BankCardView2_protectSecurityCode;
    public static final int BankCardView2_SecondaryTextColor = R.styleable.BankCardView2_SecondaryTextColor;
}
