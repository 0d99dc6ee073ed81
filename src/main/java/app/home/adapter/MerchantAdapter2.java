/*
 * Shows a selectable list that holds either game servers or partitions, with a check mark on the
 * chosen row. While the partition list is empty, rows come from games and taps update
 * selectedGame. Once setPartitions supplies entries, getItemCount and onBindViewHolder switch to
 * partitions, and taps update selectedPartition. Each tap also reports the row's check view and
 * position to the OnItemClickListener, then rebinds every row so that only the selected one shows
 * its check.
 */
package app.home.adapter;

import res.ColorIds;

import app.binding.MerchantBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listener.OnItemClickListener;

import logging.Logger;

public final class MerchantAdapter2 extends RecyclerView.Adapter<MerchantAdapter2.MerchantViewHolder> {
    /**
     * A raw list of GetMerchantsRes.GameData, filled once by setGames.
     */
    private ArrayList games = new ArrayList();
    private OnItemClickListener listener;
    private ArrayList partitions = new ArrayList();
    /**
     * Defaults to 0, so the first game row shows its check before any tap.
     */
    private int selectedGame;
    /**
     * -1 matches no position, so no partition is checked until one is tapped.
     */
    private int selectedPartition = -1;

    public final class MerchantViewHolder extends RecyclerView.ViewHolder {
        public MerchantBinding binding;

        public MerchantViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final MerchantBinding getBinding() {
            MerchantBinding merchantBinding = this.binding;
            if (merchantBinding != null) {
                return merchantBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(MerchantBinding merchantBinding) {
            Intrinsics.checkNotNullParameter(merchantBinding, "<set-?>");
            this.binding = merchantBinding;
        }
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter what the adapter shows
     * without a notify.
     */
    public final ArrayList getPartitions() {
        return this.partitions;
    }

    /**
     * Data that arrives after the list has entries is dropped, yet every row is still rebound.
     */
    public final void setGames(List<GetMerchantsRes.GameData> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The game list is only filled once.
        if (this.games.isEmpty()) {
            this.games.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces partitions with a copy of data. Passing an empty list switches the adapter back to
     * games.
     */
    public final void setPartitions(List<GetMerchantsRes.PartitionBean> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.partitions = new ArrayList<>();
        this.partitions.addAll(data);
        notifyDataSetChanged();
    }

    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MerchantBinding inflate = MerchantBinding.inflate(LayoutInflater.from(UiUtils.getAppContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        MerchantViewHolder holder = new MerchantViewHolder(inflate.getRoot());
        holder.setBinding(inflate);
        return holder;
    }

    /**
     * Stores the tapped position, reports it along with the partition check view, then rebinds all
     * rows to move the check mark.
     */
    private static final void onPartitionClick(MerchantAdapter2 adapter, int position, MerchantViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        adapter.selectedPartition = position;
        OnItemClickListener onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getBinding().partitionCheck, position);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same flow as onPartitionClick, but for the game list and selectedGame.
     */
    private static final void onGameClick(MerchantAdapter2 adapter, int position, MerchantViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        adapter.selectedGame = position;
        OnItemClickListener onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getBinding().gameCheck, position);
        }
        adapter.notifyDataSetChanged();
    }

    public void onBindViewHolder(MerchantViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Games are listed until partitions have been set.
        if (this.partitions.isEmpty()) {
            Logger.info("", "onBindViewHolder gameDataList : " + ((GetMerchantsRes.GameData) this.games.get(position)).getServer());
            holder.getBinding().title.setText(((GetMerchantsRes.GameData) this.games.get(position)).getServer());
            holder.getBinding().container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MerchantAdapter2.onGameClick(MerchantAdapter2.this, position, holder, view);
                }
            });
            // Every game row gets the same item background. Partition rows never set one, so they
            // keep the layout's background or whatever a recycled game row left.
            holder.getBinding().container.setBackgroundColor(UiUtils.getColorById(ColorIds.itemBackground));
            // Example: with selectedGame 2, row 2 shows its check and the others hide theirs with
            // INVISIBLE, which keeps the check's space so the titles stay aligned.
            if (this.selectedGame == position) {
                holder.getBinding().gameCheck.setVisibility(View.VISIBLE);
            } else {
                holder.getBinding().gameCheck.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getBinding().container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MerchantAdapter2.onPartitionClick(MerchantAdapter2.this, position, holder, view);
                }
            });
            holder.getBinding().title.setText(((GetMerchantsRes.PartitionBean) this.partitions.get(position)).getName());
            // The selected partition also gets the selected text color. Other rows are reset to
            // the normal color so that recycled rows lose an old highlight.
            if (this.selectedPartition == position) {
                holder.getBinding().partitionCheck.setVisibility(View.VISIBLE);
                holder.getBinding().title.setTextColor(UiUtils.getColorById(ColorIds.selectedText));
                return;
            }
            holder.getBinding().partitionCheck.setVisibility(View.INVISIBLE);
            holder.getBinding().title.setTextColor(UiUtils.getColorById(ColorIds.normalText));
        }
    }

    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads, which keeps positions in range in
        // either mode.
        return (this.partitions.isEmpty() ? (List) this.games : this.partitions).size();
    }

    public final void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
