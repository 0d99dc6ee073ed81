/*
 * Declares the data binding base for the motion_panel layout, with its MotionLayout held in a
 * final field set by the constructor. Both static inflate methods inflate LayoutIds.motion_panel
 * unattached through ViewDataBinding.inflateInternal and cast the result to this type;
 * MotionPanelBindingImpl extends it and passes its first mapped view as that MotionLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class MotionPanelBinding extends ViewDataBinding {
    public final MotionLayout motionLayout;

    protected MotionPanelBinding(Object component, View root, int localFieldCount, MotionLayout motionLayout) {
        super(component, root, localFieldCount);
        this.motionLayout = motionLayout;
    }

    /**
     * Same as inflateWithComponent with a null component, but DataBindingUtil.getDefaultComponent() is called first.
     */
    public static MotionPanelBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static MotionPanelBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (MotionPanelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.motion_panel, null, false, component);
    }
}
