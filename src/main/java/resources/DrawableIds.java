/*
 * Holds the normal and selected indicator drawable ids from the app's R class.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class DrawableIds {

    public static final int indicatorNormal = R.drawable.indicator_normal;
    public static final int indicatorSelected = R.drawable.indicator_selected;
}
