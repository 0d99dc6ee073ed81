/*
 * Tracks whether location, camera and photo permissions are held, keyed by the PERMISSION_ integer
 * constants, and wraps PermissionHelper to check and request runtime permissions. The screen
 * writes states with updatePermissionState and observes them through permissionStateMap, which
 * holds the same permissions map instance throughout.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.repository.PermissionRepository;

import java.util.HashMap;

import permission.PermissionHelper;

public class PermissionViewModel extends BaseViewModel<PermissionRepository> {

    public PermissionViewModel(Application application) {
        super(application);
    }

    public static final int PERMISSION_LOCATION = 1;
    public static final int PERMISSION_CAMERA = 2;
    public static final int PERMISSION_PHOTO = 3;

    /**
     * Every known id starts as false until the screen reports otherwise.
     */
    private final HashMap<Integer, Boolean> permissions = new HashMap<Integer, Boolean>() {
        {
            put(PERMISSION_LOCATION, false);
            put(PERMISSION_CAMERA, false);
            put(PERMISSION_PHOTO, false);
        }
    };
    private MutableLiveData<HashMap<Integer, Boolean>> permissionStateMap = new MutableLiveData<>(permissions);

    public MutableLiveData<HashMap<Integer, Boolean>> getPermissionStateMap() {
        return permissionStateMap;
    }

    /**
     * setValue must run on the main thread, unlike postValue. An id outside the three constants is
     * still stored and published.
     */
    public void updatePermissionState(int permissionId, boolean state) {
        permissions.put(permissionId, state);
        permissionStateMap.setValue(permissions);
    }

    public boolean isHasPermission(Activity activity, String... permissions) {
        return PermissionHelper.hasPermissions(activity, permissions);
    }

    public boolean isHasPermissionCamera(Activity activity) {
        return PermissionHelper.hasPermissions(activity, PermissionHelper.PERMISSION_CAMERA);
    }

    public boolean isHasPermissionReadExternalStorage(Activity activity) {
        return PermissionHelper.hasPermissions(activity, PermissionHelper.getReadStoragePermissions());
    }

    public boolean isHasPermissionWriteExternalStorage(Activity activity) {
        return PermissionHelper.hasPermissions(activity, PermissionHelper.WRITE_STORAGE_PERMISSION);
    }

    /**
     * The request runs on the top activity of the stack and passes
     * PermissionHelper.STORAGE_PERMISSIONS together with the given permissions to
     * PermissionHelper. Grants and plain denials do nothing here. A permanent denial opens the app
     * settings from the activity that was passed in, with argument 0.
     */
    public void requestPermissions(Activity activity, String... permissions) {
        PermissionHelper.requestPermissions(ActivityStackUtil.getTopActivity(), PermissionHelper.STORAGE_PERMISSIONS, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDeniedForever(String[] permissions) {
                PermissionHelper.openAppSettings(activity, 0);
            }

            @Override
            public void onPermissionDenied(String[] permissions) {

            }
        }, permissions);
    }

}
