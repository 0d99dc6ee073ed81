package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallera.cardpackage.R;

/**
 * View binding of layout/fragment_redeem_code, with the views RedeemCodeFragment and FloatBtnUtil
 * read: the game list, the bound player or the add-player row, the code field with its state icon
 * and error, and the bar that floats the code field above the keyboard.
 */
public final class FragmentRedeemCodeBinding implements ViewBinding {
    private final View rootView;
    public final View layoutBackground;
    public final ImageView ivBack;
    public final RecyclerView rvGames;
    public final View layoutPlayerInfo;
    public final TextView tvPlayerName;
    public final TextView tvPlayerId;
    public final View layoutChoosePlayer;
    public final View layoutAddPlayer;
    public final EditText etRedeemCode;
    public final ImageView ivRedeemCodeState;
    public final ImageView ivScan;
    public final TextView tvRedeemCodeError;
    public final TextView btnRedeem;
    public final View ivFloat;
    public final EditText etRedeemCodeF;
    public final ImageView ivRedeemCodeFState;

    private FragmentRedeemCodeBinding(View root) {
        rootView = root;
        layoutBackground = root.findViewById(R.id.layoutBackground);
        ivBack = root.findViewById(R.id.ivBack);
        rvGames = root.findViewById(R.id.rvGames);
        layoutPlayerInfo = root.findViewById(R.id.layoutPlayerInfo);
        tvPlayerName = root.findViewById(R.id.tvPlayerName);
        tvPlayerId = root.findViewById(R.id.tvPlayerId);
        layoutChoosePlayer = root.findViewById(R.id.layoutChoosePlayer);
        layoutAddPlayer = root.findViewById(R.id.layoutAddPlayer);
        etRedeemCode = root.findViewById(R.id.etRedeemCode);
        ivRedeemCodeState = root.findViewById(R.id.ivRedeemCodeState);
        ivScan = root.findViewById(R.id.ivScan);
        tvRedeemCodeError = root.findViewById(R.id.tvRedeemCodeError);
        btnRedeem = root.findViewById(R.id.btnRedeem);
        ivFloat = root.findViewById(R.id.ivFloat);
        etRedeemCodeF = root.findViewById(R.id.etRedeemCodeF);
        ivRedeemCodeFState = root.findViewById(R.id.ivRedeemCodeFState);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentRedeemCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_redeem_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentRedeemCodeBinding(root);
    }
}
