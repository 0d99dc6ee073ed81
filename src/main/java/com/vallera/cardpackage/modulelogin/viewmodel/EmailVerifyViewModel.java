/*
 * Wraps EmailVerifyRepository's email and pay-password requests and posts each kind of result to
 * its own LiveData. Verification goes to emailRegisterRes and sending a verification email to
 * sendEmailRegisterRes. Setting a pay password goes to sendEmailPayRegisterRes and checking one to
 * emailPayRegisterRes. A map of PAGFile objects keyed by address is republished through pagFileMap
 * on every add or remove.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.repository.EmailVerifyRepository;

import logging.Logger;

import java.util.HashMap;

import org.libpag.PAGFile;

public class EmailVerifyViewModel extends BaseViewModel<EmailVerifyRepository> {

    private static String TAG = "EmailVerifyViewModel";

    public EmailVerifyViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData emailRegisterRes = new MutableLiveData();
    private MutableLiveData sendEmailRegisterRes = new MutableLiveData();

    /**
     * The same map instance is posted every time, so an observer holds a map that later add and
     * remove calls keep changing.
     */
    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();

    private final MutableLiveData pagFileMap = new MutableLiveData(pagFiles);
    private MutableLiveData emailPayRegisterRes = new MutableLiveData();
    private MutableLiveData sendEmailPayRegisterRes = new MutableLiveData();

    public void addPAGFile(String address, PAGFile pagFile) {
        // Locking on pagFileMap makes concurrent add and remove calls take turns on the map.
        synchronized (this.pagFileMap) {
            // An existing entry for the same address is replaced.
            this.pagFiles.put(address, pagFile);
            this.pagFileMap.postValue(this.pagFiles);
        }
    }

    public void removePAGFile(String address) {
        synchronized (this.pagFileMap) {
            this.pagFiles.remove(address);
            this.pagFileMap.postValue(this.pagFiles);
        }
    }

    public void emailVerify(String account,
                            boolean isFree,
                            String userType,
                            String emailHashCode,
                            String payPwd,
                            String identity,
                            String tempCipher) {
        model.emailVerify(account, isFree, userType, emailHashCode, payPwd, identity, tempCipher, new NetCallback<LoginRes>(LoginRes.class) {
            @Override
            public void onSuccess(LoginRes loginRes) {
                // A null success body posts nothing, whereas onError posts even a null body.
                if(loginRes != null) {
                    Logger.info("CTINetCallback", "emailVerify onSuccess : " + loginRes.toString());
                    getEmailRegisterRes().postValue(loginRes);
                }
            }

            @Override
            public void onError(int reCode, LoginRes loginRes) {
                // Errors are logged and posted like a failed response.
                Logger.info("CTINetCallback", "emailVerify onError reCode : " + reCode);
                getEmailRegisterRes().postValue(loginRes);
            }
        });
    }

    public void sendEmailVerify(String account, String verifyType) {
        model.sendEmailVerify(account, verifyType, new NetCallback<LoginRes>(LoginRes.class) {
            @Override
            public void onSuccess(LoginRes loginRes) {
                getSendEmailRegisterRes().postValue(loginRes);
            }

            @Override
            public void onError(int reCode, LoginRes loginRes) {
                getSendEmailRegisterRes().postValue(loginRes);
            }
        });
    }
    /**
     * 设置支付密码
     * @param payPwd
     */
    public void requestSetPayPwd(String payPwd) {
        // Passes empty strings for the first two request arguments along with the password, and
        // posts the result to sendEmailPayRegisterRes.
        model.requestSetPayPwd(SetPayPwdReq.getSetPayPwdReq("", "", payPwd), new NetCallback<SetPayPwdRes>(SetPayPwdRes.class) {
            @Override
            public void onSuccess(SetPayPwdRes setPayPwdRes) {
                getSendEmailPayRegisterRes().postValue(setPayPwdRes);
            }

            @Override
            public void onError(int reCode, SetPayPwdRes setPayPwdRes) {
                getSendEmailPayRegisterRes().postValue(setPayPwdRes);
            }
        });
    }

    /**
     * 检验支付密码
     */
    public void requestSetPayPwd(String account, String verifyCode, boolean isCheckPayPwd) {
        // true selects "email_hash_code_type" and false "email_link_type". The request passes
        // "check-paypwd" with the code and an empty last argument, and posts to
        // emailPayRegisterRes.
        String checkType = isCheckPayPwd? "email_hash_code_type" : "email_link_type";
        model.requestSetPayPwd(SetPayPwdReq.getSetPayPwdReq(account, "check-paypwd", verifyCode, checkType, ""), new NetCallback<SetPayPwdRes>(SetPayPwdRes.class) {
            @Override
            public void onSuccess(SetPayPwdRes setPayPwdRes) {
                getEmailPayRegisterRes().postValue(setPayPwdRes);
            }

            @Override
            public void onError(int reCode, SetPayPwdRes setPayPwdRes) {
                getEmailPayRegisterRes().postValue(setPayPwdRes);
            }
        });
    }

    public MutableLiveData getEmailPayRegisterRes() {
        return emailPayRegisterRes;
    }

    public MutableLiveData getEmailRegisterRes() {
        return emailRegisterRes;
    }

    public MutableLiveData<HashMap<String, PAGFile>> getPagFileMap() {
        return pagFileMap;
    }

    public MutableLiveData getSendEmailPayRegisterRes() {
        return sendEmailPayRegisterRes;
    }

    public MutableLiveData getSendEmailRegisterRes() {
        return sendEmailRegisterRes;
    }
}
