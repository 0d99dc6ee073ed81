/*
 * Keeps a name-keyed map of loaded PAG animation files and publishes it through LiveData, so
 * observers are told after each addition or removal.
 */
package com.vallera.cardpackage.modulemain.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.repository.WelcomeRepository;

import java.util.HashMap;

import org.libpag.PAGFile;

public class WelcomeViewModel extends BaseViewModel<WelcomeRepository> {

    private final HashMap<String, PAGFile> pagFileHashMap = new HashMap<>();
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFileHashMap);


    public WelcomeViewModel(Application application) {
        super(application);
    }

    public void addPAGFile(String fileName, PAGFile pagFile) {
        // Locking on the LiveData object pairs each map change with its post; postValue delivers
        // later on the main thread and hands observers this same HashMap instance, not a snapshot,
        // so rapid posts may arrive as a single update.
        synchronized (pagFileMap) {
            pagFileHashMap.put(fileName, pagFile);
            pagFileMap.postValue(pagFileHashMap);
        }
    }

    public MutableLiveData<HashMap<String, PAGFile>> getPagFileMap() {
        return pagFileMap;
    }

    public void removePAGFile(String fileName) {
        synchronized (pagFileMap) {
            pagFileHashMap.remove(fileName);
            pagFileMap.postValue(pagFileHashMap);
        }
    }

}
