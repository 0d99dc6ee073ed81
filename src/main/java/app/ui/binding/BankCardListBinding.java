/*
 * Binds the views of the bank_card_list layout to typed final fields so callers reach them without
 * repeated id lookups. bind walks a fixed sequence of twenty-two child lookups under the given
 * root. It stops at the first missing view and throws a NullPointerException naming that id's
 * resource. Only when every lookup succeeds does it call the private constructor, which copies
 * each view into its field. inflate builds the layout from LayoutIds.bank_card_list, optionally
 * attaches it to a parent and then hands the root to bind. The root must be a ConstraintLayout,
 * and it is exposed both through getRoot() and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Holds one reference per bound view; all fields are final and set once by the private
 * constructor, so a binding never changes which views it points to. Instances come only from bind
 * or inflate.
 */
public final class BankCardListBinding implements ViewBinding {
    /**
     * Returned by getRoot(); bind passes the same cast root object for this and for contentLayout,
     * so the two fields always refer to one view.
     */
    private final ConstraintLayout rootView;

    /**
     * The five animationCard fields hold the views found under ids card_view1 through card_view5,
     * in that order, so animationCard0 is card_view1.
     */
    public final BankCardView2 animationCard0;

    public final BankCardView2 animationCard1;

    public final BankCardView2 animationCard2;

    public final BankCardView2 animationCard3;

    public final BankCardView2 animationCard4;

    /**
     * Holds the sixth card view, looked up by id card_view6.
     */
    public final BankCardView2 switchCardView;

    /**
     * Not a child lookup: bind casts the root itself, so this is the same object getRoot()
     * returns.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Holds the view with id card_divider_view1; it is typed as a plain View, so callers needing a
     * subtype must cast it themselves.
     */
    public final View cardsContent;

    /**
     * Holds the view with id card_divider_view2, also as a plain View.
     */
    public final View addCardButton;

    /**
     * Holds the TextView with id card_footer_text, the last lookup bind makes.
     */
    public final TextView cardsTipText;

    /**
     * animationItem0 through animationItem4 hold the FrameLayouts with ids card_frame1 through
     * card_frame5, shifted by one in the same way as the card fields.
     */
    public final FrameLayout animationItem0;

    public final FrameLayout animationItem1;

    public final FrameLayout animationItem2;

    public final FrameLayout animationItem3;

    public final FrameLayout animationItem4;

    /**
     * Holds the Guideline with id card_guideline, the second lookup in bind.
     */
    public final Guideline cardGuideline;

    /**
     * Holds the view with id card_header_view, the first lookup bind makes, so a layout missing it
     * fails before any other id is checked.
     */
    public final View cardsBG;

    /**
     * indicatorView1 through indicatorView5 match ids card_indicator_view1 through
     * card_indicator_view5 one to one, with no index shift.
     */
    public final View indicatorView1;

    public final View indicatorView2;

    public final View indicatorView3;

    public final View indicatorView4;

    public final View indicatorView5;

    /**
     * Holds the RecyclerView with id card_recycler_view; bind looks it up only after casting the
     * root.
     */
    public final RecyclerView cardsRecyclerView;

