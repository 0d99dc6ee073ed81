/*
 * Parses a raw response body into the caller's entity type and reports it through onSuccess or
 * onError, after moving each result onto the main thread through UiUtils' handler. The network
 * layer calls postSuccess, postError or postResult. handleResponse first reads the body as a
 * BaseResponseEntity to catch two server conditions that redirect the user instead of reaching the
 * callback.
 */
package com.vallera.cardpackage.modulebaselib.network;

import android.app.Activity;
import android.content.Intent;

import api.ApiResult;
import okhttp3.Response;

import com.vallera.cardpackage.modulebaselib.StringIds;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import logging.Logger;

public abstract class NetCallback<T extends BaseResponseEntity> {
  protected static final String TAG = "CTINetCallback";

  /**
   * Target class for every parse, including the synthetic JSON_ERR body, so both callbacks receive
   * instances of this class.
   */
  private Class<T> entityClass;

  public NetCallback(Class<T> clazz) {
    this.entityClass = clazz;
  }

  public abstract void onError(int status, T entity);

  public abstract void onSuccess(T entity);

  public void onResult(Response result) {
  }

  public void onResult(ApiResult result) {
  }

  protected void postResult(Response result) {
    UiUtils.getMainHandler().post(() -> dispatchResult(result));
  }

  protected void postSuccess(String json) {
    UiUtils.getMainHandler().post(() -> handleResponse(json));
  }

  protected void postError(int status, String json) {
    UiUtils.getMainHandler().post(() -> handleError(status, json));
  }


  private void handleResponse(String json) {
    T entity = null;
    boolean parsed = false;
    try {
      Logger.debug(TAG, "postSuccess : " + json);
      BaseResponseEntity responseEntity = (BaseResponseEntity) JsonHelper.getInstance().fromJson(json,
              BaseResponseEntity.class);
      // This default message is set only on the first parse; entity is parsed again from the raw
      // json, so it does not carry the message.
      if (!responseEntity.isSuccess() && StringUtils.isEmpty(responseEntity.msg)) {
        responseEntity.msg = UiUtils.getStringById(StringIds.unknown_error);
      }
      // A ret of 13 with the token-expiry code logs the user out, finishes the top activity and
      // opens the login screen; neither onSuccess nor onError is called.
      if (responseEntity.ret == 13 && "CARDIN_ACCOUNT_LOGIN_TOKEN_EXPIRE_ERROR".equals(responseEntity.err_code)) {
        ToastUtils.getInstance().show(UiUtils.getAppContext(), UiUtils.getStringById(StringIds.illegal_login));
        UserInfoConfig.getInstance().logout();
        Activity activity = ActivityStackUtil.getTopActivity();
        ActivityStackUtil.finishActivity(activity);
        RouterManger.getInstance().build("/login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
      } else if (responseEntity.ret == 13 && "CARDIN_ACCOUNT_NOT_SUPPORT_REGION".equals(responseEntity.err_code)) {
        //跳转到不支持的地区
        RouterManger.getInstance().build("/main/UnsupportRegionActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
      } else {
        // Any other body, including ones where isSuccess is false, goes to onSuccess, so
        // subclasses must check the result themselves.
        entity = (T) JsonHelper.getInstance().fromJson(json, entityClass);
        parsed = true;
      }

    } catch (Exception e) {
      e.printStackTrace();
      // A parse failure becomes onError with status -1 and a JSON_ERR body, round-tripped through
      // JSON so that it is an instance of entityClass.
      onError(-1, (T) JsonHelper.getInstance().fromJson(
              JsonHelper.getInstance().toJson(
                      BaseResponseEntity.build(-1, "JSON_ERR", UiUtils.getStringById(StringIds.unknown_error))),
              entityClass));
    }
    // onSuccess runs outside the parsing try, so its own exceptions are printed rather than turned
    // into a JSON_ERR onError.
    if (parsed) {
      try {
        onSuccess(entity);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void handleError(int status, String json) {
    onError(status, (T) JsonHelper.getInstance().fromJson(json, entityClass));
  }

  private void dispatchResult(Response result) {
    onResult(result);
  }
}
