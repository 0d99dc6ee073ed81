/*
 * Passes only the sign-out result on to its SignOutOperation through f; every other callback keeps
 * the throwing default from AbstractSignInCallbacks.
 */
package auth.signin;

import com.google.android.gms.common.api.Status;

final class SignOutCallback extends AbstractSignInCallbacks {
    final SignOutOperation operation;

    SignOutCallback(SignOutOperation signOutOperation) {
        this.operation = signOutOperation;
    }

    @Override
    public final void onSignOutResult(Status status) {
        this.operation.f(status);
    }
}
