/*
 * Concrete binding for MotionBinding2 with no variables or expressions. The constructor passes the
 * mapped root up as motionRoot, and the dirty flag only records whether a rebind is pending, which
 * executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MotionBindingImpl2 extends MotionBinding2  {

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending from construction until
     * the first execution.
     */
    private long mDirtyFlags = -1L;

	public MotionBindingImpl2(final DataBindingComponent bindingComponent, final View root) {
        // With one slot and no id table, mapBindings fills only bindings[0], the root, which the
        // constructor casts to MotionLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private MotionBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MotionLayout) bindings[0]
            );
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root
        // view so it can be looked up from that view.
        motionRoot.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag to 1 before requestRebind, so hasPendingBindings returns true until
     * executeBindings resets the flag to 0.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
