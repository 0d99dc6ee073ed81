/*
 * Shows what a redeem code buys and places the order for it. initData decodes the code's info from
 * the JSON product argument and fills the game name and the product, gift and player lists. It
 * also wires the confirm button to build an order from the first product and the id arguments,
 * then hand that order with the code to the ViewModel. initListeners observes the ViewModel's
 * order response, and onOrder turns it into the result page's arguments, clears it and navigates
 * to the result.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallera.cardpackage.R;
import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes.ShelfInfo.ProductsModel.BaseGroupModel.GroupedPromotionsModel.CREDITCARDModel;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulepay.model.response.OrderRes;
import com.vallera.cardpackage.modulepay.model.response.QueryRedeemCodeInfoRes;
import com.vallera.cardpackage.modulepay.ui.view.RedeemGiftInfoAdapter;
import com.vallera.cardpackage.modulepay.ui.view.RedeemPlayerAdapter;
import com.vallera.cardpackage.modulepay.ui.view.RedeemProductInfoAdapter;
import com.vallera.cardpackage.modulepay.viewmodel.RedeemConfirmViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.RedeemConfirmBinding;
import kotlin.Unit;
import listener.OnMultiClickListener;

/**
 * Confirm step of redeeming a code: shows the code's products, their gifts and the player they go
 * to (arguments from RedeemCodeFragment under the names of {@link ConfirmKeys}), then orders the
 * first product paid with the code and goes on to the result.
 */
public final class RedeemConfirmFragment extends BaseMvvmFragment<RedeemConfirmViewModel> {
    /**
     * Static and shared, so the sending fragment can put its arguments under the same names
     * without an instance of this fragment.
     */
    public static final ConfirmKeys keys = new ConfirmKeys();
    private RedeemConfirmBinding binding;

    /** The argument names RedeemCodeFragment fills in. */
    public static final class ConfirmKeys {
        /**
         * Each getter returns a fixed name; a value put under any other name reads back as null
         * here.
         */
        public final String getProductKey() {
            return "KEY_REDEEM_PRODUCT";
        }

        public final String getPlayerNameKey() {
            return "KEY_PLAYER_NAME";
        }

        public final String getPlayerIdKey() {
            return "KEY_PLAYER_ID";
        }

        public final String getOpenIdKey() {
            return "KEY_OPEN_ID";
        }

        public final String getOfferIdKey() {
            return "KEY_OFFER_ID";
        }

        public final String getServiceIdKey() {
            return "KEY_SERVICE_ID";
        }

        public final String getRoleIdKey() {
            return "KEY_ROLE_ID";
        }

        public final String getRedeemCodeKey() {
            return "KEY_REDEEM_CODE";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RedeemConfirmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        super.initData();
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        Bundle args = requireArguments();
        viewModel.setRedeemCodeInfoBean((QueryRedeemCodeInfoRes.QueryRedeemCodeInfo.RedeemCodeInfoBean) JsonHelper.getInstance()
                .fromJson(args.getString(keys.getProductKey()), QueryRedeemCodeInfoRes.QueryRedeemCodeInfo.RedeemCodeInfoBean.class));
        // The same list feeds the product adapter, the gift scan below and the confirm click,
        // which orders its first element.
        List<ProductsModel> products = viewModel.getRedeemCodeInfoBean().products;
        binding.tvGameName.setText(viewModel.getRedeemCodeInfoBean().gameName);

        RedeemProductInfoAdapter productAdapter = new RedeemProductInfoAdapter();
        productAdapter.setProductData(products);
        binding.rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvProducts.setAdapter(productAdapter);

        // The gifts of a code come with its products' MIDASBUY_REDEEM promotions; the gift list
        // shows its first gift, so it is shown only when there is one.
        List<CREDITCARDModel.PromotionListModel> promotions = new ArrayList<>();
        boolean hasGift = false;
        // Every promotion in every product's midasBuyRedeem group goes to the gift adapter, with
        // or without gifts, and a product with a null link in that chain adds none. Example: if
        // product A has promotion P1 with no gifts and product B has P2 with one gift, then
        // promotions is [P1, P2] and hasGift is true.
        for (ProductsModel product : products) {
            if (product.getBaseGroup() != null && product.getBaseGroup().getGroupedPromotions() != null
                    && product.getBaseGroup().getGroupedPromotions().midasBuyRedeem != null
                    && product.getBaseGroup().getGroupedPromotions().midasBuyRedeem.getPromotionList() != null) {
                for (CREDITCARDModel.PromotionListModel promotion : product.getBaseGroup().getGroupedPromotions().midasBuyRedeem.getPromotionList()) {
                    promotions.add(promotion);
                    // Once one promotion with gifts has been seen, the flag stays true.
                    hasGift |= promotion.getGiftList() != null && !promotion.getGiftList().isEmpty();
                }
            }
        }
        if (hasGift) {
            RedeemGiftInfoAdapter giftAdapter = new RedeemGiftInfoAdapter();
            giftAdapter.setGiftData(promotions);
            binding.rvGifts.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvGifts.setAdapter(giftAdapter);
        } else {
            // GONE rather than INVISIBLE, so the empty list takes no space in the layout.
            binding.rvGifts.setVisibility(View.GONE);
        }

        // The player is changed on the code page: its title and button go back there.
        RedeemPlayerAdapter playerAdapter = new RedeemPlayerAdapter();
        // Either value is null when its argument was not put in.
        playerAdapter.setPlayerData(args.getString(keys.getPlayerIdKey()), args.getString(keys.getPlayerNameKey()));
        playerAdapter.setOnClickListener((view, position) -> navController.navigateUp());
        binding.rvPlayer.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPlayer.setAdapter(playerAdapter);

        binding.ivBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                navController.navigateUp();
            }
        });
        binding.btnConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The arguments are read at click time; only products.get(0) is ordered, whatever
                // the number of products.
                OrderInfoModel order = viewModel.buildOrderModel(products.get(0), args.getString(keys.getOpenIdKey()),
                        args.getString(keys.getOfferIdKey()), args.getString(keys.getPlayerIdKey()),
                        args.getString(keys.getServiceIdKey()), args.getString(keys.getRoleIdKey()));
                viewModel.requestOrderInfo(order, args.getString(keys.getRedeemCodeKey()));
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Bound to the view's lifecycle, so the observer ends with the view and a new one starts
        // with the next view; a new observer is first given the current value, which is why
        // onOrder clears it.
        viewModel.getOrderRes().observe(getViewLifecycleOwner(), new LiveDataObserver(res -> {
            onOrder((OrderRes) res);
            return Unit.INSTANCE;
        }));
    }

    /** The order paid with the code: the result shows its number, or the server's refusal. */
    private void onOrder(OrderRes res) {
        // Null is the cleared state set below, so receiving it never navigates.
        if (res == null) {
            return;
        }
        Bundle result = new Bundle();
        // RedeemResultFragment tells success from refusal by whether KEY_ORDER_NO is present, so
        // only one of the two keys is set.
        if (res.isSuccess()) {
            result.putString(RedeemResultFragment.KEY_ORDER_NO, res.getData().getOrderNo());
        } else {
            result.putString(RedeemResultFragment.KEY_MESSAGE, res.msg);
        }
        // Cleared before navigating: when the user comes back and this view is rebuilt, the
        // re-added observer would otherwise receive this response again and open the result a
        // second time.
        viewModel.getOrderRes().setValue(null);
        navController.navigate(R.id.actionToRedeemResult, result);
    }
}
