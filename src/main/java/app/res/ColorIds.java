/*
 * Re-exports three of the app's generated color ids under this package's own names.
 */
package app.res;

import com.vallera.cardpackage.R;

public abstract class ColorIds {

    public static final int tagGreen = R.color.tagGreen;
    public static final int tagOrange = R.color.tagOrange;
    public static final int tagRed = R.color.tagRed;
}
