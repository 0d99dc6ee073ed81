/*
 * Exposes three base-library string resource ids as constants, each named as its R.string entry.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class StringIds {

    public static final int illegal_login = R.string.illegal_login;
    public static final int tokenVerifyFailed = R.string.tokenVerifyFailed;
    public static final int unknown_error = R.string.unknown_error;
}
