/*
 * Lets the payment settings screen clear a red-point marker on the server and check a payment
 * password, with the check result published through setPayPwdRes.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.config.ConfigInfoManager;

import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.repository.PaymentSettingRepository;

public class PaymentSettingViewModel extends BaseViewModel<PaymentSettingRepository> {

    public PaymentSettingViewModel(Application application) {
        super(application);
    }

    private MutableLiveData<SetPayPwdRes> setPayPwdRes = new MutableLiveData<>();

    public MutableLiveData<SetPayPwdRes> getSetPayPwdRes() {
        return setPayPwdRes;
    }

    /**
     * The local red point is removed only after the server call succeeds; on error nothing
     * changes, so the marker stays and a later call can try again.
     */
    public void deleteRedPoint(final String id) {
        model.requestDeleteRedPoint(id, new NetCallback<BaseResponseEntity>(BaseResponseEntity.class){
            @Override
            public void onSuccess(BaseResponseEntity data) {
                ConfigInfoManager.getInstance().removeRedPoint(id);
            }

                                           @Override
                                           public void onError(int code, BaseResponseEntity data) {
                                               
                                           }
                                       }
        );
    }

    /**
     * Builds the request from an empty first field, the entered password and the
     * "byold-check-paypwd" action string, and sends it through requestSetPayPwd. Both paths post
     * to the same LiveData, so observers must read the posted SetPayPwdRes itself to tell success
     * from failure.
     */
    public void requestCheckPayPwd(String payPwd) {
        model.requestSetPayPwd(SetPayPwdReq.getSetPayPwdReq("", payPwd, "byold-check-paypwd"), new NetCallback<SetPayPwdRes>(SetPayPwdRes.class) {
            @Override
            public void onError(int code, SetPayPwdRes checkPayPwdRes) {
                getSetPayPwdRes().postValue(checkPayPwdRes);
            }

            @Override
            public void onSuccess(SetPayPwdRes checkPayPwdRes) {
                // Results and errors are both posted to setPayPwdRes.
                getSetPayPwdRes().postValue(checkPayPwdRes);
            }
        });
    }

}
