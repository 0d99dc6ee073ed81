/*
 * Lays out merchants two per row and tags each card with a matching app ad. updateMerchants
 * replaces the merchant list. updateAds then filters an incoming ad list against the offerIds of
 * the current merchants, so merchants must be set first or every ad is dropped. Both methods
 * refresh the whole list. On bind, each row reads the merchants at 2·position and 2·position+1 and
 * hides a missing half. Each card looks up its first matching ad for a colored tag, and a tap
 * hands the merchant to onGameClick.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import imageloader.ImageLoader;
import logging.Logger;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulemain.model.response.GetAdsRes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PopularGameCardAdapter extends RecyclerView.Adapter {

    /**
     * Set once in the static block. Companion has no fields or methods beyond its constructors, so
     * it holds no state.
     */
    public static final Companion INSTANCE;
    /**
     * Called with the tapped MerchantListDTO; whatever it returns is ignored.
     */
    private final Function1 onGameClick;
    /**
     * Owned list that updateMerchants clears and refills in place; each pair of entries fills one
     * row.
     */
    private final List merchants;
    /**
     * The filtered subset that updateAds builds and findMatchingAds reads during bind; it keeps
     * the order of the incoming ad list.
     */
    private final List ads;
    
    public PopularGameCardAdapter(final Function1 onGameClick) {
        super();
        Intrinsics.checkNotNullParameter(onGameClick, "onGameClick");
        this.onGameClick = onGameClick;
        this.merchants = new ArrayList<>();
        this.ads = new ArrayList<>();
    }

    static {
        INSTANCE = new Companion((DefaultConstructorMarker)null);
    }

    // Each row shows two merchants side by side.
    public void bindHolder(PopularGameViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Example: position 2 reads indices 4 and 5. With 5 merchants, index 5 is out of range, so
        // the right merchant is null and bind hides the right card.
        final int n = position * 2;
        final GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO = (n < this.merchants.size()) ? (GetMerchantsRes.DataDTO.MerchantListDTO) this.merchants.get(n) : null;
        final int n2 = n + 1;
        final GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO2 = (n2 < this.merchants.size()) ? (GetMerchantsRes.DataDTO.MerchantListDTO) this.merchants.get(n2) : null;
        holder.bind(merchantListDTO, merchantListDTO2);
    }

    @Override
    public PopularGameViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemPopularGameCard, parent, false);
        Intrinsics.checkNotNull(inflate);
        return this.new PopularGameViewHolder(inflate);
    }

    // Keeps the app ads for the home page game entry whose appids match a shown merchant.
    public final void updateAds(final List list) {
        // Cleared before any check, so a null list or an empty merchant list leaves the adapter
        // with no ads at all.
        this.ads.clear();
        Logger.debug("PopularGameCardAdapter", "updateAds: " + this.merchants.size());

        // Filtering needs both an ad list and at least one merchant; otherwise the else branch
        // only logs.
        if (list != null && !((Collection)this.merchants).isEmpty()) {

            final Iterable iterable = this.merchants;
            final Collection<String> destination = new ArrayList<String>();
            final Iterator iterator = iterable.iterator();

            // The outer loop's body runs exactly once and leaves through the break at its end.
            while (true) {
                while (iterator.hasNext()) {
                    // Collects every non-null merchant offerId. Merchants without one can never
                    // match an ad, and duplicate ids are kept.
                    final String offerId = ((GetMerchantsRes.DataDTO.MerchantListDTO) iterator.next()).offerId;
                    if (offerId != null) {
                        destination.add(offerId);
                    }
                }
                final Collection merchantIds = (Collection)destination;
                Logger.debug("PopularGameCardAdapter", "Merchant IDs for matching: " + merchantIds);
                final Collection<String> destination2 = destination;
                final Collection adsCollection = list;
                final Iterable destination3 = (Iterable)adsCollection;
                final Collection<Object> destination4 = new ArrayList<Object>();
                final Iterator iterator2 = destination3.iterator();

                while (iterator2.hasNext()) {
                    final Object next = iterator2.next();
                    final GetAdsRes.AdsItem adsItem = (GetAdsRes.AdsItem) next;
                    // An ad is kept only if all three tests pass: category equals
                    // "ads_application" exactly (a null category fails), positions contains
                    // "homePageGameEntry", and at least one appid is a merchant offerId.
                    final boolean b = Intrinsics.areEqual(adsItem.getCategory(), "ads_application");
                    final List<String> positions = adsItem.getPositions();
                    final boolean b2 = positions != null && positions.contains("homePageGameEntry");
                    final List<String> appids = adsItem.getAppids();
                    boolean b3 = false;
                    if(appids != null){
                        Iterable appidIterable = (Iterable)appids;
                        boolean b4;
                        // An empty appids collection can match nothing, so the scan is skipped.
                        if (appidIterable instanceof Collection && ((Collection)appidIterable).isEmpty()) {
                            b4 = false;
                        }
                        else {
                            b4 = false;
                            final Iterator iterator3 = appidIterable.iterator();
                            while (iterator3.hasNext()) {
                                // contains on an ArrayList is a linear scan, so the cost grows
                                // with appids times merchants. The scan stops at the first appid
                                // that matches.
                                if (destination2.contains((String) iterator3.next())) {
                                    b4 = true;
                                    break;
                                }
                            }
                        }
                        b3 = b4;
                    }else{
                        b3 = false;
                    }

                    // Example: an ad with category "ads_application", positions
                    // ["homePageGameEntry"] and appids ["a","b"], where "b" is a merchant offerId,
                    // is kept. The same ad with null positions is dropped.
                    final boolean b5 = b && b2 && b3;
                    if (b5) {
                        Logger.debug("PopularGameCardAdapter", "Matched ad: title=" + adsItem.getTitle() + ", appids=" + adsItem.getAppids());
                    }
                    if (b5) {
                        destination4.add(next);
                    }
                }
                // Kept ads stay in their input order. That order decides which ad wins when
                // several ads share an offerId in findMatchingAds.
                this.ads.addAll(destination4);
                Logger.debug("PopularGameCardAdapter", "Ads updated. Filtered " + this.ads.size() + " ads for game tags from " + list.size() + " total ads.");
                break;
            }
        }else {
            // A non-null list with no merchants only logs a warning; a null list is silent. Both
            // paths still fall through to notifyDataSetChanged.
            if (list != null) {
                Logger.warn("PopularGameCardAdapter", "Cannot filter ads: merchants list is empty. Call updateMerchants() first.");
            }
        }
            this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Rounds up so an odd last merchant gets its own row. For example, 5 merchants give
        // (5+1)/2 = 3 rows, 4 give 2, and 0 give 0.
        return (this.merchants.size() + 1) / 2;
    }

    /**
     * Copies the elements into the adapter's own list. Ads are not re-filtered here, so ads kept
     * from an earlier updateAds stay until updateAds runs again. A null argument is rejected by
     * checkNotNullParameter.
     */
    public final void updateMerchants(final List list) {
        Intrinsics.checkNotNullParameter(list, "newMerchants");
        this.merchants.clear();
        this.merchants.addAll((Collection)list);
        this.notifyDataSetChanged();
        Logger.debug("PopularGameCardAdapter", "Popular games updated. Displaying " + this.merchants.size() + " merchants.");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PopularGameViewHolder instances.
        this.bindHolder((PopularGameViewHolder) holder, position);
    }

    public static final class Companion{
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each row view has two card subtrees, leftCard and rightCard, whose children share the same
     * ids. Children are therefore looked up inside each card root; a lookup from the whole row
     * would return the first match only.
     */
    public final class PopularGameViewHolder extends RecyclerView.ViewHolder {
        private final View root;
        private final ImageView leftImage;
        private final TextView leftName;
        private final ImageView leftBadgeImage;
        private final LinearLayout leftAdsLayout;
        private final TextView leftAdsText;
        private final View rightRoot;
        private final ImageView rightImage;
        private final TextView rightName;
        private final ImageView rightBadgeImage;
        private final LinearLayout rightAdsLayout;
        private final TextView rightAdsText;
        
        public PopularGameViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // The card roots come from the row view; every other lookup below is scoped to one of
            // these roots.
            final View viewById = view.findViewById(ResourceIds.leftCard);
            Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
            this.root = viewById;
            final View viewById2 = this.root.findViewById(ResourceIds.gameImage);
            Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
            this.leftImage = (ImageView)viewById2;
            final View viewById3 = this.root.findViewById(ResourceIds.gameName);
            Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
            this.leftName = (TextView)viewById3;
            final View viewById4 = this.root.findViewById(ResourceIds.badgeImage);
            Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
            this.leftBadgeImage = (ImageView)viewById4;
            final View viewById5 = this.root.findViewById(ResourceIds.adsLayout);
            Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
            this.leftAdsLayout = (LinearLayout)viewById5;
            final View viewById6 = this.root.findViewById(ResourceIds.adsText);
            Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
            this.leftAdsText = (TextView)viewById6;
            final View viewById7 = view.findViewById(ResourceIds.rightCard);
            Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
            this.rightRoot = viewById7;
            final View viewById8 = this.rightRoot.findViewById(ResourceIds.gameImage);
            Intrinsics.checkNotNullExpressionValue(viewById8, "findViewById(...)");
            this.rightImage = (ImageView)viewById8;
            final View viewById9 = this.rightRoot.findViewById(ResourceIds.gameName);
            Intrinsics.checkNotNullExpressionValue(viewById9, "findViewById(...)");
            this.rightName = (TextView)viewById9;
            final View viewById10 = this.rightRoot.findViewById(ResourceIds.badgeImage);
            Intrinsics.checkNotNullExpressionValue(viewById10, "findViewById(...)");
            this.rightBadgeImage = (ImageView)viewById10;
            final View viewById11 = this.rightRoot.findViewById(ResourceIds.adsLayout);
            Intrinsics.checkNotNullExpressionValue(viewById11, "findViewById(...)");
            this.rightAdsLayout = (LinearLayout)viewById11;
            final View viewById12 = this.rightRoot.findViewById(ResourceIds.adsText);
            Intrinsics.checkNotNullExpressionValue(viewById12, "findViewById(...)");
            this.rightAdsText = (TextView)viewById12;
        }

        private final void bindAdsTag(final TextView view, final GetAdsRes.AdsItem adsItem, final ImageView imageView, final LinearLayout linearLayout) {
            // Shows the tag text view; a null title becomes an empty string.
            view.setVisibility(View.VISIBLE);
            String title;
            if ((title = adsItem.getTitle()) == null) {
                title = "";
            }
            view.setText(title);
            Logger.debug("PopularGameCardAdapter", "Applied ads tag: " + adsItem.getTitle() + ", color: " + adsItem.getColor());
            // Inside the labeled block, a recognized color sets the icon and layout backgrounds
            // and breaks out. A null color, an unknown color, or an exception falls through to
            // clear both backgrounds. The match is case-sensitive, so "Orange" clears them.
            Label_0189: {
                try {
                    if (Intrinsics.areEqual("orange", adsItem.getColor())) {
                        imageView.setBackgroundResource(DrawableIds.tagIconOrange);
                        linearLayout.setBackgroundResource(DrawableIds.tagBgOrange);
                        break Label_0189;
                    }
                    if (Intrinsics.areEqual("red", adsItem.getColor())) {
                        imageView.setBackgroundResource(DrawableIds.tagIconRed);
                        linearLayout.setBackgroundResource(DrawableIds.tagBgRed);
                        break Label_0189;
                    }
                    if (Intrinsics.areEqual("green", adsItem.getColor())) {
                        imageView.setBackgroundResource(DrawableIds.tagIconGreen);
                        linearLayout.setBackgroundResource(DrawableIds.tagBgGreen);
                        break Label_0189;
                    }
                }
                catch (final Exception ex) {
                    // After logging, control falls through to the clearing lines below.
                    Logger.error("PopularGameCardAdapter", "Failed to parse color: " + adsItem.getColor() + ", error: " + ex.getMessage());
                }
                imageView.setBackground(null);
                linearLayout.setBackground(null);
            }
        }
        
        /**
         * textView2 is the ad text, view is the card root used as the click target, imageView2 is
         * the badge icon, and linearLayout carries the ad background.
         */
        private final void bindRow(final GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO, final ImageView imageView, final TextView textView, final TextView textView2, final View view, final ImageView imageView2, final LinearLayout linearLayout) {
            final String merchantName = merchantListDTO.merchantName;
            String text;
            if (merchantName != null) {
                text = merchantName;
            }
            else {
                // Fallback label when the merchant has no name.
                text = "Unknown Game";
            }
            textView.setText(text);
            // Loads the merchant's indexPageImg into the card image through ImageLoader.
            ImageLoader.getInstance().load(this.itemView.getContext(), imageView, merchantListDTO.indexPageImg);
            // The lookup runs on every bind, against whatever ads the last updateAds kept.
            final GetAdsRes.AdsItem matchingAds = this.findMatchingAds(merchantListDTO);
            Logger.error("PopularGameCardAdapter", "findMatchingAds: " + matchingAds);
            if (matchingAds != null) {
                this.bindAdsTag(textView2, matchingAds, imageView2, linearLayout);
            }
            else {
                // Without an ad, every tag visual is reset. Holders are recycled, so a tag from
                // the previously bound merchant would otherwise remain.
                textView2.setVisibility(View.GONE);
                textView2.setText("");
                imageView2.setBackground(null);
                linearLayout.setBackground(null);
                textView2.setBackground(null);
                textView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Each bind installs a new listener that captures this merchant, replacing the old
            // one. A recycled card therefore reports the merchant it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    handleClick(PopularGameCardAdapter.this, merchantListDTO, v);
                }
            });
        }

        /**
         * Forwards the captured merchant to the adapter's onGameClick callback.
         */
        private static final void handleClick(final PopularGameCardAdapter popularGameCardAdapter, final GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO, final View view) {
            Intrinsics.checkNotNullParameter(popularGameCardAdapter, "this$0");
            Intrinsics.checkNotNullParameter(merchantListDTO, "$merchant");
            popularGameCardAdapter.onGameClick.invoke(merchantListDTO);
        }

        // Returns the first ad whose appids contain the merchant's offerId.
        private final GetAdsRes.AdsItem findMatchingAds(final GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO) {
            Logger.error("PopularGameCardAdapter", "findMatchingAds adsList : " + PopularGameCardAdapter.this.ads);
            // With no kept ads, nothing can match and null is returned.
            final boolean empty = PopularGameCardAdapter.this.ads.isEmpty();
            Object matched = null;
            if (empty) {
                matched = null;
            }
            else {
                Logger.error("PopularGameCardAdapter", "findMatchingAds adsList : " + PopularGameCardAdapter.this.ads);

                final String offerId = merchantListDTO.offerId;
                // A merchant without an offerId never matches.
                if (offerId == null) {
                    matched = null;
                }
                else {
                    final Iterator<GetAdsRes.AdsItem> iterator = PopularGameCardAdapter.this.ads.iterator();
                    // continue jumps to the always-true condition, so ads with null appids or
                    // without offerId are skipped. The first ad whose appids contain offerId is
                    // kept and ends the loop, and an exhausted iterator leaves matched null.
                    // Example: with ads [A(appids null), B(["7"])] and offerId "7", B is returned.
                    do {
                        matched = null;
                        if (iterator.hasNext()) {
                            final GetAdsRes.AdsItem adsItem = iterator.next();
                            final List<String> appids = adsItem.getAppids();
                            if (appids == null || !appids.contains(offerId)) {
                                continue;
                            }
                            matched = adsItem;
                        }
                        break;
                    } while (true);

                    return (GetAdsRes.AdsItem) matched;
                }
            }
            return (GetAdsRes.AdsItem) matched;
        }

        /**
         * The two halves are handled independently. A null merchant hides its card with GONE, so
         * the row keeps no space for it.
         */
        public final void bind(final GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO, final GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO2) {
            if (merchantListDTO != null) {
                this.root.setVisibility(View.VISIBLE);
                this.bindRow(merchantListDTO, this.leftImage, this.leftName, this.leftAdsText, this.root, this.leftBadgeImage, this.leftAdsLayout);
            }
            else {
                this.root.setVisibility(View.GONE);
            }
            if (merchantListDTO2 != null) {
                this.rightRoot.setVisibility(View.VISIBLE);
                this.bindRow(merchantListDTO2, this.rightImage, this.rightName, this.rightAdsText, this.rightRoot, this.rightBadgeImage, this.rightAdsLayout);
            }
            else {
                this.rightRoot.setVisibility(View.GONE);
            }
        }
    }

}
