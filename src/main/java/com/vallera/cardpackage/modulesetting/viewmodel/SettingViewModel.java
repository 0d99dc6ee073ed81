/*
 * Logs the user out by calling the logout endpoint. Whatever the result, it then clears local
 * state and returns to the login screen.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.LogoutRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.repository.SettingRepository;

import logging.Logger;

public class SettingViewModel extends BaseViewModel<SettingRepository> {

    protected static String TAG = SettingViewModel.class.getSimpleName();

    public SettingViewModel(Application application) {
        super(application);
    }
    
    /**
     * Both callbacks run the same three steps in order: clear the stored user session, finish
     * every activity on the stack, then route to /login/LoginActivity. A failed server call
     * therefore still ends the local session, and the old screens are not left behind the login
     * screen.
     */
    public void logout() {
        SettingRepository.logout(new NetCallback<LogoutRes>(LogoutRes.class) {

            @Override
            public void onError(int code, LogoutRes errorInfo) {
                Logger.error("CTINetCallback", "logout fail");
                UserInfoConfig.getInstance().logout();
                ActivityStackUtil.finishAllActivities();
                RouterManger.getInstance().build("/login/LoginActivity").navigation();
            }

            @Override
            public void onSuccess(LogoutRes data) {
                Logger.info("CTINetCallback", "logout sucess");
                UserInfoConfig.getInstance().logout();
                ActivityStackUtil.finishAllActivities();
                RouterManger.getInstance().build("/login/LoginActivity").navigation();
            }
        });
    }
}
