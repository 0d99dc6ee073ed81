/*
 * Deletes a red point on the server through the repository and mirrors that deletion in
 * ConfigInfoManager. The settings screen checks those entries on resume to decide which indicators
 * to show.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.ConfigInfoManager;

import com.vallera.cardpackage.modulebaselib.network.ResponseCallback;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.repository.AccountPasswordRepository;

public class AccountPasswordViewModel extends BaseViewModel<AccountPasswordRepository> {

    public AccountPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public void deleteRedPoint(String id) {
        model.requestDeleteRedPoint(id, new ResponseCallback(BaseResponseEntity.class) {
            @Override
            public void onSuccess(BaseResponseEntity data) {
                // The local entry is removed only after the server reports success. On error
                // nothing changes, so the entry stays and its indicator keeps showing.
                ConfigInfoManager.getInstance().removeRedPoint(id);
            }

            @Override
            public void onError(int errorCode, @Nullable BaseResponseEntity data) {

            }

        });
    }

}
