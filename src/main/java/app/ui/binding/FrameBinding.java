/*
 * Wraps a layout whose root is a FrameLayout and which has no required children. bind only checks
 * the root for null and casts it, so rootView, animContainer and contentFrame all hold the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class FrameBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout animContainer;

    /**
     * The name CardMainFragment reads: the root.
     */
    public final FrameLayout contentFrame;

    private FrameBinding(FrameLayout rootView, FrameLayout animContainer) {
        this.rootView = rootView;
        this.animContainer = animContainer;
        this.contentFrame = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so that bind receives the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameBinding bind(View rootView) {
        // No child lookup runs here that could fail first, so a null root is rejected explicitly.
        // A root that is not a FrameLayout throws ClassCastException on the following cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout animContainer = (FrameLayout) rootView;

        return new FrameBinding((FrameLayout) rootView, animContainer);
    }
}
