package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class PayHeaderBindingImpl extends PayHeaderBinding {
    private static final SparseIntArray IDS_MAP = null;

    /**
     * Starts at -1L, with every bit set. The constructor's markDirty replaces it with 1, which is
     * still non-zero, so hasPendingBindings() stays true until executeBindings() resets it to 0.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public PayHeaderBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // One view is mapped with no id map, so bindings[0] is the root layout that the private
        // constructor casts.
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
     * The flag is written under the lock, but requestRebind() is called after the lock is released.
     */
    public void markDirty() {
        synchronized(this){
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PayHeaderBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag after mapping, so the tag no longer holds the value that
        // mapBindings read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
}
