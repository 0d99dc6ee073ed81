// Stand-in for the app's Google sign-in wrapper (Google Play services sign-in can't run here, and
// a sign-in service is not rebuilt): no Google account is ever signed in.
package google;

import android.app.Activity;
import android.os.Bundle;

public class GoogleManager {
    private static final GoogleManager INSTANCE = new GoogleManager();

    public static GoogleManager getInstance() {
        return INSTANCE;
    }

    /** Returns the signed-in account's id token; with no Google account, null. */
    public String signIn(Activity activity) {
        return null;
    }

    public void signOut() {
    }

    /** Returns the id token carried by a sign-in result; no result carries one here. */
    public String handleSignInResult(Bundle result) {
        return null;
    }
}
