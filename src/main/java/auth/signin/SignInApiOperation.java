/*
 * Common base that binds each sign-in operation to U2.a_2.c and the given client.
 */
package auth.signin;

abstract class SignInApiOperation extends com.google.android.gms.common.api.internal.b_2 {
    public SignInApiOperation(c3.e_2 apiClient) {
        super(U2.a_2.c, apiClient);
    }
}
