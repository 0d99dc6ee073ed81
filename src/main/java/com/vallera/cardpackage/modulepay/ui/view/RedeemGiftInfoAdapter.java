/*
 * Shows one fixed row that holds a nested gift list. It flattens the gifts of all stored
 * promotions and shows either all of them or only the first. setGiftData stores the promotions and
 * notifies. Each bind wires the nested RecyclerView to the shared RedeemGiftAdapter, rebuilds
 * giftShowList from promotionList and feeds it to that adapter according to isShowAll. The
 * show-all button flips isShowAll, updates its label and notifies, and the rebind that follows
 * redoes the flattening for the new state.
 */
package com.vallera.cardpackage.modulepay.ui.view;

import res.StringIds;

import app.ui.binding.RedeemGiftInfoBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel.BaseGroupModel.GroupedPromotionsModel;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel.BaseGroupModel.GroupedPromotionsModel.CREDITCARDModel.PromotionListModel.GiftListModel;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listener.OnMultiClickListener;

public final class RedeemGiftInfoAdapter extends RecyclerView.Adapter<RedeemGiftInfoAdapter.ViewHolder> {

    /**
     * Starts false, so gifts begin collapsed to the first one.
     */
    private boolean isShowAll;

    /**
     * One nested adapter instance is reused across binds, and each bind re-attaches it and resets
     * its data.
     */
    private RedeemGiftAdapter giftAdapter = new RedeemGiftAdapter();
    private ArrayList<GroupedPromotionsModel.CREDITCARDModel.PromotionListModel> promotionList = new ArrayList<>();
    private ArrayList<GiftListModel> giftShowList = new ArrayList<>();

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public RedeemGiftInfoBinding binding;

        public ViewHolder(View item) {
            super(item);
        }

        /**
         * Throws UninitializedPropertyAccessException if setBinding was never called, so the null
         * return is not reached.
         */
        public final RedeemGiftInfoBinding getBinding() {
            RedeemGiftInfoBinding redeemGiftInfoBinding = binding;
            if (redeemGiftInfoBinding != null) {
                return redeemGiftInfoBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(RedeemGiftInfoBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    /**
     * Copies the promotions so that later edits to the caller's list do not show here. The notify
     * triggers the bind that flattens them.
     */
    public final void setGiftData(List<? extends GroupedPromotionsModel.CREDITCARDModel.PromotionListModel> promotionList) {
        Intrinsics.checkNotNullParameter(promotionList, "promotionList");
        this.promotionList.clear();
        this.promotionList.addAll(promotionList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // This adapter always has a single row, because the gifts are rows of the nested list
        // inside it.
        return 1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each bind creates a new vertical layout manager and re-attaches the same gift adapter,
        // so a rebind after a toggle keeps feeding one nested adapter.
        final LinearLayoutManager rvLayoutManager = new LinearLayoutManager(UiUtils.getAppContext());
        rvLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.getBinding().giftRecyclerView.setLayoutManager(rvLayoutManager);
        holder.getBinding().giftRecyclerView.setAdapter(this.giftAdapter);

        // A fresh list replaces the previous one so gifts are not added twice across binds.
        // Promotions with a null gift list are skipped. For example, promotions holding [a, b],
        // null and [c] give [a, b, c].
        giftShowList = new ArrayList<>();
        for (GroupedPromotionsModel.CREDITCARDModel.PromotionListModel promotionListModel : promotionList) {
            if (promotionListModel.getGiftList() == null) {
                continue;
            }
            for (GiftListModel gift : promotionListModel.getGiftList()) {
                this.giftShowList.add(gift);
            }
        }
        // Collapsed state shows only the first gift
        if (isShowAll || giftShowList.isEmpty()) {
            // When expanded, [a, b, c] shows three rows. With no gifts at all, the empty list is
            // passed, which clears the nested list instead of calling get(0).
            giftAdapter.setGiftData(giftShowList);
        } else {
            // Reached only with at least one gift in total, because get(0) throws on an empty list.
            this.giftAdapter.setGiftData(this.giftShowList.get(0));
        }

        // The listener is replaced on each bind and captures this holder, so it updates this row's
        // label.
        holder.getBinding().showAllButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                TextView textView;
                Context appContext;
                int i;
                // Flipping the flag alone changes nothing on screen. The notifyDataSetChanged call
                // below rebinds the row, and that rebind filters the gifts again for the new
                // state.
                if (isShowAll()) {
                    setShowAll(false);
                    textView = holder.getBinding().showAllText;
                    appContext = UiUtils.getAppContext();
                    i = StringIds.showMore;
                }else {
                    setShowAll(true);
                    textView = holder.getBinding().showAllText;
                    appContext = UiUtils.getAppContext();
                    i = StringIds.showLess;
                }
                // The label names the next action: showLess after expanding and showMore after
                // collapsing.
                textView.setText(appContext.getText(i));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RedeemGiftInfoBinding inflate = RedeemGiftInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        final ViewHolder viewHolder = new ViewHolder(root);
        viewHolder.setBinding(inflate);
        return viewHolder;
    }

    public final RedeemGiftAdapter getGiftAdapter() {
        return this.giftAdapter;
    }

    public final ArrayList<GroupedPromotionsModel.CREDITCARDModel.PromotionListModel> getPromotionList() {
        return this.promotionList;
    }

    /**
     * Returns the list built by the last bind, and the next bind replaces it with a new list.
     */
    public final ArrayList<GiftListModel> getGiftShowList() {
        return this.giftShowList;
    }

    public final void setGiftAdapter(RedeemGiftAdapter redeemGiftAdapter) {
        Intrinsics.checkNotNullParameter(redeemGiftAdapter, "<set-?>");
        this.giftAdapter = redeemGiftAdapter;
    }

    /**
     * Swaps the promotions reference without notifying, so the change takes effect at the next
     * bind.
     */
    public final void setPromotionList(ArrayList<GroupedPromotionsModel.CREDITCARDModel.PromotionListModel> promotionList) {
        Intrinsics.checkNotNullParameter(promotionList, "<set-?>");
        this.promotionList = promotionList;
    }

    /**
     * A list set here is replaced at the next bind, because onBindViewHolder rebuilds giftShowList
     * from promotionList.
     */
    public final void setGiftShowList(ArrayList<GiftListModel> giftShowList) {
        Intrinsics.checkNotNullParameter(giftShowList, "<set-?>");
        this.giftShowList = giftShowList;
    }

    public final boolean isShowAll() {
        return this.isShowAll;
    }

    public final void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }
}
