/*
 * Gives typed access to a form layout rooted at a ConstraintLayout: four text inputs, a spinner, a
 * submit button, a title and six labels. inflate creates the hierarchy and calls bind, which looks
 * up thirteen required children by id and throws naming the first one missing. The constructor
 * then stores the views in final fields. The root is exposed under three names, rootView,
 * cardContainer and contentLayout, which are all one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class FormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText amountInput;

    public final EditText codeInput;

    /**
     * Not found by id: bind assigns the root itself to this field, so it equals getRoot() and
     * contentLayout.
     */
    public final ConstraintLayout cardContainer;

    public final EditText nameInput;

    public final EditText phoneInput;

    public final Spinner typeSpinner;

    public final Button submitButton;

    public final TextView title;

    public final TextView tvLabelOne;

    public final TextView tvLabelTwo;

    public final TextView tvLabelThree;

    public final TextView tvLabelFour;

    public final TextView tvLabelFive;

    public final TextView tvLabelSix;

    // The names AddAddressFragment reads: the root and the title.
    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    private FormBinding(ConstraintLayout rootView, EditText amountInput,
            EditText codeInput, ConstraintLayout cardContainer,
            EditText nameInput, EditText phoneInput,
            Spinner typeSpinner, Button submitButton, TextView title,
            TextView tvLabelOne, TextView tvLabelTwo,
            TextView tvLabelThree, TextView tvLabelFour,
            TextView tvLabelFive, TextView tvLabelSix) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.codeInput = codeInput;
        this.cardContainer = cardContainer;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.typeSpinner = typeSpinner;
        this.submitButton = submitButton;
        this.title = title;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLabelThree = tvLabelThree;
        this.tvLabelFour = tvLabelFour;
        this.tvLabelFive = tvLabelFive;
        this.tvLabelSix = tvLabelSix;
        // contentLayout and titleText copy the root and title references, so changes made through
        // either name reach the same view.
        this.contentLayout = rootView;
        this.titleText = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, so the layout root rather than the parent comes back for bind to
        // cast. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // id is assigned before every lookup, so the exception below always names the lookup that
        // returned null.
        missingId: {
            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root doubles as cardContainer. A root that is not a ConstraintLayout throws
            // ClassCastException here, so a missing title or submitButton is reported before a
            // root of the wrong type.
            ConstraintLayout cardContainer = (ConstraintLayout) rootView;

            id = ViewIds.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ViewIds.phoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = ViewIds.codeInput;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = ViewIds.amountInput;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = ViewIds.typeSpinner;
            Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            // The six labels are found under the tvLabel ids; CardBinding looks up its labels
            // under the separate tvCardLabel ids.
            id = ViewIds.tvLabelOne;
            TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelOne == null) {
                break missingId;
            }

            id = ViewIds.tvLabelTwo;
            TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelTwo == null) {
                break missingId;
            }

            id = ViewIds.tvLabelThree;
            TextView tvLabelThree = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelThree == null) {
                break missingId;
            }

            id = ViewIds.tvLabelFour;
            TextView tvLabelFour = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelFour == null) {
                break missingId;
            }

            id = ViewIds.tvLabelFive;
            TextView tvLabelFive = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelFive == null) {
                break missingId;
            }

            id = ViewIds.tvLabelSix;
            TextView tvLabelSix = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSix == null) {
                break missingId;
            }

            // The argument order differs from the lookup order, with amountInput first. Many
            // parameters share a type, so swapping two of them would still compile but would store
            // the wrong view in each field.
            return new FormBinding((ConstraintLayout) rootView, amountInput, codeInput, cardContainer,
                    nameInput, phoneInput, typeSpinner, submitButton, title, tvLabelOne,
                    tvLabelTwo, tvLabelThree, tvLabelFour, tvLabelFive, tvLabelSix);
        }
        // For example, if title, submitButton and nameInput are found but phoneInput is absent, id
        // holds ViewIds.phoneInput and the message gives that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
