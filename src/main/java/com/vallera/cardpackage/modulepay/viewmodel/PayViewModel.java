/*
 * Keeps the state of a card payment screen in LiveData holders: the card list and the chosen card,
 * the risk choice, the page state, and the results of the payment, query and verification calls.
 * Each network method hands a NetCallback to the repository held in model, and the callback posts
 * to one of these holders. The payment calls share currentRiskType, payPwd and payBiology.
 * paymentByPwd and setPayBiology store these credentials, payment() sends them, and a failed
 * verification query clears them. The class also holds the media players for the background
 * videos, PAG animations cached from assets, and alpha animators for status text.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.OrderInfo;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.request.GetShelfInfoReq;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulepay.model.request.OrderReq;
import com.vallera.cardpackage.modulepay.model.response.OrderRes;
import com.vallera.cardpackage.modulepay.model.response.PaymentQueryRes;
import com.vallera.cardpackage.modulepay.model.response.PaymentRes;
import com.vallera.cardpackage.modulepay.model.response.PaymentVerifyQueryRes;
import com.vallera.cardpackage.modulepay.repository.PayRepository;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;

import logging.Logger;
import livedata.ContactValidLiveData;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.libpag.PAGFile;

public class PayViewModel extends ThreddD1ViewModel<PayRepository> {
    private static final String TAG = "PayViewModel";

    /**
     * Values posted to riskChoosed for the verification step that was picked; -1 means nothing has
     * been chosen yet.
     */
    public static final int RISKTYPE_CHOOSED_INIT =           -1;
    public static final int RISKTYPE_CHOOSED_BIO =            1;
    public static final int RISKTYPE_CHOOSED_PASSCODE =       2;
    public static final int RISKTYPE_CHOOSED_FILL_INFOMATION= 3;
    public static final int RISKTYPE_CHOOSED_RESET_PASSWORD = 4;

    /**
     * Sent with every payment request; it stays empty until setCurrentRiskType is called.
     */
    private String currentRiskType = "";

    protected MutableLiveData<Integer> riskChoosed = new MutableLiveData<>(RISKTYPE_CHOOSED_INIT);
    /**
     * PAGE_STATE_INIT is declared further down, but as a compile-time constant it can already be
     * used in this initializer.
     */
    protected MutableLiveData<Integer> pageState = new MutableLiveData<>(PAGE_STATE_INIT);

    public static final int PAGE_STATE_INIT =               -1;

    private MutableLiveData<GetShelfInfoRes> getShelfInfoRes = new MutableLiveData<>();

    private MutableLiveData<OrderInfo> queryTokenInfoRes = new MutableLiveData<>();

    /**
     * Asset paths for playVideo, which takes an index into this array, so only 0 to 2 are valid.
     */
    private static final String[] PAYING_BGS = new String[]{
            "video/paying_bg1.mp4",
            "video/paying_bg2.mp4",
            "video/paying_bg3.mp4"
    };

    /**
     * playVideo takes the player and surface as arguments, so each pair can be driven on its own;
     * initPlayer and stopVideo act only on mediaPlayer.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public MediaPlayer mediaPlayer2 = new MediaPlayer();
    public Surface surface;
    public Surface surface2;
    public OrderInfo orderInfo;

    /**
     * This map is final and is never replaced: add and remove change it and post the same instance
     * again, so observers always get this one object.
     */
    private final HashMap<String, PAGFile> pagFileHashMap = new HashMap<>();
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFileHashMap);

    private MutableLiveData contractsQueryRes = new MutableLiveData();
    private MutableLiveData<PaymentQueryRes> paymentQueryRes = new MutableLiveData<>();
    private MutableLiveData<PaymentVerifyQueryRes> paymentVerifyQueryRes = new MutableLiveData<>();
    private MutableLiveData<PaymentRes> paymentRes = new MutableLiveData<>();
    private MutableLiveData<CardInfo> payCardInfo = new MutableLiveData<>();
    private MutableLiveData<PaymentRes> paymentBioRes = new MutableLiveData<>();
    private MutableLiveData<PaymentRes> paymentPwdRes = new MutableLiveData<>();
    private ContactValidLiveData<Float> payCheckingProgress = new ContactValidLiveData<Float>();
    private ContactValidLiveData<Integer> playerEvent = new ContactValidLiveData<Integer>();

    private final ContactValidLiveData<Boolean> hideSoftKeyBoard = new ContactValidLiveData<Boolean>();

    /**
     * Starts as an empty list, so getCardCount returns 0 before loadCards runs.
     */
    private MutableLiveData<List<CardInfo>> cards = new MutableLiveData<>(new ArrayList());

    /**
     * video player event
     */
    public static final int PLAYER_CARD_INSERT = 1;
    public static final int PLAYER_CARD_LOADING = 2;
    public static final int PLAYER_PAY_RESULT = 3;
    public static final int PLAYER_STOP = 4;


    public ContactValidLiveData<Boolean> getHideSoftKeyBoard() {
        return hideSoftKeyBoard;
    }

    /**
     * loadCards posts the stored bank card entity list here. The setter swaps in a new holder, so
     * observers still attached to the old one no longer get updates.
     */
    public MutableLiveData bankCardLiveData = new MutableLiveData();
    public MutableLiveData getBankCardLiveData() {
        return bankCardLiveData;
    }

    public void setBankCardLiveData(MutableLiveData bankCardLiveData) {
        this.bankCardLiveData = bankCardLiveData;
    }

    /**
     * [Card Pay] parameters
     */
    private String payPwd; //支付密码
    private String payBiology; //生物识别token

    /**
     * Set to 0 in the constructor and changed only through savePayPasswordErrorTimes.
     */
    private ContactValidLiveData<Integer> payPasswordErrorTimes = new ContactValidLiveData<>();
    public static final int PAY_PASSWORD_MAX_ERROR_TIMES = 3;
    /**
     * Kept so that a new start cancels the running animator first, and two animators never drive
     * the same text at once.
     */
    private ObjectAnimator checkingCardTextAnimator = null;
    private ObjectAnimator paymentFinishedTextAnimator = null;

    public ContactValidLiveData<Float> getPayCheckingProgress() {
        return payCheckingProgress;
    }

    public ContactValidLiveData<Integer> getPayPasswordErrorTimes() {
        return payPasswordErrorTimes;
    }

    public ContactValidLiveData<Integer> getPlayerEvent() {
        return playerEvent;
    }

    public PayViewModel(Application application) {
        super(application);
        payPasswordErrorTimes.setValue(0);
    }

    public MutableLiveData<HashMap<String, PAGFile>> getPagFileMap() {
        return pagFileMap;
    }

    /**
     * Locks on the LiveData object, which removePAGFile also uses, so changes to the plain HashMap
     * don't interleave. postValue lets this run off the main thread.
     */
    public void addPAGFile(String fileName, PAGFile pagFile) {
        synchronized (pagFileMap) {
            pagFileHashMap.put(fileName, pagFile);
            pagFileMap.postValue(pagFileHashMap);
        }
    }

    private final String[] pagFiles = new String[]{
            "pag/pay_complete.pag",
            "pag/pay_progress.pag",
            "pag/pos_green_light.pag",
            "pag/wireless_wave.pag"
    };

    /**
     * Loads every listed asset that is not cached yet. When Load returns null the file is skipped,
     * so it is tried again on the next call. containsKey reads the shared map outside the lock.
     */
    public void loadPictures() {
        Log.e(TAG, "loadPictures");
        HashMap map = pagFileMap.getValue();
        for (String file : pagFiles) {
            if (!map.containsKey(file)) {
                PAGFile pagFile = PAGFile.Load(UiUtils.getAppContext().getAssets(), file);
                if (pagFile != null) {
                    addPAGFile(file, pagFile);
                }
            }
        }
    }

    public void removePAGFile(String fileName) {
        synchronized (pagFileMap) {
            pagFileHashMap.remove(fileName);
            pagFileMap.postValue(pagFileHashMap);
        }
    }

    /**
     * Publishes the stored cards when hasToRefresh is true or the list has entries, and selects
     * the first card. Example: hasToRefresh false with an empty list publishes nothing and sets
     * the stored update time to 0 instead. hasToRefresh true with a null list sets cards to null,
     * so getCardCount returns 0.
     */
    public void loadCards(boolean hasToRefresh) {
        List<CardInfo> tmp = UserInfoConfig.getInstance().getBankCardInfoList();
        if (hasToRefresh || (tmp != null && tmp.size() != 0)) {
            // setValue must be called on the main thread, while bankCardLiveData below uses
            // postValue.
            getCards().setValue(tmp);
            if (tmp != null && tmp.size() > 0){
                getPayCardInfo().setValue(tmp.get(0));
            }
            bankCardLiveData.postValue(UserInfoConfig.getInstance().getBankCardEntityList());
        } else {
            UserInfoConfig.getInstance().setBankCardUpdateTime(0);
        }
    }

    public int getCardCount(){
        List<CardInfo> cardInfos = cards.getValue();
        return cardInfos == null?0:cardInfos.size();
    }

    public MutableLiveData<List<CardInfo>> getCards() {
        return cards;
    }

    public MutableLiveData getContractsQueryRes() {
        return contractsQueryRes;
    }

    public MutableLiveData<PaymentQueryRes> getPaymentQueryResLiveData() {
        return paymentQueryRes;
    }

    public MutableLiveData<PaymentVerifyQueryRes> getPaymentVerifyQueryResLiveData() {
        return paymentVerifyQueryRes;
    }

    public MutableLiveData<PaymentRes> getPaymentResLiveData() {
        return paymentRes;
    }

    public MutableLiveData<PaymentRes> getPaymentBioRes() {
        return paymentBioRes;
    }

    public MutableLiveData<PaymentRes> getPaymentPwdRes() {
        return paymentPwdRes;
    }

    /**
     * True only for card numbers that begin with "5555". getCardNumber must not return null.
     */
    public boolean checkNeed3ds(CardInfo selectedBankCard) {
        if (selectedBankCard.getCardNumber().startsWith("5555")) {
            return true;
        }
        return false;
    }

    /**
     * The result depends only on whether the current user's stored biometric token is non-empty,
     * whatever card is passed in.
     */
    public boolean checkEnableBiometrics(CardInfo selectedBankCard) {
        return !StringUtils.isEmpty(UserInfoConfig.getInstance().getUserEntity().biologyToken);
    }

    /**
     * Only a setPaypwd value of exactly 1 counts as a passcode being set.
     */
    public boolean checkHasSetPasscode() {
        return UserInfoConfig.getInstance().getUserEntity().setPaypwd == 1;
    }

    /**
     * Only the length is checked, not the characters. "AMERICAN EXPRESS" cards need 4 characters
     * and every other type needs 3, so "1234" passes only for that type. A card must already be
     * selected in payCardInfo, or the lookup below throws.
     */
    public boolean checkSecurityCodeValid(String cvv) {
        if(TextUtils.isEmpty(cvv)){
            return false;
        }
        String cardType = getPayCardInfo().getValue().getCardType();
        int cvvLength = cvv.length();
        if("AMERICAN EXPRESS".equals(cardType)){
            if(cvvLength == 4){
                return true;
            }
        } else {
            if(cvvLength == 3){
                return true;
            }
        }
        return false;
    }

    /**
     * orderInfo must be non-null. Its pay token (the order's, which the payment calls send) is
     * passed to the add-card screen, which binds the card and pays the order with it.
     */
    public void doCardBindAndPay(OrderInfo orderInfo) {
        RouterManger.getInstance().build("/pay/AddCardActivity")
                .withString("EXTRA_PARAM_TOKEN", orderInfo.payToken)
                .navigation();
    }

    /**
     * Formats a timestamp given in seconds; returns an empty string if it can't be parsed.
     */
    public String formatTime(String timestamp) {
        String time = "";
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getDefault());
            // The input is in seconds, so it is multiplied by 1000 to get milliseconds. A null or
            // non-numeric string throws NumberFormatException, which the catch turns into an empty
            // string.
            time = format.format(new Date(Long.valueOf(timestamp) * 1000));
        } catch (Exception e) {
            return "";
        }
        return time;
    }

    /**
     * The old player is released, so any reference to it that is still held elsewhere must not be
     * used. mediaPlayer2 is left as it is.
     */
    public void initPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
    }

    /**
     * The player is reset first, so an index out of range leaves it idle rather than playing the
     * old clip. Playback starts only in onPrepared, after the async prepare below finishes.
     */
    public void playVideo(int index, boolean isLooping, MediaPlayer mediaPlayer, Surface surface) {
        mediaPlayer.reset();
        if (index < 0 || index >= PAYING_BGS.length) {
            Log.e(TAG, "playVideo index:" + index + " error!");
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setSurface(surface);
        mediaPlayer.setLooping(isLooping);
        try {
            AssetFileDescriptor afd = UiUtils.getAppContext().getAssets().openFd(PAYING_BGS[index]);
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),afd.getLength());
            // MediaPlayer keeps its own reference to the descriptor, so it can be closed as soon
            // as setDataSource returns.
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaPlayer.prepareAsync();

    }

    /**
     * stop comes before reset, and the surface is detached so the view can release it. Only
     * mediaPlayer is affected.
     */
    public void stopVideo() {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.setSurface(null);
    }

    /**
     * Sends the "pay" action with the current risk type and the stored payPwd and payBiology.
     * cardInfo may be null, as paymentByCVC passes. Errors and successes both go to paymentRes, so
     * observers must check the result themselves.
     */
    public void payment(String payToken, String orderSn,
                        String cvc, CardInfo cardInfo) {
        model.requestPaymentOrCardBind("pay", currentRiskType,
                payToken, orderSn, cvc,
                payPwd, payBiology,
                cardInfo,
                new NetCallback<PaymentRes>(PaymentRes.class) {
                    @Override
                    public void onError(int httpCode, PaymentRes error) {
                        getPaymentResLiveData().postValue(error);
                    }

                    @Override
                    public void onSuccess(PaymentRes result) {
                        boolean isSuccess = result.isSuccess();
                        getPaymentResLiveData().postValue(result);
                    }
                });
    }

    public void paymentByPwd(String payToken, String orderSn,
                             String payPwd) {
        // Stored so that later payment() calls send this password as well.
        this.payPwd = payPwd;
        model.requestPayByPwd(currentRiskType, payToken, orderSn,
                payPwd, new NetCallback<PaymentRes>(PaymentRes.class) {
                    @Override
                    public void onError(int httpCode, PaymentRes error) {
                        getPaymentPwdRes().postValue(error);
                    }

                    @Override
                    public void onSuccess(PaymentRes result) {
                        getPaymentPwdRes().postValue(result);
                    }
                });
    }

    /**
     * Unlike paymentByPwd, this does not store biologySign; payBiology changes only through
     * setPayBiology.
     */
    public void paymentByBio(String payToken, String orderSn,
                             String biologySign) {
        model.requestPayByBio(currentRiskType, payToken, orderSn,
                biologySign, new NetCallback<PaymentRes>(PaymentRes.class) {
                    @Override
                    public void onError(int httpCode, PaymentRes error) {
                        getPaymentBioRes().postValue(error);
                    }

                    @Override
                    public void onSuccess(PaymentRes result) {
                        getPaymentBioRes().postValue(result);
                    }
                });
    }

    /**
     * The CardInfo holds only the number and the CVV, and the CVV is also passed as the cvc
     * argument.
     */
    public void paymentByCardnumAndCVC(String payToken, String orderSn,
                                       String cardNo, String cvv) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.setCardNumber(cardNo);
        cardInfo.setSecurityCode(cvv);
        payment(payToken, orderSn, cvv, cardInfo);
    }


    /**
     * No card is sent, so the request depends on the CVV and the stored credentials.
     */
    public void paymentByCVC(String payToken, String orderSn,
                             String cvv) {
        payment(payToken, orderSn, cvv, null);
    }

    public void paymentByExpireDateAndCVC(String payToken, String orderSn,
                                          String expireDate, String cvv) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.setExpireDate(expireDate);
        cardInfo.setSecurityCode(cvv);
        payment(payToken, orderSn, cvv, cardInfo);
    }

    public void queryPayment(String payToken) {
        // The token is masked in the log.
        Logger.d(TAG, "queryPayment payToken : ***");
        model.requestPaymentQuery(payToken, new NetCallback<PaymentQueryRes>(PaymentQueryRes.class) {
            @Override
            public void onError(int httpCode, PaymentQueryRes error) {
                getPaymentQueryResLiveData().postValue(error);
            }

            @Override
            public void onSuccess(PaymentQueryRes result) {
                getPaymentQueryResLiveData().postValue(result);
            }
        });
    }

    /**
     * On an error or an unsuccessful result, the stored password and biometric token are cleared
     * so the next payment() call does not send them again. The result is posted in every case.
     */
    public void queryPaymentVerify(String payToken, String contractId) {
        model.requestPayVerifyMethod(payToken, contractId, new NetCallback<PaymentVerifyQueryRes>(PaymentVerifyQueryRes.class) {
            @Override
            public void onError(int httpCode, PaymentVerifyQueryRes error) {
                payPwd = null;
                payBiology = null;
                getPaymentVerifyQueryResLiveData().postValue(error);
            }

            @Override
            public void onSuccess(PaymentVerifyQueryRes result) {
                if (!result.isSuccess()) {
                    payPwd = null;
                    payBiology = null;
                }
                getPaymentVerifyQueryResLiveData().postValue(result);
            }
        });
    }

    /**
     * setValue, so this must run on the main thread.
     */
    public void savePayPasswordErrorTimes(int times) {
        payPasswordErrorTimes.setValue(times);
    }

    /**
     * Requests shelf info for the card's contract. On success it posts the result and adds the
     * gift amount to the given card view. Errors are ignored. GlobalData must hold an order whose
     * purchase info has at least one entry.
     */
    public void requestGetShelfInfo(CardInfo data, BankCardView2 view_bankcard_2) {
        GetShelfInfoReq.ActivityExtend activityExtend = new GetShelfInfoReq.ActivityExtend();
        GetShelfInfoReq.CardInfo cardInfo = new GetShelfInfoReq.CardInfo();
        // The full card number is sent in the card mask field.
        cardInfo.setCardMask(data.getCardNumber());
        activityExtend.setCardInfo(cardInfo);

        model.requestGetShelfInfo(GlobalData.getInstance().getOrderInfo().orderInfoModel.getOfferId(),
                GlobalData.getInstance().getOrderInfo().orderInfoModel.getOpenid(),
                GlobalData.getInstance().getOrderInfo().orderInfoModel.getRoleId(),
                activityExtend,
                data.getContractId(), new NetCallback<GetShelfInfoRes>(GetShelfInfoRes.class) {

                    @Override
                    public void onSuccess(GetShelfInfoRes result) {
                        if (result != null) {
                            getGetShelfInfoRes().postValue(result);
                            // Only the first purchase entry's shelf product is looked up.
                            GetShelfInfoRes.ShelfInfo.ProductsModel productsModel = result.data.shelfInfo.getProductModel(GlobalData.getInstance()
                                    .getOrderInfo().orderInfoModel.getPurchaseInfo().get(0).getShelfProductId());
                            Logger.i("CTINetCallback", "GetShelfInfoRes productsModel : " + productsModel);
                            view_bankcard_2.addGiftLayout(productsModel.getGiveAmount(productsModel, null)+"");
                        }
                    }

                    @Override
                    public void onError(int code, GetShelfInfoRes error) {

                    }
                }, false);
    }

    public MutableLiveData<GetShelfInfoRes> getGetShelfInfoRes() {
        return getShelfInfoRes;
    }

    public MutableLiveData<OrderInfo> getQueryTokenInfoRes() {
        return queryTokenInfoRes;
    }

    /**
     * The contract id is written into the global order model before the request is built, so the
     * request carries it. On success the pay URL is reloaded with the new pay token, the order
     * number is updated, and orderInfo points at the global order. On error the earlier order info
     * stays as it was.
     */
    public void requestOrderInfo(String contractId) {
        GlobalData.getInstance().getOrderInfo().orderInfoModel.setContractId(contractId);
        OrderReq orderReq = new OrderReq();
        orderReq.buyOrderInfo = GlobalData.getInstance().getOrderInfo().orderInfoModel;
        model.requestOrder(orderReq, new NetCallback<OrderRes>(OrderRes.class) {

            @Override
            public void onSuccess(OrderRes orderRes) {
                if (orderRes != null) {
                    GlobalData.getInstance().orderInfo.reloadPayUrl(orderRes.data.getPayToken());
                    GlobalData.getInstance().orderInfo.orderNo = orderRes.data.getOrderNo();
                    orderInfo = GlobalData.getInstance().getOrderInfo();
                }
            }

            @Override
            public void onError(int httpCode, OrderRes error) {
            }
        });
    }

    /**
     * Falls back to the global order when none has been set yet.
     */
    public OrderInfo getOrderInfo() {
        if (orderInfo == null) {
            orderInfo = GlobalData.getInstance().getOrderInfo();
        }
        return orderInfo;
    }

    public MutableLiveData<Integer> getPageState() {
        return pageState;
    }

    public void setPayBiology(String payBiology) {
        this.payBiology = payBiology;
    }

    public String getPayBiology(){
        return payBiology;
    }

    public MutableLiveData<CardInfo> getPayCardInfo() {
        return payCardInfo;
    }

    public void setPayCardInfo(CardInfo payCardInfo) {
        this.payCardInfo.setValue(payCardInfo);
    }

    public void setCurrentRiskType(String riskType) {
        currentRiskType = riskType;
    }

    public String getCurrentRiskType() {
        return currentRiskType;
    }

    public MutableLiveData<Integer> getRiskChoosed() {
        return riskChoosed;
    }

    /**
     * postValue makes this callable from any thread.
     */
    public synchronized void setHideSoftKeyBoard(Boolean hideSoftKeyBoard) {
        this.hideSoftKeyBoard.postValue(hideSoftKeyBoard);
    }

    /**
     * Because of postValue, several calls before the main thread runs deliver only the last one:
     * setPageState(1) followed quickly by setPageState(2) may reach observers only as 2.
     */
    public void setPageState(int pageState) {
        this.pageState.postValue(pageState);
        Log.d(TAG, "setPageState:" + pageState);
    }

    public void setPlayerEvent(int event) {
        playerEvent.postValue(event);
    }

    public void setRiskChoosed(int riskChoosed) {
        this.riskChoosed.postValue(riskChoosed);
        Log.d(TAG, "riskChoosed:" + riskChoosed);
    }

    public void setPayCheckingProgress(float payCheckingProgress) {
        this.payCheckingProgress.postValue(payCheckingProgress);
    }

    /**
     * Replaces the holder that paymentByPwd posts to through getPaymentPwdRes, so observers must
     * attach to the new instance.
     */
    public void setPaymentPwdRes(MutableLiveData<PaymentRes> paymentPwdRes) {
        this.paymentPwdRes = paymentPwdRes;
    }

    /**
     * setValue, so this must run on the main thread.
     */
    public void setCards(List<CardInfo> cards) {
        getCards().setValue(cards);
    }

    /**
     * Fades the text in over 1000 ms and back out, repeating until stopped.
     */
    public void startCheckingCardTextAnimation(TextView tv){
        if(checkingCardTextAnimator != null){
            checkingCardTextAnimator.cancel();
        }
        checkingCardTextAnimator = ObjectAnimator.ofFloat(tv, "alpha", 0, 1);
        checkingCardTextAnimator.setRepeatCount(ValueAnimator.INFINITE);
        checkingCardTextAnimator.setRepeatMode(ValueAnimator.REVERSE);
        checkingCardTextAnimator.setDuration(1000);
        checkingCardTextAnimator.start();
    }

    /**
     * cancel leaves alpha wherever the animation stopped, so it is set to 0 to hide the text.
     */
    public void stopCheckingCardTextAnimation(TextView tv){
        if(checkingCardTextAnimator != null){
            checkingCardTextAnimator.cancel();
        }
        tv.setAlpha(0);
    }

    /**
     * A single 300 ms fade-in that does not repeat.
     */
    public void startShowPaymentFinishedTextAnimation(TextView tv){
        if(paymentFinishedTextAnimator != null){
            paymentFinishedTextAnimator.cancel();
        }
        paymentFinishedTextAnimator = ObjectAnimator.ofFloat(tv, "alpha", 0, 1);
        paymentFinishedTextAnimator.setRepeatCount(0);
        paymentFinishedTextAnimator.setDuration(300);
        paymentFinishedTextAnimator.start();
    }

    public void stopPaymentFinishedTextAnimation(TextView tv) {
        if(paymentFinishedTextAnimator != null){
            paymentFinishedTextAnimator.cancel();
        }
        tv.setAlpha(0);
    }
}
