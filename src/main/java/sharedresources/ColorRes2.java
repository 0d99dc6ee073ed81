/*
 * Holds one drawable resource id, default_merchant_icon, from the app's R class.
 */
package sharedresources;

import com.vallera.cardpackage.R;

public abstract class ColorRes2 {

    public static final int defaultMerchantIcon = R.drawable.default_merchant_icon;
}
