/*
 * Drives redeem-code entry, where a player binding must be chosen before any code is sent.
 * requestGetUserIdBind loads the user's bindings into getUserIdBindResLiveData. openChoosePlayerId
 * passes those bindings and the merchant to the chooser screen, and setUserBindInfo supplies the
 * binding that requestRedeemCodeInfo reads. requestRedeemCodeInfo builds the query from that
 * binding and the merchant and posts the reply to queryRedeemCodeInfoResLiveData. setMerchant has
 * to run first, because getMerchant throws while merchant is null.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import app.config.ConfigInfoManager;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.model.response.GetUserIdBindRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.model.request.QueryRedeemCodeInfoReq;
import com.vallera.cardpackage.modulepay.model.response.QueryRedeemCodeInfoRes;
import com.vallera.cardpackage.modulepay.repository.RedeemCodeRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemCodeViewModel extends BaseViewModel<RedeemCodeRepository> {

    private GetUserIdBindRes.DataModel.UserIdBindInfoModel userBindInfo;
    private MutableLiveData queryRedeemCodeInfoResLiveData = new MutableLiveData();

    private MutableLiveData getUserIdBindResLiveData = new MutableLiveData();

    public RedeemCodeViewModel(final Application application) {
        super(application);
    }

    public final MutableLiveData getGetUserIdBindResLiveData() {
        return getUserIdBindResLiveData;
    }

    /**
     * Callbacks post to whatever this field holds when they fire, so observers of a replaced
     * LiveData stop receiving replies.
     */
    public final void setGetUserIdBindResLiveData(MutableLiveData getUserIdBindResLiveData) {
        this.getUserIdBindResLiveData = getUserIdBindResLiveData;
    }

    public final MutableLiveData getQueryRedeemCodeInfoResLiveData() {
        return queryRedeemCodeInfoResLiveData;
    }

    public final void setQueryRedeemCodeInfoResLiveData(MutableLiveData queryRedeemCodeInfoResLiveData) {
         this.queryRedeemCodeInfoResLiveData = queryRedeemCodeInfoResLiveData;
    }


    /**
     * Callers get either a non-null merchant or an UninitializedPropertyAccessException, never
     * null, so the return after the throw is not reached.
     */
    public final GetMerchantsRes.DataDTO.MerchantListDTO getMerchant() {
        GetMerchantsRes.DataDTO.MerchantListDTO current = merchant;
        if (current != null) {
            return current;
        } else {
            // Throws because the merchant has not been set yet.
            Intrinsics.throwUninitializedPropertyAccessException("merchant");
            return null;
        }
    }

    public final void setMerchant(GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO) {
        // A null merchant is rejected here; the field is still public and can be assigned
        // directly.
        Intrinsics.checkNotNullParameter(merchantListDTO, "<set-?>");
        merchant = merchantListDTO;
    }
    public GetMerchantsRes.DataDTO.MerchantListDTO merchant;

    /**
     * Gives false for any non-null text.
     */
    public final boolean isRedeemCode(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        return false;
    }

    private String code = "/^[A-Za-z0-9]{18}$/g";

    public final String getCode() {
        return code;
    }

    public final void setCode(String s) {
        code = s;
    }

    public final void openChoosePlayerId() {

        if (getMerchant() != null) {

            // When no bindings have been loaded, an empty GetUserIdBindRes is sent, so the chooser
            // always receives a non-null KEY_USER_BIND extra.
            GetUserIdBindRes res = null;
            if (getUserIdBindResLiveData.getValue() == null) {
                res = new GetUserIdBindRes();
            } else {
                res = (GetUserIdBindRes) getUserIdBindResLiveData.getValue();
            }

            // Navigation is started from the top activity of the app's stack with request code 1.
            RouterManger.getInstance()
                    .build("/main/ChoosePlayerIdActivity")
                    .withSerializable("KEY_USER_BIND", res)
                    .withString("KEY_NAME_KEY", getMerchant().merchantName)
                    .withSerializable("KEY_MERCH_KEY", getMerchant())
                    .navigation(ActivityStackUtil.getTopActivity(), 1);

        }
    }

    public final GetUserIdBindRes.DataModel.UserIdBindInfoModel getUserBindInfo() {
        return userBindInfo;
    }

    public final void setUserBindInfo(GetUserIdBindRes.DataModel.UserIdBindInfoModel dataModel) {
        userBindInfo = dataModel;
    }

    public final void requestGetUserIdBind(String str) {

        // The user id comes from UserInfoConfig. Failures and unsuccessful replies leave the
        // LiveData untouched, so openChoosePlayerId then falls back to an empty reply.
        model.requestGetUserIdBind(str, UserInfoConfig.getInstance().getUserId(), new NetCallback<GetUserIdBindRes>(GetUserIdBindRes.class) {
            @Override
            public void onSuccess(GetUserIdBindRes e) {
                if (e != null && e.isSuccess()) {
                    getUserIdBindResLiveData.postValue(e);
                }
            }

            @Override
            public void onError(int p0, GetUserIdBindRes e) {

            }
        });
    }

    //提交兑换码
    public final void requestRedeemCodeInfo(String redeemCode) {
        Intrinsics.checkNotNullParameter(redeemCode, "redeemCode");

        // Without a chosen binding no request is made; the chooser opens instead, and the code has
        // to be submitted again once a binding is set.
        if (userBindInfo == null) {
            openChoosePlayerId();
            return;
        }

        QueryRedeemCodeInfoReq req = new QueryRedeemCodeInfoReq();
        req.setRedeemCode(redeemCode);

        req.setOpenId(String.valueOf(userBindInfo != null ? userBindInfo.openId : null));
        req.setServerId(String.valueOf(userBindInfo != null ? userBindInfo.zoneId : null));

        getMerchant().toGameDataList();

        // The role id is only sent for merchants that are not single-server.
        if(!getMerchant().isSingleServer()){
            req.setRoleId(String.valueOf(userBindInfo != null ? userBindInfo.roleId : null));
        }
        req.setOfferId(getMerchant().offerId);
        req.setRegion(ConfigInfoManager.getInstance().getRegion());
        req.setFlexibleReturnUrl("https://www.paycenter.example/h5/overseah5/views/riskcontrol/landing.html");

        // Only success replies are posted; on an error nothing reaches observers.
        model.requestRedeemCodeInfo(req, new NetCallback<QueryRedeemCodeInfoRes>(QueryRedeemCodeInfoRes.class) {
            @Override
            public void onSuccess(QueryRedeemCodeInfoRes e) {
                getQueryRedeemCodeInfoResLiveData().postValue(e);
            }

            @Override
            public void onError(int p0, QueryRedeemCodeInfoRes p1) {

            }
        });
    }
}
