/*
 * Sends a pay-password reset request, marked with the "check-paypwd" action and an email
 * verification code, through the repository held by the base class, and publishes the server's
 * reply in one LiveData. Success and error both post a SetPayPwdRes to the same holder, so an
 * observer can tell them apart only from the response's contents. The numeric error code is
 * written to the log but is not part of what gets posted.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.repository.PayPasscodeResetRepository;

import logging.Logger;

public class PayPasscodeResetViewModel extends BaseViewModel<PayPasscodeResetRepository> {
    private static final String TAG = "PayPasscodeResetViewModel";
    private MutableLiveData<SetPayPwdRes> setPayPwdRes = new MutableLiveData<>();

    public PayPasscodeResetViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SetPayPwdRes> getSetPayPwdRes() {
        return setPayPwdRes;
    }

    // set pay pwd for hash-code or email-link
    public void requestSetPayPwd(String pwd, String account, String verifyCode, boolean isHashCode) {
        // The flag only picks the code-type label: true sends "email_hash_code_type" and false
        // sends "email_link_type"; the other request fields are the same either way.
        String codeType = isHashCode ? "email_hash_code_type" : "email_link_type";
        Logger.log(TAG, "requestSetPayPwd ---- ");
        model.requestSetPayPwd(SetPayPwdReq.getSetPayPwdReq(account, "check-paypwd", verifyCode, codeType, pwd), new NetCallback<SetPayPwdRes>(SetPayPwdRes.class) {
            @Override
            public void onSuccess(SetPayPwdRes result) {
                Logger.log("CTINetCallback", "requestSetPayPwd onSuccess ---- ");
                getSetPayPwdRes().postValue(result);
            }

            @Override
            public void onError(int code, SetPayPwdRes errorResult) {
                Logger.log("CTINetCallback", "requestSetPayPwd onError ---- " + code);
                // postValue lets the callback run off the main thread, and observers receive the
                // value on the main thread; if several values are posted quickly, only the latest
                // may reach them.
                getSetPayPwdRes().postValue(errorResult);
            }
        });
    }
}
