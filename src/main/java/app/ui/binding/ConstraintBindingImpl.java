/*
 * Binds a layout whose root is a ConstraintLayout through the TextBinding base, with no variables
 * or expressions. The constructor maps the single root, and the dirty flag only records whether a
 * rebind is pending; executeBindings clears it without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintBindingImpl extends TextBinding  {

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRootView;
    /**
     * Starts at -1, with all bits set, so a new binding reports pending bindings until its first
     * execution.
     */
    private long mDirtyFlags = -1L;

	public ConstraintBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // With one slot and a null id table, mapBindings fills only bindings[0], which is the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private ConstraintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        
        mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped. setRootTag then stores this binding on
        // the root view so it can be found from the view later.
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
     * Sets the flag before requesting a rebind, so hasPendingBindings is true until
     * executeBindings runs and resets it to 0.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
