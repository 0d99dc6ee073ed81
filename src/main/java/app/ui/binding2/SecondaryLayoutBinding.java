/*
 * Declares the data-binding type for secondary_layout. Its static methods inflate that layout
 * through the library, which chooses the concrete binding object from its layout mapping.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SecondaryLayoutBinding extends ViewDataBinding {
    protected SecondaryLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SecondaryLayoutBinding inflate(LayoutInflater inflater) {
        // The default component is looked up, but the binding is inflated without one.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static SecondaryLayoutBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attachment; bindingComponent may be null, as inflate
        // passes.
        return ViewDataBinding.inflateInternal(inflater, res.LayoutIds.secondary_layout, null, false, bindingComponent);
    }
}
