/*
 * Binder interface with the two revocation calls that RevocationServiceStub dispatches by
 * transaction code.
 */
package auth.signin;

import android.os.IInterface;

public interface RevocationService extends IInterface {

    void revokeAccess();

    void revoke();
}
