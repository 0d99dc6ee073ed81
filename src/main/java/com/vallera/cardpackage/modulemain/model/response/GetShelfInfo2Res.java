package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.util.List;

import m6.m_2;

import r4.c_2;

/**
 * The data payload is a Products, which holds a list of Product; each Product has a lowest price
 * and lists of ProductPrice.
 */
public final class GetShelfInfo2Res extends BaseResponseEntity {

    @c_2("data")
    public Products products;

    /**
     * products has no initial value; when it is null, the field name goes to m_2.t and null is
     * returned only if that call returns.
     */
    public final Products getProducts() {
        Products products = this.products;
        if (products != null) {
            return products;
        }
        m_2.t("products");
        return null;
    }

    public final void setProducts(final Products products) {
        m_2.f(products, "<set-?>");
        this.products = products;
    }

    public static final class Products {
        /**
         * Despite its name, this list holds Product entries under the products tag, not the
         * ProductPrice entries held by Product.collapsedPrices.
         */
        @c_2("products")
        public List<Product> collapsedPrices;

        public final List<Product> getCollapsedPrices() {
            List<Product> products = this.collapsedPrices;
            if (products != null) {
                return products;
            }
            m_2.t("collapsedPrices");
            return null;
        }

        public final void setCollapsedPrices(final List<Product> collapsedPrices) {
            m_2.f(collapsedPrices, "<set-?>");
            this.collapsedPrices = collapsedPrices;
        }
    }

    /**
     * String fields start empty and gameCoinsNum at 0; the three price fields start null, and
     * their getters pass through m_2.t while unset.
     */
    public static final class Product {
        @c_2("product_id")
        private String productId = "";
        @c_2("shelf_product_id")
        private String shelfProductId = "";
        @c_2("region")
        private String region = "";
        @c_2("name")
        private String name = "";
        @c_2("icon")
        private String icon = "";
        @c_2("product_type")
        private String productType = "";
        @c_2("game_product_id")
        private String gameProductId = "";
        /**
         * A primitive int, so its setter has no m_2.f call and a value never set reads as 0.
         */
        @c_2("game_coins_num")
        private int gameCoinsNum;
        @c_2("lowest_price")
        public ProductPrice lowestPrice;
        /**
         * Same name as Products.collapsedPrices but a list of ProductPrice, not Product.
         */
        @c_2("collapsed_prices")
        public List<ProductPrice> collapsedPrices;
        @c_2("channel_prices")
        public List<ProductPrice> channelPrices;

        public final List<ProductPrice> getChannelPrices() {
            List<ProductPrice> list = this.channelPrices;
            if (list != null) {
                return list;
            }
            m_2.t("channelPrices");
            return null;
        }

        public final List<ProductPrice> getCollapsedPrices() {
            List<ProductPrice> list = this.collapsedPrices;
            if (list != null) {
                return list;
            }
            m_2.t("collapsedPrices");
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
            ProductPrice productPrice = this.lowestPrice;
            if (productPrice != null) {
                return productPrice;
            }
            m_2.t("lowestPrice");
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
            m_2.f(channelPrices, "<set-?>");
            this.channelPrices = channelPrices;
        }

        public final void setCollapsedPrices(final List<ProductPrice> collapsedPrices) {
            m_2.f(collapsedPrices, "<set-?>");
            this.collapsedPrices = collapsedPrices;
        }

        /**
         * Takes any int, including 0 or negative values, with no check.
         */
        public final void setGameCoinsNum(final int gameCoinsNum) {
            this.gameCoinsNum = gameCoinsNum;
        }

        public final void setGameProductId(final String gameProductId) {
            m_2.f(gameProductId, "<set-?>");
            this.gameProductId = gameProductId;
        }

        public final void setIcon(final String icon) {
            m_2.f(icon, "<set-?>");
            this.icon = icon;
        }

        public final void setLowestPrice(final ProductPrice lowestPrice) {
            m_2.f(lowestPrice, "<set-?>");
            this.lowestPrice = lowestPrice;
        }

        public final void setName(final String name) {
            m_2.f(name, "<set-?>");
            this.name = name;
        }

        public final void setProductId(final String productId) {
            m_2.f(productId, "<set-?>");
            this.productId = productId;
        }

        public final void setProductType(final String productType) {
            m_2.f(productType, "<set-?>");
            this.productType = productType;
        }

        public final void setRegion(final String region) {
            m_2.f(region, "<set-?>");
            this.region = region;
        }

        public final void setShelfProductId(final String shelfProductId) {
            m_2.f(shelfProductId, "<set-?>");
            this.shelfProductId = shelfProductId;
        }
    }

    /**
     * All amounts are held as strings; amount and displayAmount are kept separately and nothing
     * here converts between them.
     */
    public static final class ProductPrice {
        /**
         * Product carries a field of the same name; nothing here links a price to its product by
         * this value.
         */
        @c_2("shelf_product_id")
        private String shelfProductId = "";
        @c_2("currency")
        private String currency = "";
        @c_2("amount")
        private String amount = "";
        @c_2("display_amount")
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

        public final String getShelfProductId() {
            return this.shelfProductId;
        }

        public final void setAmount(final String amount) {
            m_2.f(amount, "<set-?>");
            this.amount = amount;
        }

        public final void setCurrency(final String currency) {
            m_2.f(currency, "<set-?>");
            this.currency = currency;
        }

        public final void setDisplayAmount(final String displayAmount) {
            m_2.f(displayAmount, "<set-?>");
            this.displayAmount = displayAmount;
        }

        public final void setShelfProductId(final String shelfProductId) {
            m_2.f(shelfProductId, "<set-?>");
            this.shelfProductId = shelfProductId;
        }
    }
}
