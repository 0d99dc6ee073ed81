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

/**
 * Binding for the numberInput layout. The MotionLayout root is reachable both through getRoot and
 * as motionLayout, and both names refer to one object. Only the three-argument inflate exists, so
 * callers must always give a parent, possibly null, and say whether to attach.
 */
public final class NumberInputBinding implements ViewBinding {
    @NonNull
    public final View view2;

    @NonNull
    public final Button button4;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final View view4;

    @NonNull
    public final NumberInputView numberInputView1;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final TextView textView43;

    @NonNull
    private final MotionLayout rootView;

    private NumberInputBinding(@NonNull MotionLayout rootView, @NonNull View view2,
            @NonNull Button button4, @NonNull TextView textView2, @NonNull MotionLayout motionLayout,
            @NonNull View view4, @NonNull NumberInputView numberInputView1,
            @NonNull TextView textView17, @NonNull TextView textView22, @NonNull TextView textView23,
            @NonNull TextView textView32, @NonNull TextView textView33,
            @NonNull TextView textView43) {
        this.rootView = rootView;
        this.view2 = view2;
        this.button4 = button4;
        this.textView2 = textView2;
        this.motionLayout = motionLayout;
        this.view4 = view4;
        this.numberInputView1 = numberInputView1;
        this.textView17 = textView17;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView32 = textView32;
        this.textView33 = textView33;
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
        // attachToRoot is false so the returned view is the layout root that bind expects. With
        // true, inflate would return parent, and bind's root cast and lookups would apply to the
        // wrong view.
        View root = inflater.inflate(LayoutIds.numberInput, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The first id not found, in the order below, is the one reported and the rest are skipped.
     * rootView must be a MotionLayout or the cast throws ClassCastException.
     */
    @NonNull
    public static NumberInputBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the child view with the current id is missing.
        missingId: {
            id = ViewIds.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) break missingId;

            id = ViewIds.button4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) break missingId;

            id = ViewIds.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) break missingId;

            // The root is reused rather than looked up, so this step can never fail as missing and
            // does not update id.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = ViewIds.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) break missingId;

            id = ViewIds.numberInputView1;
            NumberInputView numberInputView1 = ViewBindings.findChildViewById(rootView, id);
            if (numberInputView1 == null) break missingId;

            id = ViewIds.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) break missingId;

            id = ViewIds.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) break missingId;

            id = ViewIds.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) break missingId;

            id = ViewIds.textView32;
            TextView textView32 = ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) break missingId;

            id = ViewIds.textView33;
            TextView textView33 = ViewBindings.findChildViewById(rootView, id);
            if (textView33 == null) break missingId;

            id = ViewIds.textView43;
            TextView textView43 = ViewBindings.findChildViewById(rootView, id);
            if (textView43 == null) break missingId;

            return new NumberInputBinding((MotionLayout) rootView, view2, button4, textView2,
                    motionLayout, view4, numberInputView1, textView17, textView22, textView23,
                    textView32, textView33, textView43);
        }
        // id still holds the lookup that broke out of the block, so the message names exactly that
        // view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
