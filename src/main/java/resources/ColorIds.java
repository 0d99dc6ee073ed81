/*
 * Holds two resource ids read from the app's generated R class.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class ColorIds {

    public static final int linkColor = R.color.linkColor;
    public static final int f = R.drawable.ic_mini_game_default;
}
