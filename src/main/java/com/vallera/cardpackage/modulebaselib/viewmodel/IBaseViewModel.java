package com.vallera.cardpackage.modulebaselib.viewmodel;

import androidx.lifecycle.n_2;

/**
 * ViewModel中的基础接口
 */
public interface IBaseViewModel extends n_2 {
}
