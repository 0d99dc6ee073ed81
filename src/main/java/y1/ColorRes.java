/*
 * Re-exports the app's link colour resource id as a constant.
 */
package y1;

import com.vallera.cardpackage.R;

public abstract class ColorRes {

    public static final int linkColor = R.color.linkColor;
}
