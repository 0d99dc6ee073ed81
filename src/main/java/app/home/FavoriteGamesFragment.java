package app.home;

import app.home.adapter.FavoriteGamesAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulemain.viewmodel.MiniGamesViewModel;

import res.LayoutIds;

/**
 * Game tab (page 1 of HomePagerAdapter): the user's favourite mini games in a grid. A tap plays the
 * game through the shared FavoriteGameClickListener.
 */
public final class FavoriteGamesFragment extends BaseMvvmFragment<MiniGamesViewModel> {
    private final FavoriteGamesAdapter adapter = new FavoriteGamesAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(LayoutIds.favorite_games, container, false);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setClickListener(FavoriteGameClickListener.INSTANCE);
        // The favourites are the shared MiniGameListManager list; loadMiniGamesData requests it.
        viewModel.getFavoriteGamesLiveData().observe(getViewLifecycleOwner(), games -> {
            if (games != null) {
                adapter.updateGames(games);
            }
        });
        viewModel.loadMiniGamesData();
    }
}
