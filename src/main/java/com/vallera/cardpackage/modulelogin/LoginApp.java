/*
 * Sets up the login module when the host application starts, loads the stored user and checks the
 * user's token with the server. The load and the first check run on AppExecutor, away from the
 * calling thread. Each LoginEvent posted to EventBus triggers the same check again on the main
 * thread. A passing check saves refreshed user info. A failing check logs the user out, closes the
 * top activity and opens the login screen.
 */
package com.vallera.cardpackage.modulelogin;

import org.greenrobot.eventbus.Subscribe;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.BaseApplication;
import com.vallera.cardpackage.modulebaselib.StringIds;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.module.ModuleLifecycleConfig;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulelogin.model.request.TokenVerifyReq;
import com.vallera.cardpackage.modulelogin.model.response.TokenVerifyRes;

import logging.Logger;

import event.EventBus;
import event.LoginEvent;

import org.greenrobot.eventbus.ThreadMode;

import executor.AppExecutor;

import api.ApiRequester;

public class LoginApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        Logger.log("LoginApp", "LoginApp-----");
        ModuleLifecycleConfig.getInstance().initModuleAhead(application);

        // Loading the user runs before the request in the same task, so requestTokenVerify sees
        // the stored entity. If nothing is stored, no request is made.
        AppExecutor.execute(() -> {
            //加载user信息
            UserInfoConfig.getInstance().loadUserEntity();
            requestTokenVerify();
        });

        // 注册事件订阅
        EventBus.getInstance().register(this);
    }

    /**
     * The log and debug switches are turned on only when GlobalData.debugEnabled is set. They are
     * called before ARouter.init so that they are already in effect when init runs.
     */
    private void initARouter(Application application) {
        Logger.log("", "initARouter -----");
        if (GlobalData.debugEnabled) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(application);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters the subscriber that onCreate(Application) registered, so this object stops
        // receiving LoginEvent.
        EventBus.getInstance().unregister(this);
    }

    /**
     * 收到事件后重新验签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        requestTokenVerify();
    }

    /**
     * Sends the stored token with an empty second argument to the verify endpoint. The response
     * decides whether the user is saved or sent back to login. Nothing is sent when no user entity
     * is loaded.
     */
    public void requestTokenVerify(){

        if (UserInfoConfig.getInstance().getUserEntity() != null){
            //重新请求验签
            ApiRequester.request(TokenVerifyReq.getTokenVerifyReq(UserInfoConfig.getInstance().getUserEntity().token, ""),
                    new NetCallback<TokenVerifyRes>(TokenVerifyRes.class) {
                        @Override
                        public void onSuccess(TokenVerifyRes data) {
                            if (data.isSuccess()) {
                                // The new user info is saved with the token expiry, token and
                                // verify token of the current entity carried over.
                                UserInfoConfig.getInstance().saveUser(data.data.user_info.toUserEntity(UserInfoConfig.getInstance().getUserEntity().tokenExpireTime,
                                        UserInfoConfig.getInstance().getUserEntity().token, UserInfoConfig.getInstance().getUserEntity().verifyToken,
                                        UserInfoConfig.getInstance().getUserEntity()));
                            }else {
                                // Failure path: the user sees a toast, the stored user is logged
                                // out, the top activity closes and the login route opens with
                                // FLAG_ACTIVITY_CLEAR_TOP.
                                ToastUtils.getInstance().showToast(UiUtils.getAppContext(),UiUtils.getStringById(StringIds.tokenVerifyFailed));
                                UserInfoConfig.getInstance().logout();
                                //当前页面执行退出
                                ActivityStackUtil.finishActivity(ActivityStackUtil.getTopActivity());
                                RouterManger.getInstance().build("/login/LoginActivity")
                                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .navigation();
                            }
                        }

                        // A network or server error leaves the stored user and the current screen
                        // unchanged.
                        @Override
                        public void onError(int errno, TokenVerifyRes response) {

                        }
                    }
            );
        }
    }
}
