// Stand-in for the app's backend (the real one is not available): what the setting screens call.
// The payment passcode check and change by the old passcode (/app/v1/pay/setPayPwd, actions
// byold-check-paypwd and byold-set-paypwd).
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class SettingHandlers {
    private static final Pattern PASSCODE = Pattern.compile("^\\d{6}$");

    private final StandInBackend backend;

    private SettingHandlers(StandInBackend backend) {
        this.backend = backend;
    }

    static void register(StandInBackend b) {
        SettingHandlers h = new SettingHandlers(b);
        b.route("/app/v1/pay/setPayPwd", h::setPayPwd);
    }

    /** SetPayPwdReq {action, pay_pwd, old_pay_pwd} (passcodes RSA-encrypted) for a logged-in user. */
    private JsonObject setPayPwd(Call c) throws ApiError {
        State.Account a = c.requireUser();
        String action = c.required("action");
        if (!"byold-check-paypwd".equals(action) && !"byold-set-paypwd".equals(action)) {
            throw ApiError.param("action");
        }
        if (a.payPasswordHash == null) {
            throw ApiError.business("CARDIN_PAY_PASSWORD_NOT_SET", "No payment passcode is set");
        }
        if (!a.hash("pay:" + decrypt(c, "old_pay_pwd")).equals(a.payPasswordHash)) {
            throw ApiError.business("CARDIN_PAY_PASSWORD_ERROR", "The payment passcode is wrong");
        }
        if ("byold-set-paypwd".equals(action)) {
            String passcode = decrypt(c, "pay_pwd");
            if (!PASSCODE.matcher(passcode).matches()) {
                throw ApiError.business("CARDIN_PAY_PASSWORD_FORMAT_ERROR", "The passcode has six digits");
            }
            a.payPasswordHash = a.hash("pay:" + passcode);
        }
        return null;
    }

    private String decrypt(Call c, String field) throws ApiError {
        String plain = Crypto.rsaDecrypt(c.required(field), backend.passwordPrivateKey());
        if (plain == null) {
            throw ApiError.param(field);
        }
        return plain;
    }

    /** Sets an account's payment passcode (StandInBackend.setPayPasscode). */
    static void setPayPasscode(State.Account a, String passcode) {
        a.payPasswordHash = a.hash("pay:" + passcode);
    }
}
