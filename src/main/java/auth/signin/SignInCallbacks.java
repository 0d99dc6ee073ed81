/*
 * Binder callback interface for sign-in, sign-out and revoke results; SignInCallbacksStub turns
 * incoming transactions 101, 102 and 103 into these calls.
 */
package auth.signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {

    void onSignOutResult(Status status);

    void onRevokeResult(Status status);

    void onSignInResult(GoogleSignInAccount googleSignInAccount, Status status);
}
