/*
 * Sends a login password change (old and new password) through the repository and publishes the
 * outcome on mutableLiveData. It also offers static checks on the new password's characters and
 * length. Separately, it keeps PAG animation files in a keyed map exposed as LiveData and restarts
 * a PAGView for a single play.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.network.ResponseCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.model.response.ModifyPwdRes;
import com.vallera.cardpackage.modulesetting.repository.ChangeLoginPasswordRepository;

import java.util.HashMap;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * changeLoginPassword页面ViewModel
 */

public class ChangeLoginPasswordViewModel extends BaseViewModel<ChangeLoginPasswordRepository> {

    public ChangeLoginPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives ModifyPwdRes on success with a non-null body, and on error. Null success bodies
     * post nothing.
     */
    private MutableLiveData mutableLiveData = new MutableLiveData();

    public MutableLiveData getMutableLiveData() {
        return mutableLiveData;
    }

    /**
     * Both bounds are inclusive: a 6-character password such as "abc123" passes the length check,
     * and a 21-character one fails.
     */
    private static final int MIN_COUNT = 6;
    private static final int MAX_COUNT = 20;


    /**
     * pagFileMap holds this same HashMap instance. Each add or remove changes the map and reposts
     * it, so observers always receive one shared object. Locking on pagFileMap keeps concurrent
     * add and remove calls from interleaving.
     */
    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFiles);


    public MutableLiveData<HashMap<String, PAGFile>> getPagFileMap() {
        return pagFileMap;
    }


    public void requestModifyPwd(String oldPwd, String pwd) {

        model.requestModifyPwd(oldPwd, pwd, new ResponseCallback<ModifyPwdRes>(ModifyPwdRes.class) {
            @Override
            public void onSuccess(ModifyPwdRes data) {
                if (data != null) {
                    mutableLiveData.postValue(data);
                }
            }

            @Override
            public void onError(int errorCode, @Nullable ModifyPwdRes data) {
                // The error body is nullable and is posted as it is, so observers can receive null
                // here.
                mutableLiveData.postValue(data);
            }

        });
    }

    /**
     * Needs at least one digit and at least one ASCII letter anywhere in the string, and any other
     * characters are allowed. "abc123" passes, while "abcdef" and "123456" fail. Null or empty
     * input returns false before the regex runs.
     */
    public static boolean isPasswordCharacterValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        return password.matches("^(?=.*\\d)(?=.*[a-zA-Z]).+$");
    }


    public static boolean isPasswordCountValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        return password.length() >= MIN_COUNT && password.length() <= MAX_COUNT;
    }

    public void addPAGFile(String key, PAGFile pagFile) {
        synchronized (pagFileMap) {
            pagFiles.put(key, pagFile);
            pagFileMap.postValue(pagFiles);
        }
    }

    public void removePAGFile(String key) {
        synchronized (pagFileMap) {
            pagFiles.remove(key);
            pagFileMap.postValue(pagFiles);
        }
    }

    public void playPag(PAGView pagView) {
        // Rewinds to the first frame and redraws it before the view is made visible. It then
        // limits the animation to one repeat and starts it.
        pagView.setProgress(0);
        pagView.flush();
        pagView.setVisibility(View.VISIBLE);
        pagView.setRepeatCount(1);
        pagView.play();
    }
}
