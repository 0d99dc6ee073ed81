/*
 * Holds a single view ID, read from R once at class initialization.
 */
package app.ids;

public abstract class IdConstants {

    public static final int viewId;

    static {
        viewId = R.id.ide_view_node_info;
    }
}
