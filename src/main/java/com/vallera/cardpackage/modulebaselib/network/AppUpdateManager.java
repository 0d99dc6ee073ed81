/*
 * Drives full-app and hot-patch updates from the update sections of ConfigInfoManager's current
 * config. updateApp checks that an update applies and that storage permission is held, downloads
 * the APK, then launches the system installer. checkTinkerUpdate downloads a newer patch and
 * announces it on the EventBus. Both downloads run on RxJava's io scheduler and report on the main
 * thread, each guarded by its own in-progress flag, which is set before the download and cleared
 * when it ends.
 */
package com.vallera.cardpackage.modulebaselib.network;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.config.ConfigInfoManager;
import com.vallera.cardpackage.modulebaselib.utils.StorageUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.utils.WalletPrefs;

import java.io.File;

import download.DownloadApi;
import downloadobserver.DownloadObserver;
import event.EventBus;
import event.TinkerPatchEvent;
import logging.Logger;
import permission.PermissionHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * app 更新管理类 单例
 */
public class AppUpdateManager {
  private static AppUpdateManager instance;
  private String apkFileName;
  private String tinkerFileName;

  private String apkDir;
  private String tinkerDir;
  private boolean downloadingApk;
  private boolean downloadingTinker;
  private static String TAG = ConfigInfoManager.class.getSimpleName();
  private DownloadObserver callback;

  /**
   * Lazily creates the shared instance with double-checked locking; the constructor is also
   * public, so other instances with their own flags can exist.
   */
  public static AppUpdateManager getInstance() {
    if (instance == null) {
      synchronized (AppUpdateManager.class) {
        if (instance == null) {
          instance = new AppUpdateManager();
        }
      }
    }
    return instance;
  }

  public AppUpdateManager() {
    // Both kinds of download land in the same files directory under the app directory from
    // StorageUtils.
    apkDir = String.valueOf(StorageUtils.getAppDir(UiUtils.getAppContext())) + File.separator + "files";
    tinkerDir = StorageUtils.getAppDir(UiUtils.getAppContext()) + File.separator + "files";
    downloadingApk = false;
    downloadingTinker = false;
  }

  /**
   * Returns false when no config or no appVersionUpdate has arrived, or when updateStatus is
   * latest_update. Otherwise it returns true, unless checkSkip is set and newAppVersion equals the
   * stored skip version; for example, both being 2.1.0 gives false.
   */
  public boolean isUpdateAvailable(boolean checkSkip) {
    //没有拿到app更新的响应信息 就不能确定是不是最新版本
    if (ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue() == null
            || ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionUpdate == null) {
      return false;
    }

    //在响应信息中配置了 是最新版本就不需要更新
    if ("latest_update".equals( ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionUpdate.updateStatus)) {
      return false;
    }


    return !checkSkip || !isSkippedVersion( ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionUpdate.newAppVersion);
  }

  /**
   * Compares against the SP_KEY_UPDATE_SKIP_VERSION preference; version must be non-null because
   * equals is called on it.
   */
  public boolean isSkippedVersion(String version) {
    return version.equals(WalletPrefs.getString2(UiUtils.getAppContext(), "SP_KEY_UPDATE_SKIP_VERSION"));
  }

  /**
   * Only the APK download reports to this observer: progress, result and errors.
   */
  public void setCallback(DownloadObserver callback) {
    this.callback = callback;
  }

  /**
   * apkFileName must already be set, which updateApp does before calling this.
   */
  public void downloadApk(String url) {
    downloadingApk = true;
    DownloadApi.
            download(
                    url
                    , apkDir
                    , apkFileName
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DownloadObserver() {
              @Override
              public void onError(Throwable throwable) {
                if (callback != null) {
                  callback.onError(throwable);
                }
                downloadingApk = false;
              }

              @Override public void onSuccess(String result) {
                Logger.info(TAG, "startDownLoadApk onNext result ---" + result);
                if (callback != null) {
                  callback.onSuccess(result);
                }
                installApk(result);
                downloadingApk = false;
              }

              @Override
              public void onProgress(long bytesRead, long totalRead) {
                super.onProgress(bytesRead, totalRead);
                if (callback != null) {
                  callback.onProgress(bytesRead, totalRead);
                }
              }
            });
  }

