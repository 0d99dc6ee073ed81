/*
 * Shows the game tab as three game lists and a row of category names. onCreateView inflates the
 * layout, keeps the category container and wires each RecyclerView to its own adapter and layout
 * manager. initListeners subscribes to four LiveData streams of MiniGamesViewModel and then asks
 * it to load. The games streams refill their adapters, and the categories stream rebuilds the name
 * row, where a tap calls selectCategory on the view model. All three adapters share one click
 * listener.
 */
package app.home;

import app.home.adapter.FavoriteGamesAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.R;
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulemain.viewmodel.MiniGamesViewModel;

import java.util.List;

import res.LayoutIds;

/**
 * Game tab (page 1 of HomePagerAdapter): the mini-game categories from the config, the recommended
 * games (all, or those of the tapped category), the recently played and the favourite games, from
 * MiniGamesViewModel. A tap plays the game through the shared FavoriteGameClickListener.
 */
public final class FavoriteGamesFragment extends BaseMvvmFragment<MiniGamesViewModel> {
    /**
     * Each list owns its adapter for the life of the fragment instance, so a new view reuses the
     * same adapters and the games they already hold.
     */
    private final FavoriteGamesAdapter recommended = new FavoriteGamesAdapter();
    private final FavoriteGamesAdapter recent = new FavoriteGamesAdapter();
    private final FavoriteGamesAdapter favorites = new FavoriteGamesAdapter();
    /**
     * This is set in onCreateView. showCategories writes to it, so a categories update relies on
     * onCreateView having run first.
     */
    private LinearLayout categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.favorite_games, container, false);
        categories = root.findViewById(R.id.gameCategories);
        // The recommended games use a three-column grid; the recent and favourite games scroll
        // horizontally in one row.
        list(root, R.id.recommendedGames, recommended, new GridLayoutManager(getContext(), 3));
        list(root, R.id.recentGames, recent, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list(root, R.id.favoriteGames, favorites, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        return root;
    }

    /**
     * Looks up the RecyclerView by id, sets its layout manager and adapter, then gives the adapter
     * the shared FavoriteGameClickListener instance.
     */
    private static void list(View root, int id, FavoriteGamesAdapter adapter, RecyclerView.LayoutManager layout) {
        RecyclerView list = root.findViewById(id);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        adapter.setClickListener(FavoriteGameClickListener.INSTANCE);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again with the next view, with no duplicate callbacks.
        viewModel.getCategoriesLiveData().observe(getViewLifecycleOwner(), this::showCategories);
        viewModel.getRecommendedGamesLiveData().observe(getViewLifecycleOwner(), games -> show(recommended, games));
        viewModel.getRecentlyPlayedLiveData().observe(getViewLifecycleOwner(), games -> show(recent, games));
        viewModel.getFavoriteGamesLiveData().observe(getViewLifecycleOwner(), games -> show(favorites, games));
        // categories from the config, then all, recently played and favourite games from the server
        viewModel.loadMiniGamesData();
    }

    /**
     * A null list is ignored, and the adapter keeps the games it showed before.
     */
    private static void show(FavoriteGamesAdapter adapter, List<MiniGameModel> games) {
        if (games != null) {
            adapter.updateGames(games);
        }
    }

    /** One tappable name per category; a tap filters the recommended games (selectCategory). */
    private void showCategories(List<ConfigInfoEntity.MiniGameClassify> list) {
        // Existing names are cleared first, so each new category list replaces the row instead of
        // adding to it.
        categories.removeAllViews();
        for (ConfigInfoEntity.MiniGameClassify category : list) {
            TextView name = new TextView(requireContext());
            name.setText(category.name);
            // setPadding takes pixels, so the gap after each name is 48 px whatever the screen
            // density.
            name.setPadding(0, 0, 48, 0);
            // Each listener captures its own category, so a tap passes that entry to
            // selectCategory.
            name.setOnClickListener(v -> viewModel.selectCategory(category));
            categories.addView(name);
        }
    }
}
