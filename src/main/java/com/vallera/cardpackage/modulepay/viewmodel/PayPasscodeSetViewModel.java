/*
 * Builds pay-password requests for three cases (first setup, change using the old password, and
 * setup checked by an email code) and sends each through the base class's repository. Every reply,
 * success or error, is posted to one LiveData, so observers must read the response itself to tell
 * the outcomes apart. The callbacks fetch the holder through the getter when they run, so a holder
 * swapped in through the setter before a reply arrives is the one that receives it. The class also
 * runs a half-second cross-fade between two views.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.repository.PayPasscodeSetRepository;

public class PayPasscodeSetViewModel extends BaseViewModel<PayPasscodeSetRepository> {
    private MutableLiveData<SetPayPwdRes> setPayPwdRes = new MutableLiveData<>();

    public PayPasscodeSetViewModel(Application application) {
        super(application);
    }

    public void requestSetPayPwd(String pwd) {
        // First-time setup sends the old-password slot empty, with the "init-paypwd" action.
        model.requestSetPayPwd(SetPayPwdReq.getSetPayPwdReq(pwd, "", "init-paypwd"), new NetCallback<SetPayPwdRes>(SetPayPwdRes.class) {
            @Override
            public void onSuccess(SetPayPwdRes result) {
                getSetPayPwdRes().postValue(result);
            }

            @Override
            public void onError(int code, SetPayPwdRes errorResult) {
                getSetPayPwdRes().postValue(errorResult);
            }
        });
    }

    public void requestSetPayPwd(String pwd, String oldPwd) {
        // The change flow uses the same three-argument factory as first setup, with the old
        // password filled in and the "byold-set-paypwd" action.
        model.requestSetPayPwd(SetPayPwdReq.getSetPayPwdReq(pwd, oldPwd,"byold-set-paypwd"), new NetCallback<SetPayPwdRes>(SetPayPwdRes.class) {
            @Override
            public void onSuccess(SetPayPwdRes result) {
                getSetPayPwdRes().postValue(result);
            }

            @Override
            public void onError(int code, SetPayPwdRes errorResult) {
                getSetPayPwdRes().postValue(errorResult);
            }
        });
    }


    // set pay pwd for hash-code or email-link
    public void requestSetPayPwd(String pwd, String account, String verifyCode, boolean isHashCode) {
        String codeType = isHashCode ? "email_hash_code_type" : "email_link_type";
        // This matches the reset view model's call except for the action, which here is
        // "check-init-paypwd".
        model.requestSetPayPwd(SetPayPwdReq.getSetPayPwdReq(account, "check-init-paypwd", verifyCode, codeType, pwd), new NetCallback<SetPayPwdRes>(SetPayPwdRes.class) {
            @Override
            public void onSuccess(SetPayPwdRes result) {
                getSetPayPwdRes().postValue(result);
            }

            @Override
            public void onError(int code, SetPayPwdRes errorResult) {
                getSetPayPwdRes().postValue(errorResult);
            }
        });
    }

    public MutableLiveData<SetPayPwdRes> getSetPayPwdRes() {
        return setPayPwdRes;
    }

    /**
     * Observers attached to the old holder stay on it, so they stop receiving replies after a
     * swap.
     */
    public void setSetPayPwdRes(MutableLiveData<SetPayPwdRes> setPayPwdRes) {
        this.setPayPwdRes = setPayPwdRes;
    }

    /**
     * Both animators run together for 500 ms, with beforeView's alpha going from 1 to 0 while
     * afterView's goes from 0 to 1. Visibility is never changed, so a faded-out view still takes
     * layout space, and a view that is already partly faded first jumps to its start value.
     */
    public void fadeInOut(View beforeView, View afterView){
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(beforeView, "alpha", 1f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(afterView, "alpha", 0f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(fadeOut).with(fadeIn);
        mAnimatorSet.setDuration(500);
        mAnimatorSet.start();
    }
}
