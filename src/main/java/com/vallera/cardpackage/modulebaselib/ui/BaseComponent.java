/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.vallera.cardpackage.modulebaselib.ui;

public abstract class BaseComponent {
}
