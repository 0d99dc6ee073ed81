/*
 * Holds the primaryColor color resource id from the app's generated R class.
 */
package resource;

import com.vallera.cardpackage.R;

public abstract class ColorIds {

    public static final int primaryColor = R.color.primaryColor;
}
