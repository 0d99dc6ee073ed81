/*
 * Re-exports the check_icon drawable id under the camel-case name checkIcon.
 */
package resource;

import com.vallera.cardpackage.R;

public abstract class IconDrawables {

    public static final int checkIcon = R.drawable.check_icon;
}
