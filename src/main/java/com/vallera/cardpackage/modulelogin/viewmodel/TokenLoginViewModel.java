/*
 * Sends token verification and token refresh requests through the repository and republishes each
 * successful response on its own LiveData. The error callbacks post nothing. After a failed
 * request, an observer of tokenVerifyRes or refreshTokenRes gets no update and keeps whatever
 * value it last held.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.model.response.RefreshTokenRes;
import com.vallera.cardpackage.modulelogin.model.response.TokenVerifyRes;
import com.vallera.cardpackage.modulelogin.repository.TokenLoginRepository;

public class TokenLoginViewModel extends BaseViewModel<TokenLoginRepository> {
    private MutableLiveData<TokenVerifyRes> tokenVerifyRes = new MutableLiveData<>();
    private MutableLiveData<RefreshTokenRes> refreshTokenRes = new MutableLiveData<>();

    public TokenLoginViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<RefreshTokenRes> getRefreshTokenRes() {
        return refreshTokenRes;
    }

    public MutableLiveData<TokenVerifyRes> getTokenVerifyRes() {
        return tokenVerifyRes;
    }

    /**
     * Delivers the refresh response with postValue, so observers receive it on the main thread. A
     * failure leaves refreshTokenRes unchanged.
     */
    public void requestRefreshToken(String refreshToken) {

        model.requestRefreshToken(refreshToken, new NetCallback<RefreshTokenRes>(RefreshTokenRes.class) {
            @Override
            public void onSuccess(RefreshTokenRes data){
               getRefreshTokenRes().postValue(data);
            }
            @Override
            public void onError(int code,
                                   RefreshTokenRes data){
            }
        });
    }

    /**
     * Only a success posts to tokenVerifyRes. The error code and body are dropped.
     */
    public void requestTokenVerify(String token) {

        model.requestTokenVerify(token, new NetCallback<TokenVerifyRes>(TokenVerifyRes.class) {
            @Override
            public void onSuccess(TokenVerifyRes data){
               getTokenVerifyRes().postValue(data);
            }
            @Override
            public void onError(int code,
                                   TokenVerifyRes data){
            }
        });
    }

}
