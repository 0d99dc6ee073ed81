/*
 * Holds two fixed integer style resource ids as static constants.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class StyleResourceIds {

    public static final int firstStyleResId = 2132083879;
    public static final int secondStyleResId = 2132083880;
}
