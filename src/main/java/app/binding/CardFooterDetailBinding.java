/*
 * Concrete binding with no bound variables that fills the CardFooterBinding fields from a
 * nine-slot array built by mapBindings. Each ID in the static table sends its view to a fixed
 * slot, and slot 0 holds the root. The private constructor casts the slots into the parent's
 * parameter order. The dirty flag only records whether the framework still owes an executeBindings
 * call.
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

import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;

import res.ResourceIds;

public class CardFooterDetailBinding extends CardFooterBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    static {
        // Slot numbers here must agree with the casts in the private constructor; for example, the
        // view with ID actionButton lands in slot 8 and becomes the actionButton field.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.topView, 1);
        viewsWithIds.put(ResourceIds.footerTitle, 2);
        viewsWithIds.put(ResourceIds.footerIconText, 3);
        viewsWithIds.put(ResourceIds.bottomView, 4);
        viewsWithIds.put(ResourceIds.middleView, 5);
        viewsWithIds.put(ResourceIds.footerSubtitle, 6);
        viewsWithIds.put(ResourceIds.secondaryText, 7);
        viewsWithIds.put(ResourceIds.actionButton, 8);
        sViewsWithIds = viewsWithIds;
    }

    public CardFooterDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CardFooterDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4], (View) bindings[5], (Button) bindings[8], (DrawableTextView) bindings[3]
                , (View) bindings[6], (ConstraintLayout) bindings[0], (View) bindings[1], (TextView) bindings[2]
                , (TextView) bindings[7]);
        dirtyFlags = -1;
        // Clears the tag that mapBindings read from the root layout; setRootTag then records this
        // binding on the root view.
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
