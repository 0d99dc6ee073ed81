/*
 * Re-exports the popup_anim style id; AppStyles keeps the separate popupAnimation style.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class StyleIds {

    public static final int popup_anim = R.style.popup_anim;
}
