/*
 * Holds one fixed integer image resource id as a constant.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class ImageResourceIds {

    public static final int imageResId = 2131231206;
}
