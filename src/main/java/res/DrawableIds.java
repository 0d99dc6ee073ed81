/*
 * Re-exports the rule_indicator_icon drawable id from the app's generated R class.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class DrawableIds {

    public static final int rule_indicator_icon = R.drawable.rule_indicator_icon;
}
