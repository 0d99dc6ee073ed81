/*
 * Concrete data binding for scroll_layout with no variables. Its static table maps three view ids
 * to slots in the array that mapBindings fills. The constructor picks the four views out of those
 * slots by index. A dirty-flag field tracks whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollLayoutBindingImpl extends ScrollLayoutBinding {
    /**
     * Maps view ids to slot indexes 1 to 3. Slot 0 is left for the root, which the constructor
     * casts to ScrollView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(res.NavActionIds.motion_layout, 1);
        sViewsWithIds.put(res.NavActionIds.container, 2);
        sViewsWithIds.put(res.NavActionIds.image, 3);
    }

    /**
     * Non-zero means a rebind is pending; access is synchronized on this binding.
     */
    private long mDirtyFlags;

    public ScrollLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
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

    /**
     * Picks views by the slot numbers from sViewsWithIds. For example, the view with id
     * motion_layout was put in slot 1, so bindings[1] becomes motionLayout. The argument order
     * follows the parent constructor, not slot order. After storing the views it clears the
     * ScrollView's tag, records the binding on the root, and schedules the first rebind through
     * invalidateAll.
     */
    private ScrollLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (MotionLayout) bindings[1],
                (ScrollView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
