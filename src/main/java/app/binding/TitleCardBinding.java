/*
 * Abstract data-binding base for the home_introduce layout. It holds the five child views that a
 * concrete subclass passes to its constructor, and its static inflate methods create that
 * subclass. Both overloads end in ViewDataBinding.inflateInternal with the layout id, which asks
 * the data binding mapper for the binding class registered for that layout. The three-argument
 * form passes a null binding component, and the result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

/**
 * Base binding for LayoutIds.home_introduce: a title, a subtitle, a detail view and a toolbar
 * action inside the root layout.
 */
public abstract class TitleCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView toolbarAction;

    @NonNull
    public final View detailText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * A concrete subclass looks up the views and passes them in. localFieldCount is the number of
     * observable fields that ViewDataBinding will track for this binding.
     */
    protected TitleCardBinding(Object bindingComponent, View root, int localFieldCount
            , TextView toolbarAction, View detailText, ConstraintLayout rootLayout
            , TextView subtitleText, TextView titleText) {
        // The superclass must be initialised before the view fields are stored; it keeps the root
        // and the component used for later rebinds.
        super(bindingComponent, root, localFieldCount);
        this.toolbarAction = toolbarAction;
        this.detailText = detailText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Passing null for root leaves the view unattached whatever attachToRoot says.
     */
    @NonNull
    public static TitleCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot,
                                           @Nullable Object bindingComponent) {
        // The cast holds because the main module's mapper creates ToolbarCardBinding for
        // home_introduce.
        return (TitleCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_introduce, root, attachToRoot, bindingComponent);
    }
}
