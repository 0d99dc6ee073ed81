/*
 * Holds the ids of two drawables, error and normal, from the app's R class.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class InputBackgroundRes {

    public static final int error = R.drawable.error;
    public static final int normal = R.drawable.normal;
}
