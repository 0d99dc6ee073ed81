package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SimpleBindingImpl extends SimpleBinding {
    private static final SparseIntArray IDS_MAP = null;

    /**
     * -1L sets every bit. The constructor's markDirty stores 1, so hasPendingBindings() is true until executeBindings() clears
     * the flags.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public SimpleBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // One view is mapped without an id map. bindings[0] is the root, and it must be a
        // ConstraintLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, IDS_MAP));
    }

    @Override
    protected void executeBindings() {
        synchronized(this){
            // The int literals 0 and 1 used here widen to long, so they give the same values as 0L
            // and 1L.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            return this.dirtyFlags != 0;
        }
    }

    /**
     * The flag is set under the lock, and requestRebind() is called after the lock is released.
     */
    public void markDirty() {
        synchronized(this){
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private SimpleBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag once mapping is done, so the tag no longer carries what
        // mapBindings read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
