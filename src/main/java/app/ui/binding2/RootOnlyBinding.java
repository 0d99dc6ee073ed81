/*
 * Wraps a layout that exposes only its ConstraintLayout root. It offers inflate without a parent,
 * inflateWithParent for attaching, and bind, which casts an existing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    private RootOnlyBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * A null root fails with the explicit message. A non-ConstraintLayout root fails with
     * ClassCastException at the cast.
     */
    public static RootOnlyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootOnlyBinding((ConstraintLayout) rootView);
    }

    public static RootOnlyBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view by hand, so bind receives the
     * inflated root rather than the parent. attachToParent true with a null parent fails at
     * addView.
     */
    public static RootOnlyBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(res.LayoutIds.root_only, parent, false);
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
