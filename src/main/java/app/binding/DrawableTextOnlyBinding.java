/*
 * Concrete DrawableTextBinding whose layout has no ID-mapped views. The ID table is null, and
 * mapBindings returns a one-slot array holding the root, which is itself the DrawableTextView.
 * With no bound variables, executeBindings only clears the pending flag that markDirty sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;

public class DrawableTextOnlyBinding extends DrawableTextBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    static {
        // With no table, no view is located by ID, so the single slot counts only the root.
        sViewsWithIds = null;
    }

    public DrawableTextOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private DrawableTextOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DrawableTextView) bindings[0] );
        dirtyFlags = -1;
        // The root and the bound view are the same object, so this clears the root's binding tag.
        drawableText.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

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
