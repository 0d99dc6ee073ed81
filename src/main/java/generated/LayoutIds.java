/*
 * Exposes layout resource ids as int constants under names of their own, e.g. content holds
 * R.layout.home_gears and recyclerPanel holds R.layout.recycler_panel2.
 */
package generated;

import com.vallera.cardpackage.R;

public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
    public static final int pagView = R.layout.pag_view;
    public static final int content = R.layout.home_gears;
    public static final int buttonList = R.layout.button_list;
    public static final int cardPanel = R.layout.card_panel;
    public static final int recyclerPanel = R.layout.recycler_panel2;
    public static final int recyclerGrid = R.layout.recycler_grid;
}
