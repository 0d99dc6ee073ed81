/*
 * Lists merchants one per row, each with a name, a rounded logo and an optional colored ad tag.
 * updateMerchants replaces the merchant list. updateAds filters incoming ads against the current
 * merchants' offerIds, so merchants must be set first. Both methods refresh the whole list. On
 * bind, each holder finds the first kept ad whose appids contain its merchant's offerId, and a tap
 * passes the merchant to onGameClick.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GameListItemBinding;
import imageloader.ImageLoader;
import logging.Logger;
import app.res.ColorIds;
import app.res.DrawableIds;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulemain.model.response.GetAdsRes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PopularGamesAdapter extends RecyclerView.Adapter {

    /**
     * Companion has no fields or methods beyond its constructors, so this instance holds no state.
     */
    public static final Companion INSTANCE = new Companion((DefaultConstructorMarker)null);
    private final Function1 onGameClick;
    /**
     * Never reassigned in this code; updateMerchants clears and refills it in place.
     */
    private List merchants;
    private final List ads;

    public PopularGamesAdapter(Function1<? super GetMerchantsRes.DataDTO.MerchantListDTO, kotlin.Unit> onGameClick) {
        Intrinsics.checkNotNullParameter(onGameClick, "onGameClick");
        this.onGameClick = onGameClick;
        this.merchants = new ArrayList();
        this.ads = new ArrayList();

    }

    public void bindHolder(GameListViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Indexes the list directly; positions stay in range because getItemCount returns the list
        // size.
        holder.bind((GetMerchantsRes.DataDTO.MerchantListDTO) this.merchants.get(position));
    }

    @Override
    public GameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the parent's context; attachToRoot is false because RecyclerView attaches
        // the row itself.
        GameListItemBinding gameListItemBinding = GameListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(gameListItemBinding, "inflate(...)");
        return new GameListViewHolder(gameListItemBinding);
    }

    // Keeps the app ads for the home page game entry whose appids match a shown merchant.
    public final void updateAds(List newAds) {
        Logger.debug("PopularGamesAdapter", "Merchant IDs for newAds: " + (newAds != null ? Integer.valueOf(newAds.size()) : null) + " merchants: " + this.merchants.size());
        // Cleared before any check, so a null list or an empty merchant list leaves no ads at all.
        this.ads.clear();
        if (newAds != null && !this.merchants.isEmpty()) {
            final Iterable iterable = this.merchants;
            final Collection<String> destination = new ArrayList<String>();
            final Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                GetMerchantsRes.DataDTO.MerchantListDTO merchant = (GetMerchantsRes.DataDTO.MerchantListDTO) iterator.next();
                // Merchants without an offerId add nothing and can never be matched by an ad.
                String offerId = merchant.offerId;
                if (offerId != null) {
                    destination.add(offerId);
                }

            }

            final Collection<String> merchantIds = destination;
            Logger.debug("PopularGamesAdapter", "Merchant IDs for matching: " + merchantIds);
            final List adsList = newAds;
            final Collection adsCollection = adsList;
            final Iterable adsIterable = adsCollection;
            final Collection<Object> destination2 = new ArrayList<Object>();
            final Iterator iterator2 = adsIterable.iterator();

            while (iterator2.hasNext()) {
                final Object next = iterator2.next();
                final GetAdsRes.AdsItem ads = (GetAdsRes.AdsItem) next;

                // An ad is kept only when its category is exactly "ads_application" (null fails),
                // positions contains "homePageGameEntry", and some appid equals a merchant
                // offerId.
                final boolean b = Intrinsics.areEqual(ads.getCategory(), "ads_application");
                final List<String> positions = ads.getPositions();
                final boolean b2 = positions != null && positions.contains("homePageGameEntry");
                final List<String> appids = ads.getAppids();

                boolean b4;
                if(appids!=null){
                    final Iterable<String> appidIterable = appids;
                    b4 = false;
                    final Iterator<String> iterator3 = appidIterable.iterator();

                    while (iterator3.hasNext()) {
                        // Stops at the first appid found in the merchant offerIds.
                        if (destination.contains(iterator3.next())) {
                            b4 = true;
                            break;
                        }
                    }
                }else{
                    b4 = false;
                }
                // Example: category "ads_application", positions ["homePageGameEntry"] and appids
                // ["x"], with "x" an offerId, is kept. With appids null, the same ad is dropped.
                final boolean b5 = b && b2 && b4;

                if (b5) {
                    Logger.debug("PopularGamesAdapter", "Matched ad: title=" +
                            ads.getTitle() + ", appids=" + ads.getAppids());
                }
                if (b5) {
                    destination2.add(next);
                }
            }

            // Kept ads stay in input order, which decides the winner in findMatchingAds when
            // several ads share an offerId.
            this.ads.addAll((Collection)destination2);

            Logger.debug("PopularGamesAdapter", "Ads updated. Filtered " + this.ads.size() + " ads for game tags from " + newAds.size() + " total ads.");

        } else if (newAds != null) {
            // Reached only when the list is non-null but there are no merchants; a null list is
            // silent.
            Logger.warn("PopularGamesAdapter", "Cannot filter ads: merchants list is empty. Call updateGames() first.");
        }

        // Runs on every path, so rows rebind and drop tags even when nothing was kept.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per merchant.
        return this.merchants.size();
    }

    /**
     * Copies the elements into the adapter's own list. Ads are not re-filtered, so ads kept
     * earlier stay until updateAds runs again.
     */
    public final void updateMerchants(List newMerchants) {
        Intrinsics.checkNotNullParameter(newMerchants, "newMerchants");
        this.merchants.clear();
        this.merchants.addAll((Collection)newMerchants);
        notifyDataSetChanged();
        Logger.debug("PopularGamesAdapter", "Popular games updated. Displaying " + this.merchants.size() + " merchants.");

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((GameListViewHolder) holder, position);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class GameListViewHolder extends RecyclerView.ViewHolder {

        private final GameListItemBinding binding;


        public GameListViewHolder(GameListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Shows the tag with the ad title, using an empty string for a null title. The icon uses
         * DrawableIds backgrounds, while the layout uses ColorIds resources.
         */
        private final void bindAdsTag(GetAdsRes.AdsItem ads) {
            Logger.debug("PopularGamesAdapter", "Applied ads tag: " + ads.getTitle() + ", color: " + ads.getColor());

            Logger.debug("PopularGamesAdapter", "Applied ads tag: " + ads.getTitle() + ", green: " + Intrinsics.areEqual("green", ads.getColor()));

            GameListItemBinding viewBinding = binding;
            viewBinding.layoutAds.setVisibility(View.VISIBLE);
            TextView textView = viewBinding.tvAdsTitle;
            String title = ads.getTitle();
            if (title == null) {
                title = "";
            }
            textView.setText(title);

            try {
                // Colors compare case-sensitively. For a null color or one other than orange, red
                // or green, no branch runs and neither background is changed.
                if (Intrinsics.areEqual("orange", ads.getColor())) {
                    viewBinding.ivAdsIcon.setBackgroundResource(DrawableIds.tagIconOrange);
                    viewBinding.layoutAds.setBackgroundResource(ColorIds.tagOrange);

                } else if (Intrinsics.areEqual("red", ads.getColor())) {
                    viewBinding.ivAdsIcon.setBackgroundResource(DrawableIds.tagIconRed);
                    viewBinding.layoutAds.setBackgroundResource(ColorIds.tagRed);

                } else if (Intrinsics.areEqual("green", ads.getColor())) {
                    Logger.debug("PopularGamesAdapter", "Applied ads green");
                    viewBinding.ivAdsIcon.setBackgroundResource(DrawableIds.tagIconGreen);
                    viewBinding.layoutAds.setBackgroundResource(ColorIds.tagGreen);

                }
            } catch (Exception e) {
                // On an exception, only the layout background is cleared; the icon keeps what it
                // had.
                Logger.error("PopularGamesAdapter", "Failed to parse color: " + ads.getColor() + ", error: " + e.getMessage());
                viewBinding.layoutAds.setBackground(null);
            }

        }

        /**
         * Forwards the merchant captured at bind time to onGameClick.
         */
        private static final void onItemClicked(PopularGamesAdapter this$0, GetMerchantsRes.DataDTO.MerchantListDTO merchant, View view2) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(merchant, "$merchant");
            this$0.onGameClick.invoke(merchant);
        }

        // Returns the first ad whose appids contain the merchant's offerId.
        private final GetAdsRes.AdsItem findMatchingAds(GetMerchantsRes.DataDTO.MerchantListDTO merchant) {
            // Returns the first kept ad whose appids contain the merchant's offerId. It returns
            // null when there are no ads, no offerId, or no match.
            if (PopularGamesAdapter.this.ads.isEmpty()) {
                return null;
            }
            String offerId = merchant.offerId;
             if(offerId == null) {
                 return null;
             }

            Iterator<Object> iterator = PopularGamesAdapter.this.ads.iterator();
            // Ads with null appids are skipped. Example: with ads [A(null), B(["5"])] and offerId
            // "5", B is returned.
            while (true){
                if(iterator.hasNext()){
                    final GetAdsRes.AdsItem adsItem = (GetAdsRes.AdsItem) iterator.next();
                    final List<String> appids = adsItem.getAppids();
                    if (appids != null && appids.contains(offerId)) {
                         return adsItem;
                    }
                }else return null;
            }

        }

        public final void bind(GetMerchantsRes.DataDTO.MerchantListDTO merchant) {
            Intrinsics.checkNotNullParameter(merchant, "merchant");
            GameListItemBinding viewBinding = this.binding;

            // No fallback text is used when merchantName is null.
            viewBinding.tvName.setText(merchant.merchantName);

            String logoUrl = merchant.logoIcoUrl;
            // A null or empty logo URL skips loading and clears the logo. Otherwise the logo loads
            // rounded with radius 20.
            if (logoUrl == null || logoUrl.length() == 0) {
                viewBinding.ivLogo.setImageDrawable(null);
            } else {
                ImageLoader.getInstance().loadRounded(this.itemView.getContext(), viewBinding.ivLogo, merchant.logoIcoUrl, 20);
            }

            // Without a match, only layoutAds is hidden. Its title and backgrounds keep their old
            // values but are not visible.
            GetAdsRes.AdsItem ads = this.findMatchingAds(merchant);
            if (ads != null) {
                this.bindAdsTag(ads);
            } else {
                viewBinding.layoutAds.setVisibility(View.GONE);
            }
            // A new listener on each bind captures the current merchant, so a recycled row reports
            // the right one.
            viewBinding.itemLayout.setOnClickListener(view -> onItemClicked(PopularGamesAdapter.this, merchant, view));


        }


    }
}
