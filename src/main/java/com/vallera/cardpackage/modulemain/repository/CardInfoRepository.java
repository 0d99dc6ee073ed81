/*
 * Wraps two card network calls. One builds a contracts query keyed by card type and sends it
 * through ApiClient.create(). The other builds an unbind request from an agreement number and
 * country code and hands it to CardApiClient. Each result reaches the caller's NetCallback.
 */
package com.vallera.cardpackage.modulemain.repository;

import cardapi.CardApiClient;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.ContractsQueryReq;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulepay.model.request.CardUnbindReq;

public class CardInfoRepository extends BaseModel {

    public void requestContractsQuery(String card_type, NetCallback ctiNetCallback) {
        ContractsQueryReq contractsQueryReq = new ContractsQueryReq();
        contractsQueryReq.card_type = card_type;
        ApiClient.create().requestContractsQuery(contractsQueryReq, ctiNetCallback);

    }
    public void unbindCard(String agreement_no,String country_code,NetCallback callback){
        CardApiClient.unbind(new CardUnbindReq(agreement_no,country_code),callback);
    }
}
