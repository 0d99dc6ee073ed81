/*
 * Holds a page state that starts at PAGE_STATE_INIT (-1) and can be updated from any thread
 * through setPageState.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BasePageViewModel extends ViewModel {
    private static final String TAG = "BasePageViewModel";

    public static final int PAGE_STATE_INIT = -1;

    protected MutableLiveData pageState = new MutableLiveData(PAGE_STATE_INIT);

    public MutableLiveData getPageState() {
        return pageState;
    }

    /**
     * postValue applies the change on the main thread, so getPageState reflects it only after that
     * hand-off.
     */
    public void setPageState(int pageState) {
        this.pageState.postValue(pageState);
    }
}
