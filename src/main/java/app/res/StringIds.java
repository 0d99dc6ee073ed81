/*
 * Re-exports four generated string resource ids, each under the same name as its R.string field.
 */
package app.res;

import com.vallera.cardpackage.R;

public abstract class StringIds {

    public static final int CONFIRM_TEXT = R.string.CONFIRM_TEXT;
    public static final int headerSuffix = R.string.headerSuffix;
    public static final int MESSAGE = R.string.MESSAGE;
    public static final int TITLE = R.string.TITLE;
}
