/*
 * Concrete TextOnlyBinding with no bound variables. mapBindings fills a two-slot array with the
 * root constraint layout at slot 0 and the view with ID text at slot 1. The text view goes to the
 * parent constructor, while this class keeps the root in a private field. The dirty flag only
 * tracks whether a rebind is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ResourceIds;

public class ConstraintTextBinding extends TextOnlyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Held here rather than in the parent, which exposes only the text view.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.text, 1);
        sViewsWithIds = viewsWithIds;
    }

    public ConstraintTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1] );
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until executeBindings has run once after the latest
     * markDirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
