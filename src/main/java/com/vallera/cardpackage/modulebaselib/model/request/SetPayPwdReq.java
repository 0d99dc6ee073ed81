/*
 * Builds pay-password request bodies through three overloaded factories that differ in which
 * fields they fill. Every factory encrypts the new password with SecurityManager's RSAEncryptPwd
 * before storing it. The first also encrypts the old password, while the other two carry a
 * verification code and a token instead. The ACTION and ACTIVATE_CODE_TYPE constants give the
 * values for action and activate_code_type, which the factories copy without checking.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.model.SecurityManager;
import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class SetPayPwdReq extends BaseRequestEntity {

    public static final String ACTION_INIT_PWD = "init-paypwd";
    public static final String ACTION_VERIFY_INIT_PWD = "verify-init-paypwd";
    public static final String ACTION_CHECK_INIT_PWD = "check-init-paypwd";
    public static final String ACTION_CHECK_PWD = "check-paypwd";
    public static final String ACTION_VERIFY_PWD = "verify-paypwd";
    public static final String ACTION_BYOLD_PWD = "byold-paypwd";
    public static final String ACTION_BY_OLD_SET_PWD = "byold-set-paypwd";
    public static final String ACTION_BY_OLD_CHECK_PWD = "byold-check-paypwd";

    public static final String ACTIVATE_CODE_TYPE_PHONE = "phone_code_type";
    public static final String ACTIVATE_CODE_TYPE_EMAIL = "email_code_type";
    public static final String ACTIVATE_CODE_TYPE_EMAIL_LINK = "email_link_type";
    public static final String ACTIVATE_CODE_TYPE_EMAIL_HASH = "email_hash_code_type";

    @SerializedName("pay_pwd")
    public String payPwd;

    @SerializedName("action")
    public String action;

    @SerializedName("activate_code")
    public String activateCode;

    @SerializedName("verify_token")
    public String verifyToken;

    @SerializedName("old_pay_pwd")
    public String oldPayPwd;

    @SerializedName("activate_code_type")
    public String activateCodeType;

    /**
     * Change-by-old-password form: the new and old passwords are encrypted separately, and
     * activateCode, verifyToken and activateCodeType stay null.
     */
    public static SetPayPwdReq getSetPayPwdReq(String pwd, String oldPwd, String action) {
        SetPayPwdReq req = new SetPayPwdReq();
        req.payPwd = SecurityManager.getInstance().RSAEncryptPwd(pwd);
        req.action = action;
        req.oldPayPwd = SecurityManager.getInstance().RSAEncryptPwd(oldPwd);
        return req;
    }


    /**
     * Verification-code form: verify goes into activate_code and token into verify_token, while
     * activateCodeType and oldPayPwd stay null.
     */
    public static SetPayPwdReq getSetPayPwdReq(String pwd, String verify, String action, String token) {
        SetPayPwdReq req = new SetPayPwdReq();
        req.payPwd = SecurityManager.getInstance().RSAEncryptPwd(pwd);
        req.activateCode = verify;
        req.action = action;
        req.verifyToken = token;
        return req;
    }

    /**
     * Same as the four-argument form plus activate_code_type, but the new password moves to the
     * last parameter. Every parameter is a String, so passing them in the wrong order still
     * compiles.
     */
    public static SetPayPwdReq getSetPayPwdReq(String verify, String action, String token, String actactivateCodeType, String pwd) {
        SetPayPwdReq req = new SetPayPwdReq();
        req.payPwd = SecurityManager.getInstance().RSAEncryptPwd(pwd);
        req.activateCode = verify;
        req.action = action;
        req.verifyToken = token;
        req.activateCodeType = actactivateCodeType;
        return req;
    }


}
