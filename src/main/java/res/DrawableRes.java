/*
 * Collects four drawable ids; ICON_CHECK and inputFieldActive map to the snake_case resource names
 * icon_check and input_field_active.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class DrawableRes {

    public static final int bg_dropdown = R.drawable.bg_dropdown;
    public static final int ICON_CHECK = R.drawable.icon_check;
    public static final int inputFieldActive = R.drawable.input_field_active;
    public static final int inputFieldDefault = R.drawable.input_field_default;
}
