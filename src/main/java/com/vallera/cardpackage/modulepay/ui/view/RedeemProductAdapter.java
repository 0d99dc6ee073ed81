/*
 * Lists products, and each row shows an icon, the product name and a limit line. setProductData
 * copies the given products into the internal list and notifies. Each bind then reads one product
 * by position into the PayResultBinding stored on the holder. onCreateViewHolder sets that binding
 * before returning the holder, so it is in place before any bind reads it.
 */
package com.vallera.cardpackage.modulepay.ui.view;

import res.StringIds;

import app.ui.binding.PayResultBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemProductAdapter extends RecyclerView.Adapter<RedeemProductAdapter.ViewHolder> {

    /**
     * This list backs getItemCount and binding. getProducts returns it directly, so edits made
     * through it reach the rows only after a notify.
     */
    private ArrayList<ProductsModel> products = new ArrayList<>();

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public PayResultBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Throws UninitializedPropertyAccessException if setBinding was never called, so the null
         * return is not reached.
         */
        public final PayResultBinding getBinding() {
            PayResultBinding payResultBinding = binding;
            if (payResultBinding != null) {
                return payResultBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(PayResultBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    /**
     * Clears and then copies, so the adapter keeps its own list. A null argument throws before
     * clearing.
     */
    public final void setProductData(List<? extends ProductsModel> productsBean) {
        Intrinsics.checkNotNullParameter(productsBean, "productsBean");
        this.products.clear();
        this.products.addAll(productsBean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The position stays below products.size() as long as the list is only changed together
        // with a notify.
        final ProductsModel productsModel = this.products.get(position);
        // With an empty icon, nothing is loaded and the image view is cleared.
        if (!(StringUtils.isEmpty(productsModel.icon))) {
            ImageLoader.getInstance().load(UiUtils.getAppContext(), holder.getBinding().iconImage, productsModel.icon, 12);
        } else {
            holder.getBinding().iconImage.setImageDrawable(null);
        }
        // amountText shows the product's name.
        holder.getBinding().amountText.setText(productsModel.name);
        TextView textView = holder.getBinding().subtitleText;
        // The limit line is the label followed by the fixed text 0/1, not a value read from the
        // product.
        textView.setText(UiUtils.getStringById(StringIds.limitLabel) + "0/1");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        PayResultBinding inflate = PayResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        final ViewHolder viewHolder = new ViewHolder(root);
        viewHolder.setBinding(inflate);
        return viewHolder;
    }

    public final ArrayList<ProductsModel> getProducts() {
        return this.products;
    }

    /**
     * Replaces the list reference without a notify, so the rows change only after a later refresh.
     */
    public final void setProducts(ArrayList<ProductsModel> products) {
        Intrinsics.checkNotNullParameter(products, "<set-?>");
        this.products = products;
    }
}
