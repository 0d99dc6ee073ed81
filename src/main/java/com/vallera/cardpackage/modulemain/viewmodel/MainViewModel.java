/*
 * Keeps the home screen's state for the card package and merchant storefront. Bank and loyalty
 * card lists are copied from UserInfoConfig into LiveData during construction. Merchant,
 * promotion, shelf and player-binding responses reach their MutableLiveData through repository
 * callbacks whose error handlers do nothing, so a failed request leaves the previous value in
 * place. The purchase path depends on earlier calls: requestGetUserIdBind supplies the bound
 * player and setHomeGearsModel supplies merchant and products. openOrder combines them into an
 * order and routes to the order screen, or to the player-choice screen, which reads setMerchant's
 * merchant, when no player is bound.
 */
package com.vallera.cardpackage.modulemain.viewmodel;

import resources.StringIds;

import api.ApiResult;

import app.config.ConfigInfoManager;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes;
import com.vallera.cardpackage.modulebaselib.model.response.GetUserIdBindRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.model.HomeGearsModel;
import com.vallera.cardpackage.modulemain.model.PromotionModel;
import com.vallera.cardpackage.modulemain.model.response.GetPromotionsRes;
import com.vallera.cardpackage.modulemain.repository.MainRepository;

import java.util.List;

import executor.AppExecutor;

public class MainViewModel extends BaseViewModel<MainRepository> {
    public static final String TAG = "MainViewModel";

    private PromotionModel promotionModel = new PromotionModel();
    private MutableLiveData<GetPromotionsRes> promotionsData = new MutableLiveData<>(null);
    private MutableLiveData<GetMerchantsRes> getMerchantsRes = new MutableLiveData<>();
    private MutableLiveData<GetPromotionsRes> getPromotionsRes = new MutableLiveData<>();
    /**
     * Raw-typed holder for the bank card list. It stays null until the value posted by
     * loadBankCards is delivered, and initContractCards tests for that null.
     */
    private MutableLiveData cardInfos = new MutableLiveData();
    private MutableLiveData loyaltyCardInfos = new MutableLiveData();
    private MutableLiveData<GetShelfInfoRes> getShelfInfoRes = new MutableLiveData<>();

    public MutableLiveData<GetUserIdBindRes> getGetUserIdBindRes() {
        return getUserIdBindRes;
    }

    /**
     * Filled only by a successful requestGetUserIdBind. openOrder and openChoosePlayerId both read
     * it, and each handles the case where it is not yet loaded.
     */
    public MutableLiveData<GetUserIdBindRes> getUserIdBindRes = new MutableLiveData<>();

    /**
     * Merchant and product list stored by setHomeGearsModel. openOrder indexes the products by
     * payIndex and reads the merchant's name and logo.
     */
    public HomeGearsModel homeGearsModel = new HomeGearsModel();

    public void queryVipHome() {
        model.requestQueryVipHome();
    }


    public static final int PAGE_STATE_HOME = 0;
    public static final int PAGE_STATE_TEST = 1000;


    public static final String BUTTON_CARD_NUM = "CARD_NUM";
    public static final String BUTTON_INTRODUCE = "INTRODUCE";
    public static final String BUTTON_CHECK_IT = "CHECK_IT";
    public static final String BUTTON_ADD_CARD = "ADD_CARD";

    // 选择的商店
    private GetMerchantsRes.DataDTO.MerchantListDTO merchant;

    /**
     * 构造方法
     *
     * @param application Application 对象
     */
    public MainViewModel(Application application) {
        super(application);

        // Card lists are posted as soon as the ViewModel exists, so observers attached later still
        // receive them.
        init();
    }

    private void init() {
        initStoresInfo();
        initContractCards();
    }

    private void initStoresInfo() {
    }

    /**
     * Builds the order from the bound player's identifiers, plus the shelf product id with the
     * string "1" as the purchase argument, then hands the model to getGiveAmount. openOrder
     * instead calls getGiveAmount with null and uses only its returned number.
     */
    public OrderInfoModel buildOrderModel(GetShelfInfoRes.ShelfInfo.ProductsModel model, String openId, String step, String userId, String zoneId, String roleId) {
        OrderInfoModel orderInfoModel = OrderInfoModel.Companion.buildOrderInfo()
                .addInfo(openId, step, userId, zoneId, roleId)
                .addPurchaseInfo(model.shelfProductId, "1");
        model.getGiveAmount(model, orderInfoModel);
        return orderInfoModel;
    }

    public MutableLiveData<List> getCardInfos() {
        return cardInfos;
    }
    /**
     * Each list counts only when its has-check passes, for example two bank cards and a failed
     * loyalty check give 2 + 0 = 2.
     */
    public int getCardNum(){
        return (UserInfoConfig.getInstance().hasBankCards() ? UserInfoConfig.getInstance().getBankCardEntityList().size() : 0)
                + (UserInfoConfig.getInstance().hasLoyaltyCards() ? UserInfoConfig.getInstance().getLoyaltyCardEntityList().size() : 0);
    }

