/*
 * Holds the state of the biometric screen. It starts biometric encryption with a token through
 * BiometricController, queries biometric status through the repository, and keeps a map of PAG
 * animation files keyed by path. Results reach the UI only through LiveData: the controller's
 * result LiveData, bioidentificationRes and pagFileMap.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.biometric.BiometricController;

import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.model.response.BioidentificationRes;
import com.vallera.cardpackage.modulepay.repository.BiometricsRepository;

import java.util.HashMap;

import org.libpag.PAGFile;

public class BiometricsViewModel extends BaseViewModel<BiometricsRepository> {

    /**
     * Created in the constructor. Its result LiveData is what getBiometricModel returns.
     */
    BiometricController biometricControl;

    private MutableLiveData<BioidentificationRes> bioidentificationRes = new MutableLiveData<>();

    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();

    /**
     * Wraps the pagFiles map. Every update posts that same map instance again, not a copy.
     */
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFiles);

    private String biologyToken = "";

    public BiometricsViewModel(@NonNull Application application) {
        super(application);
        biometricControl = new BiometricController();
    }

    /**
     * Locks on pagFileMap, as removePAGFile does, so the two never change the map at the same
     * time. A repeated path replaces the earlier file.
     */
    public void addPAGFile(String path, PAGFile pagFile) {
        synchronized (pagFileMap) {
            pagFiles.put(path, pagFile);
            pagFileMap.postValue(pagFiles);
        }
    }

    /**
     * Keeps the token and starts encryption on the given activity. The outcome arrives through
     * getBiometricModel.
     */
    public void biometrics(FragmentActivity requireActivity, String biologyToken) {
        this.biologyToken = biologyToken;
        biometricControl.startEncryptionWithLog(requireActivity, biologyToken);
    }

    public MutableLiveData<BioidentificationRes> getBioidentificationRes() {
        return bioidentificationRes;
    }

    public MutableLiveData getBiometricModel() {
        return biometricControl.getResultLiveData();
    }

    public MutableLiveData<HashMap<String, PAGFile>> getPagFileMap() {
        return pagFileMap;
    }

    public void removePAGFile(String path) {
        synchronized (pagFileMap) {
            pagFiles.remove(path);
            pagFileMap.postValue(pagFiles);
        }
    }

    public void requestBio() {
        // Sends the "query" operation. Success and error replies are both posted to
        // bioidentificationRes.
        model.requestBio("query", new NetCallback<BioidentificationRes>(BioidentificationRes.class) {
            @Override
            public void onError(int code, @NonNull BioidentificationRes errorData) {
                getBioidentificationRes().postValue(errorData);


            }

            @Override
            public void onSuccess(@NonNull BioidentificationRes bioRes) {
                if (bioRes.isSuccess()) {
                    //todo 缺少biologyId
                }
                getBioidentificationRes().postValue(bioRes);
            }
        });
    }

    /**
     * Replaces the LiveData object itself. Observers of the old instance receive nothing from
     * later requestBio calls, which post to the current field.
     */
    public void setBioidentificationRes(MutableLiveData<BioidentificationRes> bioidentificationRes) {
        this.bioidentificationRes = bioidentificationRes;
    }
}
