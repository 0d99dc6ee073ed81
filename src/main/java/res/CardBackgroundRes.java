/*
 * Re-exports one drawable resource id, pay_result, from the app's generated R class.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class CardBackgroundRes {

    public static final int pay_result = R.drawable.pay_result;
}
