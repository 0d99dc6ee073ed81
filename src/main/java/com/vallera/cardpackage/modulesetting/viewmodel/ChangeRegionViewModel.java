/*
 * Declares a final view model typed to ChangeRegionRepository that has no state or methods of its
 * own. The constructor only passes the Application to BaseViewModel.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.repository.ChangeRegionRepository;

public final class ChangeRegionViewModel extends BaseViewModel<ChangeRegionRepository> {
    public ChangeRegionViewModel(@NonNull Application application) {
        super(application);
    }
}
