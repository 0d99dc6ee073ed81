/*
 * Holds one fixed integer theme resource id as a constant.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class ThemeResourceIds {

    public static final int themeResId = 2131951616;
}
