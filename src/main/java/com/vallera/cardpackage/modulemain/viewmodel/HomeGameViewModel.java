/*
 * Loads the game list through the repository and publishes it along with a loading flag that
 * starts out false. loadGameList sets the flag to true, and the repository callback clears it and
 * posts the list, so observers see loading end just before the new list arrives. refreshGameList
 * is the same operation under another name.
 */
package com.vallera.cardpackage.modulemain.viewmodel;

import kotlin.Unit;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.model.GameInfo;
import com.vallera.cardpackage.modulemain.repository.HomeGameRepository;

import java.util.List;

public final class HomeGameViewModel extends BaseViewModel<HomeGameRepository> {

    private static final String TAG = "HomeGameViewModel";

    // LiveData for game list
    private final MutableLiveData<List<GameInfo>> gameListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public HomeGameViewModel(@NonNull Application application) {
        super(application);
        loadingLiveData.setValue(false);
    }

    public final MutableLiveData<List<GameInfo>> getGameListLiveData() {
        return this.gameListLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public final void loadGameList() {
        // setValue must run on the main thread, so loadGameList has to be called from there.
        this.loadingLiveData.setValue(true);
        // The callback is a Kotlin function type, so it returns Unit.INSTANCE. It also calls
        // setValue, so the repository must invoke it on the main thread.
        this.model.requestGameList(gameList -> {
            this.loadingLiveData.setValue(false);
            // postValue is delivered after the setValue above, so the flag turns false before the
            // list updates.
            this.gameListLiveData.postValue(gameList);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void refreshGameList() {
        loadGameList();
    }
}