    public MutableLiveData<GetShelfInfoRes> getGetShelfInfoRes() {
        return getShelfInfoRes;
    }

    public MutableLiveData<List> getLoyaltyCardInfos() {
        return loyaltyCardInfos;
    }

    public GetMerchantsRes.DataDTO.MerchantListDTO getMerchant() {
        return merchant;
    }

    public MutableLiveData<GetMerchantsRes> getMerchantsResLiveData() {
        return getMerchantsRes;
    }

    public MutableLiveData<GetPromotionsRes> getPromotionsResLiveData() {
        return getPromotionsRes;
    }

    /**
     * 初始化合约卡信息
     */
    public void initContractCards() {
        // Loads a list only while its LiveData holds no value, so a second call after the posts
        // are delivered does nothing. Call loadBankCards or loadLoyaltyCards directly to reload.
        if (cardInfos.getValue() == null) {
            loadBankCards();
        }
        if (loyaltyCardInfos.getValue() == null) {
            loadLoyaltyCards();
        }
    }

    /**
     * 加载合约卡信息
     */
    public void loadBankCards() {
        // postValue may be called from any thread, but the value is delivered later on the main
        // thread, so getValue right after this can still return null.
        cardInfos.postValue(UserInfoConfig.getInstance().getBankCardInfoList());
    }

    /**
     * Both calls go to the shared ConfigInfoManager, and nothing here waits for or stores their
     * results.
     */
    public void loadConfig() {
        ConfigInfoManager.getInstance().loadConfig();
        ConfigInfoManager.getInstance().loadRedPoints();
    }

    /**
     * 加载礼品卡信息
     */
    public void loadLoyaltyCards() {
        loyaltyCardInfos.postValue(UserInfoConfig.getInstance().getLoyaltyCardInfoList());
    }

    public void openChoosePlayerId(Activity activity) {
        // Falls back to an empty response so the target screen always receives a non-null
        // KEY_USER_BIND extra. The merchant fields need setMerchant to have been called.
        GetUserIdBindRes getUserIdBindRes = getGetUserIdBindRes().getValue() != null ? getGetUserIdBindRes().getValue() : new GetUserIdBindRes();
        // Opens the player-choice screen for a result, with request code 1.
        RouterManger.getInstance()
                .build("/main/ChoosePlayerIdActivity")
                .withSerializable("KEY_USER_BIND", getUserIdBindRes)
                .withString("KEY_NAME_KEY", getMerchant().merchantName)
                .withSerializable("KEY_MERCH_KEY", getMerchant())
                .navigation(activity, 1);
    }

    public void openOrder(Activity activity, String step, int payIndex) {
        // Any missing level means no player is bound: no response, no data, no binding list or an
        // empty list. The user is then told and sent to choose a player instead.
        if (getGetUserIdBindRes().getValue() == null || getGetUserIdBindRes().getValue().data == null || getGetUserIdBindRes().getValue().data.userIdBindInfo == null || getGetUserIdBindRes().getValue().data.userIdBindInfo.isEmpty()) {
            ToastUtils.getInstance().show(activity, activity.getString(StringIds.choosePlayerIdTip));
            // A zero-delay post runs the navigation after this method returns rather than inside
            // it.
            AppExecutor.postDelayed(() -> openChoosePlayerId(activity), 0L);
            return;
        }
        // payIndex must be a valid index into the products set by setHomeGearsModel.
        GetShelfInfoRes.ShelfInfo.ProductsModel model = homeGearsModel.products.get(payIndex);
        // Only the first binding entry supplies the order's player identifiers.
        OrderInfoModel orderInfoModel = buildOrderModel(model,
                getGetUserIdBindRes().getValue().data.userIdBindInfo.get(0).openId,
                step,
                getGetUserIdBindRes().getValue().data.userIdBindInfo.get(0).userId,
                getGetUserIdBindRes().getValue().data.userIdBindInfo.get(0).zoneId,
                getGetUserIdBindRes().getValue().data.userIdBindInfo.get(0).roleId);
        // Price text is the currency symbol plus the amount from the first entry of prices, or of
        // channelPrices when prices is null. With both null it stays empty.
        String price = "";
        if (model.prices != null) {
            price = DeviceUtils.getCurrencySymbol(model.prices.get(0).currency) + model.prices.get(0).amount;
        } else if (model.channelPrices != null) {
            price = DeviceUtils.getCurrencySymbol(model.channelPrices.get(0).currency) + model.channelPrices.get(0).amount;
        }
        RouterManger.getInstance().build("/pay/ORDER_VIEW_ACTIVITY")
                .withString("EXTRA_ORDER_VIEW_M_NAME", homeGearsModel.merchant.merchantName)
                .withString("EXTRA_ORDER_VIEW_M_LOGO", homeGearsModel.merchant.logoIcoUrl)
                .withString("EXTRA_ORDER_VIEW_M_AMOUNT", "" + model.gameCoinsNum)
                .withString("EXTRA_ORDER_VIEW_M_GIVE", model.getGiveAmount(model, null) > 0 ? "" + model.getGiveAmount(model, null) : "")
                .withString("EXTRA_ORDER_VIEW_M_PRICE", price)
                .withString("EXTRA_ORDER_VIEW_P_LOGO", model.icon)
                .withString("EXTRA_ORDER_VIEW_USER_NAME", getGetUserIdBindRes().getValue().data.userIdBindInfo.get(0).getCharaName())
                .withString("EXTRA_ORDER_VIEW_P_NAME", model.name)
                .withString("EXTRA_ORDER_VIEW_P_INFO", orderInfoModel.getJson())
                .navigation();
    }

