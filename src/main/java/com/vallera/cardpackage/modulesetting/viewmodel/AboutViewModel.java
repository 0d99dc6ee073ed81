/*
 * Adds nothing beyond BaseViewModel over a BaseModel. The constructor only passes the Application
 * to the base class.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;

public class AboutViewModel extends BaseViewModel<BaseModel> {

    public AboutViewModel(@NonNull Application application) {
        super(application);
    }
}
