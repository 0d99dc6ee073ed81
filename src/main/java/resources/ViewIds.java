/*
 * Collects ten ids from the app's R.id group. Each value is meaningful only when passed to a
 * lookup that expects an R.id value, such as findViewById or a navigate call.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class ViewIds {

    public static final int action_addCardFragment_to_addAddressFragment = R.id.action_addCardFragment_to_addAddressFragment;
    public static final int actionToRedeemConfirm = R.id.actionToRedeemConfirm;
    public static final int describeAppear = R.id.describeAppear;
    public static final int end = R.id.end;
    public static final int end_bind_id = R.id.end_bind_id;
    public static final int errorMsgState = R.id.errorMsgState;
    public static final int initState = R.id.initState;
    public static final int normal_msg_one = R.id.normal_msg_one;
    public static final int normal_msg_three = R.id.normal_msg_three;
    public static final int start = R.id.start;
}
