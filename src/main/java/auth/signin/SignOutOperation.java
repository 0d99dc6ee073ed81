/*
 * Runs against a connected SignInClient and asks its service proxy to sign out with the client's
 * options. It passes a SignOutCallback that reports the status back to this operation, and c
 * returns a given status unchanged as the result.
 */
package auth.signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class SignOutOperation extends SignInApiOperation {

    SignOutOperation(c3.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    protected final c3.i_2 c(Status status) {
        return status;
    }

    @Override
    protected final void k(c3.a_2.b_2 client) throws RemoteException {
        SignInClient signInClient = (SignInClient) client;
        ((SignInServiceProxy) signInClient.D()).signOut(new SignOutCallback(this), signInClient.getSignInOptions());
    }
}
