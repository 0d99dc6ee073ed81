/*
 * Binds the pay_settings layout's header, four option rows and footer to final fields. bind looks
 * up fifteen child views by id in a fixed order and throws a NullPointerException that names the
 * first missing one. If all are found it casts the root to ConstraintLayout and passes it as both
 * rootView and contentLayout. The private constructor then redistributes the lookup results into
 * fields whose numbering differs from the ids, so the constructor is where to read which id backs
 * each field. inflate creates the layout, optionally attaches it to a parent and ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Every field is final and set once by the private constructor; instances come only from bind or
 * inflate.
 */
public final class PaySettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the view with id settings_header_view, the first one bind requires.
     */
    public final View headerView;

    /**
     * Holds the TextView with id settings_title_text, not an item text id.
     */
    public final TextView option1Label;

    /**
     * The root itself, cast in bind; it is the same object as rootView and getRoot().
     */
    public final ConstraintLayout contentLayout;

    /**
     * option1Divider through option4Divider match settings_item_divider1 through
     * settings_item_divider4 one to one.
     */
    public final View option1Divider;

    public final View option2Divider;

    public final View option3Divider;

    public final View option4Divider;

    /**
     * option2Label through option4Label come from settings_item_text1 through settings_item_text3,
     * so each label's id number is one lower than its field number.
     */
    public final TextView option2Label;

    public final TextView option3Label;

    public final TextView option4Label;

    /**
     * option1Background through option4Background come from settings_item_view1 through
     * settings_item_view4.
     */
    public final View option1Background;

    public final View option2Background;

    public final View option3Background;

    public final View option4Background;

    /**
     * Holds the view with id settings_item_view5; there is no fifth option field.
     */
    public final View optionsContainer;

    /**
     * Holds the TextView with id settings_footer_text, the last lookup in bind.
     */
    public final TextView footerText;

    /**
     * Parameters are in bind's lookup order and are renamed on assignment; for example itemText1
     * becomes option2Label and itemView5 becomes optionsContainer. Most parameters are plain View,
     * so swapping two of them in the call still compiles and binds the wrong view without error.
     */
    private PaySettingsBinding(ConstraintLayout rootView,
                               View headerView,
                               TextView option1Label,
                               View itemView1,
                               View itemDivider1,
                               TextView itemText1,
                               View itemView2,
                               View itemDivider2,
                               TextView itemText2,
                               View itemView3,
                               View itemDivider3,
                               TextView itemText3,
                               View itemView4,
                               View itemDivider4,
                               View itemView5,
                               ConstraintLayout contentLayout,
                               TextView footerText) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.option1Label = option1Label;
        this.option1Background = itemView1;
        this.option1Divider = itemDivider1;
        this.option2Label = itemText1;
        this.option2Background = itemView2;
        this.option2Divider = itemDivider2;
        this.option3Label = itemText2;
        this.option3Background = itemView3;
        this.option3Divider = itemDivider3;
        this.option4Label = itemText3;
        this.option4Background = itemView4;
        this.option4Divider = itemDivider4;
        this.optionsContainer = itemView5;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * id is reassigned just before each lookup and checked right after, so whichever lookup first
     * returns null leaves its id in place for the error. For example, with settings_item_divider2
     * missing, the six earlier lookups succeed, id becomes settings_item_divider2, and the method
     * throws with that name.
     */
    public static PaySettingsBinding bind(View rootView) {
        // id of the view looked up last; reported if that view is missing
        int id = ViewIds.settings_header_view;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if(headerView != null){
            id = ViewIds.settings_title_text;
            TextView option1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(option1Label != null){
                id = ViewIds.settings_item_view1;
                View itemView1 = ViewBindings.findChildViewById(rootView, id);
                if(itemView1 != null){
                    id = ViewIds.settings_item_divider1;
                    View itemDivider1 = ViewBindings.findChildViewById(rootView, id);
                    if(itemDivider1 != null){
                        id = ViewIds.settings_item_text1;
                        TextView itemText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if(itemText1 != null){
                            id = ViewIds.settings_item_view2;
                            View itemView2 = ViewBindings.findChildViewById(rootView, id);
                            if(itemView2 != null){
                                id = ViewIds.settings_item_divider2;
                                View itemDivider2 = ViewBindings.findChildViewById(rootView, id);
                                if(itemDivider2 != null){
                                    id = ViewIds.settings_item_text2;
                                    TextView itemText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if(itemText2 != null){
                                        id = ViewIds.settings_item_view3;
                                        View itemView3 = ViewBindings.findChildViewById(rootView, id);
                                        if(itemView3 != null){
                                            id = ViewIds.settings_item_divider3;
                                            View itemDivider3 = ViewBindings.findChildViewById(rootView, id);
                                            if(itemDivider3 != null){
                                                id = ViewIds.settings_item_text3;
                                                TextView itemText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if(itemText3 != null){
                                                    id = ViewIds.settings_item_view4;
                                                    View itemView4 = ViewBindings.findChildViewById(rootView, id);
                                                    if(itemView4 != null){
                                                        id = ViewIds.settings_item_divider4;
                                                        View itemDivider4 = ViewBindings.findChildViewById(rootView, id);
                                                        if(itemDivider4 != null){
                                                            id = ViewIds.settings_item_view5;
                                                            View itemView5 = ViewBindings.findChildViewById(rootView, id);
                                                            if(itemView5 != null){
                                                                // The root is cast without a null check; a root that
                                                                // is not a ConstraintLayout throws
                                                                // ClassCastException here, before the footer lookup.
                                                                ConstraintLayout contentLayout = (ConstraintLayout)rootView;
                                                                id = ViewIds.settings_footer_text;
                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if(footerText != null){
                                                                    return new PaySettingsBinding(contentLayout, headerView, option1Label, itemView1, itemDivider1, itemText1, itemView2, itemDivider2, itemText2, itemView3, itemDivider3, itemText3, itemView4, itemDivider4, itemView5, contentLayout, footerText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; getResourceName gives the full resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached with parent for layout parameters and adds the view to parent only if
     * asked, which then requires a non-null parent. bind runs last, so a bind failure leaves an
     * attached view.
     */
    public static PaySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pay_settings, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
