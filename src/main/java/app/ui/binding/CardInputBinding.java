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
 * Binding for the cardInput layout. Fields are non-null once constructed. container is the
 * ConstraintLayout root itself, the same object getRoot returns.
 */
public final class CardInputBinding implements ViewBinding {
    @NonNull
    public final View view2;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final NumberInputView numberInputView1;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView42;

    @NonNull
    private final ConstraintLayout rootView;

    private CardInputBinding(@NonNull ConstraintLayout rootView, @NonNull View view2,
            @NonNull ConstraintLayout container, @NonNull NumberInputView numberInputView1,
            @NonNull TextView textView20, @NonNull TextView textView24,
            @NonNull TextView textView42) {
        this.rootView = rootView;
        this.view2 = view2;
        this.container = container;
        this.numberInputView1 = numberInputView1;
        this.textView20 = textView20;
        this.textView24 = textView24;
        this.textView42 = textView42;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root. parent only lends layout
        // parameters, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.cardInput, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CardInputBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the child view with the current id is missing.
        missingId: {
            id = ViewIds.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) break missingId;

            // No lookup here: a root of another class throws ClassCastException rather than the
            // missing-view exception, and id still holds view2's id.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.numberInputView1;
            NumberInputView numberInputView1 = ViewBindings.findChildViewById(rootView, id);
            if (numberInputView1 == null) break missingId;

            id = ViewIds.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) break missingId;

            id = ViewIds.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) break missingId;

            id = ViewIds.textView42;
            TextView textView42 = ViewBindings.findChildViewById(rootView, id);
            if (textView42 == null) break missingId;

            return new CardInputBinding((ConstraintLayout) rootView, view2, container,
                    numberInputView1, textView20, textView24, textView42);
        }
        // Reports only the first missing view in lookup order; views after it are never checked.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
