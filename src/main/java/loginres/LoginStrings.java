/*
 * Exposes the login screen's string resource ids from R as int constants.
 */
package loginres;

import com.vallera.cardpackage.R;

public abstract class LoginStrings {

    public static final int email = R.string.email;
    public static final int or = R.string.or;
    public static final int password = R.string.password;
    public static final int sign_in = R.string.sign_in;
    public static final int title = R.string.title;
}
