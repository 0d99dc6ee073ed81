/*
 * Shows an order for confirmation and submits it, with two entry paths chosen from the activity's
 * extras. When an order-info JSON is present, it is parsed into orderInfoModel, the labels are
 * filled and requestOrderInfo is sent at once. Otherwise a non-empty token is first resolved with
 * requestQueryTokenInfo, whose response fills orderInfoModel and then sends the same request. The
 * OrderRes observer then branches on the same order-info text. With order info it stores the order
 * number and moves to the success state. Without it, it copies the pay token into GlobalData,
 * routes to PaymentActivity and finishes. Any failure shows a toast and closes the activity two
 * seconds later.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import app.ui.binding.ActionBinding;

import kotlin.Unit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulepay.model.response.OrderRes;
import com.vallera.cardpackage.modulepay.model.response.QueryTokenInfoRes;
import com.vallera.cardpackage.modulepay.viewmodel.OrderViewViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import executor.AppExecutor;

import listener.OnMultiClickListener;

import res.ViewIds;

import logging.Logger;

import imageloader.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderViewFragment extends BaseMvvmFragment<OrderViewViewModel> {

    private final String TAG = "OrderViewFragment";

    /**
     * The public string fields from here to orderInfo stay null until onViewCreated fills them
     * from the intent extras.
     */
    public String mName;

    public String mLogo;

    public String pPrice;

    public String pAmount;

    public String pGive;

    public String pLogo;

    public String orderInfo;

    private String userName = "";

    private String token = "";

    /**
     * Starts as an empty model, which is either replaced by the parsed order-info JSON or filled
     * in place by the token response.
     */
    private OrderInfoModel orderInfoModel = new OrderInfoModel();

    public ActionBinding binding;

    public final String getLogTag() {
        return TAG;
    }

    public OrderViewFragment() {
    }

    /**
     * Each getter of this kind throws an uninitialized-property exception while its field is still
     * null, i.e. before onViewCreated; each setter rejects null.
     */
    public final String getName() {
        String value = this.mName;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mName");
        }

        return value;
    }

    public final void setName(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.mName = value;
    }

    public final String getLogo() {
        String value = this.mLogo;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLogo");
        }

        return value;
    }

    public final void setLogo(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.mLogo = value;
    }

    public final String getPromoPrice() {
        String value = this.pPrice;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pPrice");
        }

        return value;
    }

    public final void setPromoPrice(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.pPrice = value;
    }

    public final String getPromoAmount() {
        String value = this.pAmount;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pAmount");
        }

        return value;
    }

    public final void setPromoAmount(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.pAmount = value;
    }

    public final String getPromoGive() {
        String value = this.pGive;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pGive");
        }

        return value;
    }

    public final void setPromoGive(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.pGive = value;
    }

    public final String getPromoLogo() {
        String value = this.pLogo;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pLogo");
        }

        return value;
    }

    public final void setPromoLogo(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.pLogo = value;
    }

    public final String getOrderInfo() {
        String value = this.orderInfo;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderInfo");
        }

        return value;
    }

    public final void setOrderInfo(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.orderInfo = value;
    }

    public final OrderInfoModel getOrderInfoModel() {
        return this.orderInfoModel;
    }

    /**
     * Throws before onCreateView has run, so any binding access must come after view creation.
     */
    public final ActionBinding getBinding() {
        ActionBinding value = this.binding;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return value;
    }

    public final void setBinding(@NotNull ActionBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ActionBinding inflated = ActionBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // The binding is stored before getBinding is called on the next line, which would
        // otherwise throw.
        this.setBinding(inflated);
        MotionLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // extras stays null when there is no activity, no intent or no extras bundle, which
        // selects the null branch in each assignment below.
        Activity activity = this.getActivity();
        Bundle extras = null;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                extras = intent.getExtras();
            }
        }

        // String.valueOf(null) gives the four-letter text "null". With no extras at all, every
        // field except the order info and the token becomes "null". With extras present, a
        // missing key gives "".
        this.setName(String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_M_NAME", "") : null));
        this.setLogo(String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_M_LOGO", "") : null));
        this.setPromoPrice(String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_M_PRICE", "") : null));
        this.setPromoAmount(String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_M_AMOUNT", "") : null));
        this.setPromoGive(String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_M_GIVE", "") : null));
        this.setPromoLogo(String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_P_LOGO", "") : null));
        this.userName = String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_USER_NAME", "") : null);
        // Order info and token fall back to an empty string instead of null, so neither can become
        // the four-letter text "null" that would look non-empty to the checks below.
        this.setOrderInfo(String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_P_INFO", "") : ""));
        this.token = String.valueOf(extras != null ? extras.getString("EXTRA_ORDER_VIEW_TOKEN", "") : "");
        Logger.log(this.TAG, "onViewCreated orderInfo : " + this.getOrderInfo());
        // The order-info path wins when both order info and a token are present; the token is
        // consulted only when the order info is empty.
        if (!StringUtils.isEmpty(this.getOrderInfo())) {
            // A null parse result fails the check on the next line with an exception instead of
            // being stored.
            Object parsed = JsonHelper.getInstance().fromJson(this.getOrderInfo(), OrderInfoModel.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
            this.orderInfoModel = (OrderInfoModel)parsed;
            this.getBinding().labelFour.setText((CharSequence)this.getName());
            this.getBinding().labelSeven.setText((CharSequence)this.getPromoPrice());
            this.getBinding().labelTwo.setText((CharSequence)this.getPromoAmount());
            // The character number is shown in parentheses, e.g. "12345" is shown as "(12345)".
            this.getBinding().labelFive.setText((CharSequence)("(" + this.orderInfoModel.getCharacNo() + ")"));
            this.getBinding().labelSix.setText((CharSequence)this.userName);
            // This branch runs only when extras existed, so a missing give key arrives as "" and
            // hides the label; a value of "5" is shown as "+5".
            if (StringUtils.isEmpty(this.getPromoGive())) {
                this.getBinding().labelThree.setVisibility(View.GONE);
            } else {
                this.getBinding().labelThree.setVisibility(View.VISIBLE);
                this.getBinding().labelThree.setText((CharSequence)("+" + this.getPromoGive()));
            }

            ImageLoader.getInstance().load(this.getActivity(), this.getBinding().iconOne, this.getLogo());
            ImageLoader.getInstance().load(this.getActivity(), this.getBinding().iconTwo, this.getPromoLogo());
            ((OrderViewViewModel)this.viewModel).requestOrderInfo(this.orderInfoModel, this.getActivity());
        } else if (!StringUtils.isEmpty(this.token)) {
            ((OrderViewViewModel)this.viewModel).requestQueryTokenInfo(this.token, this.getActivity());
        }

        // The primary button closes the activity at any time, whether or not a request is still
        // pending.
        this.getBinding().primaryButton.setOnClickListener(it -> onBackClick(this, it));
    }

    @Override
    protected void initListeners() {
        // Observers are tied to the view lifecycle owner, so they are dropped when the view is
        // destroyed, and the hasObservers check skips registering while one is still attached.
        super.initListeners();
        // region 订单信息返回
        if (!((OrderViewViewModel)this.viewModel).getOrderRes().hasObservers()) {
            ((OrderViewViewModel)this.viewModel).getOrderRes().observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1<OrderRes, Unit>() {
                @Override
                public Unit invoke(final OrderRes result) {
                    // On success the branch is chosen by the order-info text: non-empty means the
                    // order-info path, empty means the order came through the token path.
                    if (result != null && result.isSuccess()) {
                        if (!StringUtils.isEmpty(OrderViewFragment.this.getOrderInfo())) {
                            Activity activity = OrderViewFragment.this.getActivity();
                            if (activity != null) {
                                Intent intent = activity.getIntent();
                                if (intent != null) {
                                    // The order number is stored on the activity intent under the
                                    // key from PurchaseResultFragment.companion.
                                    intent.putExtra(PurchaseResultFragment.companion.getOrderNoKey(), result.getData().getOrderNo());
                                }
                            }

                            // The success state is shown in place; this branch neither routes nor
                            // finishes.
                            OrderViewFragment.this.getBinding().contentMotion.transitionToState(ViewIds.orderSuccessState);
                        } else {
                            OrderRes value = (OrderRes) ((OrderViewViewModel) OrderViewFragment.this.viewModel).getOrderRes().getValue();
                            String payToken = value != null && value.getData() != null ? value.getData().getPayToken() : null;
                            // Only the query parameter named token is pulled out of the pay-token
                            // URI, and it is used solely in the log line below.
                            String token = payToken != null ? Uri.parse(payToken).getQueryParameter("token") : null;
                            Logger.log(OrderViewFragment.this.getLogTag(), "token = " + token);
                            Logger.log(OrderViewFragment.this.getLogTag(), "payToken = " + OrderViewFragment.this.viewModel + ".orderRes.value?.data?.payToken");
                            OrderRes latest = (OrderRes) ((OrderViewViewModel) OrderViewFragment.this.viewModel).getOrderRes().getValue();
                            // GlobalData is filled before the route is built, because the route's
                            // EXTRA_PAY_TOKEN is read back from GlobalData's order info.
                            GlobalData.getInstance().setAppOrderInfo(latest != null && latest.getData() != null ? latest.getData().getPayToken() : null);
                            GlobalData.getInstance().getOrderInfo().orderInfoModel = OrderViewFragment.this.getOrderInfoModel();
                            GlobalData.getInstance().orderInfo.orderNo = result.getData().getOrderNo();
                            RouterManger.getInstance()
                                    .build("/pay/PaymentActivity")
                                    .withString("EXTRA_PAY_TOKEN", GlobalData.getInstance().orderInfo.payToken)
                                    .navigation();
                            // The activity is finished right after the route to PaymentActivity is
                            // started, so this screen is not left behind it.
                            Activity activity = OrderViewFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    } else {
                        // A null result also lands here; the toast then gets a null message.
                        ToastUtils.getInstance().showToast(OrderViewFragment.this.getContext(), result != null ? result.msg : null);
                        // The 2000 ms delay leaves the toast visible before the activity closes.
                        AppExecutor.runDelayed(() -> {
                            Intrinsics.checkNotNullParameter(OrderViewFragment.this, "this$0");
                            Activity activity = OrderViewFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        },  2000L);
                    }
                    return Unit.INSTANCE;
                }
            }));
        }
        // endregion OrderRes

        // region QueryTokenInfoRes
        if (!((OrderViewViewModel)this.viewModel).getQueryTokenInfoRes().hasObservers()) {
            ((OrderViewViewModel)this.viewModel).getQueryTokenInfoRes().observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1<QueryTokenInfoRes, Unit>() {
                // Runs on the token path only: a successful response completes orderInfoModel and
                // sends the order, whose OrderRes then takes the payment hand-off branch because
                // the order info is empty.
                @Override
                public Unit invoke(QueryTokenInfoRes result) {
                    // Account and character data come from the response's mbOrderInfo; zoneid is
                    // converted to text with String.valueOf, and the shelf product id is added
                    // together with the string "1".
                    if (result != null && result.isSuccess()) {
                        (OrderViewFragment.this.getOrderInfoModel().addInfo(result.getMbOrderInfo().openid, result.getMbOrderInfo().appid, result.getMbOrderInfo().characNo, String.valueOf(result.getMbOrderInfo().zoneid), result.getMbOrderInfo().openid)).addPurchaseInfo(result.getMbOrderInfo().shelfProductId, "1");
                        // Promotions are copied only when present, so a null list keeps whatever
                        // the model already holds.
                        if (result.getMbOrderInfo().promotionDatas != null) {
                            OrderViewFragment.this.getOrderInfoModel().setPromotions(result.getMbOrderInfo().promotionDatas);
                        }
                        ((OrderViewViewModel) OrderViewFragment.this.viewModel).requestOrderInfo(OrderViewFragment.this.getOrderInfoModel(), OrderViewFragment.this.getActivity());
                    } else {
                        // Same failure handling as the order observer: a toast, then the activity
                        // is closed after 2000 ms.
                        ToastUtils.getInstance().showToast(OrderViewFragment.this.getContext(), result != null ? result.msg : null);
                        AppExecutor.runDelayed(() -> {
                            Intrinsics.checkNotNullParameter(OrderViewFragment.this, "this$0");
                            Activity activity = OrderViewFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        },  2000L);
                    }
                    return Unit.INSTANCE;
                }
            }));
        }
        // endregion QueryTokenInfoRes
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Target of the primary-button lambda; it finishes the activity only if the fragment is still
     * attached to one.
     */
    private static final void onBackClick(OrderViewFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Repeats the payment hand-off of the token branch without setting the order number; it
        // then navigates with orderViewToPaymentAction instead of finishing the activity.
        this.getBinding().secondaryButton.setOnClickListener((View.OnClickListener)(new OnMultiClickListener() {
            @Override
            public void onMultiClick(final View view) {
                OrderRes value = (OrderRes) ((OrderViewViewModel) OrderViewFragment.this.viewModel).getOrderRes().getValue();
                String payToken = value != null && value.getData() != null ? value.getData().getPayToken() : null;
                String token = payToken != null ? Uri.parse(payToken).getQueryParameter("token") : null;
                Logger.log(OrderViewFragment.this.getLogTag(), "token = " + token);
                Logger.log(OrderViewFragment.this.getLogTag(), "payToken = " + OrderViewFragment.this.viewModel + ".orderRes.value?.data?.payToken");
                OrderRes latest = (OrderRes) ((OrderViewViewModel) OrderViewFragment.this.viewModel).getOrderRes().getValue();
                // If no OrderRes has arrived yet, null is passed here as the pay token.
                GlobalData.getInstance().setAppOrderInfo(latest != null && latest.getData() != null ? latest.getData().getPayToken() : null);
                GlobalData.getInstance().getOrderInfo().orderInfoModel = OrderViewFragment.this.getOrderInfoModel();
                RouterManger.getInstance()
                        .build("/pay/PaymentActivity")
                        .withString("EXTRA_PAY_TOKEN", GlobalData.getInstance().orderInfo.payToken)
                        .navigation();
                OrderViewFragment.this.navController.navigate(ViewIds.orderViewToPaymentAction);
            }
        }));
    }
}
