/*
 * Holds the ids of two drawable shapes, one with all corners rounded and one with only the top
 * corners.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class BackgroundIds {

    public static final int shape_background_corner = R.drawable.shape_background_corner;
    public static final int shape_background_top_corner = R.drawable.shape_background_top_corner;
}
