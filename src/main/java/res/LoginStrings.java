/*
 * Collects seventeen string resource ids from the app's R class. The fields are ids, and the text
 * comes from resolving one through a Context or Resources, which picks the string for the current
 * locale.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class LoginStrings {

    /**
     * passwordSetSuccess here and set_password_success in res.RString point at two different
     * string resources.
     */
    public static final int passwordSetSuccess = R.string.passwordSetSuccess;
    public static final int phone_prefix_text = R.string.phone_prefix_text;
    public static final int request_failed = R.string.request_failed;
    public static final int resend = R.string.resend;
    public static final int resend_code = R.string.resend_code;
    public static final int resend_countdown = R.string.resend_countdown;
    public static final int resend_prompt = R.string.resend_prompt;
    public static final int resend_tip_header = R.string.resend_tip_header;
    public static final int tip_button = R.string.tip_button;
    public static final int tip_title = R.string.tip_title;
    /**
     * The six verify_message ids are separate strings; selecting the one that fits a flow is done
     * by the caller, not here.
     */
    public static final int verify_message_init_pay_pwd = R.string.verify_message_init_pay_pwd;
    public static final int verify_message_login = R.string.verify_message_login;
    public static final int verify_message_pay_pwd = R.string.verify_message_pay_pwd;
    public static final int verify_message_register = R.string.verify_message_register;
    public static final int verify_message_reset_pwd = R.string.verify_message_reset_pwd;
    public static final int verify_message_set_pwd = R.string.verify_message_set_pwd;
    public static final int verify_title = R.string.verify_title;
}
