/*
 * Gives typed access to the views of one inflated layout whose root is a MotionLayout. inflate
 * builds the hierarchy and hands its root to bind, which resolves each required child by id and
 * throws on the first one that is absent; the private constructor then stores the found views in
 * final fields. Several fields are a second name for a view that already has a field, so both
 * names refer to one widget object. After bind returns, the binding holds no other state and never
 * searches the hierarchy again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ActionBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns. It is the same object as contentMotion, because bind
     * casts the root itself instead of looking up a child.
     */
    private final MotionLayout rootView;

    public final Button btnPrimary;

    public final Button secondaryButton;

    /**
     * Not found by id: bind assigns the root cast to MotionLayout, so this field always equals
     * getRoot().
     */
    public final MotionLayout contentMotion;

    public final ConstraintLayout card1;

    public final ConstraintLayout card2;

    public final ConstraintLayout card3;

    public final ImageView ivIcon1;

    public final ImageView ivIcon2;

    public final TextView tvKeyOne;

    public final TextView tvKeyTwo;

    public final TextView tvKeyThree;

    public final TextView tvKeyFour;

    public final TextView tvKeyFive;

    public final TextView tvValOne;

    public final TextView tvValTwo;

    public final TextView tvValThree;

    // The names OrderViewFragment reads, each a view above.
    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final Button primaryButton;

    private ActionBinding(MotionLayout rootView, Button btnPrimary,
            Button secondaryButton, MotionLayout contentMotion,
            ConstraintLayout card1, ConstraintLayout card2,
            ConstraintLayout card3, ImageView ivIcon1, ImageView ivIcon2,
            TextView tvKeyOne, TextView tvKeyTwo, TextView tvKeyThree,
            TextView tvKeyFour, TextView tvKeyFive, TextView tvValOne,
            TextView tvValTwo, TextView tvValThree) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.secondaryButton = secondaryButton;
        this.contentMotion = contentMotion;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.tvKeyOne = tvKeyOne;
        this.tvKeyTwo = tvKeyTwo;
        this.tvKeyThree = tvKeyThree;
        this.tvKeyFour = tvKeyFour;
        this.tvKeyFive = tvKeyFive;
        this.tvValOne = tvValOne;
        this.tvValTwo = tvValTwo;
        this.tvValThree = tvValThree;
        // The aliases copy the same references, but not by matching numbers. iconOne and iconTwo
        // are ivIcon1 and ivIcon2, labelTwo and labelThree are tvValOne and tvValTwo, labelFour to
        // labelSix are tvKeyOne to tvKeyThree, and labelSeven is tvValThree. tvKeyFour and
        // tvKeyFive get no alias.
        this.iconOne = ivIcon1;
        this.iconTwo = ivIcon2;
        this.labelTwo = tvValOne;
        this.labelThree = tvValTwo;
        this.labelFour = tvKeyOne;
        this.labelFive = tvKeyTwo;
        this.labelSix = tvKeyThree;
        this.labelSeven = tvValThree;
        this.primaryButton = btnPrimary;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    public static ActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attaching off, so the inflater returns the layout's own root rather than
        // the parent, and bind can cast that root. Attaching is done by hand on the next lines, so
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The labeled block lets any failed lookup jump past the return to the exception below. id
        // is assigned before every lookup, so at the throw it holds exactly the id whose lookup
        // returned null.
        missingId: {
            id = ViewIds.btnPrimary;
            Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = ViewIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root serves as contentMotion. A root that is not a MotionLayout throws
            // ClassCastException here, after btnPrimary and secondaryButton were found but before
            // the card lookups run.
            MotionLayout contentMotion = (MotionLayout) rootView;

            id = ViewIds.card1;
            ConstraintLayout card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = ViewIds.card2;
            ConstraintLayout card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = ViewIds.card3;
            ConstraintLayout card3 = ViewBindings.findChildViewById(rootView, id);
            if (card3 == null) {
                break missingId;
            }

            id = ViewIds.ivIcon1;
            ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = ViewIds.ivIcon2;
            ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = ViewIds.tvKeyOne;
            TextView tvKeyOne = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyOne == null) {
                break missingId;
            }

            id = ViewIds.tvKeyTwo;
            TextView tvKeyTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyTwo == null) {
                break missingId;
            }

            id = ViewIds.tvKeyThree;
            TextView tvKeyThree = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyThree == null) {
                break missingId;
            }

            id = ViewIds.tvKeyFour;
            TextView tvKeyFour = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyFour == null) {
                break missingId;
            }

            id = ViewIds.tvKeyFive;
            TextView tvKeyFive = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyFive == null) {
                break missingId;
            }

            id = ViewIds.tvValOne;
            TextView tvValOne = ViewBindings.findChildViewById(rootView, id);
            if (tvValOne == null) {
                break missingId;
            }

            id = ViewIds.tvValTwo;
            TextView tvValTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvValTwo == null) {
                break missingId;
            }

            id = ViewIds.tvValThree;
            TextView tvValThree = ViewBindings.findChildViewById(rootView, id);
            if (tvValThree == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view. The root is cast a second time
            // here, giving the same object already held in contentMotion.
            return new ActionBinding((MotionLayout) rootView, btnPrimary, secondaryButton,
                    contentMotion, card1, card2, card3, ivIcon1, ivIcon2, tvKeyOne, tvKeyTwo,
                    tvKeyThree, tvKeyFour, tvKeyFive, tvValOne, tvValTwo, tvValThree);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, if
        // btnPrimary, secondaryButton and card1 are found but card2 is absent, id still holds
        // ViewIds.card2 and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
