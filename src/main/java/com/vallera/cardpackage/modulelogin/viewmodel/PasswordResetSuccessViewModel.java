/*
 * Keeps a map of PAGFile objects keyed by id and publishes it through LiveData. addPAGFile and
 * removePAGFile change the one shared HashMap while holding the lock on pagFileMap, then post that
 * same map instance, so observers receive the live map rather than a copy.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.repository.PasswordResetSuccessRepository;

import java.util.HashMap;

import org.libpag.PAGFile;

public class PasswordResetSuccessViewModel extends BaseViewModel<PasswordResetSuccessRepository> {
    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    /**
     * Seeded with pagFiles, so getValue returns the empty map before anything is posted.
     */
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFiles);

    public PasswordResetSuccessViewModel(Application application) {
        super(application);
    }

    public void addPAGFile(String id, PAGFile pagFile) {
        synchronized (pagFileMap) {
            pagFiles.put(id, pagFile);
            pagFileMap.postValue(pagFiles);
        }
    }

    public MutableLiveData<HashMap<String, PAGFile>> getPagFileMap() {
        return pagFileMap;
    }

    public void removePAGFile(String id) {
        synchronized (pagFileMap) {
            pagFiles.remove(id);
            pagFileMap.postValue(pagFiles);
        }
    }
}
