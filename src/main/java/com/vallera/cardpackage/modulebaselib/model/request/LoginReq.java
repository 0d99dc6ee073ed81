/*
 * Builds login, registration and password request bodies for several account platforms. Each
 * static factory creates a fresh instance, copies its arguments into the public fields and
 * sometimes fixes process or action itself. Fields a factory does not touch stay null or false,
 * and the inherited common fields are left alone. Factories that store a password run it through
 * SecurityManager's RSAEncryptPwd first, keeping that method's output, not the raw argument. The
 * string constants list the values used for platform_type, process, action and activate_code_type.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import android.util.Log;

import com.vallera.cardpackage.modulebaselib.model.SecurityManager;
import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import logging.Logger;

import com.google.gson.annotations.SerializedName;

public class LoginReq extends BaseRequestEntity {
    /**
     * Values for platform_type. Callers pass them into the factories, which copy them without
     * checking.
     */
    public static final String LOGIN_PLATTYPE_EMAIL = "email";
    public static final String LOGIN_PLATTYPE_FACEBOOK = "facebook_app";
    public static final String LOGIN_PLATTYPE_GOOGLE = "google_app";
    public static final String LOGIN_PLATTYPE_PHONE = "phone";

    /**
     * Values for process. getFbLoginReq, getGoogleLoginReq and getPwdLoginReq set login
     * themselves, and getGoogleCheckLoginReq sets register.
     */
    public static final String LOGIN_PROCESS_LOGIN = "login";
    public static final String LOGIN_PROCESS_REGISTER = "register";
    public static final String LOGIN_PROCESS_RESETPWD = "resetpwd";
    public static final String LOGIN_PROCESS_SETPWD = "setpwd";

    /**
     * Values for action. LOGIN_ACTION_SETPWD and LOGIN_PROCESS_SETPWD hold the same text setpwd,
     * as do the two resetpwd constants, so either constant of a pair yields the same JSON value.
     */
    public static final String LOGIN_ACTION_VERIFY = "verify";
    public static final String LOGIN_ACTION_CHECK = "check";
    public static final String LOGIN_ACTION_SETPWD = "setpwd";
    public static final String LOGIN_ACTION_LOGINGPWD = "loginpwd";
    public static final String LOGIN_ACTION_RESETPWD = "resetpwd";

    /**
     * Values for activate_code_type, which getEmailCheckReq, getLoginPwdReq and getLoginPwdSetReq
     * copy into that field.
     */
    public static final String LOGIN_ACTIVATE_CODE_PHONE = "phone_code_type";
    public static final String LOGIN_ACTIVATE_CODE_EMAIL = "email_code_type";
    public static final String LOGIN_ACTIVATE_CODE_EMAIL_LINK = "email_link_type";
    public static final String LOGIN_ACTIVATE_CODE_EMAIL_HASH = "email_hash_code_type";
    public static final String LOGIN_ACTIVATE_CODE_MIDASBUY = "midasbuy_code_type";

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    @SerializedName("country")
    public String country;

    @SerializedName("access_token")
    public String access_token;

    @SerializedName("platform_type")
    public String platform_type;

    /**
     * login,register,setpwd,resetpwd
     */
    @SerializedName("process")
    public String process;

    /**
     * verify/check/setpwd/loginpwd/resetpwd/
     */
    @SerializedName("action")
    public String action;

    @SerializedName("activate_code")
    public String activate_code;

    /**
     * A primitive, so it cannot be null; it stays false unless a factory taking isupdate sets it.
     */
    @SerializedName("app_update")
    public boolean app_update;

    @SerializedName("verify_token")
    public String verify_token;

    @SerializedName("others")
    public String others;

    /**
     * email_code_type
     * email_hash_code_type
     * phone_code_type
     */
    @SerializedName("activate_code_type")
    public String activate_code_type;


    /**
     * Minimal verify-step request that sets only platform_type, process, username and action.
     */
    public static LoginReq getLoginVerifyReq(String platform_type, String process, String username, String action) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = process;
        req.username = username;
        req.action = action;
        return req;
    }

    /**
     * Puts the email into username, the token into access_token and the password argument into
     * activate_code, stored unencrypted. Parameter order differs from field order; for example,
     * action comes before email here.
     */
    public static LoginReq getEmailCheckReq(String platform_type, String process, String action, String email, String password, String verify_token, String activate, String token) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = process;
        req.username = email;
        req.verify_token = verify_token;
        req.action = action;
        req.activate_code = password;
        req.access_token = token;
        req.activate_code_type = activate;
        return req;
    }


    /**
     * Sets the identity fields, then encrypts the password only when process equals resetpwd. For
     * any other process, including null, it logs an error and leaves the password field null.
     * Calling equals on the constant keeps a null process from throwing.
     */
    public static LoginReq getLoingCheckReq(String platform_type, String process, String action, String username, String password, String verify_token) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = process;
        req.username = username;
        req.verify_token = verify_token;
        req.action = action;
        if (LOGIN_PROCESS_RESETPWD.equals(process)
        ) {
            req.password = SecurityManager.getInstance().RSAEncryptPwd(password);
        } else {
            Log.e("", "need password");
        }
        return req;
    }

    /**
     * Full password request: every argument is copied, the password after passing through
     * RSAEncryptPwd, and process and action come from the caller.
     */
    public static LoginReq getLoginPwdReq(String platform_type, String process, String action, String username, String password, String verify_token, String activate_code, String activate_code_type) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = process;
        req.action = action;
        req.username = username;
        req.password = SecurityManager.getInstance().RSAEncryptPwd(password);
        req.verify_token = verify_token;
        req.activate_code = activate_code;
        req.activate_code_type = activate_code_type;
        return req;
    }

    /**
     * Same as getLoginPwdReq, except that action is fixed to setpwd instead of being a parameter.
     */
    public static LoginReq getLoginPwdSetReq(String platform_type, String process, String username, String password, String verify_token, String activate_code, String activate_code_type) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = process;
        req.action = LOGIN_ACTION_SETPWD;
        req.username = username;
        req.password = SecurityManager.getInstance().RSAEncryptPwd(password);
        req.verify_token = verify_token;
        req.activate_code = activate_code;
        req.activate_code_type = activate_code_type;
        return req;
    }


    /**
     * Like getLoginVerifyReq, but it also carries the platform token in access_token.
     */
    public static LoginReq getLoginFBVerifyReq(String platform_type, String process, String username, String action, String access_token) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = process;
        req.username = username;
        req.action = action;
        req.access_token = access_token;
        return req;

    }

    /**
     * Token-based login check: process is set to login, action to check, and the token goes to
     * access_token.
     */
    public static LoginReq getFbLoginReq(String platform_type, String access_token, boolean isupdate) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = LOGIN_PROCESS_LOGIN;
        req.access_token = access_token;
        req.app_update = isupdate;
        Logger.log("", "getPwdLoginReq req.password : " + req.password);
        req.action = LOGIN_ACTION_CHECK;
        return req;
    }

    /**
     * Differs from getFbLoginReq only in storing the token in verify_token instead of
     * access_token.
     */
    public static LoginReq getGoogleLoginReq(String platform_type, String access_token, boolean isupdate) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = LOGIN_PROCESS_LOGIN;
        req.verify_token = access_token;
        req.app_update = isupdate;
        Logger.log("", "getPwdLoginReq req.password : " + req.password);
        req.action = LOGIN_ACTION_CHECK;
        return req;
    }

    /**
     * Fills the same fields as getGoogleLoginReq, but sets process to register instead of login.
     */
    public static LoginReq getGoogleCheckLoginReq(String platform_type, String access_token, boolean isupdate) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = LOGIN_PROCESS_REGISTER;
        req.app_update = isupdate;
        req.verify_token = access_token;
        Logger.log("", "getPwdLoginReq req.password : " + req.password);
        req.action = LOGIN_ACTION_CHECK;
        return req;
    }

    /**
     * Email-and-password login: process is login and action is loginpwd. The email goes into
     * username, and the password is encrypted before it is stored.
     */
    public static LoginReq getPwdLoginReq(String platform_type, String email, String password, boolean isupdate) {
        LoginReq req = new LoginReq();
        req.platform_type = platform_type;
        req.process = LOGIN_PROCESS_LOGIN;
        req.username = email;
        req.app_update = isupdate;
        req.password = SecurityManager.getInstance().RSAEncryptPwd(password);
        req.action = LOGIN_ACTION_LOGINGPWD;
        return req;
    }

    /**
     * Lists the inherited common fields except rc_extra, then this class's fields. When a factory
     * set the password, it prints in its stored encrypted form.
     */
    @Override
    public String toString() {
        return "LoginReq{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", country='" + country + '\'' +
                ", access_token='" + access_token + '\'' +
                ", platform_type='" + platform_type + '\'' +
                ", process='" + process + '\'' +
                ", action='" + action + '\'' +
                ", activate_code='" + activate_code + '\'' +
                ", app_update=" + app_update +
                ", verify_token='" + verify_token + '\'' +
                ", others='" + others + '\'' +
                ", activate_code_type='" + activate_code_type + '\'' +
                '}';
    }
}
