/*
 * Gives typed access to a layout rooted at a MotionLayout that holds a PAGView, a button, a title,
 * two labels and two spacer views. inflate builds the hierarchy and calls bind. bind resolves
 * seven children by id, throws naming the first one missing, and stores the root under both
 * rootView and motionRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import res.LayoutIds;
import res.ViewIds;

public final class PayBinding implements ViewBinding {
    private final MotionLayout rootView;

    public final PAGView payAnim;

    public final Button actionButton;

    public final View bottomSpace;

    public final TextView tvLabelOne;

    public final TextView tvLabelTwo;

    public final TextView title;

    public final View topSpace;

    /**
     * Assigned from the root itself in bind, so this field equals getRoot().
     */
    public final MotionLayout motionRoot;

    private PayBinding(MotionLayout rootView, PAGView payAnim,
            Button actionButton, View bottomSpace, TextView tvLabelOne,
            TextView tvLabelTwo, TextView title, View topSpace, MotionLayout motionRoot) {
        this.rootView = rootView;
        this.payAnim = payAnim;
        this.actionButton = actionButton;
        this.bottomSpace = bottomSpace;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.title = title;
        this.topSpace = topSpace;
        this.motionRoot = motionRoot;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    public static PayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so that bind receives the layout root it casts; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // id is set before every lookup, so a break always leaves the failing id in it for the
        // message below.
        missingId: {
            id = ViewIds.topSpace;
            View topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            // Field names drop the pay prefix of their ids: actionButton comes from
            // ViewIds.payButton, title from payTitle and bottomSpace from payBottomSpace.
            // topSpace, by contrast, uses the unprefixed id that CardBinding also uses.
            id = ViewIds.payButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.payTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a MotionLayout throws ClassCastException here, which happens only
            // after topSpace, actionButton and title have been found.
            MotionLayout motionRoot = (MotionLayout) rootView;

            id = ViewIds.payBottomSpace;
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = ViewIds.payAnim;
            PAGView payAnim = ViewBindings.findChildViewById(rootView, id);
            if (payAnim == null) {
                break missingId;
            }

            id = ViewIds.tvPayLabelOne;
            TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelOne == null) {
                break missingId;
            }

            id = ViewIds.tvPayLabelTwo;
            TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelTwo == null) {
                break missingId;
            }

            // The arguments are positional, and title and the two labels are all TextViews, so
            // their order must match the constructor parameters or the fields will hold the wrong
            // views.
            return new PayBinding((MotionLayout) rootView, payAnim, actionButton, bottomSpace,
                    tvLabelOne, tvLabelTwo, title, topSpace, motionRoot);
        }
        // For example, if the first four lookups succeed but payAnim is absent, id holds
        // ViewIds.payAnim and the message gives that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
