// Stand-in for the app's backend (the real one is not available): the /app/v1/login/* endpoints
// (user name check, e-mail login / registration / verification / password steps, token login,
// logout, password change).
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class LoginHandlers {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** The client's own rule (PasswordSetupViewModel): 6 to 20 chars with a digit and a letter. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[a-zA-Z]).{6,20}$");

    private final StandInBackend backend;
    private final State st;

    private LoginHandlers(StandInBackend backend) {
        this.backend = backend;
        this.st = backend.state;
    }

    static void register(StandInBackend b) {
        LoginHandlers h = new LoginHandlers(b);
        b.route("/app/v1/login/username", h::username);
        b.route("/app/v1/login/login", h::login);
        b.route("/app/v1/login/tokenVerify", h::tokenVerify);
        b.route("/app/v1/login/refreshToken", h::refreshToken);
        b.route("/app/v1/login/loginOut", h::loginOut);
        b.route("/app/v1/login/modifyPwd", h::modifyPwd);
        b.route("/app/v1/login/getMidasbuyLoginUrl", h::storeLoginUrl);
    }

    /** VerifyUNameReq {username, platform_type} -> VerifyUNameRes.data (flags: 1 = done / not needed). */
    private JsonObject username(Call c) throws ApiError {
        String platform = c.required("platform_type");
        String username = c.required("username");
        JsonObject d = new JsonObject();
        State.Account a = null;
        if ("email".equals(platform)) {
            a = st.account(email(username));
        } else if ("facebook_app".equals(platform) || "google_app".equals(platform)) {
            String service = platform.substring(0, platform.indexOf('_'));
            a = st.accountByIdentity(service, identity(username, service)[1]);
        } else if (!"phone".equals(platform)) {
            throw ApiError.param("platform_type");
        }
        // Phone identities are never linked to an account here.
        d.addProperty("register", a != null ? 1 : 0);
        d.addProperty("password", a != null && a.hasPassword() ? 1 : 0);
        d.addProperty("bind_contact", a != null ? 1 : 0);
        d.addProperty("bind_google", a != null && a.googleId != null ? 1 : 0);
        d.addProperty("bind_app_google", a != null && a.googleId != null ? 1 : 0);
        d.addProperty("bind_facebook", a != null && a.facebookId != null ? 1 : 0);
        d.addProperty("update", 1);
        JsonObject config = backend.catalogue.object("config");
        d.add("user_agreement_url", config.get("user_agreement_url"));
        d.add("user_privacy_url", config.get("user_privacy_url"));
        return d;
    }

    /** LoginReq: dispatches on action (verify / check / setpwd / resetpwd / loginpwd) and process. */
    private JsonObject login(Call c) throws ApiError {
        String platform = c.required("platform_type");
        if ("facebook_app".equals(platform) || "google_app".equals(platform)) {
            return identityLogin(c, platform.substring(0, platform.indexOf('_')));
        }
        if (!"email".equals(platform)) {
            throw ApiError.business("CARDIN_ACCOUNT_PLATFORM_NOT_SUPPORT", "Sign-in with " + platform + " is not available");
        }
        String action = c.required("action");
        switch (action) {
            case "verify":
                return sendVerification(c);
            case "check":
                return checkVerification(c);
            case "setpwd":
            case "resetpwd":
                return setPassword(c);
            case "loginpwd":
                return passwordLogin(c);
            default:
                throw ApiError.param("action");
        }
    }

    /** {process, username} -> sends a mail with a code/link; data.verify_token. */
    private JsonObject sendVerification(Call c) throws ApiError {
        String process = process(c);
        String email = email(c.required("username"));
        State.Account a = st.account(email);
        if ("register".equals(process)) {
            if (a != null && a.hasPassword()) {
                throw ApiError.business("CARDIN_ACCOUNT_ALREADY_EXIST", "This e-mail is already registered");
            }
        } else {
            requireAccount(a);
            if ("setpwd".equals(process) && c.requireUser() != a) {
                throw ApiError.business("CARDIN_ACCOUNT_EMAIL_NOT_MATCH", "The e-mail does not belong to this account");
            }
        }
        State.Verification v = st.sendVerification(email, process);
        StandInBackend.log("mail to " + email + " (" + process + "): code " + v.code + ", verify_token " + v.verifyToken);
        JsonObject d = new JsonObject();
        d.addProperty("verify_token", v.verifyToken);
        return d;
    }

    /**
     * {process, username, verify_token, activate_code, activate_code_type}: the code must match, or
     * without a code the link must have been clicked. register / login then log in (data = login
     * data), resetpwd / setpwd only confirm (data.verify_token).
     */
    private JsonObject checkVerification(Call c) throws ApiError {
        String process = process(c);
        if ("midasbuy_code_type".equals(c.str("activate_code_type"))) {
            String userId = st.storeCodes.remove(c.required("activate_code"));
            if (userId == null) {
                throw ApiError.business("CARDIN_ACCOUNT_ACTIVATE_CODE_ERROR", "The store sign-in has expired, please sign in again");
            }
            return loginData(c, st.accountsById.get(userId), "");
        }
        String email = email(c.required("username"));
        State.Verification v = verification(c, email, process);
        String code = c.str("activate_code");
        if (code.isEmpty()) {
            if (!v.clicked) {
                throw ApiError.business("CARDIN_ACCOUNT_NOT_CLICKED_LINK_OR_EXPIRE",
                        "The link in the e-mail has not been clicked yet or has expired");
            }
        } else if (!code.equals(v.code)) {
            throw ApiError.business("CARDIN_ACCOUNT_ACTIVATE_CODE_ERROR", "The verification code is wrong");
        }
        v.checked = true;
        State.Account a = st.account(email);
        if ("register".equals(process)) {
            State.Account user = c.user();
            if (a == null && user != null) {
                // A signed-in user binds this e-mail as the account's contact (BindContactActivity).
                st.accountsByEmail.remove(user.email);
                user.email = email;
                st.accountsByEmail.put(email, user);
                a = user;
            } else if (a == null) {
                a = st.createAccount(email);
                a.country = c.deviceField("country");
                a.language = c.str("language").isEmpty() ? "EN" : c.str("language");
                a.timeZone = c.deviceField("time_zone");
            }
            if (!c.str("access_token").isEmpty()) {
                a.facebookId = identity(c.str("access_token"), "facebook")[1];
            }
            return loginData(c, a, v.verifyToken);
        }
        requireAccount(a);
        if ("login".equals(process)) {
            st.verifications.remove(v.verifyToken);
            return loginData(c, a, v.verifyToken);
        }
        JsonObject d = new JsonObject();
        d.addProperty("verify_token", v.verifyToken);
        return d;
    }

    /**
     * {process register / resetpwd / setpwd, username, password (RSA), verify_token}: needs a checked
     * verification, then sets the password. data = user_info (logged in), login data (register
     * without login) or {} (reset).
     */
    private JsonObject setPassword(Call c) throws ApiError {
        String process = process(c);
        String email = email(c.required("username"));
        State.Verification v = verification(c, email, process);
        if (!v.checked) {
            throw ApiError.business("CARDIN_ACCOUNT_NOT_CLICKED_LINK_OR_EXPIRE", "The e-mail has not been verified yet");
        }
        String password = password(c, "password");
        State.Account a = st.account(email);
        if ("register".equals(process) && a == null) {
            a = st.createAccount(email);
        }
        requireAccount(a);
        State.Account user = c.user();
        if ("setpwd".equals(process) && user != a) {
            throw ApiError.tokenExpired();
        }
        a.setPassword(password);
        st.verifications.remove(v.verifyToken);
        if ("resetpwd".equals(process)) {
            st.revokeSessions(a.userId, c.validSession());
        }
        if (user == a) {
            JsonObject d = new JsonObject();
            d.add("user_info", a.userInfo(c.appId));
            return d;
        }
        return "register".equals(process) ? loginData(c, a, "") : new JsonObject();
    }

    /** {username, password (RSA)} -> login data. */
    private JsonObject passwordLogin(Call c) throws ApiError {
        State.Account a = st.account(email(c.required("username")));
        String password = decrypt(c, "password");
        requireAccount(a);
        if (!a.hasPassword()) {
            throw ApiError.business("CARDIN_ACCOUNT_PASSWORD_NOT_SET", "No password is set for this account, sign in with the e-mail link");
        }
        if (!a.passwordMatches(password)) {
            throw ApiError.business("CARDIN_ACCOUNT_PASSWORD_ERROR", "The e-mail or password is wrong");
        }
        if (a.legacy) {
            if (!"true".equals(c.str("app_update"))) {
                throw ApiError.business("CARDIN_ACCOUNT_USERBUY_NEED_UPDATE_ERROR", "Please update your account to go on");
            }
            a.legacy = false;
        }
        return loginData(c, a, "");
    }

    /** TokenVerifyReq {token, token_type} -> data {user_info, token_expire_time}; the token is not used up. */
    private JsonObject tokenVerify(Call c) throws ApiError {
        String token = c.str("token");
        String type = c.str("token_type");
        State.Account a;
        long expires;
        if ("temp".equals(type)) {
            State.TempToken t = tempToken(token);
            a = st.accountsById.get(t.userId);
            expires = t.expiresAt;
        } else {
            State.Session s = st.sessionsByToken.get(token);
            if (s == null || !token.equals(s.token) || !s.isValid(System.currentTimeMillis())) {
                throw ApiError.tokenExpired();
            }
            a = st.accountsById.get(s.userId);
            expires = s.expiresAt;
        }
        JsonObject d = new JsonObject();
        d.add("user_info", a.userInfo(c.appId));
        d.addProperty("token_expire_time", String.valueOf(expires / 1000));
        return d;
    }

    /**
     * RefreshTokenReq {token, token_type}: a "temp" token is used up, any other must be a login token
     * that is current and not logged out (it may have expired). data {token, token_expire_time, user_info}.
     */
    private JsonObject refreshToken(Call c) throws ApiError {
        String token = c.str("token");
        State.Account a;
        if ("temp".equals(c.str("token_type"))) {
            State.TempToken t = tempToken(token);
            t.used = true;
            a = st.accountsById.get(t.userId);
        } else {
            State.Session old = st.sessionsByToken.get(token);
            if (old == null || !token.equals(old.token) || old.revoked) {
                throw ApiError.tokenExpired();
            }
            a = st.accountsById.get(old.userId);
            if (old != c.session) {
                old.revoked = true;
            }
        }
        State.Session s = backend.logIn(c, a);
        JsonObject d = new JsonObject();
        d.addProperty("token", s.token);
        d.addProperty("token_expire_time", String.valueOf(s.expiresAt / 1000));
        d.add("user_info", a.userInfo(c.appId));
        return d;
    }

    /** LogoutReq: ends the caller's login. */
    private JsonObject loginOut(Call c) throws ApiError {
        c.requireUser();
        c.validSession().revoked = true;
        return null;
    }

    /** ModifyPwdReq {old_password, new_password} (both RSA): checks the old one; other logins end. */
    private JsonObject modifyPwd(Call c) throws ApiError {
        State.Account a = c.requireUser();
        String oldPassword = decrypt(c, "old_password");
        String newPassword = password(c, "new_password");
        if (!a.hasPassword()) {
            throw ApiError.business("CARDIN_ACCOUNT_PASSWORD_NOT_SET", "No password is set for this account");
        }
        if (!a.passwordMatches(oldPassword)) {
            throw ApiError.business("CARDIN_ACCOUNT_OLD_PASSWORD_ERROR", "The current password is wrong");
        }
        if (newPassword.equals(oldPassword)) {
            throw ApiError.business("CARDIN_ACCOUNT_PASSWORD_SAME_ERROR", "The new password must differ from the current one");
        }
        a.setPassword(newPassword);
        st.revokeSessions(a.userId, c.validSession());
        return null;
    }

    /**
     * Facebook (access_token) or Google (verify_token) sign-in, action check: process login needs a
     * linked account; Google's process register links the identity to the account of its e-mail,
     * made when there is none.
     */
    private JsonObject identityLogin(Call c, String service) throws ApiError {
        String[] id = identity(c.required("facebook".equals(service) ? "access_token" : "verify_token"), service);
        State.Account a = st.accountByIdentity(service, id[1]);
        if (a == null && "google".equals(service) && "register".equals(process(c))) {
            a = st.account(id[2]) != null ? st.account(id[2]) : st.createAccount(id[2]);
            a.googleId = id[1];
        }
        requireAccount(a);
        return loginData(c, a, "");
    }

    /** MBLoginUrlReq -> data.login_url: the partner store's sign-in page, which returns to the app. */
    private JsonObject storeLoginUrl(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("login_url", backend.baseUrl() + "/store/login?redirect=carind://cti/login/LoginActivity");
        return d;
    }

    /**
     * A token of the stand-in sign-in services (stubs/com/facebook, stubs/google):
     * "standin-&lt;service&gt;|id|e-mail|expiry ms". An expired Google token is refused as
     * CARDIN_ACCOUNT_GOOGLE_EXPIRED_REGION, on which the app signs in again.
     */
    private static String[] identity(String token, String service) throws ApiError {
        String[] p = token.split("\\|");
        if (p.length != 4 || !p[0].equals("standin-" + service)) {
            throw ApiError.business("CARDIN_ACCOUNT_TOKEN_ERROR", "The " + service + " sign-in could not be verified");
        }
        if ("google".equals(service) && Long.parseLong(p[3]) < System.currentTimeMillis()) {
            throw ApiError.business("CARDIN_ACCOUNT_GOOGLE_EXPIRED_REGION", "The Google sign-in has expired");
        }
        return p;
    }

    // ---------------------------------------------------------------- helpers

    /** LoginRes.data: user_info, token, token_expire_time, verify_token (opens or renews a login). */
    private JsonObject loginData(Call c, State.Account a, String verifyToken) {
        State.Session s = backend.logIn(c, a);
        JsonObject d = new JsonObject();
        d.add("user_info", a.userInfo(c.appId));
        d.addProperty("token", s.token);
        d.addProperty("token_expire_time", String.valueOf(s.expiresAt / 1000));
        d.addProperty("verify_token", verifyToken);
        return d;
    }

    private static String process(Call c) throws ApiError {
        String p = c.required("process");
        if (!p.equals("register") && !p.equals("login") && !p.equals("resetpwd") && !p.equals("setpwd")) {
            throw ApiError.param("process");
        }
        return p;
    }

    private static String email(String username) throws ApiError {
        String e = State.normEmail(username);
        if (!EMAIL.matcher(e).matches()) {
            throw ApiError.business("CARDIN_ACCOUNT_EMAIL_FORMAT_ERROR", "Please enter a valid e-mail address");
        }
        return e;
    }

    private static void requireAccount(State.Account a) throws ApiError {
        if (a == null) {
            throw ApiError.business("CARDIN_ACCOUNT_NOT_EXIST", "This account does not exist");
        }
    }

    private State.Verification verification(Call c, String email, String process) throws ApiError {
        State.Verification v = st.verifications.get(c.required("verify_token"));
        if (v == null || !v.email.equals(email) || !v.process.equals(process)) {
            throw ApiError.business("CARDIN_ACCOUNT_VERIFY_TOKEN_ERROR", "The verification is invalid, please send the e-mail again");
        }
        if (System.currentTimeMillis() > v.expiresAt) {
            throw ApiError.business("CARDIN_ACCOUNT_NOT_CLICKED_LINK_OR_EXPIRE", "The verification has expired");
        }
        return v;
    }

    private State.TempToken tempToken(String token) throws ApiError {
        State.TempToken t = st.tempTokens.get(token);
        if (t == null || t.used || System.currentTimeMillis() > t.expiresAt) {
            throw ApiError.tokenExpired();
        }
        return t;
    }

    /**
     * A password field, which the client encrypts with SecurityManager.RSAEncryptPwd (the key of
     * cardpackage.serverPwdPubKey): one this server cannot decrypt is refused.
     */
    private String decrypt(Call c, String field) throws ApiError {
        String plain = Crypto.rsaDecrypt(c.required(field), backend.passwordPrivateKey());
        if (plain == null) {
            throw ApiError.param(field);
        }
        return plain;
    }

    /** A new password field: required, readable, and it must meet the client's rule. */
    private String password(Call c, String field) throws ApiError {
        String plain = decrypt(c, field);
        if (!PASSWORD.matcher(plain).matches()) {
            throw ApiError.business("CARDIN_ACCOUNT_PASSWORD_FORMAT_ERROR",
                    "The password needs 6 to 20 characters with letters and numbers");
        }
        return plain;
    }
}
