/*
 * Abstract data-binding holder for the card_footer layout, exposing nine of its views as public
 * final fields for subclasses to fill. Callers obtain an instance through the static inflate
 * overloads. The three-argument overload forwards a null binding component, and the four-argument
 * overload asks the data binding library to inflate the layout and create its binding.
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

import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;

import res.LayoutIds;

public abstract class CardFooterBinding extends ViewDataBinding {

    @NonNull
    public final View topView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final DrawableTextView iconText;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View middleView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Fields are assigned in parameter order. A subclass must pass each view in the matching
     * position, because the types alone do not tell apart the four plain View parameters.
     */
    protected CardFooterBinding(Object bindingComponent, View root, int localFieldCount
            , View topView, View dividerView, Button actionButton, DrawableTextView iconText
            , View bottomView, ConstraintLayout rootLayout, View middleView, TextView titleText
            , TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.topView = topView;
        this.dividerView = dividerView;
        this.actionButton = actionButton;
        this.iconText = iconText;
        this.bottomView = bottomView;
        this.rootLayout = rootLayout;
        this.middleView = middleView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardFooterBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CardFooterBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot,
                                            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns whatever binding the data binding mapper
        // pairs with it; the cast throws ClassCastException if that binding is not a
        // CardFooterBinding.
        return (CardFooterBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.card_footer, root, attachToRoot, bindingComponent);
    }

}
