/*
 * Declares the data binding base for the text layout, with no view fields. Both inflate methods
 * inflate LayoutIds.text with no parent, unattached, and cast the result to this type, so a
 * binding of another class for that layout throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class TextBinding extends ViewDataBinding {
    protected TextBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /**
     * Same as inflateWithComponent with a null component, but it first calls DataBindingUtil.getDefaultComponent().
     */
    public static TextBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static TextBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (TextBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.text, null, false, component);
    }
}
