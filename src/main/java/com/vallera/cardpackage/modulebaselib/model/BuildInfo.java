/*
 * Exposes one compile-time constant, patchVersion, readable without an instance.
 */
package com.vallera.cardpackage.modulebaselib.model;

public class BuildInfo {
    public static final int patchVersion = 2111001;
}
