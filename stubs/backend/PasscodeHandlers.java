// Stand-in for the app's backend (the real one is not available): the payment passcode of
// /app/v1/pay/setPayPwd (SetPayPwdReq). Passcodes arrive RSA-encrypted with the password key and
// are kept hashed on the account; e-mail verification reuses the login's verification mails.
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class PasscodeHandlers {
    /** Six digits, the length of the passcode screens' NumberInputView. */
    private static final Pattern PASSCODE = Pattern.compile("^\\d{6}$");

    private final StandInBackend backend;
    private final State st;

    private PasscodeHandlers(StandInBackend backend) {
        this.backend = backend;
        this.st = backend.state;
    }

    static void register(StandInBackend b) {
        b.route("/app/v1/pay/setPayPwd", new PasscodeHandlers(b)::setPayPwd);
    }

    /**
     * init-paypwd (first passcode), byold-set-paypwd / byold-check-paypwd (old passcode checked),
     * verify-paypwd / verify-init-paypwd (mail a code; data.verify_token), check-paypwd /
     * check-init-paypwd (the mailed code or clicked link confirmed; with pay_pwd, the passcode set).
     */
    private JsonObject setPayPwd(Call c) throws ApiError {
        State.Account a = c.requireUser();
        String action = c.required("action");
        JsonObject d = new JsonObject();
        switch (action) {
            case "init-paypwd":
                if (a.payPasswordHash != null) {
                    throw ApiError.business("CARDIN_PAY_PWD_ALREADY_SET", "A passcode is already set");
                }
                a.payPasswordHash = hash(a, passcode(c, "pay_pwd"));
                return d;
            case "byold-set-paypwd":
            case "byold-check-paypwd":
                if (a.payPasswordHash == null || !a.payPasswordHash.equals(hash(a, decrypt(c, "old_pay_pwd")))) {
                    throw ApiError.business("CARDIN_PAY_PWD_ERROR", "The passcode is wrong");
                }
                if (action.equals("byold-set-paypwd")) {
                    a.payPasswordHash = hash(a, passcode(c, "pay_pwd"));
                }
                return d;
            case "verify-paypwd":
            case "verify-init-paypwd":
                State.Verification v = st.sendVerification(a.email, action);
                StandInBackend.log("mail to " + a.email + " (" + action + "): code " + v.code);
                d.addProperty("verify_token", v.verifyToken);
                return d;
            case "check-paypwd":
            case "check-init-paypwd":
                State.Verification sent = st.verifications.get(c.required("verify_token"));
                if (sent == null || !sent.email.equals(a.email) || !sent.process.startsWith("verify-")
                        || System.currentTimeMillis() > sent.expiresAt) {
                    throw ApiError.business("CARDIN_ACCOUNT_VERIFY_TOKEN_ERROR", "The verification is invalid, please send the e-mail again");
                }
                String code = c.str("activate_code");
                if (code.isEmpty() ? !sent.clicked : !code.equals(sent.code)) {
                    throw ApiError.business(code.isEmpty() ? "CARDIN_ACCOUNT_NOT_CLICKED_LINK_OR_EXPIRE"
                            : "CARDIN_ACCOUNT_ACTIVATE_CODE_ERROR", "The e-mail has not been confirmed");
                }
                sent.checked = true;
                if (!decrypt(c, "pay_pwd").isEmpty()) {
                    a.payPasswordHash = hash(a, passcode(c, "pay_pwd"));
                    st.verifications.remove(sent.verifyToken);
                }
                d.addProperty("verify_token", sent.verifyToken);
                return d;
            default:
                throw ApiError.param("action");
        }
    }

    static String hash(State.Account a, String passcode) {
        return a.hash("paypwd:" + passcode);
    }

    private String passcode(Call c, String field) throws ApiError {
        String plain = decrypt(c, field);
        if (!PASSCODE.matcher(plain).matches()) {
            throw ApiError.business("CARDIN_PAY_PWD_FORMAT_ERROR", "The passcode needs 6 digits");
        }
        return plain;
    }

    private String decrypt(Call c, String field) throws ApiError {
        String plain = Crypto.rsaDecrypt(c.str(field), backend.passwordPrivateKey());
        if (plain == null) {
            throw ApiError.param(field);
        }
        return plain;
    }
}
