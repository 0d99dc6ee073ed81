/*
 * Declares the data-binding type for primary_layout. Its static methods inflate that layout
 * through the library, and the library's layout mapping decides which concrete binding object is
 * built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PrimaryLayoutBinding extends ViewDataBinding {
    protected PrimaryLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PrimaryLayoutBinding inflate(LayoutInflater inflater) {
        // The default component is looked up, but the binding is inflated without one.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static PrimaryLayoutBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root has no layout parameters
        // from a container; bindingComponent may be null.
        return ViewDataBinding.inflateInternal(inflater, res.LayoutIds.primary_layout, null, false, bindingComponent);
    }
}
