package app.ids;

import com.vallera.cardpackage.R;

public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
    public static final int cardInput = R.layout.fragment_pay_passcode_set;
    public static final int numberInput = R.layout.fragment_pay_passcode_reset;
    public static final int cardPayment = R.layout.fragment_pay;
    public static final int cardFooter = R.layout.fragment_pay_error;
}
