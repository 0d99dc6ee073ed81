/*
 * Holds the tag key that SavedStateViews uses to store a view's saved-state owner.
 */
package app.restore;

public abstract class ViewTagIds {
    public static final int viewTagKey = 2131363277;
}
