/*
 * Shows mini game cards in a RecyclerView, with one card highlighted as selected. The adapter and
 * holders share selectedPosition: onBindViewHolder checks each position against it, a card tap
 * moves it through setSelectedPosition, and updateGames resets it to 0. Cards that are not
 * selected are drawn at 85% scale and 70% opacity. The shop and play buttons pass their game to
 * their own callbacks and leave the selection unchanged.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;

import imageloader.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger;
import res.LayoutIds;
import res.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 小游戏画廊适配器
 */
public final class MiniGameGalleryAdapter extends RecyclerView.Adapter<MiniGameGalleryAdapter.MiniGameViewHolder> {
    public static final Companion Companion = new Companion();
    private final List<MiniGameModel> games = new ArrayList<>();
    /**
     * There is no range check. With an empty list it stays 0 while no card exists, so no card
     * matches until games arrive.
     */
    private int selectedPosition = 0; // 默认选中第一个
    private final Function1<MiniGameModel, Unit> onGameClick;
    private final Function1<MiniGameModel, Unit> onShopClick;
    private final Function1<MiniGameModel, Unit> onPlayClick;

    public MiniGameGalleryAdapter(
            @NonNull Function1<MiniGameModel, Unit> onGameClick,
            @NonNull Function1<MiniGameModel, Unit> onShopClick,
            @NonNull Function1<MiniGameModel, Unit> onPlayClick
    ) {
        this.onGameClick = onGameClick;
        this.onShopClick = onShopClick;
        this.onPlayClick = onPlayClick;
    }

    @NonNull
    @Override
    public MiniGameGalleryAdapter.MiniGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_mini_game_card, parent, false);
        return new MiniGameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MiniGameGalleryAdapter.MiniGameViewHolder holder, int position) {
        MiniGameModel game = games.get(position);
        // Exactly one bound position can match, so only one card gets the full-size style.
        boolean isSelected = position == selectedPosition;
        holder.bind(game, isSelected);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * 设置选中的游戏位置
     */
    public void setSelectedPosition(int position) {
        // Only the old and new positions are rebound, which restyles those two cards without
        // redrawing the rest. If both are the same, that item is notified twice.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * 更新小游戏列表
     */
    public void updateGames(@NonNull List<MiniGameModel> newGames) {
        games.clear();
        games.addAll(newGames);
        // Reset so the highlight does not point at an index from the previous list, which may no
        // longer exist.
        selectedPosition = 0; // 重置为第一个
        notifyDataSetChanged();
        Logger.d("MiniGameGalleryAdapter", "Mini games updated. Displaying " + games.size() + " games.");
    }

    /**
     * Kotlin 伴生对象
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * 小游戏画廊卡片 ViewHolder
     */
    public final class MiniGameViewHolder extends RecyclerView.ViewHolder {
        private final ImageView gameIcon;
        private final ImageView backgroundImage;
        private final TextView nameText;
        private final LinearLayout shopButton;
        private final LinearLayout playButton;

        public MiniGameViewHolder(@NonNull View itemView) {
            super(itemView);
            gameIcon = itemView.findViewById(ResourceIds.ivGameIcon);
            backgroundImage = itemView.findViewById(ResourceIds.ivBackground);
            nameText = itemView.findViewById(ResourceIds.tvGameName);
            shopButton = itemView.findViewById(ResourceIds.llShopButton);
            playButton = itemView.findViewById(ResourceIds.llPlayButton);
        }

        public void bind(MiniGameModel game, boolean isSelected) {
            // 游戏名称
            nameText.setText(game.getMiniGameName());

            // 加载游戏图标
            ImageLoader.getInstance().loadIcon(
                    itemView.getContext(),
                    gameIcon,
                    game.getMiniGameIcon(),
                    20
            );

            // 加载背景图
            ImageLoader.getInstance().loadBackground(
                    itemView.getContext(),
                    backgroundImage,
                    game.miniGameBackground,
                    25
            );

            // 选中状态样式
            float scale = isSelected ? 1.0f : 0.85f;
            float alpha = isSelected ? 1.0f : 0.7f;

            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
            itemView.setAlpha(alpha);


            // 点击事件
            itemView.setOnClickListener(v -> {
                // The position is read at click time rather than taken from bind, because the item
                // may have moved since it was bound. NO_POSITION means the item is removed or
                // waiting for layout, and then the tap is ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The highlight moves before the callback runs, so the callback sees the new
                    // selection already in place.
                    setSelectedPosition(position);
                    onGameClick.invoke(game);
                }
            });

            shopButton.setOnClickListener(v -> {
                Logger.d("MiniGameGalleryAdapter", "btnShop ---- ");
                onShopClick.invoke(game);
            });
            playButton.setOnClickListener(v -> {
                onPlayClick.invoke(game);
            });
        }
    }
}
