/*
 * Concrete binding for SimpleBinding2, whose layout root is a ConstraintLayout and which has no
 * variables or expressions. The constructor maps the root and marks the binding dirty;
 * executeBindings only resets the flag, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleBindingImpl2 extends SimpleBinding2  {

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRootView;
    /**
     * Starts at -1 with all bits set, so the binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

	public SimpleBindingImpl2(final DataBindingComponent bindingComponent, final View root) {
        // With one slot and a null id table, mapBindings fills only bindings[0], the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private SimpleBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        
        mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view so it can be looked up from that view.
        mRootView.setTag(null);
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
     * The flag is set before requestRebind, so hasPendingBindings stays true until the scheduled
     * executeBindings resets it to 0.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
