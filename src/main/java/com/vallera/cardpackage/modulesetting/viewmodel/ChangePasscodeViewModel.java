/*
 * Changes or verifies the pay password through one repository call, choosing the operation by the
 * action string it puts in SetPayPwdReq. Both operations post their success and error results to
 * the same setPayPwdRes LiveData. Observers therefore see replies to both requests in one stream,
 * and cannot tell them apart except by the order of the calls.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.network.ResponseCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.repository.ChangePasscodeRepository;

public class ChangePasscodeViewModel extends BaseViewModel<ChangePasscodeRepository> {
    /**
     * Untyped LiveData that holds a SetPayPwdRes, or null when an error arrives without a body.
     */
    private MutableLiveData setPayPwdRes = new MutableLiveData();

    public ChangePasscodeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData getSetPayPwdRes() {
        return setPayPwdRes;
    }

    public void requestSetPayPwd(String oldPayPwd, String payPwd) {

        // The old and new pay passwords are sent with action "byold-set-paypwd". The result is
        // posted to setPayPwdRes, and so is an error.
        SetPayPwdReq setPayPwdReq = SetPayPwdReq.getSetPayPwdReq(oldPayPwd, payPwd, "byold-set-paypwd");
        model.requestSetPayPwd(setPayPwdReq, new ResponseCallback<SetPayPwdRes>(SetPayPwdRes.class) {

            @Override
            public void onSuccess(SetPayPwdRes data) {
                getSetPayPwdRes().postValue(data);
            }

            @Override
            public void onError(int errorCode, @Nullable SetPayPwdRes data) {
                getSetPayPwdRes().postValue(data);
            }
        });
    }

    public void requestCheckPayPwd(String oldPayPwd) {

        // The password to check goes in the second argument, with an empty first argument, under
        // the action "byold-check-paypwd".
        SetPayPwdReq setPayPwdReq = SetPayPwdReq.getSetPayPwdReq("", oldPayPwd, "byold-check-paypwd");
        model.requestSetPayPwd(setPayPwdReq, new ResponseCallback<SetPayPwdRes>(SetPayPwdRes.class) {

            @Override
            public void onSuccess(SetPayPwdRes data) {
                getSetPayPwdRes().postValue(data);
            }

            @Override
            public void onError(int errorCode, @Nullable SetPayPwdRes data) {
                // As in requestSetPayPwd, the error body may be null and is posted anyway.
                getSetPayPwdRes().postValue(data);
            }
        });
    }
}
