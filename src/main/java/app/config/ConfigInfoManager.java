/*
 * Keeps the app's configuration state in one shared object: region, currency type, app id and
 * three side-menu URLs as plain fields, plus LiveData holders for the config response and the
 * red-point response. The constructor restores the plain fields from WalletPrefs, and the save and
 * set methods write them back under the same keys. loadConfig and loadRedPoints fetch through
 * ApiClient and publish the results into the LiveData, and findRedPoint and removeRedPoint then
 * work on the published red-point list. Update-related calls are passed straight through to
 * AppUpdateManager.
 */
package app.config;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.request.ConfigInfoReq;
import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity;
import com.vallera.cardpackage.modulebaselib.model.response.RedPointRes;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulebaselib.network.AppUpdateManager;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.utils.WalletPrefs;

import callbacks.NetworkCallback;
import logging.Logger;


public class ConfigInfoManager {
    /**
     * Null until a config response arrives or after clearConfigInfo; loadConfig treats null as the
     * signal to fetch.
     */
    private MutableLiveData<ConfigInfoEntity> configInfoLiveData = new MutableLiveData<>();
    /**
     * Replaced wholesale by loadRedPoints; findRedPoint and removeRedPoint read and edit the list
     * inside its current value.
     */
    public MutableLiveData<RedPointRes> redPointLiveData = new MutableLiveData<>();

    private String googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    /**
     * Empty means no region has been chosen yet, which is the state in which loadConfig and an
     * unforced setRegionData may set it.
     */
    private String region = "";
    /**
     * Set only by setRegionData and never written to WalletPrefs, so it starts empty in each new
     * instance.
     */
    private String regionCnName = "";
    private String currencyType = "";
    public String appId = "";
    public String couponUrl;
    public String orderRecordUrl;
    public String helpCenterUrl;

    private static String TAG = "a";
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile  ConfigInfoManager instance  = null;

    /**
     * Restores the values saved by setRegionData, saveAppId and saveSiderMenuLinks, reading the
     * same keys they write.
     */
    public ConfigInfoManager() {
        currencyType = WalletPrefs.getString2(UiUtils.getAppContext(), "SP_KEY_CURRENCY_TYPE");
        region = WalletPrefs.getString2(UiUtils.getAppContext(), "SP_KEY_REGION");
        appId = WalletPrefs.getString2(UiUtils.getAppContext(), "SP_KEY_APPID");
        couponUrl = WalletPrefs.getString2(UiUtils.getAppContext(), "SP_KEY_COUPON");
        orderRecordUrl = WalletPrefs.getString2(UiUtils.getAppContext(), "SP_KEY_ORDER_RECORD");
        helpCenterUrl = WalletPrefs.getString2(UiUtils.getAppContext(), "SP_KEY_HELP_CENTER");
        Logger.debug(TAG, "ConfigInfoManger region : " + appId);
    }

    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two threads
     * that both passed the first check from each creating an instance.
     */
    public static ConfigInfoManager getInstance() {
        if (instance == null) {
            synchronized (ConfigInfoManager.class) {
                if (instance == null) {
                    instance = new ConfigInfoManager();
                }
            }
        }
        return instance;
    }

    public MutableLiveData getRedPointLiveData() {
        return redPointLiveData;
    }

    public String getRegion() {
        Logger.debug(TAG, "getRegion region : " + region);
        return region;
    }

    /**
     * Removes only the first entry whose id matches, editing the list in place; since setValue is
     * not called, observers of redPointLiveData are not notified. Does nothing when no red points
     * are loaded, and id must not be null because equals is called on it.
     */
    public void removeRedPoint(String id) {
        if (redPointLiveData.getValue() == null || redPointLiveData.getValue().data == null
                || redPointLiveData.getValue().data.redPoints == null) {
            return;
        }
        for (int i = 0; i < redPointLiveData.getValue().data.redPoints.size(); ++i) {
            if (id.equals( redPointLiveData.getValue().data.redPoints.get(i).id)) {
                // Returning right after the removal also avoids continuing the loop over indices
                // that remove has shifted.
                redPointLiveData.getValue().data.redPoints.remove(i);
                return;
            }
        }
    }

