/*
 * Holds layout resource ids from the app's R class as public int constants, so other code can name
 * a screen's layout through LayoutIds instead of R directly.
 */
package layouts;

import com.vallera.cardpackage.R;

/**
 * The class carries only static constants and no behavior; each field has the same value as the
 * R.layout entry it is assigned from.
 */
public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
    public static final int activityBindContact = R.layout.activity_bind_contact;
    public static final int activityEmailVerify = R.layout.activity_email_verify;
    public static final int activityLogin = R.layout.activity_login;
    public static final int activity_add_card = R.layout.activity_add_card;
    public static final int activity_biometrics = R.layout.activity_biometrics;
    public static final int activity_order_view = R.layout.activity_order_view;
    public static final int activity_pay_passcode_reset = R.layout.activity_pay_passcode_reset;
    public static final int activity_pay_password_set = R.layout.activity_pay_password_set;
    public static final int activity_payment = R.layout.activity_payment;
    public static final int activity_redeem_code = R.layout.activity_redeem_code;
}
