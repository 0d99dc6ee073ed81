/*
 * Describes the JSON body of an order request: identity fields, promotions, purchased items,
 * channel promotions, a contract id, and the credit card, channel and result URL objects, with
 * @SerializedName giving each field's JSON key. A request is built by taking a new instance from
 * Companion.buildOrderInfo(), chaining addInfo and the add methods that append list entries,
 * setting the nested objects, and then calling getJson, which serializes through JsonHelper. The
 * token, region and currency defaults are read from shared configuration when the instance is
 * created. The getters of the three nested objects throw until those objects have been set.
 */
package com.vallera.cardpackage.modulebaselib.model;

import app.config.ConfigInfoManager;

import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OrderInfoModel {

    /**
     * The identity fields start as empty strings and are normally filled together by addInfo.
     * Their setters reject null.
     */
    @SerializedName("openid")
    private String openid = "";

    @SerializedName("offer_id")
    private String offerId = "";

    @SerializedName("charac_no")
    private String characNo = "";

    @SerializedName("role_id")
    private String roleId = "";

    @SerializedName("server_id")
    private String serverId = "";

    /**
     * Defaults to "android" on every new instance, and only setPlatform changes it.
     */
    @SerializedName("platform")
    private String platform = "android";

    /**
     * Read from the UserInfoConfig singleton once, when the instance is constructed, so a token
     * that changes later does not reach an existing model unless setToken is called. The chain
     * dereferences getUserEntity(), so that entity has to be non-null before any OrderInfoModel is
     * created, or construction throws a NullPointerException.
     */
    @SerializedName("token")
    private String token = UserInfoConfig.getInstance().getUserEntity().token;

    /**
     * Region and currency are likewise copied from ConfigInfoManager at construction and are not
     * re-read afterwards.
     */
    @SerializedName("region")
    private String region = ConfigInfoManager.getInstance().getRegion();

    @SerializedName("currency")
    private String currency = ConfigInfoManager.getInstance().getCurrencyType();

    /**
     * The three lists start empty and grow only by appending. Each add call creates a new entry,
     * so calling it twice with the same arguments serializes two identical entries.
     */
    @SerializedName("promotions")
    private ArrayList<PromotionData> promotions = new ArrayList<>();

    @SerializedName("purchase_info")
    private ArrayList<PurchaseInfoData> purchaseInfo = new ArrayList<>();

    /**
     * The Java field is named channelPromotion, but its JSON key is the plural
     * "channel_promotions".
     */
    @SerializedName("channel_promotions")
    private ArrayList<ChannelPromotionData> channelPromotion = new ArrayList<>();

    @SerializedName("contract_id")
    private String contractId = "";

    /**
     * These three nested objects have no initializer and stay null until set. The public fields
     * can be read directly and may return null, while their getters throw instead.
     */
    @SerializedName("credit_card")
    public OrderInfoModel.CreditCard creditCard;

    @SerializedName("channel_info")
    public OrderInfoModel.ChannelInfoData channelInfo;

    @SerializedName("result_url")
    public OrderInfoModel.ResultUrl resultUrl;

    /**
     * Entry point for building a request: Companion.buildOrderInfo() returns a fresh model on
     * which the add methods are chained.
     */
    public static final Companion Companion = new Companion();

    /**
     * Sets all five identity fields at once and returns this, so calls can be chained, as in
     * buildOrderInfo().addInfo(...).addPurchaseInfo(...).getJson(). Every argument is null-checked
     * before any field is written, so a null roleId leaves all five fields unchanged.
     */
    public final OrderInfoModel addInfo(String openId, String offerId, String characNo, String serverId, String roleId) {
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(characNo, "characNo");
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        Intrinsics.checkNotNullParameter(roleId, "roleId");
        this.openid = openId;
        this.offerId = offerId;
        this.characNo = characNo;
        this.serverId = serverId;
        this.roleId = roleId;
        return this;
    }

    /**
     * Appends one PromotionData built from the arguments. The three strings are null-checked
     * first, while modelType is an int and needs no check.
     */
    public final OrderInfoModel addPromotions(String activityId, String modelId, int modelType, String mpgoAppId) {
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        Intrinsics.checkNotNullParameter(mpgoAppId, "mpgoAppId");
        PromotionData promotionData = new PromotionData();
        promotionData.setActivityId(activityId);
        promotionData.setModelId(modelId);
        promotionData.setModelType(modelType);
        promotionData.setMpgoAppId(mpgoAppId);
        this.promotions.add(promotionData);
        return this;
    }

    /**
     * Quantity is kept and serialized as a string such as "2", not as a number, so callers convert
     * counts before passing them.
     */
    public final OrderInfoModel addPurchaseInfo(String shelfProductId, String quantity) {
        Intrinsics.checkNotNullParameter(shelfProductId, "shelfProductId");
        Intrinsics.checkNotNullParameter(quantity, "quantity");
        PurchaseInfoData purchaseInfoData = new PurchaseInfoData();
        purchaseInfoData.setShelfProductId(shelfProductId);
        purchaseInfoData.setQuantity(quantity);
        this.purchaseInfo.add(purchaseInfoData);
        return this;
    }

    /**
     * Appends one ChannelPromotionData after checking all three strings for null. Order of calls
     * is the order of entries in the JSON array.
     */
    public final OrderInfoModel addChannelPromotions(String promotionId, String modelId, String promotionType) {
        Intrinsics.checkNotNullParameter(promotionId, "promotionId");
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        Intrinsics.checkNotNullParameter(promotionType, "promotionType");
        ChannelPromotionData channelPromotionData = new ChannelPromotionData();
        channelPromotionData.setPromotionId(promotionId);
        channelPromotionData.setModelId(modelId);
        channelPromotionData.setPromotionType(promotionType);
        this.channelPromotion.add(channelPromotionData);
        return this;
    }

    /**
     * Serializes the current state, so call it after all add and set calls; later changes do not
     * alter a string already returned. It throws if toJson returns null rather than passing a null
     * on.
     */
    public final String getJson() {
        String json = JsonHelper.getInstance().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final String getOpenid() {
        return this.openid;
    }

    public final void setOpenid(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.openid = string;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    public final void setOfferId(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.offerId = string;
    }

    public final String getCharacNo() {
        return this.characNo;
    }

    public final void setCharacNo(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.characNo = string;
    }

    public final String getRoleId() {
        return this.roleId;
    }

    public final void setRoleId(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.roleId = string;
    }

    public final String getServerId() {
        return this.serverId;
    }

    public final void setServerId(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.serverId = string;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final void setPlatform(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.platform = string;
    }

    public final String getToken() {
        return this.token;
    }

    /**
     * setToken, setRegion and setCurrency accept null with no check, unlike the other setters, so
     * these three fields can become null after construction.
     */
    public final void setToken(String string) {
        this.token = string;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String string) {
        this.region = string;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String string) {
        this.currency = string;
    }

    /**
     * Returns the live list, so adding to it changes what getJson produces for this model.
     */
    public final ArrayList<PromotionData> getPromotions() {
        return this.promotions;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show up in this model.
     */
    public final void setPromotions(ArrayList<PromotionData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.promotions = arrayList;
    }

    public final ArrayList<PurchaseInfoData> getPurchaseInfo() {
        return this.purchaseInfo;
    }

    public final void setPurchaseInfo(ArrayList<PurchaseInfoData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.purchaseInfo = arrayList;
    }

    public final ArrayList<ChannelPromotionData> getChannelPromotion() {
        return this.channelPromotion;
    }

    public final void setChannelPromotion(ArrayList<ChannelPromotionData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.channelPromotion = arrayList;
    }

    public final String getContractId() {
        return this.contractId;
    }

    public final void setContractId(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.contractId = string;
    }

    /**
     * The Intrinsics call throws UninitializedPropertyAccessException while the field is null, so
     * the null assignment after it is never reached and this getter never returns null.
     */
    public final CreditCard getCreditCard() {
        CreditCard creditCard = this.creditCard;
        if (creditCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("creditCard");
            creditCard = null;
        }
        return creditCard;
    }

    /**
     * Rejects null, so this setter cannot clear the card once it is set; only writing the public
     * field directly can.
     */
    public final void setCreditCard(CreditCard creditCard) {
        Intrinsics.checkNotNullParameter(creditCard, "<set-?>");
        this.creditCard = creditCard;
    }

    /**
     * Throws in the same way until setChannelInfo or a direct field write supplies a value.
     */
    public final ChannelInfoData getChannelInfo() {
        ChannelInfoData channelInfoData = this.channelInfo;
        if (channelInfoData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelInfo");
            channelInfoData = null;
        }
        return channelInfoData;
    }

    public final void setChannelInfo(ChannelInfoData channelInfoData) {
        Intrinsics.checkNotNullParameter(channelInfoData, "<set-?>");
        this.channelInfo = channelInfoData;
    }

    /**
     * Throws in the same way until a ResultUrl is set, so read the public field when absence must
     * be tolerated.
     */
    public final ResultUrl getResultUrl() {
        ResultUrl resultUrl = this.resultUrl;
        if (resultUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultUrl");
            resultUrl = null;
        }
        return resultUrl;
    }

    public final void setResultUrl(ResultUrl resultUrl) {
        Intrinsics.checkNotNullParameter(resultUrl, "<set-?>");
        this.resultUrl = resultUrl;
    }

    /**
     * The constructor is private, so the static Companion field is the only instance, and
     * buildOrderInfo returns a new model on each call.
     */
    public static final class Companion {
        private Companion() {
        }

        public final OrderInfoModel buildOrderInfo() {
            return new OrderInfoModel();
        }
    }

    /**
     * One entry of the "promotions" array. modelType defaults to 0 and the strings default to
     * empty, so an entry built by addPromotions always has every key set.
     */
    public static final class PromotionData {

        @SerializedName("activity_id")
        private String activityId = "";

        @SerializedName("model_id")
        private String modelId = "";

        @SerializedName("model_type")
        private int modelType;

        @SerializedName("mpgo_app_id")
        private String mpgoAppId = "";

        public final String getActivityId() {
            return this.activityId;
        }

        public final void setActivityId(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.activityId = string;
        }

        public final String getModelId() {
            return this.modelId;
        }

        public final void setModelId(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.modelId = string;
        }

        public final int getModelType() {
            return this.modelType;
        }

        public final void setModelType(int n) {
            this.modelType = n;
        }

        public final String getMpgoAppId() {
            return this.mpgoAppId;
        }

        public final void setMpgoAppId(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.mpgoAppId = string;
        }
    }

    /**
     * One entry of the "purchase_info" array, pairing a product id with its quantity string.
     */
    public static final class PurchaseInfoData {

        @SerializedName("shelf_product_id")
        private String shelfProductId = "";

        @SerializedName("quantity")
        private String quantity = "";

        public final String getShelfProductId() {
            return this.shelfProductId;
        }

        public final void setShelfProductId(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.shelfProductId = string;
        }

        public final String getQuantity() {
            return this.quantity;
        }

        public final void setQuantity(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.quantity = string;
        }
    }

    /**
     * One entry of the "channel_promotions" array. Its "model_id" key has the same name as in
     * PromotionData, but the two live in separate arrays.
     */
    public static final class ChannelPromotionData {

        @SerializedName("promotion_id")
        private String promotionId = "";

        @SerializedName("model_id")
        private String modelId = "";

        @SerializedName("promotion_type")
        private String promotionType = "";

        public final String getPromotionId() {
            return this.promotionId;
        }

        public final void setPromotionId(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.promotionId = string;
        }

        public final String getModelId() {
            return this.modelId;
        }

        public final void setModelId(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.modelId = string;
        }

        public final String getPromotionType() {
            return this.promotionType;
        }

        public final void setPromotionType(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.promotionType = string;
        }
    }

    /**
     * Card and session data sent under "credit_card". No field has an initializer and no setter
     * checks for null, so any field left unset stays null.
     */
    public static final class CreditCard {

        @SerializedName("type")
        private String type;

        @SerializedName("session_type")
        private String sessionType;

        @SerializedName("session_id")
        private String sessionId;

        @SerializedName("pf")
        private String pf;

        @SerializedName("pfkey")
        private String pfkey;

        @SerializedName("openkey")
        private String openkey;

        @SerializedName("card_no")
        private String cardNo;

        @SerializedName("card_expiration_month")
        private String cardExpirationMonth;

        @SerializedName("card_expiration_year")
        private String cardExpirationYear;

        @SerializedName("card_hash")
        private String cardHash;

        @SerializedName("card_bin")
        private String cardBin;

        @SerializedName("card_first_name")
        private String cardFirstName;

        @SerializedName("card_last_name")
        private String cardLastName;

        /**
         * Nested object serialized under "card_trade_types" that holds a single "contract_type"
         * string.
         */
        @SerializedName("card_trade_types")
        private OrderInfoModel.CreditCard.CardTradeTypesBean cardTradeTypes;

        @SerializedName("browserinfo")
        private String browserinfo;

        @SerializedName("extend")
        private String extend;

        @SerializedName("drm_info")
        private String drmInfo;

        @SerializedName("wf_info")
        private String wfInfo;

        @SerializedName("card_no_md5")
        private String cardNoMd5;

        @SerializedName("cgi_extend")
        private String cgiExtend;

        /**
         * The getters and setters below only read and write the matching field, with no validation
         * or conversion.
         */
        public final String getType() {
            return this.type;
        }

        public final void setType(String string) {
            this.type = string;
        }

        public final String getSessionType() {
            return this.sessionType;
        }

        public final void setSessionType(String string) {
            this.sessionType = string;
        }

        public final String getSessionId() {
            return this.sessionId;
        }

        public final void setSessionId(String string) {
            this.sessionId = string;
        }

        public final String getPf() {
            return this.pf;
        }

        public final void setPf(String string) {
            this.pf = string;
        }

        public final String getPfkey() {
            return this.pfkey;
        }

        public final void setPfkey(String string) {
            this.pfkey = string;
        }

        public final String getOpenkey() {
            return this.openkey;
        }

        public final void setOpenkey(String string) {
            this.openkey = string;
        }

        public final String getCardNo() {
            return this.cardNo;
        }

        public final void setCardNo(String string) {
            this.cardNo = string;
        }

        public final String getCardExpirationMonth() {
            return this.cardExpirationMonth;
        }

        public final void setCardExpirationMonth(String string) {
            this.cardExpirationMonth = string;
        }

        public final String getCardExpirationYear() {
            return this.cardExpirationYear;
        }

        public final void setCardExpirationYear(String string) {
            this.cardExpirationYear = string;
        }

        public final String getCardHash() {
            return this.cardHash;
        }

        public final void setCardHash(String string) {
            this.cardHash = string;
        }

        public final String getCardBin() {
            return this.cardBin;
        }

        public final void setCardBin(String string) {
            this.cardBin = string;
        }

        public final String getCardFirstName() {
            return this.cardFirstName;
        }

        public final void setCardFirstName(String string) {
            this.cardFirstName = string;
        }

        public final String getCardLastName() {
            return this.cardLastName;
        }

        public final void setCardLastName(String string) {
            this.cardLastName = string;
        }

        public final CardTradeTypesBean getCardTradeTypes() {
            return this.cardTradeTypes;
        }

        public final void setCardTradeTypes(CardTradeTypesBean cardTradeTypesBean) {
            this.cardTradeTypes = cardTradeTypesBean;
        }

        public final String getBrowserinfo() {
            return this.browserinfo;
        }

        public final void setBrowserinfo(String string) {
            this.browserinfo = string;
        }

        public final String getExtend() {
            return this.extend;
        }

        public final void setExtend(String string) {
            this.extend = string;
        }

        public final String getDrmInfo() {
            return this.drmInfo;
        }

        public final void setDrmInfo(String string) {
            this.drmInfo = string;
        }

        public final String getWfInfo() {
            return this.wfInfo;
        }

        public final void setWfInfo(String string) {
            this.wfInfo = string;
        }

        public final String getCardNoMd5() {
            return this.cardNoMd5;
        }

        public final void setCardNoMd5(String string) {
            this.cardNoMd5 = string;
        }

        public final String getCgiExtend() {
            return this.cgiExtend;
        }

        public final void setCgiExtend(String string) {
            this.cgiExtend = string;
        }

        /**
         * Wraps contractType so it serializes as an object, {"contract_type": ...}, rather than as
         * a plain string.
         */
        public static final class CardTradeTypesBean {

            @SerializedName("contract_type")
            private String contractType;

            public final String getContractType() {
                return this.contractType;
            }

            public final void setContractType(String string) {
                this.contractType = string;
            }
        }
    }

    /**
     * Channel choice for the request. paymethod and redeemCode start empty and directRedeem starts
     * true, so an untouched instance still serializes all three keys.
     */
    public static final class ChannelInfoData {

        public static final Companion Companion = new Companion();
        /**
         * These pay-method values are static and can be changed through the Companion setters, so
         * a change applies to every ChannelInfoData and every later reader in the process.
         */
        private static String PAYMETHOD_CREDIT_CARD = "CREDIT_CARD";
        private static String PAYMETHOD_REDEEM = "MIDASBUY_REDEEM";

        @SerializedName("paymethod")
        private String paymethod = "";

        @SerializedName("redeem_code")
        private String redeemCode = "";

        @SerializedName("direct_redeem")
        private boolean directRedeem = true;

        public final String getPaymethod() {
            return this.paymethod;
        }

        public final void setPaymethod(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.paymethod = string;
        }

        public final String getRedeemCode() {
            return this.redeemCode;
        }

        public final void setRedeemCode(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.redeemCode = string;
        }

        public final boolean getDirectRedeem() {
            return this.directRedeem;
        }

        public final void setDirectRedeem(boolean z) {
            this.directRedeem = z;
        }

        /**
         * The constructor is private, so the static Companion field is the only instance through
         * which the shared pay-method values are read and set.
         */
        public static final class Companion {
            private Companion() {
            }

            public final String getPAYMETHOD_CREDIT_CARD() {
                return PAYMETHOD_CREDIT_CARD;
            }

            /**
             * Rejects null, so the shared value can be replaced but never cleared.
             */
            public final void setPAYMETHOD_CREDIT_CARD(String string) {
                Intrinsics.checkNotNullParameter(string, "<set-?>");
                PAYMETHOD_CREDIT_CARD = string;
            }

            public final String getPAYMETHOD_REDEEM() {
                return PAYMETHOD_REDEEM;
            }

            public final void setPAYMETHOD_REDEEM(String string) {
                Intrinsics.checkNotNullParameter(string, "<set-?>");
                PAYMETHOD_REDEEM = string;
            }
        }
    }

    /**
     * Return, cancel and flexible return URLs. All start empty, and their setters reject null, so
     * serialization always has a string for each key.
     */
    public static final class ResultUrl {

        @SerializedName("return_url")
        private String returnUrl = "";

        @SerializedName("cancel_url")
        private String cancelUrl = "";

        @SerializedName("flexible_return_url")
        private String flexibleReturnUrl = "";

        public final String getReturnUrl() {
            return this.returnUrl;
        }

        public final void setReturnUrl(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.returnUrl = string;
        }

        public final String getCancelUrl() {
            return this.cancelUrl;
        }

        public final void setCancelUrl(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.cancelUrl = string;
        }

        public final String getFlexibleReturnUrl() {
            return this.flexibleReturnUrl;
        }

        /**
         * Same null rule as the other two URL setters, which keeps all three fields non-null
         * through this API.
         */
        public final void setFlexibleReturnUrl(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.flexibleReturnUrl = string;
        }
    }
}
