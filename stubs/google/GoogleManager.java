// Stand-in for the app's Google sign-in wrapper (Google Play services sign-in can't run here, and
// a sign-in service is not rebuilt): signIn signs in its one stand-in Google account, as the account
// picker does after the user picks it, and returns its id token ("standin-google|id|e-mail|expiry
// ms", which the stand-in backend reads); the signed-in account's token is kept until signOut.
package google;

import android.app.Activity;
import android.os.Bundle;

public class GoogleManager {
    private static final GoogleManager INSTANCE = new GoogleManager();
    private static String idToken;

    public static GoogleManager getInstance() {
        return INSTANCE;
    }

    /** Returns the signed-in account's id token, signing the stand-in account in first if needed. */
    public String signIn(Activity activity) {
        if (idToken == null) {
            idToken = "standin-google|20001|google.user@mail.example|" + (System.currentTimeMillis() + 3600L * 1000);
        }
        return idToken;
    }

    public void signOut() {
        idToken = null;
    }

    /** Returns the id token of the signed-in account that a sign-in result carries. */
    public String handleSignInResult(Bundle result) {
        return idToken;
    }
}
