/*
 * Maps a loyalty-card response: Gson fills the private fields of DataBean and its nested
 * LoyaltyCardBean by their serialized names. Callers read them through getData().getLoyaltyCard()
 * and the plain getters. The setters only overwrite fields, with no checks, so the same objects
 * can also be built by hand without JSON.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

public class CardInfoRes extends BaseResponseEntity {

    /**
     * Private, with accessors. It is null when the JSON has no data key, so callers of getData()
     * must check it before chaining to getLoyaltyCard().
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper for the data object. Its single field is the loyalty_card entry, which is null when
     * that key is absent.
     */
    public static class DataBean {

        @SerializedName("loyalty_card")
        private LoyaltyCardBean loyaltyCard;

        public LoyaltyCardBean getLoyaltyCard() {
            return loyaltyCard;
        }

        public void setLoyaltyCard(LoyaltyCardBean loyaltyCard) {
            this.loyaltyCard = loyaltyCard;
        }

        /**
         * Card details. The three int fields (growth, points, redeem count) default to 0 when
         * absent, while the seven String fields stay null.
         */
        public static class LoyaltyCardBean {
            @SerializedName("card_brand_background")
            private String cardBrandBackground;
            /**
             * Growth is read as an int, so a fractional JSON number such as 12.5 makes Gson's
             * parse fail rather than round.
             */
            @SerializedName("card_growth")
            private int cardGrowth;
            /**
             * The level is kept as text, exactly as the server sends it, with no numeric
             * conversion.
             */
            @SerializedName("card_level")
            private String cardLevel;
            /**
             * Gson matches on the annotation value, not the Java name. Renaming this field is
             * harmless, but the annotation string must keep matching the server key.
             */
            @SerializedName("card_merchant_log")
            private String cardMerchantLog;
            @SerializedName("card_merchant_name")
            private String cardMerchantName;
            @SerializedName("card_merchant_sub_title")
            private String cardMerchantSubTitle;
            @SerializedName("card_merchant_url")
            private String cardMerchantUrl;
            @SerializedName("card_name")
            private String cardName;
            @SerializedName("card_points")
            private int cardPoints;
            @SerializedName("card_redeem_num")
            private int cardRedeemNum;

            /**
             * Getters return the stored value directly and substitute no defaults for null.
             */
            public String getCardBrandBackground() {
                return cardBrandBackground;
            }

            public int getCardGrowth() {
                return cardGrowth;
            }

            public String getCardLevel() {
                return cardLevel;
            }

            public String getCardMerchantLog() {
                return cardMerchantLog;
            }

            public String getCardMerchantName() {
                return cardMerchantName;
            }

            public String getCardMerchantSubTitle() {
                return cardMerchantSubTitle;
            }

            public String getCardMerchantUrl() {
                return cardMerchantUrl;
            }

            public String getCardName() {
                return cardName;
            }

            public int getCardPoints() {
                return cardPoints;
            }

            public int getCardRedeemNum() {
                return cardRedeemNum;
            }

            /**
             * Setters assign without validation, so null strings or negative counts are stored as
             * given.
             */
            public void setCardBrandBackground(String cardBrandBackground) {
                this.cardBrandBackground = cardBrandBackground;
            }

            public void setCardGrowth(int cardGrowth) {
                this.cardGrowth = cardGrowth;
            }

            public void setCardLevel(String cardLevel) {
                this.cardLevel = cardLevel;
            }

            public void setCardMerchantLog(String cardMerchantLog) {
                this.cardMerchantLog = cardMerchantLog;
            }

            public void setCardMerchantName(String cardMerchantName) {
                this.cardMerchantName = cardMerchantName;
            }

            public void setCardMerchantSubTitle(String cardMerchantSubTitle) {
                this.cardMerchantSubTitle = cardMerchantSubTitle;
            }

            public void setCardMerchantUrl(String cardMerchantUrl) {
                this.cardMerchantUrl = cardMerchantUrl;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public void setCardPoints(int cardPoints) {
                this.cardPoints = cardPoints;
            }

            public void setCardRedeemNum(int cardRedeemNum) {
                this.cardRedeemNum = cardRedeemNum;
            }
        }
    }
}
