/*
 * Exposes the dialog_anim style resource id from R as a constant.
 */
package loginres;

import com.vallera.cardpackage.R;

public abstract class LoginStyles {

    public static final int dialog_anim = R.style.dialog_anim;
}
