package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

public class MotionBindingImpl extends MotionBinding {
    private static final SparseIntArray IDS_MAP = null;

    /**
     * -1L sets every bit. markDirty in the constructor changes it to 1, still non-zero, so hasPendingBindings()
     * reports pending work until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    public MotionBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings collects one view with no id map. bindings[0] is the root, which must be a
        // MotionLayout for the cast below.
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
     * The flag is set while holding the lock, and requestRebind() runs after the lock is released.
     */
    public void markDirty() {
        synchronized(this){
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private MotionBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (MotionLayout)bindings[0]);

        // motionLayout is assigned by the super constructor, so its tag can be cleared only after
        // super returns.
        this.motionLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
