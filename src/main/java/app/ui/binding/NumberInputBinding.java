/*
 * Binds the number input layout, rooted at a MotionLayout, to typed final fields, several of them
 * renamed from their layout ids. inflate builds the tree, optionally attaches it by hand and
 * passes the root to bind. bind looks up eleven required children in a fixed order, takes the root
 * by cast, and throws at the first child missing, naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.widget.NumberInputView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class NumberInputBinding implements ViewBinding {
    /**
     * Comes from the view2 id; field names here do not follow layout ids. For example, infoText6
     * is textView33.
     */
    @NonNull
    public final View headerView;

    /**
     * Looked up by the button4 id; it is the only button this binding holds.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView infoText1;

    /**
     * Although it is declared like a child field, this is the root itself, the same object getRoot
     * returns.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final View view4;

    @NonNull
    public final NumberInputView numberInput;

    /**
     * infoText2 and infoText3 come from textView17 and textView22. There is no infoText4 or
     * infoText5 field.
     */
    @NonNull
    public final TextView infoText2;

    @NonNull
    public final TextView infoText3;

    /**
     * textView23, textView32 and textView43 keep their id names and bind by the id of the same
     * name.
     */
    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView infoText6;

    @NonNull
    public final TextView textView43;

    @NonNull
    private final MotionLayout rootView;

    /**
     * Parameters are assigned field by field with no check. bind, the only caller, makes sure each
     * is non-null before calling.
     */
    private NumberInputBinding(@NonNull MotionLayout rootView, @NonNull View headerView,
            @NonNull Button actionButton, @NonNull TextView infoText1, @NonNull MotionLayout motionLayout,
            @NonNull View view4, @NonNull NumberInputView numberInput,
            @NonNull TextView infoText2, @NonNull TextView infoText3, @NonNull TextView textView23,
            @NonNull TextView textView32, @NonNull TextView infoText6,
            @NonNull TextView textView43) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.infoText1 = infoText1;
        this.motionLayout = motionLayout;
        this.view4 = view4;
        this.numberInput = numberInput;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.textView23 = textView23;
        this.textView32 = textView32;
        this.infoText6 = infoText6;
        this.textView43 = textView43;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.numberInput, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it directly.
        // The inflater itself never attaches, because false is passed above.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NumberInputBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the child view with the current id is missing.
        missingId: {
            id = ViewIds.view2;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;

            id = ViewIds.button4;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = ViewIds.textView2;
            TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
            if (infoText1 == null) break missingId;

            // Taken by cast because findChildViewById searches only the root's descendants. A root
            // that is not a MotionLayout throws ClassCastException here instead of the
            // missing-view error.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = ViewIds.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) break missingId;

            id = ViewIds.numberInputView1;
            // Shares the numberInputView1 id with the card input layout. The lookup is confined to
            // this tree, so only this layout's view is found.
            NumberInputView numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) break missingId;

            id = ViewIds.textView17;
            TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
            if (infoText2 == null) break missingId;

            id = ViewIds.textView22;
            TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
            if (infoText3 == null) break missingId;

            id = ViewIds.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) break missingId;

            id = ViewIds.textView32;
            TextView textView32 = ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) break missingId;

            id = ViewIds.textView33;
            TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
            if (infoText6 == null) break missingId;

            id = ViewIds.textView43;
            TextView textView43 = ViewBindings.findChildViewById(rootView, id);
            if (textView43 == null) break missingId;

            // rootView is passed twice, as the root and as motionLayout, so both fields end up
            // holding one object.
            return new NumberInputBinding((MotionLayout) rootView, headerView, actionButton, infoText1,
                    motionLayout, view4, numberInput, infoText2, infoText3, textView23,
                    textView32, infoText6, textView43);
        }
        // For example, if textView33 is absent, every earlier lookup succeeds, id holds textView33
        // and the message names that resource. textView43 is never checked.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
