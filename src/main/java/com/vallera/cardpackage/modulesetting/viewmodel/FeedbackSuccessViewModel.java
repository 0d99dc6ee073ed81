/*
 * Keeps PAG animation files in a keyed HashMap and republishes that same map through pagFileMap
 * after every add or remove. Both changes lock on pagFileMap, so calls from different threads run
 * one after another.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.repository.FeedbackRepository;

import java.util.HashMap;

import org.libpag.PAGFile;

public class FeedbackSuccessViewModel extends BaseViewModel<FeedbackRepository> {

    public FeedbackSuccessViewModel(@NonNull Application application) {
        super(application);
    }
    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    private final MutableLiveData pagFileMap = new MutableLiveData(pagFiles);


    public MutableLiveData getPagFileMap() {
        return pagFileMap;
    }

    public void addPAGFile(String key, PAGFile pagFile) {
        synchronized (pagFileMap) {
            pagFiles.put(key, pagFile);
            // postValue hands the map to the main thread later. Several quick posts may collapse
            // into one delivery, so observers may see only the last state.
            pagFileMap.postValue(pagFiles);
        }
    }

    public void removePAGFile(String key) {
        synchronized (pagFileMap) {
            pagFiles.remove(key);
            pagFileMap.postValue(pagFiles);
        }
    }
}
