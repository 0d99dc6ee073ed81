/*
 * Keeps a map of PAGFile objects keyed by tag and exposes it as LiveData. Add and remove change
 * the one shared HashMap under a lock on pagFileMap, then post that same map instance, so
 * observers receive the live map rather than a copy.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.repository.FbAccountCreatedRepository;

import java.util.HashMap;

import org.libpag.PAGFile;

public class FbAccountCreatedViewModel extends BaseViewModel<FbAccountCreatedRepository> {
    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFiles);

    public void addPAGFile(String tag, PAGFile pagFile) {
        // The lock makes concurrent add and remove calls take turns on the plain HashMap. A tag
        // that is already present has its PAGFile replaced.
        synchronized (pagFileMap) {
            pagFiles.put(tag, pagFile);
            pagFileMap.postValue(pagFiles);
        }
    }

    public MutableLiveData<HashMap<String, PAGFile>> getPagFileMap() {
        return pagFileMap;
    }

    public void removePAGFile(String tag) {
        synchronized (pagFileMap) {
            pagFiles.remove(tag);
            pagFileMap.postValue(pagFiles);
        }
    }


    public FbAccountCreatedViewModel(Application application) {
        super(application);
    }
}
