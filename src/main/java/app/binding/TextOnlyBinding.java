/*
 * Abstract data-binding holder for the text_only layout that exposes one TextView as a final
 * field. The three-argument inflate forwards a null binding component to the four-argument form,
 * which calls inflateInternal and casts the binding it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class TextOnlyBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * The subclass supplies the text view it has already located.
     */
    protected TextOnlyBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot,
                                          @Nullable Object bindingComponent) {
        // If the binding created for text_only is not a TextOnlyBinding, this cast throws
        // ClassCastException.
        return (TextOnlyBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.text_only, root, attachToRoot, bindingComponent);
    }

}
