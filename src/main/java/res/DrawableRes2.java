/*
 * Re-exports the rule_icon drawable id under the camel-case name ruleIcon.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class DrawableRes2 {

    public static final int ruleIcon = R.drawable.rule_icon;
}