    /**
     * Parameters follow bind's lookup order, not field order, and the constructor maps them
     * across: dividerView1 goes to cardsContent, headerView to cardsBG. Many parameters share the
     * types View, FrameLayout or BankCardView2, so swapping two arguments of one type still
     * compiles and silently binds the wrong view; keep the call in bind and this list in step.
     */
    private BankCardListBinding(ConstraintLayout rootView, View headerView, Guideline guideline, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4, FrameLayout frame5, View indicatorView1, View indicatorView2, View indicatorView3, View indicatorView4, View indicatorView5, BankCardView2 cardView1, BankCardView2 cardView2, BankCardView2 cardView3, BankCardView2 cardView4, BankCardView2 cardView5, BankCardView2 cardView6, View dividerView1, View dividerView2, ConstraintLayout contentLayout, RecyclerView recyclerView, TextView footerText) {
        this.rootView = rootView;
        this.animationCard0 = cardView1;
        this.animationCard1 = cardView2;
        this.animationCard2 = cardView3;
        this.animationCard3 = cardView4;
        this.animationCard4 = cardView5;
        this.switchCardView = cardView6;
        this.contentLayout = contentLayout;
        this.cardsContent = dividerView1;
        this.addCardButton = dividerView2;
        this.cardsTipText = footerText;
        this.animationItem0 = frame1;
        this.animationItem1 = frame2;
        this.animationItem2 = frame3;
        this.animationItem3 = frame4;
        this.animationItem4 = frame5;
        this.cardGuideline = guideline;
        this.cardsBG = headerView;
        this.indicatorView1 = indicatorView1;
        this.indicatorView2 = indicatorView2;
        this.indicatorView3 = indicatorView3;
        this.indicatorView4 = indicatorView4;
        this.indicatorView5 = indicatorView5;
        this.cardsRecyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only if every earlier one succeeded, and id is reassigned just before each
     * lookup, so when the nesting falls through, id names the lookup that returned null. For
     * example, with every view present except card_frame3, the checks pass for card_header_view,
     * card_guideline, card_frame1 and card_frame2, id becomes card_frame3, the lookup returns null
     * and control drops to the throw with that id. A found view of the wrong class raises
     * ClassCastException at its cast instead.
     */
    public static BankCardListBinding bind(View rootView) {
        // id of the view looked up last; reported if that view is missing
        int id = ViewIds.card_header_view;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if(headerView != null){
            id = ViewIds.card_guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if(guideline != null){
                id = ViewIds.card_frame1;
                FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if(frame1 != null){
                    id = ViewIds.card_frame2;
                    FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if(frame2 != null){
                        id = ViewIds.card_frame3;
                        FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if(frame3 != null){
                            id = ViewIds.card_frame4;
                            FrameLayout frame4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if(frame4 != null){
                                id = ViewIds.card_frame5;
                                FrameLayout frame5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if(frame5 != null){
                                    id = ViewIds.card_indicator_view1;
                                    View indicatorView1 = ViewBindings.findChildViewById(rootView, id);
                                    if(indicatorView1 != null){
                                        id = ViewIds.card_indicator_view2;
                                        View indicatorView2 = ViewBindings.findChildViewById(rootView, id);
                                        if(indicatorView2 != null){
                                            id = ViewIds.card_indicator_view3;
                                            View indicatorView3 = ViewBindings.findChildViewById(rootView, id);
                                            if(indicatorView3 != null){
                                                id = ViewIds.card_indicator_view4;
                                                View indicatorView4 = ViewBindings.findChildViewById(rootView, id);
                                                if(indicatorView4 != null){
                                                    id = ViewIds.card_indicator_view5;
                                                    View indicatorView5 = ViewBindings.findChildViewById(rootView, id);
                                                    if(indicatorView5 != null){
                                                        id = ViewIds.card_view1;
                                                        BankCardView2 cardView1 = (BankCardView2) ViewBindings.findChildViewById(rootView, id);
                                                        if(cardView1 != null){
                                                            id = ViewIds.card_view2;
                                                            BankCardView2 cardView2 = (BankCardView2) ViewBindings.findChildViewById(rootView, id);
                                                            if(cardView2 != null){
                                                                id = ViewIds.card_view3;
                                                                BankCardView2 cardView3 = (BankCardView2) ViewBindings.findChildViewById(rootView, id);
                                                                if(cardView3 != null){
                                                                    id = ViewIds.card_view4;
                                                                    BankCardView2 cardView4 = (BankCardView2) ViewBindings.findChildViewById(rootView, id);
                                                                    if(cardView4 != null){
                                                                        id = ViewIds.card_view5;
                                                                        BankCardView2 cardView5 = (BankCardView2) ViewBindings.findChildViewById(rootView, id);
                                                                        if(cardView5 != null){
                                                                            id = ViewIds.card_view6;
                                                                            BankCardView2 cardView6 = (BankCardView2) ViewBindings.findChildViewById(rootView, id);
                                                                            if(cardView6 != null){
                                                                                id = ViewIds.card_divider_view1;
                                                                                View dividerView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                if(dividerView1 != null){
                                                                                    id = ViewIds.card_divider_view2;
                                                                                    View dividerView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if(dividerView2 != null){
                                                                                        // The root is cast rather than looked up, so there
                                                                                        // is no null check; a root that is not a
                                                                                        // ConstraintLayout throws ClassCastException here,
                                                                                        // after all earlier lookups have succeeded, instead
                                                                                        // of the missing-view error.
                                                                                        ConstraintLayout contentLayout = (ConstraintLayout)rootView;
                                                                                        id = ViewIds.card_recycler_view;
                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if(recyclerView != null){
                                                                                            id = ViewIds.card_footer_text;
                                                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if(footerText != null){
                                                                                                // The cast root is passed twice, as rootView and as
                                                                                                // contentLayout.
                                                                                                return new BankCardListBinding(contentLayout, headerView, guideline, frame1, frame2, frame3, frame4, frame5, indicatorView1, indicatorView2, indicatorView3, indicatorView4, indicatorView5, cardView1, cardView2, cardView3, cardView4, cardView5, cardView6, dividerView1, dividerView2, contentLayout, recyclerView, footerText);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The layout is inflated detached and, when requested, added to parent before bind runs, so a
     * bind failure leaves the view already attached.
     */
    public static BankCardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // parent without adding the view; parent may be null when attachToParent is false.
        View root = inflater.inflate(LayoutIds.bank_card_list, parent, false);
        if(attachToParent){
            // With attachToParent true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
