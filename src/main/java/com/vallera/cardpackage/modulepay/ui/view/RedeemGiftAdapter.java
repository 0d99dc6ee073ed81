/*
 * Lists gift entries, and each row shows an icon, a name and a used/total limit line. Callers fill
 * the internal list through either setGiftData overload, which clears the list, refills it and
 * notifies a full refresh. onCreateViewHolder inflates a RedeemGiftItemBinding and stores it on
 * the holder right away. onBindViewHolder then reads that binding through getBinding, which throws
 * if the binding was never set.
 */
package com.vallera.cardpackage.modulepay.ui.view;

import res.StringIds;

import app.ui.binding.RedeemGiftItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel.BaseGroupModel.GroupedPromotionsModel;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel.BaseGroupModel.GroupedPromotionsModel.CREDITCARDModel.PromotionListModel.GiftListModel;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemGiftAdapter extends RecyclerView.Adapter<RedeemGiftAdapter.ViewHolder> {

    /**
     * This list backs getItemCount and onBindViewHolder. getGiftList returns this same list, so
     * edits made through it reach the rows only after a separate notify.
     */
    private ArrayList<GiftListModel> giftList = new ArrayList<>();

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public RedeemGiftItemBinding binding;

        public ViewHolder(View item) {
            super(item);
        }

        /**
         * Throws UninitializedPropertyAccessException when setBinding was never called, so the
         * null return after that call is not reached.
         */
        public final RedeemGiftItemBinding getBinding() {
            RedeemGiftItemBinding redeemGiftItemBinding = binding;
            if (redeemGiftItemBinding != null) {
                return redeemGiftItemBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(RedeemGiftItemBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    /**
     * Replaces the content with exactly one gift, so getItemCount becomes 1. A null argument
     * throws before the list is cleared.
     */
    public final void setGiftData(GroupedPromotionsModel.CREDITCARDModel.PromotionListModel.GiftListModel giftList) {
        Intrinsics.checkNotNullParameter(giftList, "giftList");
        this.giftList.clear();
        this.giftList.add(giftList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final GiftListModel giftListModel = giftList.get(position);
        // An empty icon clears the image, so a recycled row does not keep another gift's picture.
        if (!(StringUtils.isEmpty(giftListModel.getIcon()))) {
            ImageLoader.getInstance().load(UiUtils.getAppContext(), holder.getBinding().iconImage, giftListModel.getIcon(), 12);
        } else {
            holder.getBinding().iconImage.setImageDrawable(null);
        }
        holder.getBinding().nameText.setText(giftListModel.getName());
        // The text is the label followed by used/total. For example, used 2 and total 5 give the
        // label followed by 2/5. A null getGiftLimit() throws NullPointerException here.
        holder.getBinding().limitText.setText(UiUtils.getStringById(StringIds.limitLabel) + giftListModel.getGiftLimit().getUsed()+"/"+giftListModel.getGiftLimit().getTotal());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RedeemGiftItemBinding inflate = RedeemGiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The binding is stored before the holder is returned, which is what allows getBinding to
        // work in onBindViewHolder.
        final ViewHolder viewHolder = new ViewHolder(root);
        viewHolder.setBinding(inflate);
        return viewHolder;
    }

    /**
     * Copies the elements into the internal list, so later changes to the caller's list do not
     * show here. A null argument throws before clearing.
     */
    public final void setGiftData(List<? extends GiftListModel> giftList) {
        Intrinsics.checkNotNullParameter(giftList, "giftList");
        this.giftList.clear();
        this.giftList.addAll(giftList);
        notifyDataSetChanged();
    }

    public final ArrayList<GiftListModel> getGiftList() {
        return giftList;
    }

    /**
     * Swaps the list reference without notifying, so the rows show the new contents only after a
     * later refresh.
     */
    public final void setGiftList(ArrayList<GiftListModel> giftList) {
        Intrinsics.checkNotNullParameter(giftList, "<set-?>");
        this.giftList = giftList;
    }
}
