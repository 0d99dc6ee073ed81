/*
 * Sends order and token-info requests for the payment screen and passes each reply, success or
 * error, to the UI through orderRes or queryTokenInfoRes. Both requests first check that the user
 * has a bank card. Without one, they open AddCardActivity, finish the given activity and send
 * nothing. Orders use the contract id of the first stored bank card.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.model.request.OrderReq;
import com.vallera.cardpackage.modulepay.model.response.OrderRes;
import com.vallera.cardpackage.modulepay.model.response.QueryTokenInfoRes;
import com.vallera.cardpackage.modulepay.repository.OrderViewRepository;

import logging.Logger;

public final class OrderViewViewModel extends BaseViewModel<OrderViewRepository> {

    /**
     * Raw LiveData of OrderRes replies. setOrderRes can swap it, and requestOrderInfo posts to
     * whichever instance is current.
     */
    private MutableLiveData orderRes = new MutableLiveData();

    private final MutableLiveData queryTokenInfoRes = new MutableLiveData();

    public OrderViewViewModel(@NonNull Application application) {
        super(application);
    }

    public final MutableLiveData getOrderRes() {
        return orderRes;
    }

    public final MutableLiveData getQueryTokenInfoRes() {
        return queryTokenInfoRes;
    }

    /**
     * With no card, the caller's activity is finished after navigation, and a null activity just
     * skips that step. With cards, the first entry of getBankCardInfoList supplies the contract
     * id, so the order of that list decides which contract the order uses.
     */
    public final void requestOrderInfo(OrderInfoModel orderInfoModel, Activity activity) {
        String contractId = "";
        if (!UserInfoConfig.getInstance().hasBankCards()) {
            RouterManger.getInstance().build("/pay/AddCardActivity").navigation();
            if (activity != null) {
                activity.finish();
            }
			return;
        }else {
			contractId = UserInfoConfig.getInstance().getBankCardInfoList().get(0).getContractId();
		}

        OrderReq orderReq = new OrderReq();
        orderReq.setBuyOrderInfo(orderInfoModel);
        // The contract id is written onto the order info read back from orderReq, just before the
        // request is sent.
        OrderInfoModel buyOrderInfo = orderReq.getBuyOrderInfo();
        buyOrderInfo.setContractId(contractId);
		Logger.log("","info.contractId :  " + orderReq.getBuyOrderInfo().getContractId());

        model.requestOrder(orderReq, new NetCallback<OrderRes>(OrderRes.class) {
            @Override
            public void onSuccess(OrderRes orderRes) {
                getOrderRes().postValue(orderRes);
            }

            @Override
            public void onError(int code, @NonNull OrderRes data) {
                getOrderRes().postValue(data);
            }
        });
    }

    public final void requestQueryTokenInfo(String token, Activity activity) {
        if (!UserInfoConfig.getInstance().hasBankCards()) {
            RouterManger.getInstance().build("/pay/AddCardActivity").navigation();
            if (activity != null) {
                activity.finish();
            }
			return;
        }

        // A null success reply posts nothing, so observers keep waiting. An error reply is always
        // posted.
        model.requestQueryTokenInfo(token, new NetCallback<QueryTokenInfoRes>(QueryTokenInfoRes.class) {
            @Override
            public void onSuccess(QueryTokenInfoRes queryTokenInfoRes) {
                if (queryTokenInfoRes != null) {
                    // A refused token has no data: it goes to the observers as it is, for its message.
                    if (queryTokenInfoRes.isSuccess()) {
                    QueryTokenInfoRes.RawParamData data = queryTokenInfoRes.getData();
					Logger.log("CTINetCallback","requestQueryTokenInfo res : " + (data != null ? data
							.getRawParams() : null));
                    // buildParamData runs only for a successful reply, and before posting, so
                    // observers receive the prepared data.
                    queryTokenInfoRes.buildParamData();
                    }
                    getQueryTokenInfoRes().postValue(queryTokenInfoRes);
                }
            }

            @Override
            public void onError(int code, @NonNull QueryTokenInfoRes data) {
                getQueryTokenInfoRes().postValue(data);
            }
        });
    }

    /**
     * Replacing the LiveData leaves earlier observers attached to the old instance.
     */
    public final void setOrderRes(MutableLiveData orderRes) {
        this.orderRes = orderRes;
    }
}
