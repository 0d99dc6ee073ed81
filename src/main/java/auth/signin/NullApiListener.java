/*
 * Implements Y2.a_2 without declaring any members or overrides of its own.
 */
package auth.signin;

public final class NullApiListener implements Y2.a_2 {
}
