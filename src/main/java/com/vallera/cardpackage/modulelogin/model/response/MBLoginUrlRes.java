/*
 * Response wrapper whose data object carries a login URL. Its accessors reject null on write and
 * throw on an unset read.
 */
package com.vallera.cardpackage.modulelogin.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final
class MBLoginUrlRes extends BaseResponseEntity {
    /**
     * Defaults to an empty string, so a response without login_url still reads as "" rather than
     * null.
     */
    public static final class LoginData {
        @SerializedName("login_url")
        private String loginUrl = "";

        public final String getLoginUrl() {
            return this.loginUrl;
        }

        /**
         * Throws for a null argument before assigning, so the setter can never store null.
         */
        public final void setLoginUrl(String loginUrl) {
            Intrinsics.checkNotNullParameter(loginUrl, "<set-?>");
            this.loginUrl = loginUrl;
        }
    }

    @SerializedName("data")
    public LoginData loginData;

    /**
     * When data was absent from the JSON, this throws instead of returning null. The field itself
     * is public, so a direct read can still see null.
     */
    public final LoginData getLoginData() {
        LoginData loginData = this.loginData;
        if (loginData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginData");
            loginData = null;
        }

        return loginData;
    }

    public final void setLoginData(LoginData loginData) {
        Intrinsics.checkNotNullParameter(loginData, "<set-?>");
        this.loginData = loginData;
    }
}
