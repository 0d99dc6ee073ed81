/*
 * Binds the three views of redeem_gift_info under a ConstraintLayout root, looked up once at
 * construction and kept in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallera.cardpackage.R;

/**
 * View binding of layout/redeem_gift_info, the row of RedeemGiftInfoAdapter: the gift list and the
 * show more / show less button with its label.
 */
public final class RedeemGiftInfoBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot() returns it without a cast.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView giftRecyclerView;
    public final View showAllButton;
    public final TextView showAllText;

    private RedeemGiftInfoBinding(ConstraintLayout root) {
        rootView = root;
        giftRecyclerView = root.findViewById(R.id.giftRecyclerView);
        showAllButton = root.findViewById(R.id.showAllButton);
        showAllText = root.findViewById(R.id.showAllText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflated root is cast to ConstraintLayout, so a layout with another root type throws
     * ClassCastException. attachToParent is ignored: the view comes back unattached, and parent
     * only supplies layout parameters.
     */
    public static RedeemGiftInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RedeemGiftInfoBinding((ConstraintLayout) inflater.inflate(R.layout.redeem_gift_info, parent, false));
    }
}
