/*
 * Holds four string resource ids: the app name, a hint for invalid passwords, and success and
 * failure messages for a password change.
 */
package resource;

import com.vallera.cardpackage.R;

public abstract class RString {

    public static final int appName = R.string.appName;
    public static final int modifyPasswordFailed = R.string.modifyPasswordFailed;
    public static final int modifyPasswordSuccess = R.string.modifyPasswordSuccess;
    public static final int passwordInvalidHint = R.string.passwordInvalidHint;
}
