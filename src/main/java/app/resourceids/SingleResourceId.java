/*
 * Holds a single fixed int constant in an abstract holder class.
 */
package app.resourceids;

public abstract class SingleResourceId {
    public static final int resourceId = 0x7f0403fd;
}
