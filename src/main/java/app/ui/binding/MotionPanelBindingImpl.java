package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

public class MotionPanelBindingImpl extends MotionPanelBinding {
    private static final SparseIntArray IDS_MAP = null;

    /**
     * -1L has all bits set. The constructor's markDirty replaces it with 1, still non-zero, so hasPendingBindings()
     * is true until executeBindings() sets 0.
     */
    private long dirtyFlags = -1L;

    public MotionPanelBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // One binding is mapped with no id map. bindings[0] is the root and must be a MotionLayout
        // for the cast below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, IDS_MAP));
    }

    @Override
    protected void executeBindings() {
        synchronized(this){
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * The flag is updated inside the lock, and requestRebind() is called only after leaving it.
     */
    public void markDirty() {
        synchronized(this){
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private MotionPanelBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (MotionLayout)bindings[0]);

        // The tag is cleared on the field the super constructor just assigned from bindings[0].
        this.motionLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
