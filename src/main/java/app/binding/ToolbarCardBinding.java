/*
 * Concrete binding with no bound variables that fills its parent's constructor from a five-slot
 * mapBindings array. Slot 0 is the root constraint layout, and slots 1 to 4 hold the views whose
 * IDs appear in the static table. As in the other bindings here, markDirty and executeBindings
 * only set and clear a pending flag.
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

public class ToolbarCardBinding extends TitleCardBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.subtitleText, 1);
        viewsWithIds.put(ResourceIds.detailText, 2);
        viewsWithIds.put(ResourceIds.titleText, 3);
        viewsWithIds.put(ResourceIds.toolbarAction, 4);
        sViewsWithIds = viewsWithIds;
    }

    public ToolbarCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not in slot order; for example, slot 4,
        // the view with ID toolbarAction, is passed first as a TextView.
        super(bindingComponent, root, 0
                , (TextView) bindings[4], (View) bindings[2], (ConstraintLayout) bindings[0]
                , (TextView) bindings[1], (TextView) bindings[3]);
        dirtyFlags = -1;
        // rootLayout comes from the parent, which received slot 0 above.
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
