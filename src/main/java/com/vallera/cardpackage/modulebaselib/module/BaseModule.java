/*
 * Abstract marker type with no members; subclasses gain no behaviour from it.
 */
package com.vallera.cardpackage.modulebaselib.module;

public abstract class BaseModule {
}
