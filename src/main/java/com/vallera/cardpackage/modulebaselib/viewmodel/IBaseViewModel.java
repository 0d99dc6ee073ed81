package com.vallera.cardpackage.modulebaselib.viewmodel;

import androidx.lifecycle.LifecycleObserver;

/**
 * ViewModel中的基础接口
 */
public interface IBaseViewModel extends LifecycleObserver {
}
