/*
 * Gives typed access to the views of one inflated layout rooted at a MotionLayout: a check box, a
 * custom card view, a shadowed bottom sheet, text views, spacers and eight dividers. inflate
 * creates the hierarchy and passes its root to bind. bind looks up twenty-three required children
 * by id in a fixed order and throws naming the first one absent; the private constructor then
 * stores them in final fields. Some fields are second names for views that already have fields, so
 * both names always refer to the same widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowCardView;
import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowView;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;

import res.LayoutIds;
import res.ViewIds;

public final class CardBinding implements ViewBinding {
    /**
     * Same object as motionRoot and contentMotion, since all three come from the root passed to
     * bind.
     */
    private final MotionLayout rootView;

    public final CheckBox agreeCheckBox;

    public final BankCardView2 bankCardView;

    /**
     * Assigned from the root itself in bind, not from a child lookup, so it equals getRoot().
     */
    public final MotionLayout motionRoot;

    /**
     * Looked up under ViewIds.submitButton, so the field name differs from its id. FormBinding
     * looks up its own submitButton field by the same id.
     */
    public final Button actionButton;

    public final View bottomSpace;

    public final ShadowCardView cardBottomSheet;

    public final TextView subtitle;

    public final ConstraintLayout layoutBottom;

    public final TextView title;

    public final View topSpace;

    /**
     * tvLabelOne to tvLabelFive are found under the tvCardLabel ids, not under the tvLabel ids
     * that FormBinding uses.
     */
    public final TextView tvLabelOne;

    public final TextView tvLabelTwo;

    public final TextView tvLabelThree;

    public final TextView tvLabelFour;

    public final TextView tvLabelFive;

    public final ShadowView shadowView;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View divider5;

    public final View divider6;

    public final View divider7;

    public final View divider8;

    // The names AddCardFragment reads, each a view above.
    public final MotionLayout contentMotion;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelFour;

    public final TextView subtitleText;

    public final TextView titleText;

    private CardBinding(MotionLayout rootView, CheckBox agreeCheckBox,
            BankCardView2 bankCardView, MotionLayout motionRoot,
            Button actionButton, View bottomSpace,
            ShadowCardView cardBottomSheet, TextView subtitle,
            ConstraintLayout layoutBottom, TextView title, View topSpace,
            TextView tvLabelOne, TextView tvLabelTwo, TextView tvLabelThree,
            TextView tvLabelFour, TextView tvLabelFive,
            ShadowView shadowView, View divider1, View divider2, View divider3,
            View divider4, View divider5, View divider6, View divider7, View divider8) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.bankCardView = bankCardView;
        this.motionRoot = motionRoot;
        this.actionButton = actionButton;
        this.bottomSpace = bottomSpace;
        this.cardBottomSheet = cardBottomSheet;
        this.subtitle = subtitle;
        this.layoutBottom = layoutBottom;
        this.title = title;
        this.topSpace = topSpace;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLabelThree = tvLabelThree;
        this.tvLabelFour = tvLabelFour;
        this.tvLabelFive = tvLabelFive;
        this.shadowView = shadowView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        // The aliases copy references. contentMotion is the root; labelOne, labelTwo and labelFour
        // are tvLabelOne, tvLabelTwo and tvLabelFour; subtitleText and titleText are subtitle and
        // title. tvLabelThree and tvLabelFive have no second name.
        this.contentMotion = motionRoot;
        this.labelOne = tvLabelOne;
        this.labelTwo = tvLabelTwo;
        this.labelFour = tvLabelFour;
        this.subtitleText = subtitle;
        this.titleText = title;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, so the returned view is the layout root that bind casts to
        // MotionLayout rather than the parent. Attaching is done by hand, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // id is set before each lookup, so a break out of this block always leaves the failing id
        // in it for the message below.
        missingId: {
            id = ViewIds.topSpace;
            View topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.submitButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.shadowView;
            ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = ViewIds.bankCardView;
            BankCardView2 bankCardView = ViewBindings.findChildViewById(rootView, id);
            if (bankCardView == null) {
                break missingId;
            }

            id = ViewIds.agreeCheckBox;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            // The root is cast here, after the first seven lookups. As a result, a missing
            // topSpace is reported before a root of the wrong type, which throws
            // ClassCastException at this point.
            MotionLayout motionRoot = (MotionLayout) rootView;

            id = ViewIds.bottomSpace;
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = ViewIds.cardBottomSheet;
            ShadowCardView cardBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (cardBottomSheet == null) {
                break missingId;
            }

            id = ViewIds.layoutBottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // All eight dividers are required. Because the lookups run in order, a missing
            // divider5 is reported only when divider1 to divider4 were all found; otherwise the
            // earliest missing one is named.
            id = ViewIds.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ViewIds.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = ViewIds.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = ViewIds.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = ViewIds.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = ViewIds.divider6;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }

            id = ViewIds.divider7;
            View divider7 = ViewBindings.findChildViewById(rootView, id);
            if (divider7 == null) {
                break missingId;
            }

            id = ViewIds.divider8;
            View divider8 = ViewBindings.findChildViewById(rootView, id);
            if (divider8 == null) {
                break missingId;
            }

            id = ViewIds.tvCardLabelOne;
            TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelOne == null) {
                break missingId;
            }

            id = ViewIds.tvCardLabelTwo;
            TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelTwo == null) {
                break missingId;
            }

            id = ViewIds.tvCardLabelThree;
            TextView tvLabelThree = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelThree == null) {
                break missingId;
            }

            id = ViewIds.tvCardLabelFour;
            TextView tvLabelFour = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelFour == null) {
                break missingId;
            }

            id = ViewIds.tvCardLabelFive;
            TextView tvLabelFive = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelFive == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups succeed. The root goes in twice, as
            // rootView and as motionRoot, through two casts of the same view. The arguments are
            // positional and many share a type, so their order must match the constructor's
            // parameter list.
            return new CardBinding((MotionLayout) rootView, agreeCheckBox, bankCardView,
                    motionRoot, actionButton, bottomSpace, cardBottomSheet, subtitle, layoutBottom,
                    title, topSpace, tvLabelOne, tvLabelTwo, tvLabelThree, tvLabelFour, tvLabelFive,
                    shadowView, divider1, divider2, divider3, divider4, divider5, divider6,
                    divider7, divider8);
        }
        // Converts the failing id into its package:type/entry name. For example, if shadowView and
        // divider3 are both missing, shadowView is looked up first and is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
