/*
 * Maps the three drawables intro_image1 to intro_image3 to camel-case constant names.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class ImageIds {

    public static final int introImage1 = R.drawable.intro_image1;
    public static final int introImage2 = R.drawable.intro_image2;
    public static final int introImage3 = R.drawable.intro_image3;
}
