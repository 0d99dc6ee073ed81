/*
 * Binds the eleven child views of the pay_detail layout, plus its ConstraintLayout root, to final
 * fields. bind looks each view up by id in a fixed order and throws a NullPointerException naming
 * the first missing id. When all are present it casts the root and calls the private constructor.
 * inflate creates the layout from LayoutIds.pay_detail, optionally adds it to a parent, then
 * delegates to bind, so both routes enforce the same required set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * All fields are final and assigned only by the private constructor; the only public ways to get
 * an instance are bind and inflate.
 */
public final class PayDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The only Button bound here; its lookup uses id detail_action_button and comes second in
     * bind.
     */
    public final Button actionButton;

    public final TextView amountText;

    public final TextView dateText;

    /**
     * Looked up by the id divider_view, which carries no detail_ prefix; PayRecordBinding binds a
     * view by the same id.
     */
    public final View dividerView;

    public final TextView feeText;

    public final TextView noteText;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView totalText;

    /**
     * Parameter order is amountText, actionButton, dividerView and then the rest alphabetically,
     * matching bind's lookup order; nine parameters are TextView, so swapping two of them compiles
     * and binds the wrong text silently.
     */
    private PayDetailBinding(ConstraintLayout rootView, TextView amountText, Button actionButton, View dividerView, TextView dateText, TextView feeText, TextView noteText, TextView priceText, TextView statusText, TextView subtitleText, TextView titleText, TextView totalText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.dateText = dateText;
        this.dividerView = dividerView;
        this.feeText = feeText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each nested check runs only if all earlier lookups found their view, and id is updated
     * before each lookup, so after a miss it names the failing view. For example, if
     * detail_fee_text is absent, the first four lookups succeed, id becomes detail_fee_text, the
     * lookup returns null and the method throws with that id's resource name.
     */
    public static PayDetailBinding bind(View rootView) {
        // id of the view looked up last; reported if that view is missing
        int id = ViewIds.detail_amount_text;
        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if(amountText != null){
            id = ViewIds.detail_action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if(actionButton != null){
                id = ViewIds.divider_view;
                View dividerView = ViewBindings.findChildViewById(rootView, id);
                if(dividerView != null){
                    id = ViewIds.detail_date_text;
                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if(dateText != null){
                        id = ViewIds.detail_fee_text;
                        TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if(feeText != null){
                            id = ViewIds.detail_note_text;
                            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if(noteText != null){
                                id = ViewIds.detail_price_text;
                                TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if(priceText != null){
                                    id = ViewIds.detail_status_text;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if(statusText != null){
                                        id = ViewIds.detail_subtitle_text;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if(subtitleText != null){
                                            id = ViewIds.detail_title_text;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if(titleText != null){
                                                id = ViewIds.detail_total_text;
                                                TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if(totalText != null){
                                                    // The root is cast here, after all lookups, so a
                                                    // root that is not a ConstraintLayout throws
                                                    // ClassCastException rather than the missing-view
                                                    // error.
                                                    return new PayDetailBinding((ConstraintLayout)rootView, amountText, actionButton, dividerView, dateText, feeText, noteText, priceText, statusText, subtitleText, titleText, totalText);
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
        // Reached only through a failed null check; the message carries the full resource name of
        // id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with parent for layout parameters but without attaching; attachToParent true adds
     * the view itself, which needs a non-null parent, and this happens before bind, so a bind
     * failure leaves the view attached.
     */
    public static PayDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pay_detail, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
