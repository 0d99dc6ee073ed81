/*
 * Groups the main screen's network requests. Each method fills a request object from its
 * arguments, and in places from the ConfigInfoManager and UserInfoConfig singletons. It then hands
 * the request to MainApiClient or ApiClient.create() along with a NetCallback. All but
 * requestQueryVipHome leave the result to the caller's callback, while requestQueryVipHome
 * supplies its own callback whose handlers do nothing. No arguments are checked for null in this
 * class.
 */
package com.vallera.cardpackage.modulemain.repository;

import mainapi.MainApiClient;

import app.config.ConfigInfoManager;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.request.ContractsQueryReq;
import com.vallera.cardpackage.modulebaselib.model.request.GetMerchantsReq;
import com.vallera.cardpackage.modulebaselib.model.request.GetShelfInfoReq;
import com.vallera.cardpackage.modulebaselib.model.request.GetUserIdBindReq;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulemain.model.request.GetCurrencyZoneReq;
import com.vallera.cardpackage.modulemain.model.request.GetPromotionsReq;
import com.vallera.cardpackage.modulemain.model.request.GetRegionCurrencyTypeReq;
import com.vallera.cardpackage.modulemain.model.request.GetRoleInfoReq;
import com.vallera.cardpackage.modulemain.model.response.QueryVipHomeRes;

public class MainRepository extends BaseModel {

    /**
     * Builds the same contracts query as CardInfoRepository: the card type is written straight
     * into the request's public field, and the call goes through ApiClient.create() rather than
     * MainApiClient.
     */
    public void requestContractsQuery(String card_type, NetCallback ctiNetCallback) {
        ContractsQueryReq contractsQueryReq = new ContractsQueryReq();
        contractsQueryReq.card_type = card_type;
        ApiClient.create().requestContractsQuery(contractsQueryReq, ctiNetCallback);

    }

    public void requestGetCurrencyZone(String offerId, NetCallback ctiNetCallback) {
        GetCurrencyZoneReq getCurrencyZoneReq = new GetCurrencyZoneReq();
        getCurrencyZoneReq.setOfferId(offerId);

        MainApiClient.getCurrencyZone(getCurrencyZoneReq, ctiNetCallback);

    }

    public void requestGetRegionCurrencyType(String country, NetCallback ctiNetCallback) {
        GetRegionCurrencyTypeReq getRegionCurrencyTypeReq = new GetRegionCurrencyTypeReq();
        getRegionCurrencyTypeReq.setCountry(country);
        MainApiClient.getRegionCurrencyType(getRegionCurrencyTypeReq, ctiNetCallback);
    }

    public void requestGetRoleInfo(String offerId, String openId, String zoneId, NetCallback ctiNetCallback) {
        GetRoleInfoReq getRoleInfoReq = new GetRoleInfoReq();
        getRoleInfoReq.setClientVer("android");
        getRoleInfoReq.setOfferId(offerId);
        getRoleInfoReq.setOpenId(openId);
        getRoleInfoReq.setZoneId(zoneId);
        MainApiClient.getRoleInfo(getRoleInfoReq, ctiNetCallback);
    }

    /**
     * Product type, currency, region and language are not caller inputs. Product type and language
     * are fixed strings, while currency and region are read from ConfigInfoManager at call time,
     * so the request carries whatever that manager holds when this runs. isRefresh is passed
     * through to MainApiClient unchanged.
     */
    public void requestGetShelfInfo(String marchantId, String gameOpenId, String roleId, String serverId, NetCallback ctiNetCallback, boolean isRefresh) {
        GetShelfInfoReq getShelfInfoReq = new GetShelfInfoReq();


        getShelfInfoReq.setProductType("GameCoins");
        getShelfInfoReq.setCurrency(ConfigInfoManager.getInstance().getCurrencyType());
        getShelfInfoReq.setRegion(ConfigInfoManager.getInstance().getRegion());
        getShelfInfoReq.setGameOpenId(gameOpenId);
        getShelfInfoReq.setRoleId(roleId);
        getShelfInfoReq.setServerId(serverId);
        getShelfInfoReq.setMerchantId(marchantId);
        getShelfInfoReq.language ="en";
        MainApiClient.getShelfInfo(getShelfInfoReq, isRefresh, ctiNetCallback);
    }

    public void requestGetUserIdBind(String offerId, String userId, NetCallback ctiNetCallback) {
        GetUserIdBindReq getUserIdBindReq = new GetUserIdBindReq();
        getUserIdBindReq.setUserId(userId);
        getUserIdBindReq.setOfferId(offerId);
        MainApiClient.getUserIdBind(getUserIdBindReq, ctiNetCallback);
    }

    public void requestMerchants(NetCallback ctiNetCallback) {
        MainApiClient.getMerchants(new GetMerchantsReq(), false, ctiNetCallback);
    }

    public void requestPromotions(NetCallback ctiNetCallback) {
        MainApiClient.getPromotions(new GetPromotionsReq(), false, ctiNetCallback);
    }

    /**
     * The user ID and the entity's token are read from UserInfoConfig at call time; if
     * getUserEntity() returns null, reading token throws a NullPointerException before any request
     * is sent.
     */
    public void requestQueryVipHome() {
        QueryVipHomeRes queryVipHomeReq = new QueryVipHomeRes();
        queryVipHomeReq.userId = UserInfoConfig.getInstance().getUserId();
        queryVipHomeReq.setVipProduct(true);
        queryVipHomeReq.userToken = UserInfoConfig.getInstance().getUserEntity().token;
        // Both handlers are empty, so the success or error result is not passed on and callers
        // learn nothing from this call.
        MainApiClient.queryVipHome(queryVipHomeReq, new NetCallback<BaseResponseEntity>(BaseResponseEntity.class) {
            @Override
            public void onSuccess(BaseResponseEntity data) {

            }

            @Override
            public void onError(int code, BaseResponseEntity baseResponseEntity) {

            }
        });
    }
}
