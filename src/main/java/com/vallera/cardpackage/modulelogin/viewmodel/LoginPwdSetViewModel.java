/*
 * Passes a new account's email, first name, last name, birthday and password to the repository's
 * setPwd request.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.repository.LoginRepository;

public class LoginPwdSetViewModel extends BaseViewModel<LoginRepository> {
    public LoginPwdSetViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The arguments are forwarded in the order they are received. The callback below is typed by
     * LoginRes, and neither of its handlers posts a value or saves the user, so callers of setPwd
     * get no result back from this view model.
     */
    public void setPwd(String email,String firstName,String lastName,String birthday,String password) {
        model.setPwd(email, firstName, lastName, birthday, password,
                new NetCallback<>(LoginRes.class) {
                    @Override
                    public void onSuccess(LoginRes entity) {
                    }

                    @Override
                    public void onError(int code, LoginRes entity) {
                    }
                }
        );
    }

}
