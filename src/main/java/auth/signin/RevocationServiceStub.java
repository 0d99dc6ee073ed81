/*
 * Handles incoming binder transactions under the IRevocationService descriptor, mapping code 1 to
 * revokeAccess and code 2 to revoke. Any other code returns false, which marks the transaction as
 * unhandled, and no reply is written in either case.
 */
package auth.signin;

import android.os.Parcel;

public abstract class RevocationServiceStub extends s3.b_2 implements RevocationService {
    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    protected final boolean a(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                revokeAccess();
                break;
            case 2:
                revoke();
                break;
            default:
                return false;
        }

        return true;
    }
}
