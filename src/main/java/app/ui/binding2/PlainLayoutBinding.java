/*
 * Wraps a layout that exposes nothing but its ConstraintLayout root; inflate builds plain_layout
 * and bind casts the result.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlainLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    private PlainLayoutBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * With no child lookups to fail, null is checked explicitly. A non-null root of another class
     * throws ClassCastException at the cast.
     */
    public static PlainLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PlainLayoutBinding((ConstraintLayout) rootView);
    }

    /**
     * Inflates without attaching so the parent only supplies layout parameters, then adds the view
     * by hand. attachToParent true with a null parent fails at addView.
     */
    public static PlainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(res.LayoutIds.plain_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
