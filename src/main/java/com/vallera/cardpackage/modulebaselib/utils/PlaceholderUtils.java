/*
 * An abstract class with no members, so it adds no behaviour.
 */
package com.vallera.cardpackage.modulebaselib.utils;

abstract public class PlaceholderUtils {
}
