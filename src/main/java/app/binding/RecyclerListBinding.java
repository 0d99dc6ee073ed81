/*
 * Abstract data-binding holder for the recycler_list layout, exposing its RecyclerView and a title
 * TextView as final fields. The three-argument inflate forwards a null binding component. The
 * four-argument one inflates the layout through inflateInternal and casts the resulting binding.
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
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Both views come from a subclass that has already located them in the inflated hierarchy.
     */
    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // RecyclerListBinding.
        return (RecyclerListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.recycler_list, root, attachToRoot, bindingComponent);
    }

}
