/*
 * Groups four fixed int constants in an abstract class that cannot be instantiated directly.
 */
package app.resourceids;

public abstract class ResourceIdGroup {
    public static final int firstResourceId = 0x7f0700f3;
    public static final int secondResourceId = 0x7f0700f4;
    public static final int thirdResourceId = 0x7f0700f5;
    public static final int fourthResourceId = 0x7f070102;
}