    public String getGoogleClientId() {
        return googleClientId;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    /**
     * Returns an empty string when StringUtils.isEmpty reports no region, such as before any
     * region is set; otherwise a region such as "US" comes back as "us".
     */
    public String getRegionLowerCase() {
        if (StringUtils.isEmpty(region)) {
            return "";
        }
        String tmpRegion = region.toLowerCase();
        Logger.debug(TAG, "getRegionLowerCase region : " + tmpRegion);
        return tmpRegion;
    }

    /**
     * Passes the activity to AppUpdateManager.updateApp; no configuration state here is touched.
     */
    public void bindNetworkActivity(Activity activity) {
        AppUpdateManager.getInstance().updateApp(activity);
    }

    /**
     * The result is whatever AppUpdateManager.isUpdateAvailable returns for the given flag.
     */
    public boolean requestNetwork(boolean isloading) {
        return AppUpdateManager.getInstance().isUpdateAvailable(isloading);
    }

    /**
     * Returns the first red point whose id matches, or null when none matches or nothing has been
     * loaded; id must not be null.
     */
    public RedPointRes.RedPointData findRedPoint(String id) {
        if (redPointLiveData.getValue() == null || redPointLiveData.getValue().data == null
                || redPointLiveData.getValue().data.redPoints == null) {
            return null;
        }
        RedPointRes.RedPointData data = null;
        for (int i = 0; i< redPointLiveData.getValue().data.redPoints.size(); ++i) {
            if (id.equals(redPointLiveData.getValue().data.redPoints.get(i).id)) {
                data = redPointLiveData.getValue().data.redPoints.get(i);
                break;
            }
        }
        return data;
    }

    /**
     * Fetches only while the config LiveData is empty, so repeated calls after a success do
     * nothing until clearConfigInfo resets it.
     */
    public void loadConfig() {
        Logger.debug(TAG, "loadConfig getConfigInfoEntity().getValue() : " + getConfigInfoLiveData().getValue());
        if (getConfigInfoLiveData().getValue() == null) {
            NetCallback callback = new NetCallback<ConfigInfoEntity>(ConfigInfoEntity.class) {
                // Failures are ignored and leave the LiveData null, so the next loadConfig call
                // retries.
                @Override
                public void onError(int errorcode, ConfigInfoEntity mdata) {}

                @Override
                public void onSuccess(ConfigInfoEntity configInfoEntity) {
                    Logger.debug("CTINetCallback", "loadConfig requestConfig : ");
                    // Published before the data null check, so even a response without data fills
                    // the LiveData and stops later loadConfig requests.
                    setConfigInfo(configInfoEntity);
                    // The update check runs on every successful response, including ones that
                    // carry no data.
                    AppUpdateManager.getInstance().checkTinkerUpdate();
                    if (configInfoEntity.data == null) {
                        return;
                    }
                    saveAppId(configInfoEntity.data.miniGameKey);
                    saveSiderMenuLinks(configInfoEntity.data.commonSiderMenuLink);
                    // The initial region is picked only when none was restored or set earlier;
                    // with regions [US, JP] and JP flagged current the result is JP, and with no
                    // flag it is US.
                    if (StringUtils.isEmpty(region)) {
                        // Prefer the region flagged as current, otherwise fall back to the first one.
                        for (ConfigInfoEntity.ConfigRegion configRegion : configInfoEntity.data.configRegions) {
                            Logger.debug("CTINetCallback", "loadConfig configRegion : " + configRegion.region);
                            if (configRegion.current) {
                                // force is false, but region is empty on this path, so the values
                                // are applied and persisted.
                                setRegionData(configRegion, false);
                                return;
                            }
                        }
                        // Guards get(0) against an empty region list, which leaves region empty.
                        if (!configInfoEntity.data.configRegions.isEmpty()) {
                            setRegionData(configInfoEntity.data.configRegions.get(0), false);
                        }
                    }
                }
            };
            ApiClient.requestConfigInfo(ConfigInfoReq.getConfigInfoReq(""), callback);
        }
    }

    /**
     * Requests red points on every call with no cache check and replaces the whole value on
     * success; errors keep the previous value.
     */
    public void loadRedPoints() {
        NetCallback redPointsCallback = new NetCallback<RedPointRes>(RedPointRes.class) {
            @Override
            public void onError(int errorcode, RedPointRes redPointRes) {}

            @Override
            public void onSuccess(RedPointRes redPointRes) {
                redPointLiveData.setValue(redPointRes);
            }
        };
        ApiClient.requestBaseInfo(redPointsCallback);
    }

    /**
     * Resets only the config LiveData, so the next loadConfig fetches again; region, app id and
     * URLs keep their values.
     */
    public void clearConfigInfo() {
        setConfigInfo(null);
    }

    /**
     * Null input keeps the current links; otherwise each of the three URLs is overwritten and
     * persisted as given.
     */
    public void saveSiderMenuLinks(ConfigInfoEntity.CommonSiderMenuLink value){
        if (value == null) {
            return;
        }
        helpCenterUrl = value.helpCenter;
        WalletPrefs.putString2(UiUtils.getAppContext(), "SP_KEY_HELP_CENTER", helpCenterUrl);
        orderRecordUrl = value.orderRecord;
        WalletPrefs.putString2(UiUtils.getAppContext(), "SP_KEY_ORDER_RECORD", orderRecordUrl);
        couponUrl = value.coupon;
        WalletPrefs.putString2(UiUtils.getAppContext(), "SP_KEY_COUPON", couponUrl);
    }

    /**
     * setValue is the main-thread LiveData setter, so every caller, the network callbacks
     * included, must run on the main thread.
     */
    public void setConfigInfo(ConfigInfoEntity value){
        configInfoLiveData.setValue(value);
    }

    /**
     * Hands the callback to AppUpdateManager; this class keeps no reference to it.
     */
    public void addNetworkCallback(NetworkCallback callback) {
        AppUpdateManager.getInstance().setCallback(callback);
    }

    /**
     * Null input keeps the current app id; otherwise both the field and its pref are replaced.
     */
    public void saveAppId(ConfigInfoEntity.MiniGameKey value) {
        if (value != null) {
            appId = value.appid;
            WalletPrefs.putString2(UiUtils.getAppContext(), "SP_KEY_APPID" , appId);
        }
    }

    /**
     * data must not be null, because its region is read for logging before the check. With "US"
     * stored, setRegionData(jp, false) changes nothing, while setRegionData(jp, true) switches
     * region, name and currency to JP's values.
     */
    public void setRegionData(ConfigInfoEntity.ConfigRegion data, boolean force) {
        Logger.debug(TAG, "setRegionData : " + data.region);
        // A stored region is only replaced when forced.
        if (StringUtils.isEmpty(region) || force) {
            region = data.region;
            regionCnName = data.regionCnName;
            currencyType = data.currencyType;
            WalletPrefs.putString2(UiUtils.getAppContext(), "SP_KEY_REGION", region);
            // Without a top activity the application context is used, so currency type is
            // always stored along with region.
            Activity activity = ActivityStackUtil.getTopActivity();
            WalletPrefs.putString2(activity != null ? activity : UiUtils.getAppContext(),
                    "SP_KEY_CURRENCY_TYPE", currencyType);
        }
    }

    public MutableLiveData<ConfigInfoEntity> getConfigInfoLiveData() {
        return configInfoLiveData;
    }

    /**
     * Only writes the version under its pref key; nothing in this class reads it back.
     */
    public void saveUpdateSkipVersion(String version) {
        WalletPrefs.putString2(UiUtils.getAppContext(), "SP_KEY_UPDATE_SKIP_VERSION", version);
    }
}
