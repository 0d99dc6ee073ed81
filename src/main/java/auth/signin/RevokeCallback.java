/*
 * Passes only the revoke result on to its RevokeOperation through f; every other callback keeps
 * the throwing default.
 */
package auth.signin;

import com.google.android.gms.common.api.Status;

final class RevokeCallback extends AbstractSignInCallbacks {
    final RevokeOperation operation;

    RevokeCallback(RevokeOperation revokeOperation) {
        this.operation = revokeOperation;
    }

    @Override
    public final void onRevokeResult(Status status) {
        this.operation.f(status);
    }
}
