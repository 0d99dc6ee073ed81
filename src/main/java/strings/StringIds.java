/*
 * Holds five string resource ids for cancel and confirm labels, session expiry, and unbinding
 * prompts and failures.
 */
package strings;

import com.vallera.cardpackage.R;

public abstract class StringIds {

    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int sessionExpired = R.string.sessionExpired;
    public static final int unbindConfirmMessage = R.string.unbindConfirmMessage;
    public static final int unbindFailed = R.string.unbindFailed;
}
