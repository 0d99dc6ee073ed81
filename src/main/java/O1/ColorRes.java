/*
 * Exposes the app's linkText color resource id as a constant.
 */
package O1;

import com.vallera.cardpackage.R;

public abstract class ColorRes {

    public static final int linkText = R.color.linkText;
}
