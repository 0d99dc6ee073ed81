/*
 * Declares an empty abstract class in this package with no members.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

public abstract class ViewModelUtils {

}
