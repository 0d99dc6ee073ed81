/*
 * Concrete ImageButtonBarBinding with no bound variables, built from a five-slot array that
 * mapBindings fills from the static ID table. Slot 0 is the root constraint layout, which this
 * class keeps privately. Slots 1 to 4 are cast and passed to the parent constructor in its
 * leftButton, rightButton, topDivider, bottomDivider order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ResourceIds;

public class ImageButtonDividerBinding extends ImageButtonBarBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        // For example, the view with ID fillButton goes to slot 4, which the constructor passes as
        // leftButton.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.bottomDivider, 1);
        viewsWithIds.put(ResourceIds.layout_message, 2);
        viewsWithIds.put(ResourceIds.topDivider, 3);
        viewsWithIds.put(ResourceIds.fillButton, 4);
        sViewsWithIds = viewsWithIds;
    }

    public ImageButtonDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageButtonDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[4], (ImageButton) bindings[2], (View) bindings[3] , (View) bindings[1]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag read from the root; setRootTag then stores this binding on the
        // root view so it can be looked up from that view.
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
