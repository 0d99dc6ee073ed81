/*
 * Re-exports the set_password_success string id from the app's generated R class.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class RString {

    public static final int set_password_success = R.string.set_password_success;
}
