/*
 * Shows a list of shop products, each with an icon, coin amount, optional bonus, current price
 * and, when one applies, a struck-through original price. updateProducts stores the products and
 * their merchant and triggers a full rebind. onBindViewHolder fills each row from its
 * ProductsModel and sizes the coin and bonus text by their combined length. Row taps go to the
 * OnItemClickListener set through setOnClickListener, along with the tapped position.
 */
package app.home.adapter;

import android.graphics.Paint;
import app.binding.ProductBinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listener.OnItemClickListener;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    private GetMerchantsRes.DataDTO.MerchantListDTO merchant;
    private OnItemClickListener listener;
    private final String TAG = "HomeGearsItemAdapter";
    /**
     * Starts empty. updateProducts replaces it with the caller's list itself, so later changes to
     * that list show up after the next notify.
     */
    private List<GetShelfInfoRes.ShelfInfo.ProductsModel> products = new ArrayList();

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductBinding binding;

        public ProductViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final ProductBinding getBinding() {
            ProductBinding productBinding = this.binding;
            if (productBinding != null) {
                return productBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(ProductBinding productBinding) {
            Intrinsics.checkNotNullParameter(productBinding, "<set-?>");
            this.binding = productBinding;
        }
    }

    /**
     * Both arguments must be non-null. The merchant and the products are swapped together before
     * the single full rebind.
     */
    public final void updateProducts(
            List<GetShelfInfoRes.ShelfInfo.ProductsModel> data,
            GetMerchantsRes.DataDTO.MerchantListDTO merchant2) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(merchant2, "merchant");
        this.merchant = merchant2;
        this.products = data;
        notifyDataSetChanged();
    }

    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ProductBinding inflate = ProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ProductViewHolder holder = new ProductViewHolder(inflate.getRoot());
        holder.setBinding(inflate);
        return holder;
    }

    /**
     * Reports the row container view and the bound position to the listener. Nothing happens if no
     * listener is set.
     */
    private static final void onItemClicked(ProductAdapter adapter, ProductViewHolder holder, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        OnItemClickListener onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getBinding().container, position);
        }
    }

    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        GetShelfInfoRes.ShelfInfo.ProductsModel item = this.products.get(position);
        ImageLoader.getInstance().loadImage(UiUtils.getAppContext(), holder.getBinding().icon, item.icon);
        holder.getBinding().coinsText.setText(String.valueOf(item.gameCoinsNum));
        // A bonus of 0 or less hides the bonus text and empties it, so the length check below
        // counts it as zero characters.
        int bonus = item.getGiveAmount(item, null);
        if (bonus <= 0) {
            holder.getBinding().bonusText.setVisibility(View.GONE);
            holder.getBinding().bonusText.setText("");
        } else {
            holder.getBinding().bonusText.setVisibility(View.VISIBLE);
            // Example: a bonus of 500 shows +500.
            holder.getBinding().bonusText.setText("+" + bonus);
        }
        // A display amount other than "0" is shown struck through as the original price.
        if ("0".equals(item.getProductDisplayAmount()) || TextUtils.isEmpty(item.getProductDisplayAmount())) {
            // An empty display amount counts the same as 0. The original price is made INVISIBLE
            // rather than GONE, so it keeps its space in the layout.
            holder.getBinding().priceText.setText(DeviceUtils.getCurrencySymbol(item.getProductCurrency()) + item.getProductAmount());
            holder.getBinding().originalPriceText.setVisibility(View.INVISIBLE);
        } else {
            // The original price uses the same currency symbol as the current price, looked up
            // from the product currency.
            holder.getBinding().originalPriceText.setText(DeviceUtils.getCurrencySymbol(item.getProductCurrency()) + item.getProductDisplayAmount());
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG. It is added to the existing flags so the others
            // are kept.
            holder.getBinding().originalPriceText.getPaint().setFlags(holder.getBinding().originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.getBinding().originalPriceText.setVisibility(View.VISIBLE);
            holder.getBinding().priceText.setText(DeviceUtils.getCurrencySymbol(item.getProductCurrency()) + item.getProductAmount());
        }
        // Long coin and bonus texts get a smaller font.
        if (holder.getBinding().coinsText.getText().length() + holder.getBinding().bonusText.length() > 8) {
            // Example: coins 10000 (5 characters) plus bonus +1000 (5) gives 10, which is above 8,
            // so both texts use 15. Coins 500 with a hidden bonus gives 3, so both use 18.
            // setTextSize with a single float takes scaled pixels.
            holder.getBinding().coinsText.setTextSize(15.0f);
            holder.getBinding().bonusText.setTextSize(15.0f);
        } else {
            holder.getBinding().coinsText.setTextSize(18.0f);
            holder.getBinding().bonusText.setTextSize(18.0f);
        }
        // The listener is set on every bind with the current position captured, so a recycled row
        // reports its new position.
        holder.getBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProductAdapter.onItemClicked(ProductAdapter.this, holder, position, view);
            }
        });
    }

    public int getItemCount() {
        return this.products.size();
    }

    /**
     * onItemClicked reads this field at tap time, so a listener set later also covers rows that
     * are already bound.
     */
    public final void setOnClickListener(OnItemClickListener listener2) {
        this.listener = listener2;
    }
}
