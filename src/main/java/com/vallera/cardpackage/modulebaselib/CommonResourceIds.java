/*
 * Groups four fixed integer resource ids as static constants on an abstract class that cannot be
 * instantiated.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class CommonResourceIds {

    public static final int firstResId = 2131165412;
    public static final int secondResId = 2131165414;
    public static final int thirdResId = 2131166146;
    public static final int fourthResId = 2131166147;
}
