package app.res;

import com.vallera.cardpackage.R;

public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
    public static final int itemPopularGameCard = R.layout.item_popular_game_card;
}
