/*
 * Abstract data-binding holder for the image_button_bar layout, exposing two image buttons and two
 * divider views as final fields. Callers go through the static inflate overloads. The
 * three-argument overload passes a null component to the four-argument one, which inflates through
 * inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class ImageButtonBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton rightButton;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Views are stored in parameter order. Subclasses decide which inflated view fills each slot,
     * and only position tells the two View parameters apart.
     */
    protected ImageButtonBarBinding(Object bindingComponent, View root,
                           int localFieldCount, ImageButton leftButton, ImageButton rightButton, View topDivider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ImageButtonBarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ImageButtonBarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding built for this layout is not an
        // ImageButtonBarBinding.
        return (ImageButtonBarBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.image_button_bar, root, attachToRoot, bindingComponent);
    }

}
