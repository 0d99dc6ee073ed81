/*
 * Request body for looking up a redeem code, with account, location, offer and return-URL details
 * kept in private fields behind getters and setters. Every string field starts non-null: most
 * start as empty strings and platform starts as android. Each string setter throws on null, so
 * values set through these methods stay non-null. The boolean VIP flag defaults to false and has
 * no null check.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class QueryRedeemCodeInfoReq extends BaseRequestEntity {
    @SerializedName("flexible_return_url")
    private String flexibleReturnUrl = "";//回调URL
    @SerializedName("region")
    private String region = "";//地区
    @SerializedName("role_id")
    private String roleId  = "";//角色id
    @SerializedName("server_id")
    private String serverId = "";//服务器id
    /**
     * Defaults to false. Its accessors are named isVipProduct and setVipProduct, and it is the
     * only field whose setter does no null check.
     */
    @SerializedName("is_vip_product")
    private boolean isVipProduct ;//是否是会员商品
     @SerializedName("openid")
    private String openId = "";//用户openid
    @SerializedName("offer_id")
    private String offerId = "";
    @SerializedName("redeem_code")
    private String redeemCode = "";//兑换码
     /**
      * The only string field with a non-empty default, so requests report android unless a caller
      * changes it.
      */
     @SerializedName("platform")
    private String platform = "android";//平台

    public final String getFlexibleReturnUrl() {
        return this.flexibleReturnUrl;
    }

     /**
      * Each string setter here follows the same pattern: a null argument throws before assignment,
      * leaving the previous value in place.
      */
     public final void setFlexibleReturnUrl(String flexibleReturnUrl) {
        Intrinsics.checkNotNullParameter(flexibleReturnUrl, "<set-?>");
        this.flexibleReturnUrl = flexibleReturnUrl;
    }

    public final String getOfferId() {
        return this.offerId;
    }

     public final void setOfferId(String offerId) {
        Intrinsics.checkNotNullParameter(offerId, "<set-?>");
        this.offerId = offerId;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public final void setOpenId(String openId) {
        Intrinsics.checkNotNullParameter(openId, "<set-?>");
        this.openId = openId;
    }

    public final String getPlatform() {
        return this.platform;
    }

     public final void setPlatform(String platform) {
        Intrinsics.checkNotNullParameter(platform, "<set-?>");
        this.platform = platform;
    }

    public final String getRedeemCode() {
        return this.redeemCode;
    }

     public final void setRedeemCode(String redeemCode) {
        Intrinsics.checkNotNullParameter(redeemCode, "<set-?>");
        this.redeemCode = redeemCode;
    }

    public final String getRegion() {
        return this.region;
    }

     public final void setRegion(String region) {
        Intrinsics.checkNotNullParameter(region, "<set-?>");
        this.region = region;
    }

    public final String getRoleId() {
        return this.roleId;
    }

     public final void setRoleId(String roleId) {
        Intrinsics.checkNotNullParameter(roleId, "<set-?>");
        this.roleId = roleId;
    }

    public final String getServerId() {
        return this.serverId;
    }

     public final void setServerId(String serverId) {
        Intrinsics.checkNotNullParameter(serverId, "<set-?>");
        this.serverId = serverId;
    }

     /**
      * The JSON key comes from the field's annotation, is_vip_product, not from this method's
      * name.
      */
     public final boolean isVipProduct() {
        return this.isVipProduct;
    }

     public final void setVipProduct(boolean isVipProduct) {
        this.isVipProduct = isVipProduct;
    }
}
