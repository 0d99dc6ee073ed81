/*
 * Binds the pay_result layout's views to final fields: a nested content ConstraintLayout, an
 * ImageView and three TextViews, all looked up by id under the root. bind stops at the first
 * missing id and throws a NullPointerException naming it; otherwise it casts the root and builds
 * the binding. inflate creates the layout, optionally attaches it, and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class PayResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView amountText;

    /**
     * Unlike the contentLayout of the other bindings here, this one is a child found by id
     * result_content_layout, not the root itself.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Arguments follow bind's lookup order; three TextView parameters share a type, so a swapped
     * pair compiles and binds the wrong text.
     */
    private PayResultBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ImageView iconImage, TextView amountText, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order with id updated first, so a missing result_icon_image, for
     * example, passes the content-layout check and then throws with result_icon_image's name.
     */
    public static PayResultBinding bind(View rootView) {
        // id of the view looked up last; reported if that view is missing
        int id = ViewIds.result_content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if(contentLayout != null){
            id = ViewIds.result_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if(iconImage != null){
                id = ViewIds.result_amount_text;
                TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if(amountText != null){
                    id = ViewIds.result_subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if(subtitleText != null){
                        id = ViewIds.result_title_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if(titleText != null){
                            // The root cast happens only after every lookup succeeds; a root that
                            // is not a ConstraintLayout throws ClassCastException here.
                            return new PayResultBinding((ConstraintLayout)rootView, contentLayout, iconImage, amountText, subtitleText, titleText);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PayResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pay_result, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
