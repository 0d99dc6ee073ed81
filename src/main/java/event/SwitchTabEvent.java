package event;

/**
 * Asks the home pager to switch to the tab at the given index.
 */
public class SwitchTabEvent {

    private final int tabIndex;

    public SwitchTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
