/*
 * Declares the data-binding type for scroll_layout and exposes four views: the ScrollView, a
 * MotionLayout, a ConstraintLayout container and an image. Subclasses pass those views to the
 * constructor. The static methods inflate the layout through the library, whose layout mapping
 * chooses the concrete binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollLayoutBinding extends ViewDataBinding {
    /**
     * These fields are final and set once in the constructor, so they keep pointing at the views
     * found when the binding was built.
     */
    public final ConstraintLayout container;
    public final ImageView image;
    public final MotionLayout motionLayout;
    public final ScrollView scrollView;

    /**
     * localFieldCount is forwarded to ViewDataBinding; the four view arguments are stored as the
     * public fields in this order.
     */
    protected ScrollLayoutBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  ConstraintLayout container,
                                  ImageView image,
                                  MotionLayout motionLayout,
                                  ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.motionLayout = motionLayout;
        this.scrollView = scrollView;
    }

    public static ScrollLayoutBinding inflate(LayoutInflater inflater) {
        // The default component is looked up, but the binding is inflated without one.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static ScrollLayoutBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and no attachment; bindingComponent may be null, as inflate
        // passes.
        return ViewDataBinding.inflateInternal(inflater, res.LayoutIds.scroll_layout, null, false, bindingComponent);
    }
}
