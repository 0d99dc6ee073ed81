/*
 * Exposes the base library's sessionExpired string resource id as a constant.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class ResStrings {

    public static final int sessionExpired = R.string.sessionExpired;
}
