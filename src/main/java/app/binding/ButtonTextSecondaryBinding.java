/*
 * Concrete ButtonTextBinding that finds its views by ID and has no bound variables, so a rebind
 * only clears a pending flag. The public constructor asks mapBindings for a four-slot array, with
 * the root at slot 0 and the ID-mapped views at slots 1 to 3. It then hands the typed slots to the
 * parent constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ResourceIds;

public class ButtonTextSecondaryBinding extends ButtonTextBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    static {
        // Maps each view ID to its slot in the array mapBindings returns; slot 0 is left for the
        // root.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.buttonTitle, 1);
        viewsWithIds.put(ResourceIds.secondaryText, 2);
        viewsWithIds.put(ResourceIds.actionButton, 3);
        sViewsWithIds = viewsWithIds;
    }

    public ButtonTextSecondaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ButtonTextSecondaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1] , (TextView) bindings[2]);
        // Any nonzero value counts as pending. markDirty then sets it to 1 and requests a rebind,
        // and the scheduled executeBindings later resets it to 0.
        dirtyFlags = -1;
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
