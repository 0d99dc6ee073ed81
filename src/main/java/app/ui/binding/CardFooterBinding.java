/*
 * Binds the card footer layout's views to typed final fields. inflate builds the view tree,
 * attaches it to the parent only on request and passes the root to bind. bind looks up four
 * required children in a fixed order and throws at the first one absent, naming its resource. The
 * root ConstraintLayout is both what getRoot returns and the container field, and three alias
 * fields reach some of the same views under a second name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class CardFooterBinding implements ViewBinding {
    @NonNull
    public final Button button5;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View view5;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView31;

    // The names PayErrorFragment reads, each a view above.
    public final Button actionButton;

    /**
     * The same object as container and as getRoot's result, not a separate child, so changes made
     * through it apply to the whole footer.
     */
    public final ConstraintLayout contentLayout;

    public final TextView subtitleText;

    @NonNull
    private final ConstraintLayout rootView;

    private CardFooterBinding(@NonNull ConstraintLayout rootView, @NonNull Button button5,
            @NonNull ConstraintLayout container, @NonNull View view5, @NonNull TextView textView15,
            @NonNull TextView textView31) {
        this.rootView = rootView;
        this.button5 = button5;
        this.container = container;
        this.view5 = view5;
        this.textView15 = textView15;
        this.textView31 = textView31;
        this.actionButton = button5;
        this.contentLayout = container;
        this.subtitleText = textView31;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so parent only supplies layout params for the root. A
        // caller passing true must pass a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(LayoutIds.cardFooter, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CardFooterBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the child view with the current id is missing.
        missingId: {
            id = ViewIds.button5;
            Button button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) break missingId;

            // The root is taken by cast rather than looked up, since findChildViewById searches
            // only the root's descendants. A root of another type throws ClassCastException, not
            // the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) break missingId;

            id = ViewIds.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) break missingId;

            id = ViewIds.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) break missingId;

            return new CardFooterBinding((ConstraintLayout) rootView, button5, container, view5,
                    textView15, textView31);
        }
        // id still holds the lookup that failed. For example, if textView15 is absent, the message
        // names the textView15 resource and the textView31 lookup never runs.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
