package com.vallera.cardpackage.modulebaselib.network;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

/**
 * A NetCallback under the name the setting view models use; it adds nothing.
 */
public abstract class ResponseCallback<T extends BaseResponseEntity> extends NetCallback<T> {

  public ResponseCallback(Class<T> clazz) {
    super(clazz);
  }
}
