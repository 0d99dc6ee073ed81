/*
 * Exposes the app's popupAnimation style resource id under a short class path.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class AppStyles {

    public static final int popupAnimation = R.style.popupAnimation;
}
