/*
 * Binds loyalty card entries into rows: the merchant as the title and the protected email as the
 * label. Each row's brand icon is loaded asynchronously through the image loader. The tag on the
 * icon view links the callback to the holder, so a finished load reaches a row only while that row
 * still shows the item that asked for it. The divider is hidden on the last row, as in the other
 * card adapters.
 */
package com.vallera.cardpackage.modulemain.ui.adapter;

import res.ColorIds;
import res.LayoutIds;
import res.ResourceIds;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.vallera.cardpackage.modulebaselib.model.LoyaltyCardInfo;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;

import java.util.List;

/**
 * 卡券
 */
@SuppressWarnings("Anonymous2MethodRef")
public class CardInfoLoyaltyAdapter  extends BaseQuickAdapter<LoyaltyCardInfo, BaseViewHolder> {

    /**
     * The context passed to the constructor; it is used only to resolve the highlight color.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, LoyaltyCardInfo item) {
        String email = item.getEmail();
        @ColorInt int emailHighlightColor = ContextCompat.getColor(context,
                ColorIds.email_highlight);
        helper.setText(ResourceIds.card_title, item.getMerchant())
                .setText(ResourceIds.card_label, item.getProtectEmail());

        // The icon loads asynchronously with the application context. The icon view is cleared
        // and tagged with this item; a completed load stores the drawable on the item and sets it
        // on this holder only while the holder still shows this item.
        helper.setImageDrawable(ResourceIds.card_icon, null);
        helper.getView(ResourceIds.card_icon).setTag(item);
        ImageLoader.getInstance().load(UiUtils.getAppContext(), item.cardBrandFrontground, new ImageLoadCallback() {
            @Override
            public void onLoadStarted(Drawable placeholder) {

            }

            @Override
            public void onLoadingComplete(Drawable drawable) {
                 // The drawable is stored on the item even when the row has since been recycled,
                 // so the item keeps its loaded icon either way.
                 item.setDrawable(drawable);
                // Reference comparison: the tag set above identifies the exact item instance, not
                // an equal copy.
                if (helper.getView(ResourceIds.card_icon).getTag() != item) {
                    return;
                }
                helper.setImageDrawable(ResourceIds.card_icon, drawable);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onLoadCleared(Drawable drawable) {

            }
        });
    }

    /**
     * Rows are inflated from the loyalty item layout, and the given list is the adapter's data.
     */
    public CardInfoLoyaltyAdapter(Context context, List<LoyaltyCardInfo> datas) {
        super(LayoutIds.item_card_loyalty, datas);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both branches are needed because recycled holders keep the visibility from their last
        // bind.
        if (position == getItemCount() - 1) {
            holder.setVisible(ResourceIds.card_separator, false);
        } else {
            holder.setVisible(ResourceIds.card_separator, true);
        }
    }
}
