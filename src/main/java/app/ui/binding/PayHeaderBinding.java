/*
 * Declares the data binding base for the pay_header layout, with no view fields of its own.
 * inflate and inflateWithComponent inflate LayoutIds.pay_header unattached through inflateInternal
 * and cast the result to this type. PayHeaderBindingImpl extends it and keeps the root
 * ConstraintLayout privately.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class PayHeaderBinding extends ViewDataBinding {
    protected PayHeaderBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /**
     * Same as inflateWithComponent with a null component, but it first calls DataBindingUtil.getDefaultComponent().
     */
    public static PayHeaderBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static PayHeaderBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (PayHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.pay_header, null, false, component);
    }
}
