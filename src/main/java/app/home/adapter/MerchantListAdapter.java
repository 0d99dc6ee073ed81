/*
 * Shows merchants as a row of items, each a DrawableTextView with the merchant name and a logo
 * drawn above it. The list is copied at construction. Every item keeps the end margin from its
 * layout except the last, whose end margin is zeroed. Logos load asynchronously through
 * ImageLoader, and each holder records the merchant it is bound to, so a late callback for a
 * holder since rebound elsewhere is dropped. Clicks report the item view and the position stored
 * in its tag to an optional OnItemClickListener.
 */
package app.home.adapter;

import app.binding.DrawableTextBinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;

import sharedresources.ColorRes2;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 商家列表适配器
 * <p>
 * 展示商家名称和图标。
 */
public class MerchantListAdapter extends RecyclerView.Adapter<MerchantListAdapter.MerchantViewHolder> {

    /**
     * The adapter's own copy, so later changes to the caller's list do not show here.
     */
    private List<GetMerchantsRes.DataDTO.MerchantListDTO> merchants = new ArrayList<>();

    public MerchantListAdapter(List<GetMerchantsRes.DataDTO.MerchantListDTO> list) {
        if (null != list) {
            this.merchants.addAll(list);
        }
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DrawableTextBinding binding = DrawableTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MerchantViewHolder holder = new MerchantViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position) {
        bindMerchant(holder, position);
    }

    @Override
    public int getItemCount() {
        return merchants == null ? 0 : merchants.size();
    }

    public GetMerchantsRes.DataDTO.MerchantListDTO getMerchant(int position) {
        List<GetMerchantsRes.DataDTO.MerchantListDTO> list = merchants;
        if (list == null) {
            return null;
        }
        // An out-of-range position throws IndexOutOfBoundsException from List.get.
        return list.get(position);
    }

    public void bindMerchant(MerchantViewHolder holder, int position) {
        if (null == merchants || merchants.size() == 0) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.binding.drawableText.getLayoutParams();
        // For example, with 3 merchants, positions 0 and 1 get defaultMarginEnd and position 2
        // gets 0. Holders are recycled, so the margin is set on every bind; otherwise a holder
        // once used for the last item would keep its zero margin.
        layoutParams.setMarginEnd(position == merchants.size() - 1 ? 0 : holder.defaultMarginEnd);
        holder.binding.drawableText.setLayoutParams(layoutParams);
        List<GetMerchantsRes.DataDTO.MerchantListDTO> targetList = new CopyOnWriteArrayList<>(merchants);
        GetMerchantsRes.DataDTO.MerchantListDTO merchant = targetList.get(position);
        // Recorded before the load starts, so both callbacks can compare against it by reference.
        holder.boundMerchant = merchant;
        DrawableTextView textView = holder.binding.drawableText;
        textView.setText(merchant.merchantName);
        // The click handler reads this position back from the tag.
        holder.itemView.setTag(position);

        // With no logo URL, nothing is loaded and the default merchant icon is shown.
        if (!StringUtils.isEmpty(merchant.logoIcoUrl)) {
            ImageLoader.getInstance().load(UiUtils.getAppContext(), null, merchant.logoIcoUrl, new ImageLoadCallback() {

                @Override
                public void onLoadFailed(Exception error, Drawable placeholder) {
                    // The holder was rebound to another merchant while this load ran, so this
                    // failure must not overwrite the newer item's icon.
                    if (holder.boundMerchant != merchant) {
                        return;
                    }
                    // A failed load falls back to the same default icon used when there is no URL.
                    textView.setDrawableTop(ContextCompat.getDrawable(UiUtils.getAppContext(), ColorRes2.defaultMerchantIcon));
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onLoadingComplete(Drawable imageDrawable) {
                    // Same reference check as for failures: a logo arriving late for a recycled
                    // holder is discarded.
                    if (holder.boundMerchant != merchant) {
                        return;
                    }
                    textView.setDrawableTop(imageDrawable);
                }
            });
        } else {
            textView.setDrawableTop(ContextCompat.getDrawable(UiUtils.getAppContext(), ColorRes2.defaultMerchantIcon));
        }
    }

    /**
     * Not static, so the click handler can reach the adapter's onItemClickListener.
     */
    public class MerchantViewHolder extends RecyclerView.ViewHolder {
        DrawableTextBinding binding;
        /**
         * Read once from the inflated layout in setBinding, before any bind changes it, so the
         * original margin can be restored after a holder served as the last item.
         */
        int defaultMarginEnd;
        GetMerchantsRes.DataDTO.MerchantListDTO boundMerchant;

        public MerchantViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> onItemClicked(view, v));
        }

        private void onItemClicked(View view, View v) {
            // With no listener set, clicks are ignored.
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(view, (Integer) view.getTag());
            }
        }

        public void setBinding(DrawableTextBinding binding) {
            this.binding = binding;
            this.defaultMarginEnd = ((ViewGroup.MarginLayoutParams) binding.drawableText.getLayoutParams()).getMarginEnd();
        }
    }

    public OnItemClickListener onItemClickListener = null;

    public void setOnClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
