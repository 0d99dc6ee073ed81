/*
 * Collects fifteen string resource ids from the app's R class. Each is an id whose text is looked
 * up for the current locale when it is resolved.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class StringIds {

    /**
     * card__title keeps the double underscore of its resource name, and callers must use this
     * exact spelling.
     */
    public static final int card__title = R.string.card__title;
    public static final int card_binding_trip = R.string.card_binding_trip;
    /**
     * card_number_invalid_input and card_number_not_full_input are two separate messages, so a
     * caller can report a wrong number apart from an incomplete one.
     */
    public static final int card_number_invalid_input = R.string.card_number_invalid_input;
    public static final int card_number_not_full_input = R.string.card_number_not_full_input;
    public static final int cardInfoMissing = R.string.cardInfoMissing;
    public static final int cardNumberHint = R.string.cardNumberHint;
    public static final int choosePlayerIdTip = R.string.choosePlayerIdTip;
    public static final int date_number_not_full_input = R.string.date_number_not_full_input;
    public static final int endTimePrefix = R.string.endTimePrefix;
    public static final int expireDateHint = R.string.expireDateHint;
    public static final int firstNameHint = R.string.firstNameHint;
    public static final int lastNameHint = R.string.lastNameHint;
    public static final int playerIdLabel = R.string.playerIdLabel;
    public static final int securityCodeLabel = R.string.securityCodeLabel;
    public static final int srv_pay_failed_msg = R.string.srv_pay_failed_msg;
}
