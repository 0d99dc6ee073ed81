/*
 * Abstract data-binding holder for the drawable_text layout that exposes a single DrawableTextView
 * field. Both static inflate overloads end in inflateInternal, with the three-argument one
 * forwarding a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;

import res.LayoutIds;

public abstract class DrawableTextBinding extends ViewDataBinding {

    @NonNull
    public final DrawableTextView drawableText;

    /**
     * localFieldCount is passed through to ViewDataBinding unchanged, and the view is stored as
     * given.
     */
    protected DrawableTextBinding(Object bindingComponent, View root,
                           int localFieldCount, DrawableTextView drawableText) {
        super(bindingComponent, root, localFieldCount);
        this.drawableText = drawableText;
    }

    @NonNull
    public static DrawableTextBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DrawableTextBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        // The result is cast to this abstract type, so the layout must map to one of its
        // subclasses or the cast throws ClassCastException.
        return (DrawableTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.drawable_text, root, attachToRoot, bindingComponent);
    }

}
