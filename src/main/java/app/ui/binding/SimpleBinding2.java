/*
 * Declares a data-binding base type with no view fields for one layout. inflate and inflateInto
 * create that layout through ViewDataBinding without a parent and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class SimpleBinding2 extends ViewDataBinding {
    
    protected SimpleBinding2(final Object _bindingComponent, final View _root,
        final int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SimpleBinding2 inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateInto(inflater, null);
    }

    public static SimpleBinding2 inflateInto(final LayoutInflater inflater,
            final Object viewHierarchyParent) {
        // Inflates with no parent and no attaching. The cast requires the binding created for this
        // layout to be a SimpleBinding2.
        return (SimpleBinding2) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.simpleBinding2, null, false, viewHierarchyParent);
    }

}
