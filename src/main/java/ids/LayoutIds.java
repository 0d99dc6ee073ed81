package ids;

import com.vallera.cardpackage.R;

public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
    public static final int cardActions = R.layout.card_actions;
    public static final int cardSummary = R.layout.card_summary;
    public static final int cardForm = R.layout.card_form;
    public static final int cardList = R.layout.card_list;
    public static final int cardNumberInput = R.layout.card_number_input;
}
