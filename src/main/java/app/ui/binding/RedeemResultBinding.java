/*
 * Binds five views of fragment_redeem_result: the PAGView animation, the status, order number and
 * transaction texts, and the close button. They are looked up once under the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vallera.cardpackage.R;

import org.libpag.PAGView;

/**
 * View binding of layout/fragment_redeem_result, with the views RedeemResultFragment reads.
 */
public final class RedeemResultBinding implements ViewBinding {
    private final View rootView;
    public final PAGView pagView;
    public final TextView tvStatus;
    public final TextView tvOrderNo;
    public final TextView tvTransaction;
    public final TextView btnClose;

    /**
     * A view whose id is absent from the layout leaves its field null, and no check is made here.
     */
    private RedeemResultBinding(View root) {
        rootView = root;
        pagView = root.findViewById(R.id.pagView);
        tvStatus = root.findViewById(R.id.tvStatus);
        tvOrderNo = root.findViewById(R.id.tvOrderNo);
        tvTransaction = root.findViewById(R.id.tvTransaction);
        btnClose = root.findViewById(R.id.btnClose);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout parameters. The view is never attached, whatever
     * attachToParent says.
     */
    public static RedeemResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RedeemResultBinding(inflater.inflate(R.layout.fragment_redeem_result, parent, false));
    }
}
