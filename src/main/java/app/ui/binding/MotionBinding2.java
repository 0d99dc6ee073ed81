/*
 * Declares the data-binding base type for a layout whose root is a MotionLayout, exposing that
 * root as motionRoot. The static methods inflate the layout through ViewDataBinding and cast the
 * resulting binding to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class MotionBinding2 extends ViewDataBinding {
    public final MotionLayout motionRoot;
    
    protected MotionBinding2(final Object _bindingComponent, final View _root,
        final int _localFieldCount
        ,final MotionLayout motionRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.motionRoot = motionRoot;
    }

    public static MotionBinding2 inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateInto(inflater, null);
    }

    public static MotionBinding2 inflateInto(final LayoutInflater inflater,
            final Object viewHierarchyParent) {
        // Inflates with no parent and no attaching. The cast requires the binding created for this
        // layout to be a MotionBinding2.
        return (MotionBinding2) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.motionBinding2, null, false, viewHierarchyParent);
    }

}
