/*
 * Runs three kinds of login through the repository: a token in fbLogin, a token in googleLogin,
 * and account plus password in pwLogin. Each result goes to the single loginPwdRes LiveData. On a
 * successful response the user entity is built from the response and the stored entity, then saved
 * before posting. Error responses are posted the same way, so the screen can show their message.
 * Two cached clickable spans supply the privacy-policy and user-agreement links.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.repository.AccountUpdateRepository;

import y1.ColorRes;

public class AccountUpdateViewModel extends BaseViewModel<AccountUpdateRepository> {

    /**
     * Shared by all three logins, so an observer cannot tell which one produced a value. postValue
     * allows the network callback to set it from any thread; if several values arrive before the
     * main thread runs, only the latest is delivered.
     */
    private MutableLiveData<LoginRes> loginPwdRes = new MutableLiveData<>();
    private ClickableSpan policySpan;
    private ClickableSpan userAgreementSpan;

    public AccountUpdateViewModel(@NonNull Application application) {
        super(application);
    }

    public void fbLogin(String accessToken){
        model.loginFb(accessToken, new NetCallback<LoginRes>(LoginRes.class){
            @Override
            public void onSuccess(LoginRes loginRes) {
                if (loginRes.isSuccess()){
                    // The user is saved before postValue, so the stored user is already updated
                    // when observers react.
                    UserInfoConfig.getInstance().saveUser(loginRes.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
                }
                // Posted even when isSuccess is false, so observers must check the result
                // themselves.
                getLoginPwdRes().postValue(loginRes);
            }

            @Override
            public void onError(int reCode, LoginRes loginRes) {
                //回显错误信息
                getLoginPwdRes().postValue(loginRes);
            }
        });
    }
    public MutableLiveData<LoginRes> getLoginPwdRes() {
        return loginPwdRes;
    }

    public ClickableSpan getPrivacyPolicySpan(Context context) {
        // The span is created once and cached. Later calls ignore their context and keep the
        // application context from the first call, for both the click and the link colour.
        if(policySpan == null) {
            final Context appContext = context.getApplicationContext();
            policySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Navigates by route path and passes ApiEndpoints.privacyPolicyUrl under
                    // EXTRA_WEB_URL for the web page to load.
                    RouterManger.getInstance().build("/login/UserPrivacyProtocolWebActivity")
                            .withString("EXTRA_WEB_URL", ApiEndpoints.privacyPolicyUrl)
                            .navigation();
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(appContext, ColorRes.linkColor));
                    ds.setUnderlineText(false);
                }
            };
        }
        return policySpan;
    }

    /**
     * Cached the same way as the privacy span, keeping the first caller's application context.
     * Clicking shows a toast instead of navigating.
     */
    public ClickableSpan getUserAgreementSpan(Context context) {
        if(userAgreementSpan == null) {
            final Context appContext = context.getApplicationContext();
            userAgreementSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ToastUtils.getInstance().show(appContext, "click user agreement");
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(appContext, ColorRes.linkColor));
                    ds.setUnderlineText(false);
                }
            };
        }
        return userAgreementSpan;
    }

    /**
     * Same flow as fbLogin; only the repository call differs.
     */
    public void googleLogin(String googleToken){
        model.loginGoogle(googleToken, new NetCallback<LoginRes>(LoginRes.class){
            @Override
            public void onSuccess(LoginRes loginRes) {
                if (loginRes.isSuccess()){
                    UserInfoConfig.getInstance().saveUser(loginRes.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
                }
                getLoginPwdRes().postValue(loginRes);
            }

            @Override
            public void onError(int reCode, LoginRes loginRes) {
                //回显错误信息
                getLoginPwdRes().postValue(loginRes);
            }
        });
    }

    /**
     * Same flow as the token logins, with account and password sent instead of a token.
     */
    public void pwLogin(String account , String pwd){
        model.loginPwd(account, pwd, new NetCallback<LoginRes>(LoginRes.class) {
            @Override
            public void onSuccess(LoginRes loginRes) {
                if (loginRes.isSuccess()){
                    UserInfoConfig.getInstance().saveUser(loginRes.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
                }
                getLoginPwdRes().postValue(loginRes);
            }

            @Override
            public void onError(int reCode, LoginRes loginRes) {
                //回显错误信息
                getLoginPwdRes().postValue(loginRes);
            }
        });
    }

}
