/*
 * Gson-mapped holder of a user id, a user token and a vip-product flag, built on
 * BaseRequestEntity. The two strings are guarded by throwing getters and null-checking setters;
 * the flag has neither.
 */
package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class QueryVipHomeRes extends BaseRequestEntity {
    /**
     * userId and userToken start null, unlike the empty-string defaults elsewhere, so their
     * getters reach Intrinsics.throwUninitializedPropertyAccessException until set.
     */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_token")
    public String userToken;
    /**
     * A primitive boolean, so an absent is_vip_product reads as false and setVipProduct needs no
     * null check.
     */
    @SerializedName("is_vip_product")
    private boolean isVipProduct;

    public final String getUserId() {
        // For example, after setUserId with a non-null id this returns that id; on a fresh object
        // it throws naming userId.
        String userId = this.userId;
        if (userId != null) {
            return userId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userId");
        return null;
    }

    public final String getUserToken() {
        String userToken = this.userToken;
        if (userToken != null) {
            return userToken;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userToken");
        return null;
    }

    public final boolean isVipProduct() {
        return this.isVipProduct;
    }

    public final void setUserId(final String userId) {
        // Null throws before the assignment, so a rejected call keeps the earlier id.
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final void setUserToken(final String userToken) {
        Intrinsics.checkNotNullParameter(userToken, "<set-?>");
        this.userToken = userToken;
    }

    public final void setVipProduct(final boolean isVipProduct) {
        this.isVipProduct = isVipProduct;
    }
}
