/*
 * Exposes the base library's stringLockedOut string resource id as a constant.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class ModuleIds {

    public static final int stringLockedOut = R.string.stringLockedOut;
}
