/*
 * Holds the six views of fragment_redeem_confirm that callers use. They are found once under the
 * inflated root and kept in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallera.cardpackage.R;

/**
 * View binding of layout/fragment_redeem_confirm, with the views RedeemConfirmFragment reads.
 */
public final class RedeemConfirmBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivBack;
    public final TextView tvGameName;
    public final RecyclerView rvProducts;
    public final RecyclerView rvGifts;
    public final RecyclerView rvPlayer;
    public final TextView btnConfirm;

    /**
     * Each lookup searches the root and its descendants. An id the layout lacks leaves that field
     * null.
     */
    private RedeemConfirmBinding(View root) {
        rootView = root;
        ivBack = root.findViewById(R.id.ivBack);
        tvGameName = root.findViewById(R.id.tvGameName);
        rvProducts = root.findViewById(R.id.rvProducts);
        rvGifts = root.findViewById(R.id.rvGifts);
        rvPlayer = root.findViewById(R.id.rvPlayer);
        btnConfirm = root.findViewById(R.id.btnConfirm);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated unattached, whatever attachToParent says. A caller that wants
     * it attached must add getRoot() to the parent itself.
     */
    public static RedeemConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RedeemConfirmBinding(inflater.inflate(R.layout.fragment_redeem_confirm, parent, false));
    }
}
