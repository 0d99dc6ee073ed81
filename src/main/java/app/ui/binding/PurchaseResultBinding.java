/*
 * Binds the views of fragment_purchase_result by looking each one up under the root once, at
 * construction, and keeping it in a final field. Callers get an instance only through inflate,
 * which inflates the layout and hands the right root to the private constructor. After that, the
 * fields are read directly and getRoot gives the view to show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.vallera.cardpackage.R;

import org.libpag.PAGView;

/**
 * View binding of layout/fragment_purchase_result, with the views PurchaseResultFragment reads.
 */
public final class PurchaseResultBinding implements ViewBinding {
    private final View rootView;

    public final Toolbar toolbar;

    public final ImageView btnBack;

    public final Button btnClose;

    public final PAGView pagView;

    public final View pagPlaceholder;

    public final TextView tvStatus;

    public final TextView tvMName;

    public final TextView tvPName;

    public final TextView tvOrderNo;

    public final TextView tvOrderPoint;

    public final View pGiveLayout;

    public final TextView pGiveText;

    public final TextView tvTransaction;

    /**
     * findViewById searches the root and all its descendants. An id the layout lacks leaves that
     * field null, and nothing here checks for it.
     */
    private PurchaseResultBinding(View root) {
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        btnBack = root.findViewById(R.id.btnBack);
        btnClose = root.findViewById(R.id.btnClose);
        pagView = root.findViewById(R.id.pagView);
        pagPlaceholder = root.findViewById(R.id.pagPlaceholder);
        tvStatus = root.findViewById(R.id.tvStatus);
        tvMName = root.findViewById(R.id.tvMName);
        tvPName = root.findViewById(R.id.tvPName);
        tvOrderNo = root.findViewById(R.id.tvOrderNo);
        tvOrderPoint = root.findViewById(R.id.tvOrderPoint);
        pGiveLayout = root.findViewById(R.id.pGiveLayout);
        pGiveText = root.findViewById(R.id.pGiveText);
        tvTransaction = root.findViewById(R.id.tvTransaction);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent rather than the new view. The
     * root is therefore taken as the parent's last child, which is where the inflated view was
     * just added, and parent must then be non-null. With false, the returned view is the layout's
     * own root.
     */
    public static PurchaseResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_purchase_result, parent, attachToParent);
        return new PurchaseResultBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
