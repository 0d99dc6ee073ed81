/*
 * Declares the data binding base for the motion layout, exposing its MotionLayout as a final field
 * set by the constructor. Both static inflate methods inflate LayoutIds.motion through
 * ViewDataBinding.inflateInternal with no parent and cast the result to this type;
 * MotionBindingImpl extends it and fills the field from its first mapped view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class MotionBinding extends ViewDataBinding {
    public final MotionLayout motionLayout;

    protected MotionBinding(Object component, View root, int localFieldCount, MotionLayout motionLayout) {
        super(component, root, localFieldCount);
        this.motionLayout = motionLayout;
    }

    /**
     * Same as inflateWithComponent with a null component, after the DataBindingUtil.getDefaultComponent() call.
     */
    public static MotionBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static MotionBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (MotionBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.motion, null, false, component);
    }
}
