/*
 * Shows one row with a player's name and id plus the configured region, and forwards taps on two
 * of its views to one OnItemClickListener. setPlayerData stores the id and name and notifies, so
 * the row rebinds. onBindViewHolder fills the texts from those fields and reads the region from
 * ConfigInfoManager at bind time. Both taps reach the same listener with position 0, and the view
 * passed in tells them apart. While no listener is set, taps do nothing.
 */
package com.vallera.cardpackage.modulepay.ui.view;

import app.ui.binding.PayDetailBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigInfoManager;

import kotlin.jvm.internal.Intrinsics;

import listener.OnMultiClickListener;

import listener.OnItemClickListener;

public final class RedeemPlayerAdapter extends RecyclerView.Adapter<RedeemPlayerAdapter.ViewHolder> {

    /**
     * This field and playerName are only read during a bind.
     */
    private String playerId;
    private String playerName;
    private OnItemClickListener onItemClickListener;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public PayDetailBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public final PayDetailBinding getBinding() {
            PayDetailBinding payDetailBinding = binding;
            if (payDetailBinding != null) {
                return payDetailBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(PayDetailBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    /**
     * Empty strings keep the texts non-null until setPlayerData is called.
     */
    public RedeemPlayerAdapter() {
        super();
        this.playerName = "";
        this.playerId = "";
    }

    /**
     * Both null checks run before either field changes, so the id and name are updated together or
     * not at all.
     */
    public final void setPlayerData(String playerId, String playerName) {
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(playerName, "playerName");
        this.playerId = playerId;
        this.playerName = playerName;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is one row even before setPlayerData, and that row shows an empty name and id.
        return 1;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // dateText gets the name and noteText gets the id.
        holder.getBinding().dateText.setText(this.playerName);
        holder.getBinding().noteText.setText(this.playerId);
        // The region is read on each bind, so a change in ConfigInfoManager shows only after the
        // next rebind.
        holder.getBinding().subtitleText.setText(ConfigInfoManager.getInstance().getRegion());
        // Both listeners are replaced on every bind. Each one looks up the listener at tap time,
        // so a listener set after the bind is still used.
        holder.getBinding().actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OnItemClickListener onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    // Passes the tapped view and 0, which is the only position.
                    onItemClickListener.onItemClick(holder.getBinding().actionButton, 0);
                }
            }
        });
        holder.getBinding().titleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OnItemClickListener onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    // The titleText view is passed here, so the listener can tell this tap from an
                    // actionButton tap.
                    onItemClickListener.onItemClick(holder.getBinding().titleText, 0);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PayDetailBinding inflate = PayDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        final ViewHolder viewHolder = new ViewHolder(root);
        viewHolder.setBinding(inflate);
        return viewHolder;
    }

    public final String getPlayerId() {
        return this.playerId;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    /**
     * Sets the id without notifying, so unlike setPlayerData the row keeps the old text until a
     * rebind.
     */
    public final void setPlayerId(String playerId) {
        Intrinsics.checkNotNullParameter(playerId, "<set-?>");
        this.playerId = playerId;
    }

    public final void setPlayerName(String playerName) {
        Intrinsics.checkNotNullParameter(playerName, "<set-?>");
        this.playerName = playerName;
    }

    /**
     * Stores into the same field as setOnItemClickListener, so the later of the two calls wins.
     */
    public final void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
