/*
 * Requests a role's information and a user-ID binding through the repository and publishes each
 * result in its own LiveData for the screen to observe. Each request method starts one network
 * call, and its callback posts the response from a background-safe postValue. The setters replace
 * the LiveData objects themselves, so they have to be called before anything observes them.
 */
package com.vallera.cardpackage.modulemain.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.GetUserIdBindRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.model.response.GetRoleInfoRes;
import com.vallera.cardpackage.modulemain.repository.ChoosePlayerIdRepository;

public final class ChoosePlayerIdViewModel extends BaseViewModel<ChoosePlayerIdRepository> {

    private MutableLiveData<GetUserIdBindRes> getUserIdBindRes = new MutableLiveData<>();
    /**
     * Fed by requestGetRoleInfo; see the callback for which outcomes reach it.
     */
    private MutableLiveData<GetRoleInfoRes> getRoleInfoRes = new MutableLiveData<>();

    /**
     * @param application 用于引用的应用程序上下文
     */
    public ChoosePlayerIdViewModel(@NonNull Application application) {
        super(application);
    }

    public final MutableLiveData<GetRoleInfoRes> getGetRoleInfoRes() {
        return this.getRoleInfoRes;
    }

    public final MutableLiveData<GetUserIdBindRes> getGetUserIdBindRes() {
        return this.getUserIdBindRes;
    }

    /**
     * 获取角色信息
     *
     * @param bundleCode 捆绑代码
     * @param gameCode   游戏代码
     * @param userId     用户ID
     */
    public final void requestGetRoleInfo(final String bundleCode, final String gameCode, final String userId) {
        // Errors are posted too; a null success body posts nothing.
        this.model.requestGetRoleInfo(bundleCode, gameCode, userId, new NetCallback<GetRoleInfoRes>(GetRoleInfoRes.class) {
            /**
             * @param code 错误代码
             */
            @Override
            public void onError(int code, @Nullable final GetRoleInfoRes responseEntity) {
                // The error body may be null, so observers can receive null here.
                getGetRoleInfoRes().postValue(responseEntity);
            }

            @Override
            public void onSuccess(@Nullable final GetRoleInfoRes responseEntity) {
                if (responseEntity != null) {
                    getGetRoleInfoRes().postValue(responseEntity);
                }

            }
        });
    }

    /**
     * 获取用户ID绑定
     *
     * @param userId 用户ID
     */
    public final void requestGetUserIdBind(final String userId) {
        // Sends the given userId together with the current user's ID from UserInfoConfig. Errors
        // are dropped and a null body is ignored, so observers get nothing when this fails.
        this.model.requestGetUserIdBind(userId, UserInfoConfig.getInstance().getUserId(), new NetCallback<GetUserIdBindRes>(GetUserIdBindRes.class) {
            /**
             * @param code 错误代码
             */
            @Override
            public void onError(int code, @Nullable final GetUserIdBindRes responseEntity) {
            }

            @Override
            public void onSuccess(@Nullable final GetUserIdBindRes responseEntity) {
                if (responseEntity != null) {
                    getGetUserIdBindRes().postValue(responseEntity);
                }
            }
        });
    }

    /**
     * 设置获取角色信息
     *
     * @param getRoleInfoRes 角色信息数据
     */
    public final void setGetRoleInfoRes(MutableLiveData<GetRoleInfoRes> getRoleInfoRes) {
        // Observers attached to the previous LiveData stay on the old instance and will not see
        // values posted after the swap.
        this.getRoleInfoRes = getRoleInfoRes;
    }

    /**
     * 设置获取用户ID绑定
     *
     * @param getUserIdBindRes 用户ID绑定数据
     */
    public final void setGetUserIdBindRes(MutableLiveData<GetUserIdBindRes> getUserIdBindRes) {
        // Same rule as setGetRoleInfoRes: swap the instance before observers attach.
        this.getUserIdBindRes = getUserIdBindRes;
    }


}
