/*
 * Request body for shelf information, with eleven string fields that each default to an empty
 * string and an optional nested ActivityExtend grouping an Address and a CardInfo. Callers fill it
 * through the setters, and Gson writes each field under its annotated key, so the nested objects
 * appear under activity_extend as address and card_info. No method checks or links fields. A
 * string left unset keeps its empty string, while activityExtend and its two children stay null
 * until something assigns them.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public final class GetShelfInfoReq extends BaseRequestEntity {

    /**
     * Because of the empty-string defaults, a fresh instance returns "" from every string getter,
     * not null. Only a setter given null changes that.
     */
    @SerializedName("merchant_id")
    private String merchantId = "";
    @SerializedName("product_type")
    private String productType = "";
    @SerializedName("game_open_id")
    private String gameOpenId = "";
    @SerializedName("currency")
    private String currency = "";
    @SerializedName("role_id")
    private String roleId = "";
    @SerializedName("server_id")
    private String serverId = "";
    @SerializedName("client_ver")
    private String clientVer = "";
    @SerializedName("shelf_type")
    private String shelfType = "";
    @SerializedName("region")
    private String region = "";
    @SerializedName("shelf_product_id")
    private String shelfProductId = "";
    @SerializedName("contract_id")
    private String contractId = "";
    /**
     * Public as well as exposed through accessors, so callers may assign it directly. Nothing here
     * creates the nested objects, so code reading getActivityExtend().getCardInfo() must handle
     * null at each level.
     */
    @SerializedName("activity_extend")
    public ActivityExtend activityExtend;

    /**
     * Holds only a country string, written under address.country in the JSON, with an empty-string
     * default.
     */
    public static final class Address {
        @SerializedName("country")
        private String country = "";

        public final String getCountry() {
            return country;
        }

        public final void setCountry(String s) {
            country = s;
        }
    }

    /**
     * Card details sent inside activity_extend.card_info. All five values are strings, including
     * is_contract, so that flag travels as text, not as a boolean.
     */
    public static final class CardInfo {
        @SerializedName("card_hash")
        private String cardHash = "";
        @SerializedName("card_bin")
        private String cardBin = "";
        @SerializedName("card_mask")
        private String cardMask = "";
        @SerializedName("is_contract")
        private String isContract = "";
        @SerializedName("bind_card_order_id")
        private String bindCardOrderId = "";

        public final String getBindCardOrderId() {
            return bindCardOrderId;
        }

        public final String getCardBin() {
            return cardBin;
        }

        public final String getCardHash() {
            return cardHash;
        }

        public final String getCardMask() {
            return cardMask;
        }

        /**
         * Named like a boolean query, but it returns the raw is_contract string, which is "" by
         * default.
         */
        public final String isContract() {
            return isContract;
        }

        public final void setBindCardOrderId(String s) {
            bindCardOrderId = s;
        }

        public final void setCardBin(String s) {
            cardBin = s;
        }

        public final void setCardHash(String s) {
            cardHash = s;
        }

        public final void setCardMask(String s) {
            cardMask = s;
        }

        /**
         * Writes isContract. The setter name drops the "is" prefix that the getter keeps.
         */
        public final void setContract(String s) {
            isContract = s;
        }
    }

    /**
     * Container with no defaults: address and cardInfo both start null and are public, so they can
     * be set directly or through the setters below.
     */
    public static final class ActivityExtend {
        @SerializedName("address")
        public Address address;
        @SerializedName("card_info")
        public CardInfo cardInfo;

        public final Address getAddress() {
            return address;
        }

        public final CardInfo getCardInfo() {
            return cardInfo;
        }

        public final void setAddress(Address address) {
            this.address = address;
        }

        public final void setCardInfo(CardInfo cardInfo) {
            this.cardInfo = cardInfo;
        }
    }

    public final ActivityExtend getActivityExtend() {
        return activityExtend;
    }

    public final String getClientVer() {
        return clientVer;
    }

    public final String getContractId() {
        return contractId;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getGameOpenId() {
        return gameOpenId;
    }

    public final String getMerchantId() {
        return merchantId;
    }

    public final String getProductType() {
        return productType;
    }

    public final String getRegion() {
        return region;
    }

    public final String getRoleId() {
        return roleId;
    }

    public final String getServerId() {
        return serverId;
    }

    public final String getShelfProductId() {
        return shelfProductId;
    }

    public final String getShelfType() {
        return shelfType;
    }

    /**
     * Replaces the whole nested object, and passing null clears it.
     */
    public final void setActivityExtend(ActivityExtend activityExtend) {
        this.activityExtend = activityExtend;
    }

    public final void setClientVer(String s) {
        clientVer = s;
    }

    public final void setContractId(String s) {
        contractId = s;
    }

    public final void setCurrency(String s) {
        currency = s;
    }

    public final void setGameOpenId(String s) {
        gameOpenId = s;
    }

    public final void setMerchantId(String str) {
        merchantId = str;
    }

    public final void setProductType(String s) {
        productType = s;
    }

    public final void setRegion(String s) {
        region = s;
    }

    public final void setRoleId(String s) {
        roleId = s;
    }

    public final void setServerId(String s) {
        serverId = s;
    }

    public final void setShelfProductId(String s) {
        shelfProductId = s;
    }

    public final void setShelfType(String s) {
        shelfType = s;
    }
}
