package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

/**
 * Runtime permission checks and requests. A request returns true when every permission is
 * already granted (the callback is then NOT called, the caller goes on by itself); otherwise it
 * asks the system and returns false, and the callback gets the outcome once the activity passes
 * the result to onRequestPermissionsResult. One pending callback is kept per request code; a
 * new request with the same code replaces it.
 */
public final class PermissionHelper {
    private static final String TAG = "PermissionHelper";

    // Permissions (String)
    public static final String PERMISSION_ONE = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    // Request codes (int)
    public static final int CAMERA_PERMISSION = 1001;
    public static final int REQUIRED_PERMISSIONS = 1002;
    public static final int STORAGE_PERMISSIONS = 1003;

    private static final Map<Integer, PermissionCallback> pendingCallbacks = new HashMap<>();

    public interface PermissionCallback {
        void onPermissionGranted();

        /**
         * Some permissions were refused, but the system may still ask for them again.
         */
        void onPermissionDenied(String[] permissions);

        /**
         * Some permissions were refused with "don't ask again" (or are blocked by policy); only
         * the app settings page can grant them now.
         */
        void onPermissionDeniedForever(String[] permissions);
    }

    private PermissionHelper() {
    }

    public static String[] cameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    /**
     * The permission for reading the user's photos: READ_MEDIA_IMAGES from API 33,
     * READ_EXTERNAL_STORAGE before.
     */
    public static String getStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static String[] getReadStoragePermissions() {
        return new String[]{getStoragePermission()};
    }

    /**
     * Permissions for writing downloads. Files under the app's own external directory need none
     * from API 29, so the array is empty there and a check passes at once.
     */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[0];
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Permissions for picking a photo from the gallery.
     */
    public static String[] getDefaultOptions() {
        return getReadStoragePermissions();
    }

    /**
     * Permissions for scanning a card with the camera.
     */
    public static String[] getRequestOptions() {
        return cameraPermissions();
    }

    /**
     * True when every permission is granted; always true below API 23, where permissions are
     * granted at install time.
     */
    public static boolean hasPermissions(Activity activity, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions == null) {
            return true;
        }
        Context context = activity != null ? activity : UiUtils.getAppContext();
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Activity activity, String... permissions) {
        return hasPermissions(activity, permissions);
    }

    /**
     * True when the system would show a rationale for any of the permissions, i.e. the user
     * refused before without choosing "don't ask again".
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean requestPermissions(Activity activity, int requestCode, PermissionCallback callback, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            return true;
        }
        if (activity == null || activity.isFinishing()) {
            Logger.w(TAG, "no activity to request permissions from, requestCode: " + requestCode);
            if (callback != null) {
                callback.onPermissionDenied(getDenied(UiUtils.getAppContext(), permissions));
            }
            return false;
        }
        String[] denied = getDenied(activity, permissions);
        synchronized (pendingCallbacks) {
            if (callback != null) {
                pendingCallbacks.put(requestCode, callback);
            } else {
                pendingCallbacks.remove(requestCode);
            }
        }
        activity.requestPermissions(denied, requestCode);
        return false;
    }

    public static boolean checkPermissions(Activity activity, int requestCode, PermissionCallback callback, String... permissions) {
        return requestPermissions(activity, requestCode, callback, permissions);
    }

    public static boolean checkAndRequest(Activity activity, int requestCode, PermissionCallback callback, String... permissions) {
        return requestPermissions(activity, requestCode, callback, permissions);
    }

    /**
     * To be called from Activity.onRequestPermissionsResult. Does nothing for request codes this
     * helper has no pending callback for, so calling it twice for one result is harmless.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (pendingCallbacks) {
            callback = pendingCallbacks.remove(requestCode);
        }
        if (callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        // An empty result means the request was cancelled (e.g. the dialog was interrupted).
        if (permissions == null || grantResults == null || grantResults.length == 0) {
            callback.onPermissionDenied(permissions == null ? new String[0] : permissions);
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (activity != null && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    deniedForever.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionGranted();
        } else if (!deniedForever.isEmpty()) {
            callback.onPermissionDeniedForever(deniedForever.toArray(new String[0]));
        } else {
            callback.onPermissionDenied(denied.toArray(new String[0]));
        }
    }

    /**
     * Opens this app's system settings page (where permissions can be granted or revoked); the
     * activity gets onActivityResult with requestCode when the user comes back.
     */
    public static void openAppSettings(Activity activity, int requestCode) {
        if (activity == null) {
            openAppSettings();
            return;
        }
        try {
            activity.startActivityForResult(createSettingsIntent(activity), requestCode);
        } catch (Exception e) {
            Logger.e(TAG, "openAppSettings failed: " + e);
        }
    }

    public static void openSettings(Activity activity, int requestCode) {
        openAppSettings(activity, requestCode);
    }

    /**
     * Opens the settings page from the application context, as a new task.
     */
    public static void openAppSettings() {
        Context context = UiUtils.getAppContext();
        if (context == null) {
            return;
        }
        try {
            Intent intent = createSettingsIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "openAppSettings failed: " + e);
        }
    }

    /**
     * Used by the "already granted" popup of the permission settings screen: a granted runtime
     * permission cannot be changed by a request, so this sends the user to the app's settings
     * page, where it can be changed.
     */
    public static void request(Activity activity, int requestCode) {
        openAppSettings(activity, requestCode);
    }

    private static Intent createSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    private static String[] getDenied(Context context, String[] permissions) {
        if (permissions == null) {
            return new String[0];
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null) {
            return permissions;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }
}
