/*
 * Re-exports the valid_input_background drawable id under a camel-case name.
 */
package resource;

import com.vallera.cardpackage.R;

public abstract class InputDrawables {

    public static final int validInputBackground = R.drawable.valid_input_background;
}
