/*
 * Holds the order parameters of a payment request as a Gson-mapped bean. Each annotated field
 * takes the JSON key named in its @SerializedName, and most fields are public and also reachable
 * through a getter and setter pair. Most values stay as the strings received. A few are int or
 * boolean, which keep 0 or false when their key is absent. The promotions string becomes the
 * promotionDatas list only when buildPromotion is called after deserialization.
 */
package com.vallera.cardpackage.modulepay.model;

import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import com.google.gson.internal.$Gson$Types;

public class MBOrderInfoModel {
    /**
     * Gson matches keys exactly and case-sensitively, so a Java field can be renamed freely, but
     * changing an annotation string changes which JSON key fills it.
     */
    @SerializedName("appid")
    public String appid;
    @SerializedName("sandbox")
    public String sandbox;
    @SerializedName("productid")
    public String productid;
    @SerializedName("version")
    public String version;
    @SerializedName("pagetoken")
    public String pagetoken;
    @SerializedName("pageid")
    public String pageid;
    @SerializedName("channel")
    public String channel;
    @SerializedName("realChannel")
    public String realChannel;
    @SerializedName("subchannel")
    public String subchannel;
    @SerializedName("from")
    public String from;
    @SerializedName("pf")
    public String pf;
    /**
     * Numeric in the JSON; it stays 0 when the key is missing, so an absent zoneid cannot be told
     * apart from a sent 0.
     */
    @SerializedName("zoneid")
    public int zoneid;
    @SerializedName("openid")
    public String openid;
    @SerializedName("subTotalFprice")
    public String subTotalFprice;
    /**
     * Raw JSON text expected to hold an array of promotion entries; it stays a plain string until
     * buildPromotion parses it.
     */
    @SerializedName("promotions")
    public String promotions;
    /**
     * Has no annotation, so Gson would fill it only from a key spelled promotionDatas; otherwise
     * it stays null until buildPromotion sets it.
     */
    public ArrayList<OrderInfoModel.PromotionData> promotionDatas;

    @SerializedName("lan")
    public String lan;
    @SerializedName("country")
    public String country;
    @SerializedName("platform")
    public String platform;
    /**
     * The Java name differs from the snake_case key currency_type; the underscored keys below,
     * such as drm_info and session_id, follow the same pattern.
     */
    @SerializedName("currency_type")
    public String currencyType;
    @SerializedName("action")
    public String action;

    @SerializedName("ca")
    public String ca;
    @SerializedName("theme")
    public String theme;
    @SerializedName("use_json")
    public String useJson;
    @SerializedName("pendingUrl")
    public String pendingUrl;
    @SerializedName("failUrl")
    public String failUrl;
    @SerializedName("successUrl")
    public String successUrl;
    @SerializedName("msgUrl")
    public String msgUrl;


    @SerializedName("drm_info")
    public String drmInfo;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("session_type")
    public String sessionType;

    @SerializedName("cgi_extend")
    public String cgiExtend;
    /**
     * A JSON array of strings; null when the key is absent.
     */
    @SerializedName("need_translate_keys")
    public List<String> needTranslateKeys;
    @SerializedName("newtab")
    public String newtab;

    @SerializedName("libtoken")
    public String libtoken;

    @SerializedName("cencrypt_msg")
    public String cencryptMsg;

    @SerializedName("useIFrame")
    public String useIFrame;

    @SerializedName("usePost")
    public String usePost;

    /**
     * Stays 0 when the key is absent; nothing here checks the range, so a zero or negative
     * quantity passes through unchanged.
     */
    @SerializedName("quantity")
    public int quantity;

    @SerializedName("buyTypeKey")
    public String buyTypeKey;

    @SerializedName("decouplingExtraParams")
    public String decouplingExtraParams;


    @SerializedName("productInfo")
    public String productInfo;

    @SerializedName("charac_no")
    public String characNo;

    @SerializedName("useremail")
    public String useremail;

    @SerializedName("app_metadata")
    public String appMetadata;

