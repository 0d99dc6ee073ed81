/*
 * Re-exports the intro_top_image drawable id as introTopImage.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class ImageIds {

    public static final int introTopImage = R.drawable.intro_top_image;
}
