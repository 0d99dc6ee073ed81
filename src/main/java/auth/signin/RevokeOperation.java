/*
 * Runs against a connected SignInClient and asks its service proxy to revoke access with the
 * client's options. It passes a RevokeCallback that reports the status back to this operation, and
 * c returns a given status unchanged as the result.
 */
package auth.signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class RevokeOperation extends SignInApiOperation {

    RevokeOperation(c3.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    protected final c3.i_2 c(Status status) {
        return status;
    }

    @Override
    protected final void k(c3.a_2.b_2 client) throws RemoteException {
        SignInClient signInClient = (SignInClient) client;
        ((SignInServiceProxy) signInClient.D()).revokeAccess(new RevokeCallback(this), signInClient.getSignInOptions());
    }
}