    @SerializedName("sessionToken")
    public String sessionToken;

    /**
     * Stays false when is_part_activity_fail is missing from the JSON.
     */
    @SerializedName("is_part_activity_fail")
    public boolean isPartActivityFail;

    @SerializedName("jumpToApp")
    public int jumpToApp;

    @SerializedName("username")
    public String username;

    @SerializedName("isShelfRule")
    public int isShelfRule;

    @SerializedName("ctoken")
    public String ctoken;

    @SerializedName("ctoken_ver")
    public String ctokenVer;

    @SerializedName("query_drm")
    public int queryDrm;

    @SerializedName("shop_id")
    public String shopId;

    @SerializedName("localKey")
    public String localKey;

    @SerializedName("shelf_product_id")
    public String shelfProductId;

    @SerializedName("isUseForApp")
    public int isUseForApp;

    @SerializedName("id")
    public String id;
    @SerializedName("image_url")
    public String imageUrl;

    /**
     * Stays false unless the JSON sends needAvs as true.
     */
    @SerializedName("needAvs")
    public boolean needAvs;

    @SerializedName("serverTime")
    public String serverTime;

    @SerializedName("targetHtml")
    public String targetHtml;
    /**
     * Separate from productid above: the keys productid and productId differ only in case, so Gson
     * fills two different fields, each with its own accessors.
     */
    @SerializedName("productId")
    public String productId;

