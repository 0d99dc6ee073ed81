/*
 * Re-exports the app's checkbox style resource id as a constant.
 */
package y1;

import com.vallera.cardpackage.R;

public abstract class LoginStyles {

    public static final int DEFAULT_STYLE = R.style.PAGCheckBoxStyle;
}