    /**
     * Posts the merchant list and caches it in GlobalData only when the response reports success
     * and carries a non-null list. Otherwise, and on error, nothing changes.
     */
    public void queryMerchants() {
        model.requestMerchants(new NetCallback<GetMerchantsRes>(GetMerchantsRes.class) {
            @Override
            public void onError(int code, GetMerchantsRes errorMsg) {
            }

            @Override
            public void onSuccess(GetMerchantsRes result) {
                if (result.isSuccess()) {
                    if (result.data.merchantList != null) {
                        getMerchantsResLiveData().postValue(result);
                        GlobalData.getInstance().merchants = result;
                    }
                }
            }
        });
    }

    /**
     * Unlike queryMerchants, any non-null result is posted without checking isSuccess.
     */
    public void queryPromotions() {
        model.requestPromotions(new NetCallback<GetPromotionsRes>(GetPromotionsRes.class) {
            @Override
            public void onError(int code, GetPromotionsRes errorMsg) {
            }

            @Override
            public void onSuccess(GetPromotionsRes result) {
                if (result != null) {
                    getPromotionsResLiveData().postValue(result);
                }

            }
        });
    }


    public void requestGetShelfInfo(String merchantId, String channelId, String userId, String langCode, boolean pullRefresh) {

        // 指定商户在用户 ID 为空时使用全零占位
        if ("1460000261".equals(merchantId) && StringUtils.isEmpty(userId)) {
            userId = "0000000000";
        }

        // pullRefresh is forwarded to the repository, and any non-null result is posted to the
        // shelf LiveData.
        model.requestGetShelfInfo(merchantId, channelId, userId, langCode, new NetCallback<GetShelfInfoRes>(GetShelfInfoRes.class) {
            @Override
            public void onError(int code, GetShelfInfoRes errorMsg) {
            }

            @Override
            public void onSuccess(GetShelfInfoRes result) {
                if (result != null) {
                    getGetShelfInfoRes().postValue(result);
                }
            }
        }, pullRefresh);
    }

    /**
     * The result is neither posted nor stored, and onResult only defers to the base callback.
     */
    public void requestGetRoleInfo(String gameAppId, String zoneId, String roleId) {
        model.requestGetRoleInfo(gameAppId, zoneId, roleId, new NetCallback<BaseResponseEntity>(BaseResponseEntity.class) {
            @Override
            public void onResult(ApiResult result) {
                super.onResult(result);
            }

            @Override
            public void onError(int code, BaseResponseEntity errorMsg) {
            }

            @Override
            public void onSuccess(BaseResponseEntity result) {

            }
        });
    }

    public void requestGetUserIdBind(String appId) {
        // Looks up bindings for the current UserInfoConfig user id and posts only non-null
        // responses that report success.
        model.requestGetUserIdBind(appId, UserInfoConfig.getInstance().getUserId(), new NetCallback<GetUserIdBindRes>(GetUserIdBindRes.class) {
            @Override
            public void onError(int code, GetUserIdBindRes errorMsg) {
            }

            @Override
            public void onSuccess(GetUserIdBindRes result) {
                if (result != null && result.isSuccess()) {
                    getGetUserIdBindRes().postValue(result);

                }
            }
        });
    }

    /**
     * Must be called before openOrder, which reads both fields.
     */
    public void setHomeGearsModel(GetMerchantsRes.DataDTO.MerchantListDTO merchant, List<GetShelfInfoRes.ShelfInfo.ProductsModel> productsModels) {
        homeGearsModel.merchant = merchant;
        homeGearsModel.products = productsModels;
    }

    /**
     * Must be called before openChoosePlayerId, which reads this merchant's name and passes the
     * whole object on.
     */
    public void setMerchant(GetMerchantsRes.DataDTO.MerchantListDTO merchant) {
        this.merchant = merchant;
    }

}
