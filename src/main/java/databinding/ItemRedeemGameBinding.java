package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vallera.cardpackage.R;

/**
 * View binding of layout/item_redeem_game, one game of RedeemGameAdapter: its logo, its name and
 * the background that marks the selected one.
 */
public final class ItemRedeemGameBinding implements ViewBinding {
    private final View rootView;
    public final View itemLayout;
    public final View viewSelectBg;
    public final ImageView ivLogo;
    public final TextView tvName;

    private ItemRedeemGameBinding(View root) {
        rootView = root;
        itemLayout = root.findViewById(R.id.itemLayout);
        viewSelectBg = root.findViewById(R.id.viewSelectBg);
        ivLogo = root.findViewById(R.id.ivLogo);
        tvName = root.findViewById(R.id.tvName);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemRedeemGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_redeem_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemRedeemGameBinding(root);
    }
}
