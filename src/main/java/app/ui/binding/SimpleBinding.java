/*
 * Declares the data binding base for the simple layout, with no view fields of its own. Both
 * inflate methods inflate LayoutIds.simple unattached through inflateInternal and cast the result.
 * SimpleBindingImpl extends it and holds the root ConstraintLayout privately.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /**
     * Same as inflateWithComponent with a null component, after the DataBindingUtil.getDefaultComponent() call.
     */
    public static SimpleBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static SimpleBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (SimpleBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.simple, null, false, component);
    }
}
