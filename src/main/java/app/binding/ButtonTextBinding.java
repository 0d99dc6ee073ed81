/*
 * Abstract data-binding holder for the button_text layout, exposing four of its views (a button,
 * the root constraint layout and two text views) as public final fields. Callers get an instance
 * through either static inflate overload. The three-argument form forwards to the four-argument
 * form with a null binding component. The data binding library then inflates the layout and builds
 * the matching concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class ButtonTextBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Subclasses pass views they have already located in the inflated hierarchy; each is stored
     * once and never reassigned.
     */
    protected ButtonTextBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton, ConstraintLayout rootLayout, TextView titleText
            , TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot,
                                            @Nullable Object bindingComponent) {
        // The cast assumes this layout maps to a subclass of this type; if it does not, the cast
        // throws ClassCastException.
        return (ButtonTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.button_text, root, attachToRoot, bindingComponent);
    }

}
