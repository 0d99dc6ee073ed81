/*
 * Response describing shelf products. data holds a Products wrapper, whose list, keyed products,
 * contains Product entries. Each Product carries ids, region, name, icon, type, a coin count and
 * three price groups built from ProductPrice. Gson fills fields straight from the JSON keys
 * without calling setters, so the setter null checks only guard objects built by hand in code. The
 * getters for the wrapper, the product list and the three price fields throw Kotlin's
 * UninitializedPropertyAccessException when a value is missing, while the public fields allow a
 * null test before calling them.
 */
package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetShelfInfo2Res extends BaseResponseEntity {

    /**
     * The field is public and keyed data in the JSON, so the wrapper arrives under data while Java
     * code calls it products.
     */
    @SerializedName("data")
    public Products products;

    /**
     * products has no initial value; when it is null, the field name goes to Intrinsics.throwUninitializedPropertyAccessException and null is
     * returned only if that call returns.
     */
    public final Products getProducts() {
        // A single read into a local keeps the null test and the return in agreement. For example,
        // with products set, getProducts returns it; with data absent from the JSON, it throws
        // naming products.
        Products products = this.products;
        if (products != null) {
            return products;
        }
        Intrinsics.throwUninitializedPropertyAccessException("products");
        return null;
    }

    public final void setProducts(final Products products) {
        Intrinsics.checkNotNullParameter(products, "<set-?>");
        this.products = products;
    }

    public static final class Products {
        /**
         * The Java field is collapsedPrices but the JSON key is products, and it holds Product
         * entries, unlike Product.collapsedPrices, which holds ProductPrice entries.
         */
        @SerializedName("products")
        public List<Product> collapsedPrices;

        public final List<Product> getCollapsedPrices() {
            List<Product> products = this.collapsedPrices;
            if (products != null) {
                return products;
            }
            // The exception names collapsedPrices, the Java field, not the products key seen in
            // the JSON.
            Intrinsics.throwUninitializedPropertyAccessException("collapsedPrices");
            return null;
        }

        public final void setCollapsedPrices(final List<Product> collapsedPrices) {
            // Null throws, so after this call getCollapsedPrices returns the list passed in.
            Intrinsics.checkNotNullParameter(collapsedPrices, "<set-?>");
            this.collapsedPrices = collapsedPrices;
        }
    }

    /**
     * String fields start empty and gameCoinsNum at 0; the three price fields start null, and
     * their getters pass through Intrinsics.throwUninitializedPropertyAccessException while unset.
     */
    public static final class Product {
        @SerializedName("product_id")
        private String productId = "";
        @SerializedName("shelf_product_id")
        private String shelfProductId = "";
        @SerializedName("region")
        private String region = "";
        @SerializedName("name")
        private String name = "";
        @SerializedName("icon")
        private String icon = "";
        @SerializedName("product_type")
        private String productType = "";
        /**
         * game_product_id is a string separate from product_id and shelf_product_id; all three are
         * kept as given, with no link between them checked here.
         */
        @SerializedName("game_product_id")
        private String gameProductId = "";
        /**
         * A primitive int, so its setter has no Intrinsics.checkNotNullParameter call and a value never set reads as 0.
         */
        @SerializedName("game_coins_num")
        private int gameCoinsNum;
        /**
         * lowestPrice is one ProductPrice, while collapsedPrices and channelPrices are lists of
         * them. All three are public, so callers can read them without going through the throwing
         * getters.
         */
        @SerializedName("lowest_price")
        public ProductPrice lowestPrice;
        @SerializedName("collapsed_prices")
        public List<ProductPrice> collapsedPrices;
        @SerializedName("channel_prices")
        public List<ProductPrice> channelPrices;

        public final List<ProductPrice> getChannelPrices() {
            // Reads once and returns the list when present, otherwise throws naming channelPrices.
            // An empty list from the JSON is non-null and is returned as it is.
            List<ProductPrice> list = this.channelPrices;
            if (list != null) {
                return list;
            }
            Intrinsics.throwUninitializedPropertyAccessException("channelPrices");
            return null;
        }

        public final List<ProductPrice> getCollapsedPrices() {
            List<ProductPrice> list = this.collapsedPrices;
            if (list != null) {
                return list;
            }
            Intrinsics.throwUninitializedPropertyAccessException("collapsedPrices");
            return null;
        }

        public final int getGameCoinsNum() {
            return this.gameCoinsNum;
        }

        public final String getGameProductId() {
            return this.gameProductId;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final ProductPrice getLowestPrice() {
            // A JSON object without lowest_price leaves this field null, so the call throws naming
            // lowestPrice rather than returning null.
            ProductPrice productPrice = this.lowestPrice;
            if (productPrice != null) {
                return productPrice;
            }
            Intrinsics.throwUninitializedPropertyAccessException("lowestPrice");
            return null;
        }

        public final String getName() {
            return this.name;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final String getProductType() {
            return this.productType;
        }

        public final String getRegion() {
            return this.region;
        }

        public final String getShelfProductId() {
            return this.shelfProductId;
        }

        public final void setChannelPrices(final List<ProductPrice> channelPrices) {
            // Null throws before the assignment, so a rejected call leaves the earlier list in
            // place.
            Intrinsics.checkNotNullParameter(channelPrices, "<set-?>");
            this.channelPrices = channelPrices;
        }

        public final void setCollapsedPrices(final List<ProductPrice> collapsedPrices) {
            Intrinsics.checkNotNullParameter(collapsedPrices, "<set-?>");
            this.collapsedPrices = collapsedPrices;
        }

        public final void setGameCoinsNum(final int gameCoinsNum) {
            this.gameCoinsNum = gameCoinsNum;
        }

        public final void setGameProductId(final String gameProductId) {
            Intrinsics.checkNotNullParameter(gameProductId, "<set-?>");
            this.gameProductId = gameProductId;
        }

        public final void setIcon(final String icon) {
            Intrinsics.checkNotNullParameter(icon, "<set-?>");
            this.icon = icon;
        }

        /**
         * Rejects null, so a Product built in code has a non-null lowestPrice once this succeeds.
         */
        public final void setLowestPrice(final ProductPrice lowestPrice) {
            Intrinsics.checkNotNullParameter(lowestPrice, "<set-?>");
            this.lowestPrice = lowestPrice;
        }

        public final void setName(final String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setProductId(final String productId) {
            Intrinsics.checkNotNullParameter(productId, "<set-?>");
            this.productId = productId;
        }

        public final void setProductType(final String productType) {
            Intrinsics.checkNotNullParameter(productType, "<set-?>");
            this.productType = productType;
        }

        public final void setRegion(final String region) {
            Intrinsics.checkNotNullParameter(region, "<set-?>");
            this.region = region;
        }

        public final void setShelfProductId(final String shelfProductId) {
            Intrinsics.checkNotNullParameter(shelfProductId, "<set-?>");
            this.shelfProductId = shelfProductId;
        }
    }

    /**
     * One price entry. amount and display_amount are both strings, so no numeric parsing or
     * rounding happens here, and all four fields start empty.
     */
    public static final class ProductPrice {
        @SerializedName("shelf_product_id")
        private String shelfProductId = "";
        @SerializedName("currency")
        private String currency = "";
        @SerializedName("amount")
        private String amount = "";
        @SerializedName("display_amount")
        private String displayAmount = "";

        public final String getAmount() {
            return this.amount;
        }

        public final String getCurrency() {
            return this.currency;
        }

        public final String getDisplayAmount() {
            return this.displayAmount;
        }

        /**
         * Uses the same JSON key as Product.shelfProductId; nothing in this class links the two
         * values.
         */
        public final String getShelfProductId() {
            return this.shelfProductId;
        }

        /**
         * Stores the amount text unchanged, and rejects null, so the field stays non-null when set
         * in code.
         */
        public final void setAmount(final String amount) {
            Intrinsics.checkNotNullParameter(amount, "<set-?>");
            this.amount = amount;
        }

        public final void setCurrency(final String currency) {
            Intrinsics.checkNotNullParameter(currency, "<set-?>");
            this.currency = currency;
        }

        public final void setDisplayAmount(final String displayAmount) {
            Intrinsics.checkNotNullParameter(displayAmount, "<set-?>");
            this.displayAmount = displayAmount;
        }

        public final void setShelfProductId(final String shelfProductId) {
            Intrinsics.checkNotNullParameter(shelfProductId, "<set-?>");
            this.shelfProductId = shelfProductId;
        }
    }
}
