/*
 * Shows ad items as banner cards in a RecyclerView. updateAds replaces the whole list and redraws
 * it, and onBindViewHolder passes each item to its holder. The holder loads the banner image and
 * shows an overlay text when the title or description is non-empty. A tap on the card or on its go
 * button opens a web page through the router, using the item's href with placeholders replaced and
 * the device language added as a lang query parameter.
 */
package app.home.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulemain.model.PromotionUrlHelper;
import com.vallera.cardpackage.modulemain.model.response.GetAdsRes;

import imageloader.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger;
import res.LayoutIds;
import res.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner 轮播适配器
 */
public final class BannerCarouselAdapter extends RecyclerView.Adapter<BannerCarouselAdapter.BannerViewHolder> {
    public static final Companion Companion = new Companion();
    private final Function1<GetAdsRes.AdsItem, Unit> onAdsClick;
    /**
     * Filled only by updateAds, which copies the caller's entries into this list, so later changes
     * to the caller's list are not shown until updateAds is called again.
     */
    private final List<GetAdsRes.AdsItem> ads = new ArrayList<>();

    public BannerCarouselAdapter(
            @NonNull Function1<GetAdsRes.AdsItem, Unit> onAdsClick
    ) {
        this.onAdsClick = onAdsClick;
    }

    @NonNull
    @Override
    public BannerCarouselAdapter.BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself when it lays
        // out the holder.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_banner_card, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerCarouselAdapter.BannerViewHolder holder, int position) {
        GetAdsRes.AdsItem ad = ads.get(position);
        holder.bind(ad);
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    /**
     * 更新 Banner 列表
     */
    public void updateAds(@NonNull List<GetAdsRes.AdsItem> newAds) {
        ads.clear();
        ads.addAll(newAds);
        // The whole list is replaced with no per-item diff, so every visible card is rebound.
        notifyDataSetChanged();
        Logger.d("BannerCarouselAdapter", "Ads updated. Displaying " + ads.size() + " ads.");
    }

    /**
     * Banner 卡片 ViewHolder
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView bannerImage;
        private final View overlayView;
        private final TextView titleText;
        private final TextView goButton;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(ResourceIds.ivBannerImage);
            overlayView = itemView.findViewById(ResourceIds.overlayView);
            titleText = itemView.findViewById(ResourceIds.tvTitle);
            goButton = itemView.findViewById(ResourceIds.tvGoButton);
        }

        private final void openPromotion(GetAdsRes.AdsItem ads) {
            // Placeholders are replaced before parsing. appendQueryParameter keeps any existing
            // query and adds lang after it, so an href ending in ?id=1 becomes ?id=1&lang=
            // followed by the device code. If href already has a lang parameter, a second one is
            // added.
            String url = PromotionUrlHelper.INSTANCE.replacePlaceholders(ads.getHref());
            Uri originalUri = Uri.parse(url);
            Uri.Builder newUrl = originalUri.buildUpon();
            newUrl.appendQueryParameter("lang", DeviceUtils.getLanguageCode());
            RouterManger.getInstance().build("/main/PromotionWebActivity").withString("EXTRA_WEB_URL", newUrl.toString()).navigation();
        }

        /**
         * Holders are reused while scrolling, so every view state and listener is set again here
         * for the new item, overwriting those of the previous one.
         */
        public void bind(GetAdsRes.AdsItem ads) {
            // 加载 Banner 图片
            ImageLoader.getInstance().loadBanner(
                    itemView.getContext(),
                    bannerImage,
                    ads.getUrl() == null ? "" : ads.getUrl(),
                    20
            );

            // 有标题或描述时显示标题
            if (ads.getTitle() != null && ads.getTitle().length() != 0 || ads.getDesc() != null && ads.getDesc().length() != 0) {
                overlayView.setVisibility(View.VISIBLE);
                // The title is used whenever it is non-empty. Otherwise the description is
                // shown.
                titleText.setText(ads.getTitle() != null && ads.getTitle().length() != 0 ? ads.getTitle() : ads.getDesc());
            } else {
                // GONE removes the overlay from layout, so cards with no text take no space for
                // it.
                overlayView.setVisibility(View.GONE);
            }

            // 点击事件
            itemView.setOnClickListener(v -> {
                // A click anywhere on the card opens the promotion when href is non-empty.
                if (ads.getHref() != null && ads.getHref().length() != 0) {
                    openPromotion(ads);
                }
            });

            // Repeats the openPromotion steps inline and adds a log line. The logged url has its
            // placeholders replaced but does not yet include the lang parameter.
            goButton.setOnClickListener(v -> {
                if (ads.getHref() != null && ads.getHref().length() != 0) {
                    String url = PromotionUrlHelper.INSTANCE.replacePlaceholders(ads.getHref());
                    Uri originalUri = Uri.parse(url);
                    Uri.Builder newUrl = originalUri.buildUpon();
                    newUrl.appendQueryParameter("lang", DeviceUtils.getLanguageCode());
                    RouterManger.getInstance().build("/main/PromotionWebActivity").withString("EXTRA_WEB_URL", newUrl.toString()).navigation();
                    Logger.d("BannerCarouselAdapter", "Ads Go button clicked: " + ads.getTitle() + ", href: " + url);
                }
            });
        }
    }

    /**
     * Kotlin 伴生对象
     */
    public static final class Companion {
        /**
         * The constructor is private, so the static Companion field holds the only instance.
         */
        private Companion() {
        }
    }
}