  public void downloadTinker(String url) {
    // The local file name is the last path segment of the URL, so a/b/patch.zip is saved as
    // patch.zip.
    File file = new File(url);
    tinkerFileName = file.getName();
    downloadingTinker = true;
    DownloadApi.
            download(url
                    , tinkerDir
                    , tinkerFileName
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DownloadObserver() {
              @Override
              public void onError(Throwable throwable) {
                // Patch failures only clear the flag; the observer set through setCallback never
                // hears about patch downloads.
                downloadingTinker = false;
              }

              @Override public void onSuccess(String result) {
                Logger.info(TAG, "startDownLoadTinker onNext result ---" + result);
                // The downloaded patch path is published as a TinkerPatchEvent for whichever
                // EventBus subscriber applies it.
                EventBus.getInstance().post(new TinkerPatchEvent(result));
                downloadingTinker = false;
              }

              @Override
              public void onProgress(long bytesRead, long totalRead) {
                super.onProgress(bytesRead, totalRead);
              }
            });
  }

  /**
   * Opens the system package installer on the file at path, starting from the application context,
   * which is why FLAG_ACTIVITY_NEW_TASK is added.
   */
  public void installApk(String path) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri uri;
    File apkFile = new File(path);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      uri = FileProvider.getUriForFile(UiUtils.getAppContext(),
              UiUtils.getAppContext().getPackageName() + ".fileprovider",
              apkFile);
    } else {
      uri = Uri.fromFile(apkFile);
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    UiUtils.getAppContext().startActivity(intent);
  }

  /**
   * The checks run in order: no config returns silently, a running download shows an Updating
   * toast, and an unavailable update returns. Skipped versions are ignored here because
   * isUpdateAvailable gets false.
   */
  public void updateApp(Activity activity) {
    if ( ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue() == null) {
      return;
    }

    if (downloadingApk) {
      Logger.info(TAG, "downLoadApk isDownLoading ---");
      ToastUtils.getInstance().show(UiUtils.getAppContext(), "Updating");
      return;
    }


    if (!isUpdateAvailable(false)) {
      return;
    }

    // The APK is named after the new version, so newAppVersion 2.1.0 is saved as 2.1.0.apk.
    apkFileName =  ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionUpdate.newAppVersion + ".apk";

    // If checkPermissions returns true the download starts at once. Otherwise the callback starts
    // it when permission is granted, or reports a bare Exception to the observer on denial.
    if (PermissionHelper.checkPermissions(activity, 0, new PermissionHelper.PermissionCallback() {
      @Override public void onPermissionDenied(String[] permissions) {
        if (callback != null) {
          callback.onError(new Exception());
        }
      }

      @Override public void onPermissionDeniedForever(String[] permissions) {
        if (callback != null) {
          callback.onError(new Exception());
        }
      }

      @Override public void onPermissionGranted() {
        downloadApk( ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionUpdate.downloadUrl);
      }
    }, PermissionHelper.getStoragePermissions())) {
      downloadApk( ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionUpdate.downloadUrl);
    }
  }

  public void checkTinkerUpdate() {
    if (ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue() == null
            || ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionTinkerUpdate == null) {
      return ;
    }

    if (downloadingTinker) {
      Logger.info(TAG, "updateTinker isDownLoading ---");
      return;
    }

    Logger.info(TAG, "updateTinker patchVersion -- 2111001");

    Logger.info(TAG, "updateTinker newAppVersion -- " +  ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionTinkerUpdate.versionTinker);
    int version = 0;
    // An empty versionTinker leaves version at 0, so nothing downloads; a non-numeric value throws
    // NumberFormatException out of this method.
    if (StringUtils.isNotEmpty( ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionTinkerUpdate.versionTinker)) {
      version = Integer.valueOf( ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionTinkerUpdate.versionTinker);
    }

    // 只下载比当前补丁版本更新的补丁
    if (version > 2111001) {
      downloadTinker( ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.appVersionTinkerUpdate.downloadUrl);
    }
  }
}
