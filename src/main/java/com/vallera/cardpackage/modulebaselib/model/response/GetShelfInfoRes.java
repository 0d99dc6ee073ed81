/*
 * Models the shelf payload of a network response as Gson-mapped nested classes and derives
 * credit-card views from it. Data runs from GetShelfInfoRes through ShelfInfoData to ShelfInfo.
 * ShelfInfo's products list feeds getCreditCardProduct, which filters and puts recommended items
 * first, and getProductModel, which looks a product up by shelf product id. Each ProductsModel
 * takes its price, currency and display amount from channel_prices, then prices. getGiveAmount
 * sums gift quantities from three promotion sources and can record each counted promotion into an
 * OrderInfoModel. All channel filtering keys on the single string CHANNEL_NAME, and several nested
 * classes share simple names at different depths while having different shapes.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response body whose payload sits under the "data" key. Whatever fields BaseResponseEntity
 * declares are filled by the same Gson pass, but only the shelf payload is declared here. Every
 * nested type is a non-static inner class, so each instance belongs to an enclosing instance of
 * the class that declares it.
 */
public class GetShelfInfoRes extends BaseResponseEntity {

    /**
     * Logger tag shared by every log call in ShelfInfo's methods, so the product filtering and
     * lookup traces can be filtered together under one tag.
     */
    private static final String TAG = "GetShelfInfoRes";

    /**
     * Gson leaves this null when the body has no "data" key. Callers reaching data.shelfInfo must
     * check both levels before use, because nothing in this class supplies a default.
     */
    @SerializedName("data")
    public ShelfInfoData data;

    /**
     * The one payment channel id matched everywhere in this file: against availableChannelIds,
     * paymentChannelId, allowChannelList and payChannel. It is final and initialized with a
     * constant string, so it is a constant variable, and the reads in the nested classes compile
     * to the literal itself.
     */
    public final  String CHANNEL_NAME = "CREDIT_CARD";

    /**
     * Single-field wrapper matching the "shelfInfo" object nested under "data". It exists only so
     * the JSON path data.shelfInfo maps onto typed classes.
     */
    public class ShelfInfoData{
        @SerializedName("shelfInfo")
        public ShelfInfo shelfInfo;
    }

    /**
     * Shelf metadata plus three lists: products, recommendations and channels. Any list is null
     * when its key is absent. getCreditCardProduct and getProductModel tolerate a null products
     * list, while the plain getters hand back the raw reference, null included.
     */
    public class ShelfInfo{

        @SerializedName("activity_source")
        public String activitySource;

        @SerializedName("app_id")
        public String appId;

        @SerializedName("coin_icon")
        public String coinIcon;

        @SerializedName("coin_name")
        public String coinName;

        @SerializedName("game_name")
        public String gameName;

        /**
         * Source list for both getCreditCardProduct and getProductModel. Each entry's
         * shelfProductId is the key that recommendedProducts and getProductModel match on. The
         * entry's productId is a different value, read only for the "premium_vip" test and for
         * logging.
         */
        @SerializedName("products")
        public List<ProductsModel> products;

        /**
         * Only productId is read from these entries, and it is compared with
         * ProductsModel.shelfProductId, not with ProductsModel.productId. The order of this list
         * has no effect on the output of getCreditCardProduct, because products drives the outer
         * loop.
         */
        @SerializedName("recommended_products")
        public List<RecommendedProduct> recommendedProducts;

        /**
         * Stored and exposed through its accessor pair only; no method in this file reads the
         * channel entries.
         */
        @SerializedName("channels")
        public List<ChannelsModel> channels;

        public String getActivitySource() {
            return activitySource;
        }

        public String getAppId() {
            return appId;
        }

        public List<ChannelsModel> getChannels() {
            return channels;
        }

        public String getCoinIcon() {
            return coinIcon;
        }

        public String getCoinName() {
            return coinName;
        }

        /**
         * Builds a new list of credit-card products in two passes. Recommended ones come first and
         * the rest follow, minus any whose productId contains "premium_vip". Trace: products A
         * (shelf s1, channels [CREDIT_CARD]), B (shelf s2, [CREDIT_CARD], productId containing
         * "premium_vip"), C (shelf s3, no CREDIT_CARD); recommended [s2]. Pass one adds B. Pass
         * two adds A, logs B as already present and logs C as off-channel. The result is [B, A]:
         * the substring test never ran for B because pass one admitted it.
         */
        public List<ProductsModel> getCreditCardProduct(){
            // A fresh ArrayList on every call, so callers may reorder or trim it without touching
            // products. The ProductsModel objects themselves are shared with products, not copied.
            List<ProductsModel> productsModels = new ArrayList<>();
            // A null products list yields the empty list, never null, after logging a size of 0.
            // An empty products list takes the normal path and also returns an empty list.
            if (products == null){
                Logger.log(TAG , "productsModels size : " + productsModels.size());
                return productsModels;
            }
            // Pass one runs only when there is at least one recommendation. With a null or empty
            // recommendation list, the output is simply products filtered by channel and by the
            // "premium_vip" test, in products order.
            if (recommendedProducts != null && !recommendedProducts.isEmpty()){
                // Products form the outer loop and recommendations the inner one, so recommended
                // items come out in products order, not in recommendation order. If two
                // recommendation entries carry the same productId, the matching model is added
                // once for each entry.
                for (ProductsModel model : products){
                    for (RecommendedProduct recommendedProduct : recommendedProducts){
                        // A product must list CHANNEL_NAME to be added, even if recommended. A
                        // null availableChannelIds counts as not listing it. The check sits inside
                        // the inner loop, so it repeats for each recommendation with the same
                        // answer for a given model.
                        if (model.availableChannelIds != null && model.availableChannelIds.contains(CHANNEL_NAME)){
                            // equals is invoked on the model's shelfProductId, so that field has
                            // to be non-null for every credit-card product once recommendations
                            // exist. A null recommendedProduct.productId just fails to match.
                            if (model.shelfProductId.equals(recommendedProduct.productId)){
                                productsModels.add(model);
                                Logger.log(TAG , "model.productId11 : " + model.productId);
                            }
                        }
                    }
                }
            }

            // Pass two walks products again in order and appends the credit-card products that
            // pass one did not already add.
            for (ProductsModel model : products){
                if (model.availableChannelIds != null && model.availableChannelIds.contains(CHANNEL_NAME)){
                    // ProductsModel does not override equals, so contains is an identity test that
                    // finds exactly the objects added in pass one. contains is called on
                    // productId, so productId must be non-null for credit-card products reaching
                    // this test. The "premium_vip" substring exclusion exists only in this pass.
                    if (!productsModels.contains(model) && !model.productId.contains("premium_vip")){
                        Logger.log(TAG , "model.productId : " + model.productId);
                        productsModels.add(model);
                    }else {
                        // Reached both for models already added in pass one and for "premium_vip"
                        // models. The log line is the same for both, so it does not tell them
                        // apart.
                        Logger.log(TAG , " getCreditCardProduct model.availableChannelIds shelfProductId : " + model.shelfProductId + "  model.availableChannelIds : " + model.availableChannelIds);
                    }
                }
                else {
                    // Products without CHANNEL_NAME, including those whose availableChannelIds is
                    // null, are logged and left out of the result.
                    Logger.log(TAG , " getCreditCardProduct model.availableChannelIds shelfProductId : " + model.shelfProductId + "  model.availableChannelIds : " + model.availableChannelIds);
                }
            }
            // The final size is logged on both exits: 0 on the null-products path, and the
            // combined count of both passes here.
            Logger.log(TAG , "productsModels size : " + productsModels.size());
            return productsModels;
        }

        public String getGameName() {
            return gameName;
        }

