/*
 * Backs the add-card screen. It checks the card number, expiry and security code typed into a
 * CardInfo, looks up the card brand from the first six digits, and sends the bind or pay-and-bind
 * request. The check methods run on AppExecutor and pass the same CardInfo back through
 * addCardInfo with postValue, so observers see each change on the main thread. A successful
 * card-bin reply sets the brand, loads its artwork into CardInfo and is kept for
 * checkNeedAddAddress. One instance is shared through a static reference that build or
 * getAddCardViewModel fills and onDestroy clears.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import resources.ImageRes;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowView;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulepay.model.response.CardbinQueryRes;
import com.vallera.cardpackage.modulepay.model.response.PaymentRes;
import com.vallera.cardpackage.modulepay.repository.PayRepository;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;

import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;

import livedata.ContactValidLiveData;

import logging.Logger;

import executor.AppExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddCardViewModel extends ThreddD1ViewModel<PayRepository> {

    private static final String TAG = "AddCardViewModel";

    /**
     * Shared instance. The first one passed to build, or made by getAddCardViewModel, stays until
     * onDestroy sets it back to null.
     */
    private static volatile AddCardViewModel addCardViewModel = null;

    /**
     * Raw LiveData that its getter types as CardInfo. Every check and every card-bin callback
     * posts the same CardInfo object here.
     */
    private MutableLiveData addCardInfo = new MutableLiveData();

    private MutableLiveData addCardType = new MutableLiveData();

    private MutableLiveData addCardNumberIsValid = new MutableLiveData();

    private MutableLiveData addCardExpireDateIsValid = new MutableLiveData();

    /**
     * Holds only the last successful card-bin reply. Error paths never post here, so
     * checkNeedAddAddress sees the previous success or nothing.
     */
    private MutableLiveData cardbinQueryRes = new MutableLiveData();

    /**
     * Runs parallel to countryAb: the name at index i matches the code at the same index, so both
     * arrays must change together.
     */
    public String[] countrys = {"America", "United Kingdom", "Canada"};

    public String[] countryAb = {"US", "GB", "CA"};

    private final ContactValidLiveData hideSoftKeyBoard = new ContactValidLiveData();

    /**
     * An empty value selects the plain bind request in cardBindOrBindPay. Any other value is sent
     * as the token of a pay_bind request.
     */
    public String payToken = "";

    private MutableLiveData paymentRes = new MutableLiveData();

    /**
     * The current shadow fade, kept so that a new flip or onDestroy can cancel it.
     */
    private Animator shadowAnimator = null;

    public AddCardViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Keeps the first instance handed in. Later calls ignore their argument and return the stored
     * instance until onDestroy clears it.
     */
    public static synchronized AddCardViewModel build(AddCardViewModel addViewModel) {
        if (addCardViewModel == null) {
            addCardViewModel = addViewModel;
        }
        return addCardViewModel;
    }

    /**
     * Creates the shared instance with the given application when none is stored. It is
     * synchronized so two callers can't each make one.
     */
    public static synchronized AddCardViewModel getAddCardViewModel(Application application) {
        if (addCardViewModel == null) {
            addCardViewModel = new AddCardViewModel(application);
        }
        return addCardViewModel;
    }

    /**
     * Default back drawable, used when the brand background image fails to load.
     */
    private Drawable getDefaultBackDrawable() {
        Context context = UiUtils.getAppContext();
        Drawable defaultBackDrawable = ContextCompat.getDrawable(context, ImageRes.DEFAULT_CARD_BACK);
        return defaultBackDrawable;
    }

    /**
     * Default front drawable, used when the brand foreground image fails to load.
     */
    private Drawable getDefaultFrontDrawable() {
        Context context = UiUtils.getAppContext();
        Drawable defaultFrontDrawable = ContextCompat.getDrawable(context, ImageRes.DEFAULT_CARD_FRONT);
        return defaultFrontDrawable;
    }

    private boolean isDateExpired(String expireDate) {
        String month = expireDate.substring(0, 2);
        String year = expireDate.substring(2, 4);
        SimpleDateFormat sdf = new SimpleDateFormat("yyMM");
        String currentDate = sdf.format(new Date(System.currentTimeMillis()));
        return true;
    }

    /**
     * Accepts exactly four digits as MMYY: the first two must be 0 followed by any digit, or 10 to
     * 12. For example, "0527" and "1299" match, while "1327" and "527" do not.
     */
    private boolean isExpireDateValid(String expireDate) {

        String regex = "^(0\\d{1}|1[0-2])[0-9]{2}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(expireDate);
        return matcher.matches();
    }

    /**
     * matches() needs the whole input to fit the pattern, so only a two-character string can pass.
     * "09" and "12" pass; "13" and "1" do not.
     */
    private boolean isMonthValid(String month) {

        String monthRegex = "^(0\\d{1}|1[0-2])";
        Pattern pattern = Pattern.compile(monthRegex);
        Matcher matcher = pattern.matcher(month);
        return matcher.matches();
    }

    /**
     * Sets expireDateState from the length of the typed text. It gives 1 for a bad month at two or
     * three characters, or for a four-character string that fails the MMYY pattern. It gives 2 for
     * a valid four-character date, and 0 for empty input or any other length. It posts only when
     * the state changes, and a valid partial month returns without posting. For example, "1" gives
     * 0, "13" gives 1 and "0527" gives 2.
     */
    public void checkAddCardExpireDate(@NonNull CardInfo cardInfo) {
        AppExecutor.execute(() -> {
            String expireDate = cardInfo.getExpireDate();
            if (!TextUtils.isEmpty(expireDate)) {
                if (expireDate.length() == 2) {
                    // At two characters the whole string is the month. A state already at 1, or a
                    // valid month, returns without posting and keeps the previous state.
                    if (!isMonthValid(expireDate)&&cardInfo.getExpireDateState()!=1) {
                        cardInfo.setExpireDateState(1);
                    }else{
                        return;
                    }
                } else if (expireDate.length() == 3) {
                    // At three characters only the first two, the month, are checked, because the
                    // third is the start of the year.
                    String month = expireDate.substring(0, 2);
                    if (!isMonthValid(month)&&cardInfo.getExpireDateState()!=1){
                        cardInfo.setExpireDateState(1);
                    }else{
                        return;
                    }
                } else if (expireDate.length() == 4) {
                    if (!isExpireDateValid(expireDate)) {
                        if (cardInfo.getExpireDateState() == 1) {
                            return;
                        } else {
                            cardInfo.setExpireDateState(1);
                        }
                    } else {
                        if (cardInfo.getExpireDateState() == 2) {
                            return;
                        } else {
                            cardInfo.setExpireDateState(2);
                        }
                    }
                } else {
                    if (cardInfo.getExpireDateState() == 0) {
                        return;
                    } else {
                        cardInfo.setExpireDateState(0);
                    }
                }
            } else {
                if (cardInfo.getExpireDateState() == 0) {
                    return;
                } else {
                    cardInfo.setExpireDateState(0);
                }
            }
            addCardInfo.postValue(cardInfo);
        });
    }

    /**
     * Runs off the main thread. Empty input returns without posting. Fewer than six digits resets
     * the brand to "none". Six to twelve digits are never valid, and from thirteen digits the Luhn
     * check decides. After posting, the sixth typed digit starts the card-bin lookup with exactly
     * those six digits.
     */
    public void checkAddCardNumber(@NonNull CardInfo cardInfo) {
        AppExecutor.execute(() -> {
            String cardnumber = cardInfo.getCardNumber();
            if (TextUtils.isEmpty(cardnumber)) {
                return;
            }
            if (cardnumber.length() >= 6) {
                // Luhn check only once the number is long enough
                if (cardnumber.length() >= 13) {
                    cardInfo.setValidCardNumber(matchLuhn(cardnumber));
                } else {
                    cardInfo.setValidCardNumber(false);
                }
            } else {
                cardInfo.setValidCardNumber(false);
                cardInfo.setCardType("none");
            }
            // The validity update is posted before the bin lookup starts, so observers get it
            // first and the brand later from the network callback.
            addCardInfo.postValue(cardInfo);
            if (!TextUtils.isEmpty(cardnumber)) {
                // the first six digits form the card bin
                if (cardnumber.length() == 6) {
                    requestCardBinQuery(cardInfo.getCardNumber(), cardInfo);
                }
            }
        });
    }

    /**
     * Sets securityCodeValidState to 2 when the length fits the brand, and to 0 otherwise,
     * including for empty input. It posts the CardInfo on every call.
     */
    public void checkSecurityCode(@NonNull CardInfo cardInfo) {
        AppExecutor.execute(() -> {
            int validState = 0;
            String securityCode = cardInfo.getSecurityCode();
            if (!TextUtils.isEmpty(securityCode)) {
                // American Express uses a four-digit code, other brands three digits
                if ("AMERICAN EXPRESS".equals(cardInfo.getCardType())) {
                    validState = securityCode.length() == 4 ? 2 : 0;
                } else {
                    validState = securityCode.length() == 3 ? 2 : 0;
                }
                cardInfo.setSecurityCodeValidState(validState);
            } else {
                cardInfo.setSecurityCodeValidState(0);
            }
            addCardInfo.postValue(cardInfo);
        });
    }

    /**
     * Either way, the reply or the error data reaches getCardBindResLiveData.
     */
    public void cardBindOrBindPay(CardInfo cardInfo) {
        // With no pay token this is a plain card bind. With a token, the same call is made as
        // pay_bind and carries the token in the third argument.
        if (StringUtils.isEmpty(payToken)) {
            model.requestPaymentOrCardBind("bind", "", "", "",
                    "", "", "", cardInfo, new NetCallback<PaymentRes>(PaymentRes.class) {
                        @Override
                        public void onError(int code, @NonNull PaymentRes errorData) {
                            getCardBindResLiveData().postValue(errorData);
                        }

                        @Override
                        public void onSuccess(@NonNull PaymentRes res) {
                            getCardBindResLiveData().postValue(res);
                        }
                    });
        } else {
            model.requestPaymentOrCardBind("pay_bind", "", payToken, "",
                    "", "", "", cardInfo, new NetCallback<PaymentRes>(PaymentRes.class) {
                        @Override
                        public void onError(int code, @NonNull PaymentRes errorData) {
                            getCardBindResLiveData().postValue(errorData);
                        }

                        @Override
                        public void onSuccess(@NonNull PaymentRes res) {
                            getCardBindResLiveData().postValue(res);
                        }
                    });
        }
    }


    /**
     * Returns needAddress from the stored card-bin reply, or true when none has arrived; the
     * argument is not read. postValue is applied later on the main thread, so a reply posted
     * moments ago may not be visible yet.
     */
    public boolean checkNeedAddAddress(CardInfo addCardInfo) {
        if (cardbinQueryRes.getValue() != null) {
            return ((CardbinQueryRes) cardbinQueryRes.getValue()).data.needAddress;
        }
        return true;
    }

    public MutableLiveData<Boolean> getAddCardExpireDateIsValid() {
        return addCardExpireDateIsValid;
    }

    /**
     * The getters cast raw fields to typed LiveData, so anything posted into them must be the type
     * the getter names.
     */
    public MutableLiveData<CardInfo> getAddCardInfo() {
        return addCardInfo;
    }

    public MutableLiveData<Boolean> getAddCardNumberIsValid() {
        return addCardNumberIsValid;
    }

    public MutableLiveData<String> getAddCardType() {
        return addCardType;
    }

    public MutableLiveData<PaymentRes> getCardBindResLiveData() {
        return paymentRes;
    }

    /**
     * Routing by bind status. Neither phone nor email bound opens BindContactActivity without a
     * type. Contact bound but no pay passcode uses type 2. Passcode set but no biometrics, or an
     * empty biologyToken, uses type 3. With everything set, CTIMainActivity is opened with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void goToPageBindContactOrPasswordOrBioidentify() {
        if (UserInfoConfig.getInstance().getUserEntity().setPhone == 1 ||
                UserInfoConfig.getInstance().getUserEntity().setEmail == 1) {
            if (UserInfoConfig.getInstance().getUserEntity().setPaypwd == 1) {
                if (UserInfoConfig.getInstance().getUserEntity().setBiology == 1
                        && !StringUtils.isEmpty(UserInfoConfig.getInstance().getUserEntity().biologyToken)) {
                    RouterManger.getInstance().build("/main/CTIMainActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation();
                } else {
                    RouterManger.getInstance().build("/login/BindContactActivity")
                            .withInt("EXTRA_ADD_CONTACT_TYPE", 3)
                            .navigation();
                }
            } else {
                RouterManger.getInstance().build("/login/BindContactActivity")
                        .withInt("EXTRA_ADD_CONTACT_TYPE", 2)
                        .navigation();
            }
        } else {
            RouterManger.getInstance().build("/login/BindContactActivity").navigation();
        }
    }

    /**
     * Luhn check. Every second digit, counting left from the last one, is doubled and reduced to
     * its digit sum, and the total must be a multiple of ten. Trace "4242": indexes 2 and 0 hold
     * 4, which doubles to 8, so the sum is 8+2+8+2 = 20 and the result is true. Any non-digit
     * character makes Integer.valueOf throw NumberFormatException.
     */
    public boolean matchLuhn(String cardNumber) {
        int[] cardNoArr = new int[cardNumber.length()];
        for (int i = 0; i < cardNumber.length(); i++) {
            cardNoArr[i] = Integer.valueOf(String.valueOf(cardNumber.charAt(i)));
        }
        // Starting at length minus 2 skips the check digit, so the doubled positions are counted
        // from the right whatever the length.
        for (int i = cardNoArr.length - 2; i >= 0; i -= 2) {
            cardNoArr[i] <<= 1; // 2^1 -- <<1
            // Adds the two digits of the doubled value: 7 becomes 14 and then 1+4 = 5. The largest
            // doubled value is 18, which gives 9.
            cardNoArr[i] = cardNoArr[i] / 10 + cardNoArr[i] % 10;
        }
        int sum = 0;
        for (int i = 0; i < cardNoArr.length; i++) {
            sum += cardNoArr[i];
        }
        return sum % 10 == 0;
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference makes the next getAddCardViewModel call create a fresh
        // instance, and lets build store a new one.
        addCardViewModel = null;
        if (shadowAnimator != null) {
            shadowAnimator.cancel();
        }
    }

    /**
     * Asks model for the brand of the given bin. A network error, or an unsuccessful reply other
     * than the empty-bin code, resets the brand to "none" but still posts true to
     * addCardNumberIsValid. Only the empty-bin code marks the number invalid and posts false.
     */
    public void requestCardBinQuery(String cardBin, CardInfo cardInfo) {
        model.requestCardBinQuery(cardBin, new NetCallback<CardbinQueryRes>(CardbinQueryRes.class) {
            @Override
            public void onError(int code, @NonNull CardbinQueryRes errorData) {
                Logger.log("CTINetCallback", "get card bin net error");
                cardInfo.setCardType("none");
                addCardInfo.postValue(cardInfo);
                addCardType.postValue("none");
                addCardNumberIsValid.postValue(true);
            }

            @Override
            public void onSuccess(@NonNull CardbinQueryRes res) {
                if (res.isSuccess()) {
                    if (TextUtils.isEmpty(cardBin)) {
                        return;
                    }
                    String cardType = res.data.cardBrand;
                    // The number is marked valid here only for a bin longer than six characters
                    // with at least twelve. The six-digit lookup from checkAddCardNumber leaves
                    // validity unchanged.
                    if (cardBin.length() > 6) {
                        if(cardBin.length() >= 12){
                            cardInfo.setValidCardNumber(true);
                        }
                    }
                    // Artwork is reloaded only when the brand differs from the one CardInfo
                    // already holds, so repeated lookups of the same brand skip all three image
                    // loads.
                    if (cardInfo.getCardType() == null || !cardInfo.getCardType().equals(cardType)) {
                        // Each image callback posts the same CardInfo again when it finishes. That
                        // can happen after the brand update below has already been posted.
                        ImageLoader.getInstance().load(UiUtils.getAppContext(), res.data.cardBrandFrontground, new ImageLoadCallback() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // If the front image fails to load, the default front drawable
                                // replaces whatever front the card showed before.
                                cardInfo.setFrontDrawable(getDefaultFrontDrawable());
                                addCardInfo.postValue(cardInfo);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {

                            }

                            @Override
                            public void onLoadingComplete(Drawable drawable) {
                                cardInfo.setFrontDrawable(drawable);
                                addCardInfo.postValue(cardInfo);
                            }
                        });
                        ImageLoader.getInstance().load(UiUtils.getAppContext(), res.data.cardBrandBackground, new ImageLoadCallback() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                cardInfo.setBackDrawable(getDefaultBackDrawable());
                                addCardInfo.postValue(cardInfo);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {

                            }

                            @Override
                            public void onLoadingComplete(Drawable drawable) {
                                cardInfo.setBackDrawable(drawable);
                                addCardInfo.postValue(cardInfo);
                            }
                        });
                        ImageLoader.getInstance().load(UiUtils.getAppContext(), res.data.cardBrandLogo, new ImageLoadCallback() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            // A failed logo load leaves the existing logo drawable untouched.
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {

                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                            }

                            @Override
                            public void onLoadingComplete(Drawable drawable) {
                                cardInfo.setLogoDrawable(drawable);
                                addCardInfo.postValue(cardInfo);
                            }
                        });
                    }
                    // The brand is written after the comparison above, so that check compared
                    // against the old brand.
                    cardInfo.setCardType(cardType);
                    addCardInfo.postValue(cardInfo);
                    addCardType.postValue(cardType);
                    // Stored for checkNeedAddAddress; only this success path updates it.
                    cardbinQueryRes.postValue(res);
                    addCardNumberIsValid.postValue(true);
                } else if ("CARDIN_PAY_GET_CARD_BIN_EMPTY_ERROR".equals(res.err_code)) {
                    Logger.log("CTINetCallback", "CARDIN_PAY_GET_CARD_BIN_EMPTY_ERROR");
                    cardInfo.setValidCardNumber(false);
                    addCardInfo.postValue(cardInfo);
                    addCardType.postValue("none");
                    addCardNumberIsValid.postValue(false);
                } else {
                    Logger.log("CTINetCallback", "get card bin other error");
                    cardInfo.setCardType("none");
                    addCardInfo.postValue(cardInfo);
                    addCardType.postValue("none");
                    addCardNumberIsValid.postValue(true);
                }
            }
        });
    }

    public void setAddCardInfo(CardInfo cardInfo) {
        addCardInfo.postValue(cardInfo);
    }

    public ContactValidLiveData getHideSoftKeyBoard() {
        return hideSoftKeyBoard;
    }

    /**
     * Uses postValue, so it can be called from any thread, and observers receive the value on the
     * main thread.
     */
    public synchronized void setHideSoftKeyBoard(Boolean hideSoftKeyBoard) {
        this.hideSoftKeyBoard.postValue(hideSoftKeyBoard);
    }

    /**
     * Fades the shadow out and in while the card flips.
     */
    public void startFlipCardAnimation(boolean isFront, ShadowView homeCircle, BankCardView2 itemBankCard) {
        // Alpha falls from 1 to 0 over the first 30%, stays at 0 until 70%, then returns to 1.
        // With the 1000 ms duration, the shadow is hidden from 300 ms to 700 ms.
        PropertyValuesHolder p1 = PropertyValuesHolder.ofKeyframe("alpha",
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.3f, 0f),
                Keyframe.ofFloat(0.7f, 0f),
                Keyframe.ofFloat(1f, 1f));
        // Cancelling the previous fade stops a quick second flip from running two animators on the
        // same view.
        if (shadowAnimator != null) {
            shadowAnimator.cancel();
        }
        shadowAnimator = ObjectAnimator.ofPropertyValuesHolder(homeCircle, p1);
        shadowAnimator.setDuration(1000);
        // The card flip starts just before the shadow fade, so the two run together.
        itemBankCard.setBackWithAnimation(isFront);
        shadowAnimator.start();
    }
}
