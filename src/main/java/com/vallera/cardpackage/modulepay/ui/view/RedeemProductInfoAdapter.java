/*
 * Shows a product list as the single row of an outer RecyclerView, with a RedeemProductAdapter
 * nested inside that row. setProductData copies incoming products into the shared list and
 * notifies, which rebinds the single row. onBindViewHolder then hands that same list to the inner
 * adapter and attaches a vertical layout manager. onCreateViewHolder inflates PayRecordBinding and
 * stores it on the holder before any bind reads it.
 */
package com.vallera.cardpackage.modulepay.ui.view;

import app.ui.binding.PayRecordBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemProductInfoAdapter extends RecyclerView.Adapter<RedeemProductInfoAdapter.ViewHolder> {
    private RedeemProductAdapter redeemProductAdapter = new RedeemProductAdapter();
    private ArrayList<GetShelfInfoRes.ShelfInfo.ProductsModel> products = new ArrayList<>();

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Kotlin-style null check: a null holder throws here rather than failing later inside the
        // bind.
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The inner adapter receives this list object itself, so later setProductData calls change
        // what it holds. A fresh LinearLayoutManager is attached on every bind.
        redeemProductAdapter.setProductData(products);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UiUtils.getAppContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.getBinding().listView.setLayoutManager(linearLayoutManager);
        holder.getBinding().listView.setAdapter(redeemProductAdapter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        PayRecordBinding binding = PayRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        ViewHolder holder = new ViewHolder(root);
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Always one row, even when products is empty. The nested list carries the items, so an
        // empty list shows one row with an empty inner list.
        return 1;
    }

    public final ArrayList<GetShelfInfoRes.ShelfInfo.ProductsModel> getProducts() {
        return products;
    }

    public final RedeemProductAdapter getRedeemProductAdapter() {
        return redeemProductAdapter;
    }

    public final void setProductData(List<? extends GetShelfInfoRes.ShelfInfo.ProductsModel> productsBean) {
        Intrinsics.checkNotNullParameter(productsBean, "productsBean");
        // Clearing first makes the list hold only the latest input, so repeating a call with the
        // same items leaves no duplicates. notifyDataSetChanged rebinds the single row, which
        // pushes the list into the inner adapter.
        products.clear();
        products.addAll(productsBean);
        notifyDataSetChanged();
    }

    public final void setProducts(ArrayList<GetShelfInfoRes.ShelfInfo.ProductsModel> products) {
        Intrinsics.checkNotNullParameter(products, "<set-?>");
        // Swaps the list reference without notifying, so the new list reaches the inner adapter
        // only on the next bind.
        this.products = products;
    }

    public final void setRedeemProductAdapter(RedeemProductAdapter redeemProductAdapter) {
        Intrinsics.checkNotNullParameter(redeemProductAdapter, "<set-?>");
        this.redeemProductAdapter = redeemProductAdapter;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public PayRecordBinding binding;

        /**
         * Throws an uninitialized-property exception if setBinding was never called.
         * onCreateViewHolder sets the binding right after constructing the holder.
         */
        public final PayRecordBinding getBinding() {
            PayRecordBinding payRecordBinding = this.binding;
            if (payRecordBinding != null) {
                return payRecordBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(PayRecordBinding payRecordBinding) {
            Intrinsics.checkNotNullParameter(payRecordBinding, "<set-?>");
            this.binding = payRecordBinding;
        }

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
