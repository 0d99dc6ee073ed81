/*
 * Shows up to five favorite mini games in a RecyclerView, each row an icon and a name. A caller
 * passes the list through updateGames and registers a Function1 through setClickListener.
 * RecyclerView creates rows through onCreateViewHolder and fills them through onBindViewHolder,
 * which hands off to bindGame and then GameViewHolder.bind. A row tap goes to onGameClicked, which
 * logs the game and passes it to the stored Function1.
 */
package app.home.adapter;

import res.ResourceIds;
import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class FavoriteGamesAdapter extends RecyclerView.Adapter<FavoriteGamesAdapter.GameViewHolder> {

    /**
     * The adapter owns this list, and updateGames clears and refills it in place, so later changes
     * to the caller's list do not reach the rows.
     */
    private final List<MiniGameModel> games = new ArrayList();
    /**
     * Null until setClickListener runs, so taps before that are only logged. onGameClicked reads
     * it at tap time, so a listener set later covers rows that are already bound.
     */
    private Function1 clickListener;

    public final class GameViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;

        /**
         * Looks up the icon and name views once so that bind can reuse them each time the row is
         * recycled. The not-null checks fail at once if the inflated layout lacks either id.
         */
        public GameViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(ResourceIds.gameIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.icon = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(ResourceIds.gameName);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.name = (TextView) findViewById2;
        }

        public final void bind(final MiniGameModel game) {
            Intrinsics.checkNotNullParameter(game, "game");
            CharSequence miniGameIcon = game.getMiniGameIcon();
            // A null icon URL and an empty one are treated the same. If iconRes is also 0, the
            // ImageView is cleared in this bind.
            if (miniGameIcon == null || miniGameIcon.length() == 0) {
                // Without an icon URL, fall back to the bundled icon resource if there is one.
                if (game.getIconRes() != 0) {
                    this.icon.setImageResource(game.getIconRes());
                } else {
                    this.icon.setImageDrawable(null);
                }
            } else {
                // A non-empty URL is loaded through ImageLoader into the icon with a corner value
                // of 20, using the row's own context.
                ImageLoader.getInstance().loadRoundedImage(this.itemView.getContext(), this.icon, game.getMiniGameIcon(), 20);
            }
            TextView textView = this.name;
            String miniGameName = game.getMiniGameName();
            if (miniGameName == null) {
                // A missing name shows the fixed text Unknown, so a recycled row never keeps the
                // name of the game it showed before.
                miniGameName = "Unknown";
            }
            textView.setText(miniGameName);
            final FavoriteGamesAdapter favoriteGamesAdapter = FavoriteGamesAdapter.this;
            // The listener is replaced on every bind and captures this game, so a recycled row
            // reports the game it currently shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FavoriteGamesAdapter.GameViewHolder.onGameClicked(game, favoriteGamesAdapter, view);
                }
            });
        }

        /**
         * Static helper for the row tap. The listener receives the MiniGameModel itself, not its
         * position.
         */
        private static final void onGameClicked(MiniGameModel game, FavoriteGamesAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(game, "$game");
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Logger.debug("FavoriteGamesProfileAdapter", "Game clicked: " + game.getMiniGameName());
            Function1 function1 = adapter.clickListener;
            if (function1 != null) {
                function1.invoke(game);
            }
        }
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemFavoriteGame, parent, false);
        Intrinsics.checkNotNull(inflate);
        GameViewHolder gameViewHolder = new GameViewHolder(inflate);
        return gameViewHolder;
    }

    /**
     * Throws IndexOutOfBoundsException if position is not below the list size, which getItemCount
     * keeps in step with the list.
     */
    public void bindGame(GameViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.games.get(position));
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        bindGame(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.games.size();
    }

    /**
     * Example: a list of eight games leaves five rows, a list of three leaves three, and an empty
     * list leaves none. notifyDataSetChanged then rebinds every row, because no finer change is
     * computed.
     */
    public final void updateGames(List newGames) {
        Intrinsics.checkNotNullParameter(newGames, "newGames");
        this.games.clear();
        // Only the first five games are shown.
        this.games.addAll(CollectionsKt.take(newGames, 5));
        notifyDataSetChanged();
        Logger.debug("FavoriteGamesProfileAdapter", "Updated games list: " + this.games.size() + " games");
    }

    public final void setClickListener(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickListener = listener;
    }
}
