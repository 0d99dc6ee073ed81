/*
 * Binds the four required children of the pay_record layout: a divider, a RecyclerView and two
 * TextViews. bind looks them up in a fixed order and throws a NullPointerException naming the
 * first missing id; otherwise it casts the root to ConstraintLayout and constructs the binding.
 * inflate creates the layout, optionally attaches it, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;

public final class PayRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View dividerView;

    public final TextView emptyText;

    public final TextView hintText;

    public final RecyclerView listView;

    /**
     * Parameter order matches bind's lookup order, which differs from field order; emptyText and
     * hintText share a type, so swapping them compiles and binds the wrong text.
     */
    private PayRecordBinding(ConstraintLayout rootView, View dividerView, RecyclerView listView, TextView emptyText, TextView hintText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.listView = listView;
        this.emptyText = emptyText;
        this.hintText = hintText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * id is reassigned before each lookup, so a null result leaves it naming that view; for
     * example, a missing record_empty_text passes the divider and list checks and then throws with
     * record_empty_text.
     */
    public static PayRecordBinding bind(View rootView) {
        // id of the view looked up last; reported if that view is missing
        int id = ViewIds.divider_view;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if(dividerView != null){
            id = ViewIds.record_list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if(listView != null){
                id = ViewIds.record_empty_text;
                TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if(emptyText != null){
                    id = ViewIds.record_hint_text;
                    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if(hintText != null){
                        return new PayRecordBinding((ConstraintLayout)rootView, dividerView, listView, emptyText, hintText);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PayRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pay_record, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
