/*
 * Holds four fixed integer string resource ids as static constants on an abstract class.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class StringResourceIds {

    public static final int firstStringResId = 2131755198;
    public static final int secondStringResId = 2131755199;
    public static final int thirdStringResId = 2131755201;
    public static final int fourthStringResId = 2131755202;
}
