/*
 * Builds and submits the order that spends a redeem code. buildOrderModel or buildRedeemModel
 * first assemble an OrderInfoModel from five required strings, and only buildOrderModel also adds
 * the product. requestOrderInfo then attaches the redeem pay method, the code and the result
 * pages, sends the request through the repository and posts the reply to orderRes. The redeem code
 * details for the screen are held in redeemCodeInfoBean, which must be set before
 * getRedeemCodeInfoBean is read.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.model.request.OrderReq;
import com.vallera.cardpackage.modulepay.model.response.OrderRes;
import com.vallera.cardpackage.modulepay.model.response.QueryRedeemCodeInfoRes;
import com.vallera.cardpackage.modulepay.repository.RedeemConfirmRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemConfirmViewModel extends BaseViewModel<RedeemConfirmRepository> {

    public RedeemConfirmViewModel(final Application application) {
        super(application);
    }

    /**
     * Works like a Kotlin lateinit getter: while the field is null, it throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    public final QueryRedeemCodeInfoRes.QueryRedeemCodeInfo.RedeemCodeInfoBean getRedeemCodeInfoBean() {
        QueryRedeemCodeInfoRes.QueryRedeemCodeInfo.RedeemCodeInfoBean bean = null;
        if (redeemCodeInfoBean != null) {
            bean = redeemCodeInfoBean;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("redeemCodeInfoBean");
        }
        return bean;
    }

    public final void setRedeemCodeInfoBean(QueryRedeemCodeInfoRes.QueryRedeemCodeInfo.RedeemCodeInfoBean redeemCodeInfoBean) {
        // A null bean is rejected; the public field can still be assigned directly.
        Intrinsics.checkNotNullParameter(redeemCodeInfoBean, "<set-?>");
        this.redeemCodeInfoBean = redeemCodeInfoBean;
    }

    public QueryRedeemCodeInfoRes.QueryRedeemCodeInfo.RedeemCodeInfoBean redeemCodeInfoBean;

    private MutableLiveData orderRes = new MutableLiveData();

    public final MutableLiveData getOrderRes() {
        return orderRes;
    }

    /**
     * Callbacks post to whatever this field holds when they fire, so observers of a replaced
     * LiveData miss later replies.
     */
    public final void setOrderRes(MutableLiveData orderRes) {
        this.orderRes = orderRes;
    }

    /**
     * 请求订单
     */

    public final void requestOrderInfo(OrderInfoModel orderInfo, String redeemCode) {
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        Intrinsics.checkNotNullParameter(redeemCode, "redeemCode");
        OrderReq req = new OrderReq();
        req.setBuyOrderInfo(orderInfo);
        // Marks the order as paid with the redeem pay method and carries the code the user
        // entered.
        OrderInfoModel.ChannelInfoData cInfo=new OrderInfoModel.ChannelInfoData();
        cInfo.setPaymethod(OrderInfoModel.ChannelInfoData.Companion.getPAYMETHOD_REDEEM());
        cInfo.setRedeemCode(redeemCode);
        req.getBuyOrderInfo().setChannelInfo(cInfo);

        // Sets the three result page addresses that travel with the order.
        OrderInfoModel.ResultUrl rInfo=new OrderInfoModel.ResultUrl();
        rInfo.setReturnUrl("https://www.paycenter.example/h5/overseah5/views/os_pay_v2/result.html");
        rInfo.setCancelUrl("https://www.paycenter.example/h5/overseah5/views/os_pay_v2/fail.html");
        rInfo.setFlexibleReturnUrl("https://www.paycenter.example/h5/overseah5/views/riskcontrol/landing.html");
        req.getBuyOrderInfo().setResultUrl(rInfo);
        model.requestOrder(req, new NetCallback<OrderRes>(OrderRes.class) {
            @Override
            public void onSuccess(OrderRes e) {
                // Every success callback is posted as received, and so is an error.
                orderRes.postValue(e);
            }

            @Override
            public void onError(int p0, OrderRes e) {
                orderRes.postValue(e);
            }

        });
    }

    /**
     * Each of val1 to val5 must be non-null, or checkNotNull throws, and they reach addInfo in
     * that order. The product id is then added with the fixed second argument "1", and
     * getGiveAmount receives the product along with the model built so far.
     */
    public final OrderInfoModel buildOrderModel(GetShelfInfoRes.ShelfInfo.ProductsModel productsModel, String val1, String val2, String val3, String val4,
                                                String val5) {
        Intrinsics.checkNotNullParameter(productsModel, "productsModel");
        OrderInfoModel model = OrderInfoModel.Companion.buildOrderInfo();
        Intrinsics.checkNotNull(val1);
        Intrinsics.checkNotNull(val2);
        Intrinsics.checkNotNull(val3);
        Intrinsics.checkNotNull(val4);
        Intrinsics.checkNotNull(val5);
        OrderInfoModel model2 = model.addInfo(val1, val2, val3, val4, val5);
        String id = productsModel.productId;
        Intrinsics.checkNotNullExpressionValue(id, "productId");
        OrderInfoModel model3 = model2.addPurchaseInfo(id, "1");
        productsModel.getGiveAmount(productsModel, model3);
        return model3;
    }

    /**
     * Follows the same steps as buildOrderModel up to addInfo but adds no product; productsModel
     * is only checked for null.
     */
    public final OrderInfoModel buildRedeemModel(GetShelfInfoRes.ShelfInfo.ProductsModel productsModel, String val1, String val2, String val3, String val4,
                                                 String val5) {
        Intrinsics.checkNotNullParameter(productsModel, "productsModel");
        OrderInfoModel model = OrderInfoModel.Companion.buildOrderInfo();
        Intrinsics.checkNotNull(val1);
        Intrinsics.checkNotNull(val2);
        Intrinsics.checkNotNull(val3);
        Intrinsics.checkNotNull(val4);
        Intrinsics.checkNotNull(val5);
        OrderInfoModel model2 = model.addInfo(val1, val2, val3, val4, val5);
        return model2;
    }

}
