/*
 * Binds the card input layout's views, among them a NumberInputView, to typed final fields.
 * inflate builds the tree without letting the inflater attach it, attaches it by hand when asked
 * and passes the root to bind. bind checks five required children in a fixed order and throws on
 * the first absent one, naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.widget.NumberInputView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding for the cardInput layout. Fields are non-null once constructed. contentLayout is the
 * ConstraintLayout root itself, the same object getRoot returns.
 */
public final class CardInputBinding implements ViewBinding {
    /**
     * Comes from the view2 id; field names in this class do not follow the layout ids.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NumberInputView numberInput;

    /**
     * infoText1, infoText2 and infoText3 come from the textView20, textView24 and textView42 ids,
     * in that order.
     */
    @NonNull
    public final TextView infoText1;

    @NonNull
    public final TextView infoText2;

    @NonNull
    public final TextView infoText3;

    @NonNull
    private final ConstraintLayout rootView;

    private CardInputBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
            @NonNull ConstraintLayout contentLayout, @NonNull NumberInputView numberInput,
            @NonNull TextView infoText1, @NonNull TextView infoText2,
            @NonNull TextView infoText3) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.numberInput = numberInput;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cardInput, parent, false);
        // A true attachToParent with a null parent fails here, so parent is required whenever
        // attaching is asked for.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CardInputBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the child view with the current id is missing.
        missingId: {
            id = ViewIds.view2;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;

            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // A child with this id that is not a NumberInputView throws ClassCastException at this
            // assignment. The generic lookup's result is cast to the declared type at the call
            // site, outside the null check.
            id = ViewIds.numberInputView1;
            NumberInputView numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) break missingId;

            id = ViewIds.textView20;
            TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
            if (infoText1 == null) break missingId;

            id = ViewIds.textView24;
            TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
            if (infoText2 == null) break missingId;

            id = ViewIds.textView42;
            TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
            if (infoText3 == null) break missingId;

            return new CardInputBinding((ConstraintLayout) rootView, dividerView, contentLayout,
                    numberInput, infoText1, infoText2, infoText3);
        }
        // Reached only through a break, with id naming the first missing child. A complete layout
        // returns above and never gets here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
