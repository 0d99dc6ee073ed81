/*
 * Decodes incoming ISignInCallbacks binder transactions into SignInCallbacks calls. Code 101
 * carries an account followed by a status, while 102 and 103 carry only a status. In each case
 * s3.d_2.b runs on the parcel before the callback fires. Handled codes write a no-exception reply,
 * and unknown codes return false without touching the reply.
 */
package auth.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends s3.b_2 implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean a(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 101: {
                // The account must be read before the status; swapping these reads would misparse
                // the parcel.
                GoogleSignInAccount account = (GoogleSignInAccount) s3.d_2.a(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) s3.d_2.a(parcel, Status.CREATOR);
                s3.d_2.b(parcel);
                onSignInResult(account, status);
                break;
            }
            case 102: {
                Status status = (Status) s3.d_2.a(parcel, Status.CREATOR);
                s3.d_2.b(parcel);
                onSignOutResult(status);
                break;
            }
            case 103: {
                Status status = (Status) s3.d_2.a(parcel, Status.CREATOR);
                s3.d_2.b(parcel);
                onRevokeResult(status);
                break;
            }
            default:
                return false;
        }

        parcel2.writeNoException();
        return true;
    }
}