        /**
         * Linear search that returns the first product whose shelfProductId equals the argument.
         * With duplicate ids the earliest entry wins. It returns null when products is null or
         * nothing matches. The argument must be non-null because equals is called on it; a product
         * with a null shelfProductId simply never matches.
         */
        public ProductsModel getProductModel(String shelfProductId){
            Logger.log(TAG , "getProductModel productId : " + shelfProductId);
            if (products != null){
                for (ProductsModel productsModel : products){
                    // Logs every product it examines, so a miss on a long list produces one log
                    // line per product before null is returned.
                    Logger.log(TAG , "getProductModel productsModel.shelfProductId : " + productsModel.shelfProductId);
                    if (shelfProductId.equals(productsModel.shelfProductId)){
                        return productsModel;
                    }
                }
            }
            return null;
        }

        public List<ProductsModel> getProducts() {
            return products;
        }

        public void setActivitySource(String activitySource) {
            this.activitySource = activitySource;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setChannels(List<ChannelsModel> channels) {
            this.channels = channels;
        }

        public void setCoinIcon(String coinIcon) {
            this.coinIcon = coinIcon;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setProducts(List<ProductsModel> products) {
            this.products = products;
        }

        /**
         * One shelf entry. The price helpers choose between channelPrices and prices,
         * getGiveAmount reads baseGroup and channelGroup, and getCreditCardProduct reads
         * availableChannelIds, productId and shelfProductId. The remaining fields are carried for
         * callers and not read by logic in this file.
         */
        public class ProductsModel{

            @SerializedName("activity_tag_list_v2")
            public List<ActivityTagListV2Model> activityTagListV2;

            @SerializedName("app_id")
            public String appId;

            /**
             * Channel ids that decide whether getCreditCardProduct includes this product. A null
             * list is treated the same as a list without CHANNEL_NAME.
             */
            @SerializedName("available_channel_ids")
            public List<String> availableChannelIds;

            /**
             * Holds the grouped and base promotion lists, the first and second gift sources in
             * getGiveAmount. A null value skips both sources.
             */
            @SerializedName("base_group")
            public BaseGroupModel baseGroup;

            /**
             * Third gift source in getGiveAmount. Only groups whose payChannel equals CHANNEL_NAME
             * contribute.
             */
            @SerializedName("channel_group")
            public List<ChannelGroupModel> channelGroup;

            /**
             * First-choice source for getProductAmount, getProductCurrency and
             * getProductDisplayAmount. An entry is chosen by paymentChannelId.
             */
            @SerializedName("channel_prices")
            public List<ChannelPricesModel> channelPrices;

            @SerializedName("custom_product_type")
            public String customProductType;

            /**
             * Plain int, so an absent "game_coins_num" key deserializes to 0 rather than null.
             */
            @SerializedName("game_coins_num")
            public int gameCoinsNum;

            @SerializedName("game_product_id")
            public String gameProductId;

            @SerializedName("icon")
            public String icon;

            @SerializedName("icons")
            public List<String> icons;

            /**
             * Carries its own amount, currency and display amount, but none of the price helpers
             * here consult it.
             */
            @SerializedName("lowest_price")
            public LowestPriceModel lowestPrice;

            @SerializedName("name")
            public String name;

            /**
             * Fallback source for the price helpers, used only when no channelPrices entry
             * matches. An entry is chosen by its availableChannelIds.
             */
            @SerializedName("prices")
            public List<PricesModel> prices;

            /**
             * Discount breakdown that is stored and exposed only; no method in this file reads it.
             */
            @SerializedName("product_discount")
            public ProductDiscountModel productDiscount;

            /**
             * Distinct from shelfProductId. getCreditCardProduct tests it for the substring
             * "premium_vip" and logs it, while matching against recommendations uses
             * shelfProductId.
             */
            @SerializedName("product_id")
            public String productId;

            @SerializedName("product_type")
            public String productType;

            @SerializedName("region")
            public String region;

            /**
             * Key used for recommendation matching in getCreditCardProduct and for lookup in
             * getProductModel.
             */
            @SerializedName("shelf_product_id")
            public String shelfProductId;

            public List<ActivityTagListV2Model> getActivityTagListV2() {
                return activityTagListV2;
            }

            public String getAppId() {
                return appId;
            }

            public List<String> getAvailableChannelIds() {
                return availableChannelIds;
            }

            public BaseGroupModel getBaseGroup() {
                return baseGroup;
            }

            public List<ChannelPricesModel> getChannelPrices() {
                return channelPrices;
            }

            /**
             * Returns the first channelPrices entry whose paymentChannelId equals CHANNEL_NAME, or
             * null when the list is null or nothing matches. Calling equals on the constant lets a
             * null paymentChannelId fail quietly. Example: entries for another channel, then
             * CREDIT_CARD with amount "4.99", then CREDIT_CARD with "5.99" yield the "4.99" entry.
             */
            public ChannelPricesModel getCreditCardChannelPrice(){
                if (channelPrices != null){
                    for (ChannelPricesModel pricesModel : channelPrices){
                        if (CHANNEL_NAME.equals(pricesModel.paymentChannelId)){
                            return pricesModel;
                        }
                    }
                }
                return null;
            }

            /**
             * Returns the first prices entry whose availableChannelIds contains CHANNEL_NAME, or
             * null. Unlike channelPrices, one entry may serve several channels, so an entry
             * listing [CREDIT_CARD, another id] still qualifies. Entries with a null channel list
             * are skipped.
             */
            public PricesModel getCreditCardPrice(){
                if (prices != null){
                    for (PricesModel pricesModel : prices){
                        if (pricesModel.availableChannelIds != null){
                            if (pricesModel.availableChannelIds.contains(CHANNEL_NAME)){
                                return pricesModel;
                            }
                        }
                    }
                }
                return null;
            }

            public String getCustomProductType() {
                return customProductType;
            }

            public int getGameCoinsNum() {
                return gameCoinsNum;
            }

            public String getGameProductId() {
                return gameProductId;
            }

            /**
             * Reads everything from the productsModel argument, not from this, so any instance can
             * compute the total for another product. The result sums three sources: grouped
             * CREDIT_CARD promotions, base promotions that allow CREDIT_CARD, and gifts in
             * CREDIT_CARD channel groups. Example: grouped first gifts 10 and 5, one allowed base
             * promotion with gifts [20, 7], one channel-group promotion with gifts [3, 4]. The
             * total is 15 + 20 + 7 = 42, and addPromotions is called 2 + 1 + 2 = 5 times.
             */
            public int getGiveAmount(com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel productsModel, OrderInfoModel orderInfoModel){
                // Starts at 0, so a product with neither baseGroup nor channelGroup returns 0. The
                // sum is plain int addition.
                int giveAmount = 0;
                // Sums the credit card gift quantities from grouped, base and channel promotions
                if (productsModel.baseGroup != null && productsModel.baseGroup.getGroupedPromotions() != null && productsModel.baseGroup.getGroupedPromotions().getCreditCard() != null && productsModel.baseGroup.getGroupedPromotions().getCreditCard().getPromotionList() != null && !productsModel.baseGroup.getGroupedPromotions().getCreditCard().getPromotionList().isEmpty()){
                    for (com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel.BaseGroupModel.GroupedPromotionsModel.CREDITCARDModel.PromotionListModel promotionListModel_grouped : productsModel.baseGroup.getGroupedPromotions().getCreditCard().getPromotionList()){
                        // A promotion with a null or empty gift list adds nothing and is not
                        // recorded. Otherwise only the gift at index 0 is counted, however many
                        // gifts it lists.
                        if (promotionListModel_grouped.getGiftList() != null && !promotionListModel_grouped.getGiftList().isEmpty()){
                            giveAmount = giveAmount + promotionListModel_grouped.getGiftList().get(0).getQuantity();
                            // orderInfoModel is optional: null means compute the total only. When
                            // it is non-null, getModelInfo() is dereferenced, so each counted
                            // promotion needs a model_info object. The four values are passed in
                            // the order activity id, model id, model type, app id.
                            if (orderInfoModel != null){
                                orderInfoModel.addPromotions(promotionListModel_grouped.getModelInfo().getActivityId() , promotionListModel_grouped.getModelInfo().getModelId() , promotionListModel_grouped.getModelInfo().getModelType() , promotionListModel_grouped.getModelInfo().getMpgoAppId());
                            }
                        }
                    }
                }
                // Second source: base-group promotions count only when their allowChannelList
                // contains CHANNEL_NAME. A null allow list excludes the promotion.
                if (productsModel.baseGroup != null && productsModel.baseGroup.getPromotionList() != null && !productsModel.baseGroup.getPromotionList().isEmpty()){
                    for (com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel.BaseGroupModel.PromotionListModel promotionListModel : productsModel.baseGroup.getPromotionList()){
                        if (promotionListModel.getAllowChannelList() != null && promotionListModel.getAllowChannelList().contains(CHANNEL_NAME)){
                            if (promotionListModel.getGiftList() != null && !promotionListModel.getGiftList().isEmpty()){
                                // As with grouped promotions, only the first gift's quantity is
                                // added.
                                giveAmount = giveAmount + promotionListModel.getGiftList().get(0).getQuantity();
                                if (orderInfoModel != null){
                                    orderInfoModel.addPromotions(promotionListModel.getModelInfo().getActivityId() , promotionListModel.getModelInfo().getModelId() , promotionListModel.getModelInfo().getModelType() , promotionListModel.getModelInfo().getMpgoAppId());
                                }
                            }
                        }
                    }
                }
                // Third source. Unlike the first two, every gift of every promotion in a matching
                // group is summed.
                if (productsModel.channelGroup != null && !productsModel.channelGroup.isEmpty()){
                    for (ChannelGroupModel channelGroupModel : productsModel.channelGroup){
                        // CHANNEL_NAME.equals tolerates a null payChannel. Several groups may
                        // share the CREDIT_CARD channel, and each one contributes.
                        if (CHANNEL_NAME.equals(channelGroupModel.getPayChannel())){
                            if (channelGroupModel.getPromotionList() != null && !channelGroupModel.getPromotionList().isEmpty()){
                                for (ChannelGroupModel.PromotionListModel promotionListModel : channelGroupModel.getPromotionList()){
                                    if (promotionListModel.getGiftList() != null && !promotionListModel.getGiftList().isEmpty()){
                                        for (ChannelGroupModel.PromotionListModel.GiftListModel giftListModel : promotionListModel.getGiftList()){
                                            giveAmount = giveAmount + giftListModel.getQuantity();
                                            // Recording happens inside the per-gift loop, so a
                                            // promotion with two gifts is passed to addPromotions
                                            // twice with identical ids.
                                            if (orderInfoModel != null){
                                                orderInfoModel.addPromotions(promotionListModel.getModelInfo().getActivityId() , promotionListModel.getModelInfo().getModelId() , promotionListModel.getModelInfo().getModelType() , promotionListModel.getModelInfo().getMpgoAppId());
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // The total mixes gift quantities from all three sources without telling them
                // apart. Any OrderInfoModel passed in has already received its calls by this
                // point.
                return giveAmount;
            }

            public String getIcon() {
                return icon;
            }

            public List<String> getIcons() {
                return icons;
            }

            public LowestPriceModel getLowestPrice() {
                return lowestPrice;
            }

            public String getName() {
                return name;
            }

            public List<PricesModel> getPrices() {
                return prices;
            }

            /**
             * Same precedence as getProductCurrency and getProductDisplayAmount: channelPrices
             * first, then prices. getCreditCardChannelPrice and getCreditCardPrice run twice each
             * (once to test, once to read), and each run is a fresh scan. The "" default marks
             * only that no entry matched; a matched entry lacking "amount" gives null.
             */
            public String getProductAmount(){
                String amount = "";
                if (getCreditCardChannelPrice() != null){
                    amount = getCreditCardChannelPrice().amount;
                }else if (getCreditCardPrice() != null){
                    amount = getCreditCardPrice().amount;
                }
                return amount;
            }

            /**
             * The lookup order here matches getProductAmount and getProductDisplayAmount:
             * channel_prices first, prices second. When a product has both entries, the currency
             * comes from the same entry as the amount. Returns "" when neither entry exists.
             */
            public String getProductCurrency(){
                // As with the amount, the "" default covers only the no-entry case. A matched
                // entry without a "currency" key returns null here.
                String currency = "";
                if (getCreditCardChannelPrice() != null){
                    currency = getCreditCardChannelPrice().currency;
                }
                else if (getCreditCardPrice() != null){
                    currency = getCreditCardPrice().currency;
                }
                return currency;
            }

            public ProductDiscountModel getProductDiscount() {
                return productDiscount;
            }

            /**
             * Reads displayAmount from the same entry that getProductAmount reads amount from.
             * Both are strings and neither is parsed, so formatting is whatever the response
             * carried.
             */
            public String getProductDisplayAmount(){
                String amount = "";
                if (getCreditCardChannelPrice() != null){
                    amount = getCreditCardChannelPrice().displayAmount;
                }else if (getCreditCardPrice() != null){
                    amount = getCreditCardPrice().displayAmount;
                }
                return amount;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductType() {
                return productType;
            }

            public String getRegion() {
                return region;
            }

            public String getShelfProductId() {
                return shelfProductId;
            }

            public void setActivityTagListV2(List<ActivityTagListV2Model> activityTagListV2) {
                this.activityTagListV2 = activityTagListV2;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setAvailableChannelIds(List<String> availableChannelIds) {
                this.availableChannelIds = availableChannelIds;
            }

            public void setBaseGroup(BaseGroupModel baseGroup) {
                this.baseGroup = baseGroup;
            }

            public void setChannelPrices(List<ChannelPricesModel> channelPrices) {
                this.channelPrices = channelPrices;
            }

            public void setCustomProductType(String customProductType) {
                this.customProductType = customProductType;
            }

            public void setGameCoinsNum(int gameCoinsNum) {
                this.gameCoinsNum = gameCoinsNum;
            }

            public void setGameProductId(String gameProductId) {
                this.gameProductId = gameProductId;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIcons(List<String> icons) {
                this.icons = icons;
            }

            public void setLowestPrice(LowestPriceModel lowestPrice) {
                this.lowestPrice = lowestPrice;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrices(List<PricesModel> prices) {
                this.prices = prices;
            }

            public void setProductDiscount(ProductDiscountModel productDiscount) {
                this.productDiscount = productDiscount;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setShelfProductId(String shelfProductId) {
                this.shelfProductId = shelfProductId;
            }

            /**
             * Standalone lowest-price record with its own shelfProductId. Its fields are private,
             * so only the accessors reach them.
             */
            public class LowestPriceModel{

                @SerializedName("amount")
                private String amount;

                @SerializedName("currency")
                private String currency;

                @SerializedName("display_amount")
                private String displayAmount;

                @SerializedName("shelf_product_id")
                private String shelfProductId;

                public String getAmount() {
                    return amount;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getDisplayAmount() {
                    return displayAmount;
                }

                public String getShelfProductId() {
                    return shelfProductId;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setDisplayAmount(String displayAmount) {
                    this.displayAmount = displayAmount;
                }

                public void setShelfProductId(String shelfProductId) {
                    this.shelfProductId = shelfProductId;
                }
            }

            /**
             * Holds the first two gift sources for getGiveAmount: groupedPromotions, then
             * promotionList. joinLimit and the tag list are carried but not read here.
             */
            public class BaseGroupModel{

                @SerializedName("activity_tag_list_v2")
                private List<ActivityTagListV2Model> activityTagListV2;

                /**
                 * Promotions keyed by channel name in the JSON. getGiveAmount reads only the
                 * credit-card branch.
                 */
                @SerializedName("grouped_promotions")
                private GroupedPromotionsModel groupedPromotions;

                @SerializedName("join_limit")
                private JoinLimitModel joinLimit;

                /**
                 * List of BaseGroupModel.PromotionListModel, a different class from
                 * CREDITCARDModel.PromotionListModel despite the same simple name. getGiveAmount
                 * filters this list by allowChannelList.
                 */
                @SerializedName("promotion_list")
                private List<PromotionListModel> promotionList;

                public List<ActivityTagListV2Model> getActivityTagListV2() {
                    return activityTagListV2;
                }

                public GroupedPromotionsModel getGroupedPromotions() {
                    return groupedPromotions;
                }

                public JoinLimitModel getJoinLimit() {
                    return joinLimit;
                }

                public List<PromotionListModel> getPromotionList() {
                    return promotionList;
                }

                public void setActivityTagListV2(List<ActivityTagListV2Model> activityTagListV2) {
                    this.activityTagListV2 = activityTagListV2;
                }

                public void setGroupedPromotions(GroupedPromotionsModel groupedPromotions) {
                    this.groupedPromotions = groupedPromotions;
                }

                public void setJoinLimit(JoinLimitModel joinLimit) {
                    this.joinLimit = joinLimit;
                }

                public void setPromotionList(List<PromotionListModel> promotionList) {
                    this.promotionList = promotionList;
                }

                /**
                 * Maps a channel-keyed JSON object onto one field per known key. Only the
                 * credit-card branch has an accessor pair and is read by getGiveAmount. The other
                 * branch reuses the same CREDITCARDModel shape and is exposed only as a public
                 * field.
                 */
                public class GroupedPromotionsModel{

                    @SerializedName("CREDIT_CARD")
                    private CREDITCARDModel creditCard;

                    @SerializedName("MIDASBUY_REDEEM")
                    public CREDITCARDModel midasBuyRedeem;

                    public CREDITCARDModel getCreditCard() {
                        return creditCard;
                    }

                    public void setCreditCard(CREDITCARDModel creditCard) {
                        this.creditCard = creditCard;
                    }

                    /**
                     * Shape of one channel's grouped promotions. Its nested JoinLimitModel and
                     * PromotionListModel are separate from BaseGroupModel's classes of the same
                     * names, which is why getGiveAmount names this PromotionListModel by its fully
                     * qualified path.
                     */
                    public class CREDITCARDModel{

                        @SerializedName("join_limit")
                        private JoinLimitModel joinLimit;
                        @SerializedName("promotion_list")
                        private List<PromotionListModel> promotionList;

                        public JoinLimitModel getJoinLimit() {
                            return joinLimit;
                        }

                        public List<PromotionListModel> getPromotionList() {
                            return promotionList;
                        }

                        public void setJoinLimit(JoinLimitModel joinLimit) {
                            this.joinLimit = joinLimit;
                        }

                        public void setPromotionList(List<PromotionListModel> promotionList) {
                            this.promotionList = promotionList;
                        }
                        /**
                         * Two int counters, total and used, which are not read by any method in
                         * this file. An absent key deserializes to 0.
                         */
                        public class JoinLimitModel{
                            @SerializedName("total")
                            private int total;
                            @SerializedName("used")
                            private int used;

                            public int getTotal() {
                                return total;
                            }

                            public int getUsed() {
                                return used;
                            }

                            public void setTotal(int total) {
                                this.total = total;
                            }

                            public void setUsed(int used) {
                                this.used = used;
                            }

                        }

                        /**
                         * Grouped promotion. It carries an allowChannelList, but getGiveAmount
                         * never checks it for grouped promotions, and it reads only the first
                         * entry of giftList.
                         */
                        public class PromotionListModel{

                            @SerializedName("activity_tag_list_v2")
                            private List<ActivityTagListV2Model> activityTagListV2;

                            @SerializedName("allow_channel_list")
                            private List<String> allowChannelList;

                            @SerializedName("gift_list")
                            private List<GiftListModel> giftList;

                            @SerializedName("model_info")
                            private ModelInfoModel modelInfo;

                            public List<ActivityTagListV2Model> getActivityTagListV2() {
                                return activityTagListV2;
                            }

                            public List<String> getAllowChannelList() {
                                return allowChannelList;
                            }

                            public List<GiftListModel> getGiftList() {
                                return giftList;
                            }

                            public ModelInfoModel getModelInfo() {
                                return modelInfo;
                            }

                            public void setActivityTagListV2(List<ActivityTagListV2Model> activityTagListV2) {
                                this.activityTagListV2 = activityTagListV2;
                            }

                            public void setAllowChannelList(List<String> allowChannelList) {
                                this.allowChannelList = allowChannelList;
                            }

                            public void setGiftList(List<GiftListModel> giftList) {
                                this.giftList = giftList;
                            }

                            public void setModelInfo(ModelInfoModel modelInfo) {
                                this.modelInfo = modelInfo;
                            }

                            /**
                             * Supplies the four values getGiveAmount passes to
                             * OrderInfoModel.addPromotions: activity id, model id, model type and
                             * app id, in that order. modelType is an int, so an absent key gives
                             * 0.
                             */
                            public class ModelInfoModel{

                                @SerializedName("activity_id")
                                private String activityId;

                                @SerializedName("model_id")
                                private String modelId;

                                @SerializedName("model_type")
                                private int modelType;

                                @SerializedName("mpgo_app_id")
                                private String mpgoAppId;

                                public String getActivityId() {
                                    return activityId;
                                }

                                public String getModelId() {
                                    return modelId;
                                }

                                public int getModelType() {
                                    return modelType;
                                }

                                public String getMpgoAppId() {
                                    return mpgoAppId;
                                }

                                public void setActivityId(String activityId) {
                                    this.activityId = activityId;
                                }

                                public void setModelId(String modelId) {
                                    this.modelId = modelId;
                                }

                                public void setModelType(int modelType) {
                                    this.modelType = modelType;
                                }

                                public void setMpgoAppId(String mpgoAppId) {
                                    this.mpgoAppId = mpgoAppId;
                                }
                            }
                            /**
                             * Gift entry of a grouped promotion. getGiveAmount reads only
                             * quantity, and only from index 0 of the list.
                             */
                            public class GiftListModel{

                                @SerializedName("game_coins_num")
                                private int gameCoinsNum;

                                @SerializedName("game_product_id")
                                private String gameProductId;

                                @SerializedName("gift_limit")
                                private GiftLimitModel giftLimit;

                                @SerializedName("icon")
                                private String icon;

                                @SerializedName("name")
                                private String name;

                                @SerializedName("product_id")
                                private String productId;

                                @SerializedName("product_type")
                                private String productType;

                                /**
                                 * Plain int: a gift whose JSON lacks "quantity" adds 0 to the
                                 * total instead of failing.
                                 */
                                @SerializedName("quantity")
                                private int quantity;

                                public int getGameCoinsNum() {
                                    return gameCoinsNum;
                                }

                                public String getGameProductId() {
                                    return gameProductId;
                                }

                                public GiftLimitModel getGiftLimit() {
                                    return giftLimit;
                                }

                                public String getIcon() {
                                    return icon;
                                }

                                public String getName() {
                                    return name;
                                }

                                public String getProductId() {
                                    return productId;
                                }

                                public String getProductType() {
                                    return productType;
                                }

                                public int getQuantity() {
                                    return quantity;
                                }

                                public void setGameCoinsNum(int gameCoinsNum) {
                                    this.gameCoinsNum = gameCoinsNum;
                                }

                                public void setGameProductId(String gameProductId) {
                                    this.gameProductId = gameProductId;
                                }

                                public void setGiftLimit(GiftLimitModel giftLimit) {
                                    this.giftLimit = giftLimit;
                                }

                                public void setIcon(String icon) {
                                    this.icon = icon;
                                }

                                public void setName(String name) {
                                    this.name = name;
                                }

                                public void setProductId(String productId) {
                                    this.productId = productId;
                                }

                                public void setProductType(String productType) {
                                    this.productType = productType;
                                }

                                public void setQuantity(int quantity) {
                                    this.quantity = quantity;
                                }

                                /**
                                 * Counters typed int here, while ChannelGroupModel's
                                 * GiftLimitModel types the same keys as String. Code comparing
                                 * limits across the two must convert.
                                 */
                                public class GiftLimitModel{

                                    @SerializedName("total")
                                    private int total;

                                    @SerializedName("used")
                                    private int used;

                                    public int getTotal() {
                                        return total;
                                    }

                                    public int getUsed() {
                                        return used;
                                    }

                                    public void setTotal(int total) {
                                        this.total = total;
                                    }

                                    public void setUsed(int used) {
                                        this.used = used;
                                    }
                                }
                            }
                            /**
                             * One of four classes named ActivityTagListV2Model in this file. This
                             * one holds only tagId; the ChannelGroupModel variant also has
                             * i18nTag.
                             */
                            public class ActivityTagListV2Model{

                                @SerializedName("tag_id")
                                private String tagId;

                                public String getTagId() {
                                    return tagId;
                                }

                                public void setTagId(String tagId) {
                                    this.tagId = tagId;
                                }
                            }
                        }
                    }
                }

                /**
                 * Base-group promotion. getGiveAmount counts it only when allowChannelList
                 * contains CHANNEL_NAME, and then only its first gift.
                 */
                public class PromotionListModel{

                    @SerializedName("allow_channel_list")
                    private List<String> allowChannelList;

                    @SerializedName("gift_list")
                    private List<GiftListModel> giftList;

                    @SerializedName("model_info")
                    private ModelInfoModel modelInfo;

                    public List<String> getAllowChannelList() {
                        return allowChannelList;
                    }

                    public List<GiftListModel> getGiftList() {
                        return giftList;
                    }

                    public ModelInfoModel getModelInfo() {
                        return modelInfo;
                    }

                    public void setAllowChannelList(List<String> allowChannelList) {
                        this.allowChannelList = allowChannelList;
                    }

                    public void setGiftList(List<GiftListModel> giftList) {
                        this.giftList = giftList;
                    }

                    public void setModelInfo(ModelInfoModel modelInfo) {
                        this.modelInfo = modelInfo;
                    }
                    /**
                     * Same four fields as the grouped ModelInfoModel but a separate type. Values
                     * move between them only by copying field by field.
                     */
                    public class ModelInfoModel{

                        @SerializedName("activity_id")
                        private String activityId;

                        @SerializedName("model_id")
                        private String modelId;

                        @SerializedName("model_type")
                        private int modelType;

                        @SerializedName("mpgo_app_id")
                        private String mpgoAppId;

                        public String getActivityId() {
                            return activityId;
                        }

                        public String getModelId() {
                            return modelId;
                        }

                        public int getModelType() {
                            return modelType;
                        }

                        public String getMpgoAppId() {
                            return mpgoAppId;
                        }

                        public void setActivityId(String activityId) {
                            this.activityId = activityId;
                        }

                        public void setModelId(String modelId) {
                            this.modelId = modelId;
                        }

                        public void setModelType(int modelType) {
                            this.modelType = modelType;
                        }

                        public void setMpgoAppId(String mpgoAppId) {
                            this.mpgoAppId = mpgoAppId;
                        }
                    }

                    /**
                     * Base-group gift entry. As with grouped gifts, getGiveAmount reads only
                     * quantity, and only from the first entry.
                     */
                    public class GiftListModel{

                        @SerializedName("game_coins_num")
                        private int gameCoinsNum;

                        @SerializedName("game_product_id")
                        private String gameProductId;

                        @SerializedName("gift_limit")
                        private GiftLimitModel giftLimit;

                        @SerializedName("icon")
                        private String icon;

                        @SerializedName("name")
                        private String name;

                        @SerializedName("product_id")
                        private String productId;

                        @SerializedName("product_type")
                        private String productType;

                        @SerializedName("quantity")
                        private int quantity;

                        public int getGameCoinsNum() {
                            return gameCoinsNum;
                        }

                        public String getGameProductId() {
                            return gameProductId;
                        }

                        public GiftLimitModel getGiftLimit() {
                            return giftLimit;
                        }

                        public String getIcon() {
                            return icon;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getProductId() {
                            return productId;
                        }

                        public String getProductType() {
                            return productType;
                        }

                        public int getQuantity() {
                            return quantity;
                        }

                        public void setGameCoinsNum(int gameCoinsNum) {
                            this.gameCoinsNum = gameCoinsNum;
                        }

                        public void setGameProductId(String gameProductId) {
                            this.gameProductId = gameProductId;
                        }

                        public void setGiftLimit(GiftLimitModel giftLimit) {
                            this.giftLimit = giftLimit;
                        }

                        public void setIcon(String icon) {
                            this.icon = icon;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setProductId(String productId) {
                            this.productId = productId;
                        }

                        public void setProductType(String productType) {
                            this.productType = productType;
                        }

                        public void setQuantity(int quantity) {
                            this.quantity = quantity;
                        }

                        /**
                         * int counters, matching the grouped GiftLimitModel and unlike the
                         * String-typed one under ChannelGroupModel.
                         */
                        public class GiftLimitModel{
                            @SerializedName("total")
                            private int total;
                            @SerializedName("used")
                            private int used;

                            public int getTotal() {
                                return total;
                            }

                            public int getUsed() {
                                return used;
                            }

                            public void setTotal(int total) {
                                this.total = total;
                            }

                            public void setUsed(int used) {
                                this.used = used;
                            }
                        }
                    }
                }

                /**
                 * Join limit for the base group, with int total and used. It is stored only and
                 * not read by the gift logic.
                 */
                public class JoinLimitModel{

                    @SerializedName("total")
                    private int total;

                    @SerializedName("used")
                    private int used;

                    public int getTotal() {
                        return total;
                    }

                    public int getUsed() {
                        return used;
                    }

                    public void setTotal(int total) {
                        this.total = total;
                    }

                    public void setUsed(int used) {
                        this.used = used;
                    }
                }

                /**
                 * Tag holder typed by BaseGroupModel.activityTagListV2; it holds only tagId.
                 */
                public class ActivityTagListV2Model{
                    @SerializedName("tag_id")
                    private String tagId;

                    public String getTagId() {
                        return tagId;
                    }

                    public void setTagId(String tagId) {
                        this.tagId = tagId;
                    }
                }

            }

            /**
             * Price entry that can apply to several channels at once through availableChannelIds.
             * It is the fallback source for the ProductsModel price helpers when no channelPrices
             * entry matches.
             */
            public class PricesModel{

                @SerializedName("amount")
                public String amount;

                /**
                 * getCreditCardPrice requires CHANNEL_NAME in this list. A null list makes the
                 * entry ineligible.
                 */
                @SerializedName("available_channel_ids")
                public List<String> availableChannelIds;

                @SerializedName("currency")
                public String currency;

                /**
                 * Kept as a string next to amount. The price helpers return whichever one is asked
                 * for, unparsed.
                 */
                @SerializedName("display_amount")
                public String displayAmount;

                @SerializedName("shelf_product_id")
                public String shelfProductId;

                public String getAmount() {
                    return amount;
                }

                public List<String> getAvailableChannelIds() {
                    return availableChannelIds;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getDisplayAmount() {
                    return displayAmount;
                }

                public String getShelfProductId() {
                    return shelfProductId;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setAvailableChannelIds(List<String> availableChannelIds) {
                    this.availableChannelIds = availableChannelIds;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setDisplayAmount(String displayAmount) {
                    this.displayAmount = displayAmount;
                }

                public void setShelfProductId(String shelfProductId) {
                    this.shelfProductId = shelfProductId;
                }
            }

            /**
             * Price for exactly one payment channel. It is preferred over PricesModel by every
             * ProductsModel price helper.
             */
            public class ChannelPricesModel{

                @SerializedName("amount")
                public String amount;

                @SerializedName("currency")
                public String currency;

                @SerializedName("display_amount")
                public String displayAmount;

                /**
                 * Compared to CHANNEL_NAME in getCreditCardChannelPrice. The first matching entry
                 * wins.
                 */
                @SerializedName("payment_channel_id")
                public String paymentChannelId;

                public String getAmount() {
                    return amount;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getDisplayAmount() {
                    return displayAmount;
                }

                public String getPaymentChannelId() {
                    return paymentChannelId;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setDisplayAmount(String displayAmount) {
                    this.displayAmount = displayAmount;
                }

                public void setPaymentChannelId(String paymentChannelId) {
                    this.paymentChannelId = paymentChannelId;
                }
            }

            /**
             * Tag holder typed by ProductsModel.activityTagListV2, with a public tagId field.
             */
            public class ActivityTagListV2Model{

                @SerializedName("tag_id")
                public String tagId;

                public String getTagId() {
                    return tagId;
                }

                public void setTagId(String tagId) {
                    this.tagId = tagId;
                }
            }


            /**
             * Promotions for one pay channel. When payChannel equals CHANNEL_NAME, getGiveAmount
             * counts every gift of every promotion in the group. The List<?> fields have no
             * element type, so Gson fills them with its generic representation of each JSON value.
             */
            public class ChannelGroupModel{
                @SerializedName("activity_tag_list")
                private List<String> activityTagList;
                @SerializedName("activity_tag_list_v2")
                private List<?> activityTagListV2;
                @SerializedName("join_limit")
                private JoinLimitModel joinLimit;
                @SerializedName("limit_text")
                private String limitText;
                /**
                 * The only field getGiveAmount checks on the group itself; everything under a
                 * non-matching group is skipped.
                 */
                @SerializedName("pay_channel")
                private String payChannel;
                @SerializedName("promotion_list")
                private List<PromotionListModel> promotionList;
                @SerializedName("user_tag_list")
                private List<?> userTagList;
                @SerializedName("user_tag_list_v2")
                private List<?> userTagListV2;

                public List<String> getActivityTagList() {
                    return activityTagList;
                }

                public List<?> getActivityTagListV2() {
                    return activityTagListV2;
                }

                public JoinLimitModel getJoinLimit() {
                    return joinLimit;
                }

                public String getLimitText() {
                    return limitText;
                }

                public String getPayChannel() {
                    return payChannel;
                }

                public List<PromotionListModel> getPromotionList() {
                    return promotionList;
                }

                public List<?> getUserTagList() {
                    return userTagList;
                }

                public List<?> getUserTagListV2() {
                    return userTagListV2;
                }

                public void setActivityTagList(List<String> activityTagList) {
                    this.activityTagList = activityTagList;
                }

                public void setActivityTagListV2(List<?> activityTagListV2) {
                    this.activityTagListV2 = activityTagListV2;
                }

                public void setJoinLimit(JoinLimitModel joinLimit) {
                    this.joinLimit = joinLimit;
                }

                public void setLimitText(String limitText) {
                    this.limitText = limitText;
                }

                public void setPayChannel(String payChannel) {
                    this.payChannel = payChannel;
                }

                public void setPromotionList(List<PromotionListModel> promotionList) {
                    this.promotionList = promotionList;
                }

                public void setUserTagList(List<?> userTagList) {
                    this.userTagList = userTagList;
                }

                public void setUserTagListV2(List<?> userTagListV2) {
                    this.userTagListV2 = userTagListV2;
                }

                /**
                 * Counters typed as String here, unlike the int versions under BaseGroupModel.
                 * Numeric comparison needs parsing first.
                 */
                public class JoinLimitModel{
                    @SerializedName("total")
                    private String total;
                    @SerializedName("used")
                    private String used;

                    public String getTotal() {
                        return total;
                    }

                    public String getUsed() {
                        return used;
                    }

                    public void setTotal(String total) {
                        this.total = total;
                    }

                    public void setUsed(String used) {
                        this.used = used;
                    }
                }

                /**
                 * Channel-group promotion. It has an allowChannelList, but getGiveAmount ignores
                 * it here because the enclosing group's payChannel already decides eligibility.
                 */
                public class PromotionListModel{
                    @SerializedName("activity_tag_list")
                    private List<String> activityTagList;
                    @SerializedName("activity_tag_list_v2")
                    private List<ActivityTagListV2Model> activityTagListV2;
                    @SerializedName("allow_channel_list")
                    private List<String> allowChannelList;
                    @SerializedName("gift_list")
                    private List<GiftListModel> giftList;
                    @SerializedName("model_info")
                    private ModelInfoModel modelInfo;
                    @SerializedName("user_tag_list")
                    private List<?> userTagList;
                    @SerializedName("user_tag_list_v2")
                    private List<?> userTagListV2;

                    public List<String> getActivityTagList() {
                        return activityTagList;
                    }

                    public List<ActivityTagListV2Model> getActivityTagListV2() {
                        return activityTagListV2;
                    }

                    public List<String> getAllowChannelList() {
                        return allowChannelList;
                    }

                    public List<GiftListModel> getGiftList() {
                        return giftList;
                    }

                    public ModelInfoModel getModelInfo() {
                        return modelInfo;
                    }

                    public List<?> getUserTagList() {
                        return userTagList;
                    }

                    public List<?> getUserTagListV2() {
                        return userTagListV2;
                    }

                    public void setActivityTagList(List<String> activityTagList) {
                        this.activityTagList = activityTagList;
                    }

                    public void setActivityTagListV2(List<ActivityTagListV2Model> activityTagListV2) {
                        this.activityTagListV2 = activityTagListV2;
                    }

                    public void setAllowChannelList(List<String> allowChannelList) {
                        this.allowChannelList = allowChannelList;
                    }

                    public void setGiftList(List<GiftListModel> giftList) {
                        this.giftList = giftList;
                    }

                    public void setModelInfo(ModelInfoModel modelInfo) {
                        this.modelInfo = modelInfo;
                    }

                    public void setUserTagList(List<?> userTagList) {
                        this.userTagList = userTagList;
                    }

                    public void setUserTagListV2(List<?> userTagListV2) {
                        this.userTagListV2 = userTagListV2;
                    }

                    /**
                     * Besides the four values passed to addPromotions, it carries resources and
                     * subModelType, which nothing here reads.
                     */
                    public class ModelInfoModel{
                        @SerializedName("activity_id")
                        private String activityId;
                        @SerializedName("model_id")
                        private String modelId;
                        @SerializedName("model_type")
                        private int modelType;
                        @SerializedName("mpgo_app_id")
                        private String mpgoAppId;
                        @SerializedName("resources")
                        private List<?> resources;
                        @SerializedName("sub_model_type")
                        private int subModelType;

                        public String getActivityId() {
                            return activityId;
                        }

                        public String getModelId() {
                            return modelId;
                        }

                        public int getModelType() {
                            return modelType;
                        }

                        public String getMpgoAppId() {
                            return mpgoAppId;
                        }

                        public List<?> getResources() {
                            return resources;
                        }

                        public int getSubModelType() {
                            return subModelType;
                        }

                        public void setActivityId(String activityId) {
                            this.activityId = activityId;
                        }

                        public void setModelId(String modelId) {
                            this.modelId = modelId;
                        }

                        public void setModelType(int modelType) {
                            this.modelType = modelType;
                        }

                        public void setMpgoAppId(String mpgoAppId) {
                            this.mpgoAppId = mpgoAppId;
                        }

                        public void setResources(List<?> resources) {
                            this.resources = resources;
                        }

                        public void setSubModelType(int subModelType) {
                            this.subModelType = subModelType;
                        }
                    }
                    /**
                     * Channel-group gift. Every entry's quantity is summed by getGiveAmount, not
                     * just the first, and each entry also triggers an addPromotions call.
                     */
                    public class GiftListModel{
                        @SerializedName("description")
                        private String description;
                        @SerializedName("game_coins_num")
                        private int gameCoinsNum;
                        @SerializedName("game_product_id")
                        private String gameProductId;
                        @SerializedName("gift_limit")
                        private GiftLimitModel giftLimit;
                        @SerializedName("icon")
                        private String icon;
                        @SerializedName("name")
                        private String name;
                        @SerializedName("product_id")
                        private String productId;
                        @SerializedName("product_type")
                        private String productType;
                        @SerializedName("quantity")
                        private int quantity;

                        public String getDescription() {
                            return description;
                        }

                        public int getGameCoinsNum() {
                            return gameCoinsNum;
                        }

                        public String getGameProductId() {
                            return gameProductId;
                        }

                        public GiftLimitModel getGiftLimit() {
                            return giftLimit;
                        }

                        public String getIcon() {
                            return icon;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getProductId() {
                            return productId;
                        }

                        public String getProductType() {
                            return productType;
                        }

                        public int getQuantity() {
                            return quantity;
                        }

                        public void setDescription(String description) {
                            this.description = description;
                        }

                        public void setGameCoinsNum(int gameCoinsNum) {
                            this.gameCoinsNum = gameCoinsNum;
                        }

                        public void setGameProductId(String gameProductId) {
                            this.gameProductId = gameProductId;
                        }

                        public void setGiftLimit(GiftLimitModel giftLimit) {
                            this.giftLimit = giftLimit;
                        }

                        public void setIcon(String icon) {
                            this.icon = icon;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setProductId(String productId) {
                            this.productId = productId;
                        }

                        public void setProductType(String productType) {
                            this.productType = productType;
                        }

                        public void setQuantity(int quantity) {
                            this.quantity = quantity;
                        }

                        /**
                         * Counters typed as String, in line with ChannelGroupModel.JoinLimitModel.
                         */
                        public class GiftLimitModel{
                            @SerializedName("total")
                            private String total;
                            @SerializedName("used")
                            private String used;

                            public String getTotal() {
                                return total;
                            }

                            public String getUsed() {
                                return used;
                            }

                            public void setTotal(String total) {
                                this.total = total;
                            }

                            public void setUsed(String used) {
                                this.used = used;
                            }
                        }
                    }

                    /**
                     * The only ActivityTagListV2Model variant carrying i18nTag alongside tagId. It
                     * is typed by ChannelGroupModel.PromotionListModel.activityTagListV2.
                     */
                    public class ActivityTagListV2Model{
                        @SerializedName("i18n_tag")
                        private String i18nTag;
                        @SerializedName("tag_id")
                        private String tagId;

                        public String getI18nTag() {
                            return i18nTag;
                        }

                        public String getTagId() {
                            return tagId;
                        }

                        public void setI18nTag(String i18nTag) {
                            this.i18nTag = i18nTag;
                        }

                        public void setTagId(String tagId) {
                            this.tagId = tagId;
                        }
                    }

                }
            }

            /**
             * Discount breakdown with a product-level set of prices and a per-channel set under
             * channelDiscount. It is stored and exposed only, and no method here computes from it.
             */
            public class ProductDiscountModel{

                @SerializedName("channel_discount")
                public ChannelDiscountModel channelDiscount;

                @SerializedName("deduct_price")
                public DeductPriceModel deductPrice;

                /**
                 * Plain int: an absent "discount" key reads as 0.
                 */
                @SerializedName("discount")
                public int discount;

                @SerializedName("final_price")
                public FinalPriceModel finalPrice;

                @SerializedName("ori_price")
                public OriPriceModel oriPrice;

                @SerializedName("promotions")
                public PromotionsModel promotions;

                @SerializedName("recommend_model_list")
                public List<String> recommendModelList;

                public ChannelDiscountModel getChannelDiscount() {
                    return channelDiscount;
                }

                public DeductPriceModel getDeductPrice() {
                    return deductPrice;
                }

                public int getDiscount() {
                    return discount;
                }

                public FinalPriceModel getFinalPrice() {
                    return finalPrice;
                }

                public OriPriceModel getOriPrice() {
                    return oriPrice;
                }

                public PromotionsModel getPromotions() {
                    return promotions;
                }

                public List<String> getRecommendModelList() {
                    return recommendModelList;
                }

                public void setChannelDiscount(ChannelDiscountModel channelDiscount) {
                    this.channelDiscount = channelDiscount;
                }

                public void setDeductPrice(DeductPriceModel deductPrice) {
                    this.deductPrice = deductPrice;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setFinalPrice(FinalPriceModel finalPrice) {
                    this.finalPrice = finalPrice;
                }

                public void setOriPrice(OriPriceModel oriPrice) {
                    this.oriPrice = oriPrice;
                }

                public void setPromotions(PromotionsModel promotions) {
                    this.promotions = promotions;
                }

                public void setRecommendModelList(List<String> recommendModelList) {
                    this.recommendModelList = recommendModelList;
                }

                /**
                 * Amount, currency and unit, all strings. This is a separate class from the
                 * identically shaped OriPriceModel, FinalPriceModel and the nested versions under
                 * ChannelDiscountModel.CREDITCARDModel.
                 */
                public class DeductPriceModel{

                    @SerializedName("amount")
                    public String amount;

                    @SerializedName("currency")
                    public String currency;

                    @SerializedName("unit")
                    public String unit;

                    public String getAmount() {
                        return amount;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public void setCurrency(String currency) {
                        this.currency = currency;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }
                }

                /**
                 * Same string triple as DeductPriceModel, mapped from "ori_price". Nothing here
                 * relates the two numerically.
                 */
                public class OriPriceModel{

                    @SerializedName("amount")
                    public String amount;

                    @SerializedName("currency")
                    public String currency;

                    @SerializedName("unit")
                    public String unit;

                    public String getAmount() {
                        return amount;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public void setCurrency(String currency) {
                        this.currency = currency;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }
                }

                /**
                 * Same string triple, mapped from "final_price". Nothing in this file checks it
                 * against the other prices.
                 */
                public class FinalPriceModel{

                    @SerializedName("amount")
                    public String amount;

                    @SerializedName("currency")
                    public String currency;

                    @SerializedName("unit")
                    public String unit;

                    public String getAmount() {
                        return amount;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public void setCurrency(String currency) {
                        this.currency = currency;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }
                }

                /**
                 * Maps only the credit-card key of the channel discount object. Discounts under
                 * any other key are dropped when Gson ignores the unmapped name.
                 */
                public class ChannelDiscountModel{

                    @SerializedName("CREDIT_CARD")
                    public CREDITCARDModel creditCard;

                    public CREDITCARDModel getCreditCard() {
                        return creditCard;
                    }

                    public void setCreditCard(CREDITCARDModel creditCard) {
                        this.creditCard = creditCard;
                    }

                    /**
                     * Per-channel discount with the same fields as the product-level
                     * ProductDiscountModel, minus promotions. It is distinct from
                     * GroupedPromotionsModel.CREDITCARDModel despite sharing that class name.
                     */
                    public class CREDITCARDModel{

                        @SerializedName("deduct_price")
                        public DeductPriceModel deductPrice;

                        @SerializedName("discount")
                        public int discount;

                        @SerializedName("final_price")
                        public FinalPriceModel finalPrice;

                        @SerializedName("ori_price")
                        public OriPriceModel oriPrice;

                        @SerializedName("recommend_model_list")
                        public List<String> recommendModelList;

                        public DeductPriceModel getDeductPrice() {
                            return deductPrice;
                        }

                        public int getDiscount() {
                            return discount;
                        }

                        public FinalPriceModel getFinalPrice() {
                            return finalPrice;
                        }

                        public OriPriceModel getOriPrice() {
                            return oriPrice;
                        }

                        public List<String> getRecommendModelList() {
                            return recommendModelList;
                        }

                        public void setDeductPrice(DeductPriceModel deductPrice) {
                            this.deductPrice = deductPrice;
                        }

                        public void setDiscount(int discount) {
                            this.discount = discount;
                        }

                        public void setFinalPrice(FinalPriceModel finalPrice) {
                            this.finalPrice = finalPrice;
                        }

                        public void setOriPrice(OriPriceModel oriPrice) {
                            this.oriPrice = oriPrice;
                        }

                        public void setRecommendModelList(List<String> recommendModelList) {
                            this.recommendModelList = recommendModelList;
                        }

                        /**
                         * Separate class from ProductDiscountModel.DeductPriceModel, though the
                         * fields match, so instances are not interchangeable.
                         */
                        public class DeductPriceModel{

                            @SerializedName("amount")
                            public String amount;

                            @SerializedName("currency")
                            public String currency;

                            @SerializedName("unit")
                            public String unit;

                            public String getAmount() {
                                return amount;
                            }

                            public String getCurrency() {
                                return currency;
                            }

                            public String getUnit() {
                                return unit;
                            }

                            public void setAmount(String amount) {
                                this.amount = amount;
                            }

                            public void setCurrency(String currency) {
                                this.currency = currency;
                            }

                            public void setUnit(String unit) {
                                this.unit = unit;
                            }
                        }

                        /**
                         * Nested counterpart of ProductDiscountModel.OriPriceModel; converting
                         * between the two means copying fields.
                         */
                        public class OriPriceModel{

                            @SerializedName("amount")
                            public String amount;

                            @SerializedName("currency")
                            public String currency;

                            @SerializedName("unit")
                            public String unit;

                            public String getAmount() {
                                return amount;
                            }

                            public String getCurrency() {
                                return currency;
                            }

                            public String getUnit() {
                                return unit;
                            }

                            public void setAmount(String amount) {
                                this.amount = amount;
                            }

                            public void setCurrency(String currency) {
                                this.currency = currency;
                            }

                            public void setUnit(String unit) {
                                this.unit = unit;
                            }
                        }

                        /**
                         * Nested counterpart of ProductDiscountModel.FinalPriceModel, with the
                         * same string triple.
                         */
                        public class FinalPriceModel{

                            @SerializedName("amount")
                            public String amount;

                            @SerializedName("currency")
                            public String currency;

                            @SerializedName("unit")
                            public String unit;

                            public String getAmount() {
                                return amount;
                            }

                            public String getCurrency() {
                                return currency;
                            }

                            public String getUnit() {
                                return unit;
                            }

                            public void setAmount(String amount) {
                                this.amount = amount;
                            }

                            public void setCurrency(String currency) {
                                this.currency = currency;
                            }

                            public void setUnit(String unit) {
                                this.unit = unit;
                            }
                        }


                    }

                }

                /**
                 * Maps a single fixed key under "promotions". Gson fills pmxPromotion only when
                 * the object carries exactly that key, and ignores entries under any other key.
                 */
                public class PromotionsModel{

                    @SerializedName("1701677709749029686PMX")
                    public PmxPromotionModel pmxPromotion;

                    public PmxPromotionModel getPmxPromotion() {
                        return pmxPromotion;
                    }

                    public void setPmxPromotion(PmxPromotionModel pmxPromotion) {
                        this.pmxPromotion = pmxPromotion;
                    }

                    /**
                     * Wrapper whose sole content is a model_info object.
                     */
                    public class PmxPromotionModel{

                        @SerializedName("model_info")
                        public ModelInfoModel modelInfo;

                        public ModelInfoModel getModelInfo() {
                            return modelInfo;
                        }

                        public void setModelInfo(ModelInfoModel modelInfo) {
                            this.modelInfo = modelInfo;
                        }

                        /**
                         * Same four public fields as the other ModelInfoModel classes, but a
                         * separate type. It is not passed to OrderInfoModel anywhere in this file.
                         */
                        public class  ModelInfoModel{

                            @SerializedName("activity_id")
                            public String activityId;

                            @SerializedName("model_id")
                            public String modelId;

                            @SerializedName("model_type")
                            public int modelType;

                            @SerializedName("mpgo_app_id")
                            public String mpgoAppId;

                            public String getActivityId() {
                                return activityId;
                            }

                            public String getModelId() {
                                return modelId;
                            }

                            public int getModelType() {
                                return modelType;
                            }

                            public String getMpgoAppId() {
                                return mpgoAppId;
                            }

                            public void setActivityId(String activityId) {
                                this.activityId = activityId;
                            }

                            public void setModelId(String modelId) {
                                this.modelId = modelId;
                            }

                            public void setModelType(int modelType) {
                                this.modelType = modelType;
                            }

                            public void setMpgoAppId(String mpgoAppId) {
                                this.mpgoAppId = mpgoAppId;
                            }
                        }

                    }
                }
            }
        }

        /**
         * Recommendation entry without accessors; its fields are public. Only productId is read,
         * by getCreditCardProduct, which compares it with ProductsModel.shelfProductId. strategy
         * and translatedStrategy are carried for callers.
         */
        public class RecommendedProduct{

            @SerializedName("product_id")
            public String productId;

            @SerializedName("strategy")
            public String strategy;

            @SerializedName("translated_strategy")
            public String translatedStrategy;

        }

        /**
         * Payment channel entry with its descriptions and organizations. The gift and price logic
         * here never consults it.
         */
        public class ChannelsModel{

            @SerializedName("channel_describe_infos")
            public List<ChannelDescribeInfosModel> channelDescribeInfos;

            @SerializedName("channel_id")
            public String channelId;

            @SerializedName("icon")
            public String icon;

            @SerializedName("name")
            public String name;

            @SerializedName("organizations")
            public List<OrganizationsModel> organizations;

            public List<ChannelDescribeInfosModel> getChannelDescribeInfos() {
                return channelDescribeInfos;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public List<OrganizationsModel> getOrganizations() {
                return organizations;
            }

            public void setChannelDescribeInfos(List<ChannelDescribeInfosModel> channelDescribeInfos) {
                this.channelDescribeInfos = channelDescribeInfos;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrganizations(List<OrganizationsModel> organizations) {
                this.organizations = organizations;
            }

            /**
             * Describe entry of a channel, with type, value and id all as strings. It is not read
             * by any method here.
             */
            public class ChannelDescribeInfosModel{

                @SerializedName("describe_type")
                public String describeType;

                @SerializedName("describe_val")
                public String describeVal;

                @SerializedName("id")
                public String id;

                public String getDescribeType() {
                    return describeType;
                }

                public String getDescribeVal() {
                    return describeVal;
                }

                public String getId() {
                    return id;
                }

                public void setDescribeType(String describeType) {
                    this.describeType = describeType;
                }

                public void setDescribeVal(String describeVal) {
                    this.describeVal = describeVal;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * Organization listed under a channel, holding only an icon and a name.
             */
            public class OrganizationsModel{

                @SerializedName("icon")
                public String icon;

                @SerializedName("name")
                public String name;

                public String getIcon() {
                    return icon;
                }

                public String getName() {
                    return name;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
