package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import m6.m_2;

import r4.c_2;

/**
 * Extends BaseRequestEntity, unlike the other classes in this package, which extend
 * BaseResponseEntity.
 */
public final class QueryVipHomeRes extends BaseRequestEntity {
    /**
     * userId and userToken start null, unlike the empty-string defaults elsewhere, so their
     * getters reach m_2.t until set.
     */
    @c_2("user_id")
    public String userId;
    @c_2("user_token")
    public String userToken;
    /**
     * Defaults to false; the getter is isVipProduct and the setter setVipProduct.
     */
    @c_2("is_vip_product")
    private boolean isVipProduct;

    public final String getUserId() {
        String userId = this.userId;
        if (userId != null) {
            return userId;
        }
        m_2.t("userId");
        return null;
    }

    public final String getUserToken() {
        String userToken = this.userToken;
        if (userToken != null) {
            return userToken;
        }
        m_2.t("userToken");
        return null;
    }

    public final boolean isVipProduct() {
        return this.isVipProduct;
    }

    public final void setUserId(final String userId) {
        m_2.f(userId, "<set-?>");
        this.userId = userId;
    }

    public final void setUserToken(final String userToken) {
        m_2.f(userToken, "<set-?>");
        this.userToken = userToken;
    }

    public final void setVipProduct(final boolean isVipProduct) {
        this.isVipProduct = isVipProduct;
    }
}
