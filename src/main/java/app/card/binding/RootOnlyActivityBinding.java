package app.card.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a setting activity's layout (activity_*.xml), made by the setting module's
 * DataBinderMapperImpl: the layout declares no variables and only its ConstraintLayout root is
 * bound.
 */
public abstract class RootOnlyActivityBinding extends ViewDataBinding {
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    protected RootOnlyActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RootOnlyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts as all bits set, and invalidateAll below narrows it to 1, so a rebind stays
        // pending until executeBindings runs.
        this.mDirtyFlags = -1L;
        // Index 0 holds the root (tag "layout/activity_..._0"); mapBindings has read the tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables are declared, so a pass only clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
