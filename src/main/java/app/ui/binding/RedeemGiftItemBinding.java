/*
 * Binds the icon, name and limit views of redeem_gift_item, found once under a ConstraintLayout
 * root and kept in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallera.cardpackage.R;

/**
 * View binding of layout/redeem_gift_item, one gift of RedeemGiftAdapter: icon, name and limit.
 */
public final class RedeemGiftItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView limitText;

    /**
     * The field names drop the gift prefix of the layout ids, so giftIconImage becomes iconImage,
     * and so on. A missing id leaves its field null.
     */
    private RedeemGiftItemBinding(ConstraintLayout root) {
        rootView = root;
        iconImage = root.findViewById(R.id.giftIconImage);
        nameText = root.findViewById(R.id.giftNameText);
        limitText = root.findViewById(R.id.giftLimitText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent has no effect. The row is always inflated unattached, and its root is cast to
     * ConstraintLayout.
     */
    public static RedeemGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RedeemGiftItemBinding((ConstraintLayout) inflater.inflate(R.layout.redeem_gift_item, parent, false));
    }
}
