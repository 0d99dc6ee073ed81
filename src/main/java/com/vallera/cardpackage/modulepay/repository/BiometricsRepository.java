/*
 * Turns a biometric sign into an identification request through the request class's factory
 * method, then sends it to the pay API along with the caller's callback.
 */
package com.vallera.cardpackage.modulepay.repository;

import api.PayApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulepay.model.request.BioidentificationReq;

public class BiometricsRepository extends BaseModel {

    public void requestBio(String bioSign,NetCallback callback){
        BioidentificationReq req = BioidentificationReq.getBioidentificationReq(bioSign);
        PayApi.requestBioidentification(req, callback);
    }
}
