/*
 * Holds the selected home tab index, starting at 0, and asks ConfigInfoManager to load the
 * configuration and the red-point data. The tab value is written with setValue, so
 * setCurrentTabPosition must be called on the main thread. Nothing here checks the index against
 * the number of tabs.
 */
package com.vallera.cardpackage.modulemain.viewmodel;

import app.config.ConfigInfoManager;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.repository.HomeMGRepository;

public final class HomeMGViewModel extends BaseViewModel<HomeMGRepository> {

    private static final String TAG = "HomeMGViewModel";

    private final MutableLiveData<Integer> currentTabPosition = new MutableLiveData<>();

    public HomeMGViewModel(@NonNull Application application) {
        super(application);
        currentTabPosition.setValue(0);
    }

    public final MutableLiveData<Integer> getCurrentTabPosition() {
        return this.currentTabPosition;
    }

    public final void loadConfig() {
        // Configuration is loaded first and red points second; both go through the same shared
        // manager instance.
        ConfigInfoManager.getInstance().loadConfig();
        ConfigInfoManager.getInstance().loadRedPoints();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setCurrentTabPosition(int position) {
        currentTabPosition.setValue(position);
    }
}