    /**
     * Returns the camel-case productId field; getProductid reads the lowercase key.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Turns the promotions JSON text into promotionDatas, a list of OrderInfoModel.PromotionData.
     * When StringUtils.isEmpty reports promotions empty, parsing is skipped and promotionDatas
     * keeps whatever value it already had.
     */
    public void buildPromotion() {
        if (!StringUtils.isEmpty(promotions)) {
            // Builds the runtime type ArrayList<PromotionData>; ArrayList.class alone would leave
            // Gson without the element type, and the list would hold generic maps instead of
            // PromotionData objects.
            ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, OrderInfoModel.PromotionData.class);
            // The raw cast is unchecked; the element type of the resulting list comes only from
            // the type built above.
            promotionDatas = (ArrayList) JsonHelper.getInstance().fromJsonWithType(promotions, type);
        }
    }

    /**
     * The accessors below read or replace the public fields directly, with no copying, validation
     * or null handling, so direct field access and accessor calls see the same values.
     */
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSandbox() {
        return sandbox;
    }

    public void setSandbox(String sandbox) {
        this.sandbox = sandbox;
    }

    /**
     * Reads the lowercase productid key, a different field from the one getProductId returns.
     */
    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPagetoken() {
        return pagetoken;
    }

    public void setPagetoken(String pagetoken) {
        this.pagetoken = pagetoken;
    }

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRealChannel() {
        return realChannel;
    }

    public void setRealChannel(String realChannel) {
        this.realChannel = realChannel;
    }

    public String getSubchannel() {
        return subchannel;
    }

    public void setSubchannel(String subchannel) {
        this.subchannel = subchannel;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    /**
     * Returns 0 both when zoneid was missing and when it was sent as 0.
     */
    public int getZoneid() {
        return zoneid;
    }

    public void setZoneid(int zoneid) {
        this.zoneid = zoneid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getSubTotalFprice() {
        return subTotalFprice;
    }

    public void setSubTotalFprice(String subTotalFprice) {
        this.subTotalFprice = subTotalFprice;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getUseJson() {
        return useJson;
    }

    public void setUseJson(String useJson) {
        this.useJson = useJson;
    }

    public String getPendingUrl() {
        return pendingUrl;
    }

    public void setPendingUrl(String pendingUrl) {
        this.pendingUrl = pendingUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public String getDrmInfo() {
        return drmInfo;
    }

    public void setDrmInfo(String drmInfo) {
        this.drmInfo = drmInfo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getCgiExtend() {
        return cgiExtend;
    }

    public void setCgiExtend(String cgiExtend) {
        this.cgiExtend = cgiExtend;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<String> getNeedTranslateKeys() {
        return needTranslateKeys;
    }

    /**
     * Stores the caller's list reference; later changes to that list are visible here.
     */
    public void setNeedTranslateKeys(List<String> needTranslateKeys) {
        this.needTranslateKeys = needTranslateKeys;
    }

    public String getNewtab() {
        return newtab;
    }

    public void setNewtab(String newtab) {
        this.newtab = newtab;
    }

    public String getUseIFrame() {
        return useIFrame;
    }

    public void setUseIFrame(String useIFrame) {
        this.useIFrame = useIFrame;
    }

    public String getUsePost() {
        return usePost;
    }

    public void setUsePost(String usePost) {
        this.usePost = usePost;
    }

    /**
     * Returns the quantity exactly as deserialized or set, 0 by default.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getBuyTypeKey() {
        return buyTypeKey;
    }

    public void setBuyTypeKey(String buyTypeKey) {
        this.buyTypeKey = buyTypeKey;
    }

    public String getLibtoken() {
        return libtoken;
    }

    public void setLibtoken(String libtoken) {
        this.libtoken = libtoken;
    }

    public String getCencryptMsg() {
        return cencryptMsg;
    }

    public void setCencryptMsg(String cencryptMsg) {
        this.cencryptMsg = cencryptMsg;
    }

    public String getDecouplingExtraParams() {
        return decouplingExtraParams;
    }

    public void setDecouplingExtraParams(String decouplingExtraParams) {
        this.decouplingExtraParams = decouplingExtraParams;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getCharacNo() {
        return characNo;
    }

    public void setCharacNo(String characNo) {
        this.characNo = characNo;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public String getAppMetadata() {
        return appMetadata;
    }

    public void setAppMetadata(String appMetadata) {
        this.appMetadata = appMetadata;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Reads the value from the is_part_activity_fail key; false by default.
     */
    public boolean isIsPartActivityFail() {
        return isPartActivityFail;
    }

    public void setIsPartActivityFail(boolean isPartActivityFail) {
        this.isPartActivityFail = isPartActivityFail;
    }

    /**
     * An int as received, 0 when absent; this class defines no named values for it.
     */
    public int getJumpToApp() {
        return jumpToApp;
    }

    public void setJumpToApp(int jumpToApp) {
        this.jumpToApp = jumpToApp;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * An int, not a boolean: returns whatever number the JSON held, 0 when the key was missing.
     */
    public int getIsShelfRule() {
        return isShelfRule;
    }

    public void setIsShelfRule(int isShelfRule) {
        this.isShelfRule = isShelfRule;
    }

    public String getCtoken() {
        return ctoken;
    }

    public void setCtoken(String ctoken) {
        this.ctoken = ctoken;
    }

    public String getCtokenVer() {
        return ctokenVer;
    }

    public void setCtokenVer(String ctokenVer) {
        this.ctokenVer = ctokenVer;
    }

    /**
     * An int as received from query_drm, 0 when absent.
     */
    public int getQueryDrm() {
        return queryDrm;
    }

    public void setQueryDrm(int queryDrm) {
        this.queryDrm = queryDrm;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getShelfProductId() {
        return shelfProductId;
    }

    public void setShelfProductId(String shelfProductId) {
        this.shelfProductId = shelfProductId;
    }

    /**
     * An int as received from isUseForApp, 0 when absent.
     */
    public int getIsUseForApp() {
        return isUseForApp;
    }

    public void setIsUseForApp(int isUseForApp) {
        this.isUseForApp = isUseForApp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns false by default, and true only when the JSON or a setter made it so.
     */
    public  boolean isNeedAvs() {
        return needAvs;
    }

    public void setNeedAvs( boolean needAvs) {
        this.needAvs = needAvs;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returns the targetHtml text as received; nothing in this class escapes or checks it.
     */
    public String getTargetHtml() {
        return targetHtml;
    }

    public void setTargetHtml(String targetHtml) {
        this.targetHtml = targetHtml;
    }
}
