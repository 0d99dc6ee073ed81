/*
 * Gives every sign-in callback a default that throws UnsupportedOperationException, so a subclass
 * overrides only the result it expects and any other result that reaches it fails loudly.
 */
package auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class AbstractSignInCallbacks extends SignInCallbacksStub {

    @Override
    public void onSignOutResult(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRevokeResult(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignInResult(GoogleSignInAccount googleSignInAccount, Status status) {
        throw new UnsupportedOperationException();
    }
}
