/*
 * Binder client for the sign-in service that builds its GoogleSignInOptions once, in the
 * constructor. The build starts from the caller's options or from an empty builder, then applies
 * s3.c_2.a() through g and adds every scope from the client settings. The sign-out and revoke
 * operations read the result through getSignInOptions when they call the service, and s wraps the
 * connected binder in a SignInServiceProxy.
 */
package auth.signin;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInClient extends com.google.android.gms.common.internal.f_2 {

    private final GoogleSignInOptions signInOptions;

    public SignInClient(Context context, Looper looper, com.google.android.gms.common.internal.e_2 clientSettings,
            GoogleSignInOptions options, c3.e_2.a_2 connectionCallbacks, c3.e_2.b_2 failedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, failedListener);

        GoogleSignInOptions.a_2 builder = options != null ? new GoogleSignInOptions.a_2(options)
                : new GoogleSignInOptions.a_2();
        builder.g(s3.c_2.a());
        // Each scope in clientSettings.d() is added through f, so an empty set adds nothing on top
        // of the passed options.
        if (!clientSettings.d().isEmpty()) {
            for (Scope scope : (Set<Scope>) clientSettings.d()) {
                builder.f(scope);
            }
        }

        this.signInOptions = builder.a();
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    protected final String F() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final int h() {
        return 12451000;
    }

    public final GoogleSignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @Override
    protected final IInterface s(IBinder iBinder) {
        SignInServiceProxy proxy;
        // A null binder yields a null proxy instead of an exception.
        if (iBinder == null) {
            proxy = null;
        } else {
            // Use the in-process implementation if there is one, else wrap the binder.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
            proxy = localInterface instanceof SignInServiceProxy ? (SignInServiceProxy) localInterface
                    : new SignInServiceProxy(iBinder);
        }
        return proxy;
    }
}
