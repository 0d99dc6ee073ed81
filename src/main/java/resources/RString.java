/*
 * Holds four string resource ids for cancel and confirm buttons, a logout title and a
 * permission-denied message.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class RString {

    public static final int cancelButton = R.string.cancelButton;
    public static final int confirmButton = R.string.confirmButton;
    public static final int logoutTitle = R.string.logoutTitle;
    public static final int permissionDenied = R.string.permissionDenied;
}
