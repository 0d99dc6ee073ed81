/*
 * Runs a card payment screen. Once the bound cards load, the first card is shown and a verify
 * query picks the check: biometric, passcode, CVC, expiry plus CVC, or card number plus CVC. Each
 * check moves the MotionLayout to a state with its inputs, and one shared button submits the state
 * that is current. Submitting plays a paying transition whose progress times PAG animations, a POS
 * clip effect and two crossfading video players, while a background loop advances a progress value
 * that the UI turns into success or failure once a ViewModel response has written the order's
 * payState. Failures map error codes back to the input page recorded in payErrToPage or to an
 * error page; success shows the result page.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import android.content.Intent;
import res.CardBackgroundRes;
import res.InputBackgroundRes;
import res.StringIds;
import res.ViewIds;

import app.biometric.BiometricController;
import app.ui.binding.CardPaymentBinding;

import payment.popup.PasscodeSettingPopup;
import payment.popup.RiskChooserPopup;
import payment.popup.ThreeDSecureView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.vallera.cardpackage.modulebaselib.model.BiometricModel;
import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.OrderInfo;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.EditorActionUtils;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulepay.model.response.PaymentQueryRes;
import com.vallera.cardpackage.modulepay.model.response.PaymentRes;
import com.vallera.cardpackage.modulepay.model.response.PaymentVerifyQueryRes;
import com.vallera.cardpackage.modulepay.model.response.ThreedQueryRes;
import com.vallera.cardpackage.modulepay.ui.view.PopCardListView;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;
import com.vallera.cardpackage.modulepay.ui.widget.PosMachineView;
import com.vallera.cardpackage.modulepay.viewmodel.PayViewModel;
import com.vallera.cardpackage.modulepay.viewmodel.ThreddD1ViewModel;

import com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity;
import logging.Logger;

import event.AddCardEvent;
import event.BackEvent;
import event.BankCardListEvent;
import event.EventBus;
import event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;

import imageloader.ImageLoader;

import executor.AppExecutor;

import listener.OnMultiClickListener;

import app.popup.CardPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * 支付流程
 */
public class PayFragment extends BaseMvvmFragment<PayViewModel> {
    /**
     * View binding inflated in onCreateView; every method here reaches its views through it, so
     * view work depends on onCreateView having run first.
     */
    CardPaymentBinding binding;
    /**
     * Created on the first biometric check in verifyBiometric, so its result LiveData gets one
     * observer however many biometric checks follow.
     */
    private BiometricController biometricHelper;
    /**
     * Popup created and shown when the MotionLayout completes the hint_create_passcode state.
     */
    private PasscodeSettingPopup transitionHelper;
    /**
     * Card list popup, created in showCardList on first need and released and nulled in onDestroy;
     * it stays null until the first delayed showCardList runs, so several callers test it for null
     * first.
     */
    @Nullable
    private PopCardListView cardListView = null;
    /**
     * Dismissed and cleared at the start of handleBiometricResult, before the result is acted on.
     */
    RiskChooserPopup riskChecker;
    /**
     * Quit-payment confirmation built in initData with a blurred snapshot background from
     * captureBlurBitmap; onBackEvent shows it on the card select, bind card and pay error states.
     */
    private CardPopup mainDialog;
    /**
     * Passcode-locked dialog, shown by handlePasswordPayment when the password payment fails with
     * the ban error code.
     */
    private CardPopup passcodeDialog;
    /**
     * Watcher that the card-number or expiry setup puts on the shared CVC field; each setup
     * removes the previous one before adding its own, so only the latest of these two kinds is
     * attached.
     */
    private TextWatcher firstWatcher; // cvc
    private AnimatorSet fadeOutAnimator = null;
    /**
     * True when the CVC length matches the card type, 4 digits for AMERICAN EXPRESS and 3
     * otherwise; it is shared by the CVC, expiry and card-number pages and recomputed when each is
     * set up.
     */
    private boolean cvcComplete = false;
    /**
     * True when the card number field holds 13 to 19 characters.
     */
    private boolean cardNumberValid = false;
    /**
     * Crossfade between the two video textures; playPlayerEvent cancels it before every new event
     * so two fades do not run at once.
     */
    private AnimatorSet videoAnimator = null;
    /**
     * True when the expiry field holds four digits, i.e. the full MM/YY text.
     */
    private boolean expiryValid = false;
    /**
     * 3DS challenge view, rebuilt on each setupCvcPage; handlePayFailure shows it for the 3DS
     * error and handleThreedResult dismisses it.
     */
    private ThreeDSecureView verifyDialog; // 3DS验证
    private TextWatcher numberWatcher;
    private TextWatcher expiryWatcher;
    private TextWatcher cvcWatcher;
    /**
     * Touch-down point, compared with the touch-up point in onTouchEvent to detect an upward
     * swipe.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Card view size captured when the paying transition starts, read by computeCardRect while the
     * card moves.
     */
    private int dragWidth;
    private int dragHeight;
    /**
     * Created in the constructor, added to the MotionLayout in initData and removed in onDestroy.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    /**
     * 支付完成动画回调
     */
    private final PAGView.PAGViewListener animationListener = new PAGView.PAGViewListener() {
        @Override
        public void onAnimationStart(PAGView pagView) {

        }

        // The end of the pay_complete animation is what moves a successful card payment on to the
        // result page: updatePayProgress plays it at progress 1 and this callback then runs
        // handlePaySuccess.
        @Override
        public void onAnimationEnd(PAGView pagView) {
            Logger.d("PAYING","transitionTo pay result!");
            handlePaySuccess();
        }

        @Override
        public void onAnimationCancel(PAGView pagView) {

        }

        @Override
        public void onAnimationRepeat(PAGView pagView) {

        }

        @Override
        public void onAnimationUpdate(PAGView pagView) {

        }
    };
    /**
     * Progress written by the background runPaymentCheckLoop and reset by resetCheckingState on
     * the UI thread; it runs 0 to 0.98 per lap and is then set to 1 for success or -1 for failure.
     */
    volatile float checkingProgress = 0;
    /**
     * Set by stopPayAnimations to end the check loop, cleared by resetCheckingState before a new
     * loop starts.
     */
    boolean paymentCheckStopped;
    /**
     * Completed laps of the check loop; payState is only acted on after at least one full lap,
     * about five seconds.
     */
    int retryCount = 0;

    /**
     * 更新风控有效期按钮状态
     */
    private void refreshExpiryButton() {
        binding.firstButton.setEnabled(cvcComplete && expiryValid);
    }

    /**
     * 显示风控有效期页面
     */
    private void showExpiryPage() {
        // Clears the error backgrounds after an expiry error and returns to the expiry input
        // through its retry state unless already on the plain expiry state; the button stays off
        // until the watchers enable it again.
        binding.secondEditText.setBackgroundResource(InputBackgroundRes.normal);
        binding.thirdEditText.setBackgroundResource(InputBackgroundRes.normal);
        if(binding.motionLayout.getCurrentState()!=ViewIds.transition_card_expiry) {
            binding.motionLayout.transitionToState(ViewIds.transition_card_expiry_retry);
        }
        binding.firstButton.setEnabled(false);
    }

    /**
     * 支付成功，卡片渐隐消失动画
     */
    private AnimatorSet createFadeOutAnimation() {
        float horiM;
        float verM;
        float rotation;

            // Fixed values: the card snapshot in thirdView shrinks horizontally from 0.6 to 0,
            // turns from 0 to 200 degrees and fades from opaque to clear.
            verM = 0.6f;
            horiM = 200.0f;
            rotation = 0;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.thirdView, "alpha", 1.0f, 0.0f);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(binding.thirdView, "rotation", rotation, horiM);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.thirdView, "scaleX", verM, 0.0f);
        // Kept in the field as well as returned, because onViewCreated drops the return value and
        // updatePayProgress and stopPayAnimations use the field.
        fadeOutAnimator = new AnimatorSet();
        fadeOutAnimator.play(scaleY).with(rotate).with(alpha);
        // All three parts run together for 320 ms; updatePayProgress starts it at progress 1 and
        // stopPayAnimations cancels it if still running.
        fadeOutAnimator.setDuration(320);
        return fadeOutAnimator;
    }

    /**
     * 展示卡号&CVC页面
     */
    private void showNumberPage() {
        // Clears the error backgrounds and returns to the card-number input through its retry
        // state unless already on the plain card-number state.
        binding.secondEditText.setBackgroundResource(InputBackgroundRes.normal);
        binding.firstEditText.setBackgroundResource(InputBackgroundRes.normal);
        if(binding.motionLayout.getCurrentState()!=ViewIds.transition_manual_card_number) {
            binding.motionLayout.transitionToState(ViewIds.transition_manual_card_number_retry);
        }
    }

    /**
     * 卡片列表弹框及CVC支付页面初始化
     */
    private void setupCvcPage(CardInfo cardInfo) {
        ((PayViewModel)viewModel).requestGetShelfInfo(cardInfo, binding.bankCardView);
        ((PayViewModel) viewModel).requestOrderInfo(cardInfo.getContractId());
        // Shelf and order info requests go out first; the card view is then set face-side and
        // given the card whose CVC is to be checked.
        binding.bankCardView.setBack(false);
        binding.bankCardView.setCardInfo(cardInfo);
        // A new 3DS view for each card set up; closing it returns to card select at full progress
        // and opens the card list again after 500 ms.
        verifyDialog = new ThreeDSecureView(binding.motionLayout, (ThreddD1ViewModel) viewModel,this);
        verifyDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.motionLayout.transitionToState(ViewIds.transition_card_select);
                binding.motionLayout.setProgress(1);
                scheduleShowCardList();
            }
        });
        // Dismisses the card list and re-runs the verify query for the current order; the response
        // reaches handleVerifyQuery, which chooses the check to show.
        binding.secondButton.setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View v) {
                cardListView.dismiss();
                ((PayViewModel)viewModel).queryPaymentVerify(((PayViewModel)viewModel).getOrderInfo().payToken,((PayViewModel)viewModel).getOrderInfo().contractId);
            }
        });
        // Any watcher from an earlier call is removed first so repeated setups leave one; this
        // watcher stays for the fragment's life, re-validates through the ViewModel on every edit
        // and leaves the CVC error state for its retry state.
        binding.secondEditText.removeTextChangedListener(cvcWatcher);
        cvcWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.firstButton.setEnabled(((PayViewModel)viewModel).checkSecurityCodeValid(s.toString()));
                binding.secondEditText.setBackgroundResource(InputBackgroundRes.normal);
                if(binding.motionLayout.getCurrentState()==ViewIds.transition_card_cvc_error){
                    binding.motionLayout.transitionToState(ViewIds.transition_card_cvc_retry);
                }
            }
            public void afterTextChanged(Editable s) {
            }
        };
        binding.secondEditText.addTextChangedListener(cvcWatcher);
        // Caps the CVC field at the card's maximum CVC length; the expiry and card-number setups
        // replace this filter array with their own.
        binding.secondEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardInfo.getMaxCVCLength())});
        // One button submits every input page: the current MotionLayout state picks the payment
        // call, and payErrToPage records the page so handlePayFailure can send the user back to it
        // if the payment fails.
        binding.firstButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String cvc = binding.secondEditText.getText().toString();
                if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_cvc||binding.motionLayout.getCurrentState() == ViewIds.transition_card_cvc_retry) {
                    ((PayViewModel)viewModel).getOrderInfo().payErrToPage=ViewIds.transition_card_cvc;
                    payByCvc(cvc);
                }
                if(binding.motionLayout.getCurrentState()==ViewIds.transition_card_expiry||
                        binding.motionLayout.getCurrentState()==ViewIds.transition_card_expiry_retry){
                    ((PayViewModel)viewModel).getOrderInfo().payErrToPage=ViewIds.transition_card_expiry;
                    // The slash is dropped before sending, so 12/34 goes out as 1234.
                    String expiryDate = binding.thirdEditText.getText().toString().replace("/", "");
                    payByExpiryAndCvc(expiryDate, cvc);
                }
                if(binding.motionLayout.getCurrentState()==ViewIds.transition_manual_card_number||
                        binding.motionLayout.getCurrentState()==ViewIds.transition_manual_card_number_retry){
                    ((PayViewModel)viewModel).getOrderInfo().payErrToPage=ViewIds.transition_manual_card_number;
                    String cardNumber = binding.firstEditText.getText().toString();
                    payByCardNumberAndCvc(cardNumber,cvc);
                }
                // In this error state only the page is recorded; no payment call is made.
                if(binding.motionLayout.getCurrentState()==ViewIds.transition_card_number_error){
                    ((PayViewModel)viewModel).getOrderInfo().payErrToPage=ViewIds.transition_card_number_error;
                }
            }
        });
        // PAG files come from the ViewModel's preloaded map and copyOriginal gives each view its
        // own composition; a null tag on fourthAnim marks the green light as not yet played in
        // this transition.
        PAGFile posGreenLight = ((PayViewModel) viewModel).getPagFileMap().getValue().get("pag/pos_green_light.pag");
        if (posGreenLight != null) {
            binding.fourthAnim.setComposition(posGreenLight.copyOriginal());
            binding.fourthAnim.setTag(null);
        }
        PAGFile pagFile = ((PayViewModel) viewModel).getPagFileMap().getValue().get("pag/wireless_wave.pag");
        if (pagFile != null) {
            binding.thirdAnim.setComposition(pagFile.copyOriginal());
            binding.thirdAnim.setVisibility(View.INVISIBLE);
        }
        // Clips the card as it passes the POS machine: cropHeight is how far the card top has gone
        // above the machine's bottom. For example, a machine bottom of 900 and a card top of 800
        // give cropHeight 100, and a rect 300 high and 480 wide gives clipRect (0, 0, 200, 480); a
        // card that has not reached the machine gets an empty rect.
        BankCardView2.ClipRectCallback clipRectCallback = new BankCardView2.ClipRectCallback() {
            @Override
            public void onClipRectChanged(Rect clipRect) {
                Rect rect = computeCardRect();
                int cropHeight = binding.posMachine.getMachinePosition().bottom - rect.top;
                if (cropHeight <= 0) {    // 未进入刷卡区域
                    clipRect.set(0, 0, 0, 0);
                } else {
                    clipRect.set(0, 0, rect.height() - cropHeight, rect.width());//机器刷卡区域（pos机）部分遮挡（bankCard）之后的显示范围
                }
            }
        };
        // Gives the POS view the card rect relative to the machine's top-left corner; a card at
        // (100, 800) and a machine at (40, 600) give an offset rect starting at (60, 200).
        PosMachineView.CardPositionCallback cardPositionCallback = new PosMachineView.CardPositionCallback() {
            @Override
            public void onPositionChanged(Rect outPosition) {
                Rect position =  computeCardRect();
                Rect machinePos = binding.posMachine.getMachinePosition();
                //bankCard范围
                outPosition.set(position);
                //outPosition偏移预留位置(范围 - 预留位置)
                outPosition.offset(-machinePos.left, -machinePos.top);
            }
        };
        // Drives all work tied to MotionLayout states: the start of the paying transition resets
        // the check loop and starts the first video, its progress staggers the animations, and
        // each completed transition makes the progress animation visible again after 50 ms.
        binding.motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                Logger.d("PayFragment","onTransitionStarted ------");
                // Going from pay_failed to pay_error opens the card list again after the usual 500
                // ms delay.
                if(startId==ViewIds.transition_pay_failed&&endId==ViewIds.transition_pay_error){
                    scheduleShowCardList();
                }
                if (endId == ViewIds.transition_paying) {
                    // Card size is read here, before the transition moves the card, for
                    // computeCardRect during the clip phase.
                    dragWidth = binding.bankCardView.getWidth();
                    dragHeight = binding.bankCardView.getHeight();
                    binding.secondAnim.setVisibility(View.INVISIBLE);
                    binding.firstAnim.setVisibility(View.INVISIBLE);
                    // Starts a fresh background check loop for this payment, then player event 1
                    // starts the first video.
                    resetCheckingState();
                    ((PayViewModel)viewModel).setPlayerEvent(1);
                }else if(endId == ViewIds.transition_pay_result){
                    binding.secondAnim.setVisibility(View.INVISIBLE);
                    binding.firstAnim.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
               // Progress thresholds of the paying transition: 0.1 green light, 0.33 to 0.82 wave
               // and clipping, 0.7 amount hidden, 0.96 progress animation and the second video.
               if (endId == ViewIds.transition_paying) {
                   double progress2 = progress;
                    //加载第一帧动画（显示绿灯）
                    if (progress2 > 0.1 && binding.fourthAnim.getTag() == null) {
                        // The tag is set so the green light plays only once per transition;
                        // setupCvcPage clears it for the next card.
                        binding.fourthAnim.setTag(true);
                        binding.fourthAnim.setProgress(0);
                        binding.fourthAnim.setRepeatCount(1);
                        binding.fourthAnim.play();
                    }
                    // Between 33% and 82% the wave plays once and the card and POS views get the
                    // clip and position callbacks; both are redrawn on every frame so the
                    // callbacks are re-run as the card moves.
                    if (progress2 > 0.33 && progress2 < 0.82) {
                        if (binding.thirdAnim.getVisibility() != View.VISIBLE) {
                            binding.thirdAnim.setProgress(0);
                            binding.thirdAnim.setVisibility(View.VISIBLE);
                            binding.thirdAnim.setRepeatCount(1);
                            binding.thirdAnim.play();
                        }
                        if (!binding.bankCardView.hasClipRectCallback()) {
                            binding.bankCardView.setClipRectChangeCallback(clipRectCallback);
                            binding.posMachine.setCardPositionCallback(cardPositionCallback);
                        }
                        //更新某个区域
                        binding.bankCardView.invalidate();
                        binding.posMachine.invalidate();
                    }
                    if (progress2 > 0.82 && binding.bankCardView.hasClipRectCallback()) {
                        // Past 82% both callbacks are detached; hasClipRectCallback keeps this
                        // step and the attach step above from repeating on every frame.
                        binding.bankCardView.setClipRectChangeCallback(null);
                        binding.posMachine.setCardPositionCallback(null);
                    }
                    //播放支付中文本动画与进度动画
                    if (progress2 > 0.96 && binding.secondAnim.getVisibility() != View.VISIBLE) {
                        // At 96% the progress animation is reset and shown, player event 2
                        // crossfades to the second video and the checking text starts; the
                        // visibility check makes this run once per transition.
                        binding.secondAnim.setProgress(0);
                        binding.secondAnim.flush();
                        binding.secondAnim.setVisibility(View.VISIBLE);
                        ((PayViewModel)viewModel).setPlayerEvent(2);
                        ((PayViewModel)viewModel).startCheckingCardTextAnimation(binding.infoText30);
                    }
                    if(progress>0.7){
                        // The amount on the POS view is hidden from 70% on.
                        binding.posMachine.setShowAmount(false);
                    }
                }
            }
            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                Logger.d("PayFragment","onTransitionCompleted ------"+ "currentId :" + UiUtils.getAppContext().getResources().getResourceEntryName(currentId));
                // The progress animation is made visible 50 ms after every completed transition.
                AppExecutor.runOnUiThreadDelayed(()->showSecondAnim(), 50L);
                refreshCurrentState();
                // Reaching the passcode hint state opens the passcode setting popup over the
                // layout.
                if (currentId == ViewIds.transition_hint_create_passcode) {
                    transitionHelper = new PasscodeSettingPopup(binding.motionLayout, getViewLifecycleOwner());
                    transitionHelper.show();
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
            }

            private void showSecondAnim() {
                binding.secondAnim.setVisibility(View.VISIBLE);
            }
        });
        // The card's blur bitmap is rendered 500 ms later and passed to the POS view.
        AppExecutor.runDelayed(()->updateBlurBackground(), 500L);
        InputMethodManager inputMethodService = (InputMethodManager) binding.numberInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.numberInput.setFocusableInTouchMode(true);
        binding.numberInput.setFocusable(true);
        // Passcode digits go to onPasscodeInput, which pays once the input is full.
        binding.numberInput.setOnTextChangeListener(this::onPasscodeInput);
        // The label opens the risk choice, handled by RiskChoiceListener with the input method
        // manager.
        binding.firstLabel.setOnClickListener(new RiskChoiceListener(this,inputMethodService));
        binding.previewTexture1.setVisibility(View.VISIBLE);
        // The card list opens 500 ms after setup.
        scheduleShowCardList();
    }

    /**
     * 展示非法CVC页面
     */
    private void showInvalidCvcPage() {
        // CVC error on the card-number page: the CVC field is marked, the number field cleared of
        // error, and the CVC field gets focus and the keyboard again after 500 ms.
        binding.secondEditText.setBackgroundResource(InputBackgroundRes.error);
        binding.firstEditText.setBackgroundResource(InputBackgroundRes.normal);
        binding.infoText29.setText(StringIds.invalid_cvc);
        if(binding.motionLayout.getCurrentState()!=ViewIds.transition_card_number_cvc_invalid) {
            binding.motionLayout.transitionToState(ViewIds.transition_card_number_cvc_invalid);
        }
        binding.firstButton.setEnabled(false);
        AppExecutor.runOnUiThreadDelayed(() -> focusCvcInputAgain(), 500);
    }

    /**
     * 卡号&CVC输入监听
     */
    @SuppressLint("SetTextI18n")
    private void setupCardNumberInput() {
        // The button starts disabled and is re-evaluated at the end of this method from whatever
        // the fields already hold.
        binding.firstButton.setEnabled(false);
        CardInfo cardInfo = ((PayViewModel)viewModel).getPayCardInfo().getValue();
        binding.secondEditText.removeTextChangedListener(firstWatcher);
        binding.firstEditText.removeTextChangedListener(numberWatcher);
        // The CVC field is shared by the CVC, expiry and card-number pages; the CVC page's watcher
        // and the last page's watcher stay on it, so this watcher acts only in the card-number
        // states.
        firstWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.motionLayout.getCurrentState() == ViewIds.transition_manual_card_number||binding.motionLayout.getCurrentState() == ViewIds.transition_manual_card_number_retry
                        ||binding.motionLayout.getCurrentState() == ViewIds.transition_card_info_error||binding.motionLayout.getCurrentState() == ViewIds.transition_card_number_invalid||binding.motionLayout.getCurrentState() == ViewIds.transition_card_number_cvc_invalid) {
                    // AMERICAN EXPRESS needs exactly 4 CVC digits and other types 3; for example
                    // 123 completes the CVC for a non-Amex card but not for an Amex card.
                    cvcComplete = "AMERICAN EXPRESS".equals(((PayViewModel)viewModel).getPayCardInfo().getValue().getCardType()) ?
                            s.length() == 4 : s.length() == 3;
                    refreshNumberButton();
                    // Editing from any of the three card-number error states returns to the
                    // card-number page.
                    if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_info_error||binding.motionLayout.getCurrentState() == ViewIds.transition_card_number_invalid||binding.motionLayout.getCurrentState() == ViewIds.transition_card_number_cvc_invalid) {
                        showNumberPage();
                    }
                }
            }
            public void afterTextChanged(Editable s) {
            }
        };
        numberWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 13 to 19 characters count as valid; with the length filter capping input at 19,
                // only input shorter than 13 fails.
                if (s.length() < 13 || s.length() > 19) {
                    cardNumberValid = false;
                } else {
                    Log.d("PayFragment","CardNumber is valid!");
                    cardNumberValid = true;
                }
                refreshNumberButton();
                if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_info_error||binding.motionLayout.getCurrentState() == ViewIds.transition_card_number_invalid||binding.motionLayout.getCurrentState() == ViewIds.transition_card_number_cvc_invalid) {
                    showNumberPage();
                }
            }
            public void afterTextChanged(Editable s) {
            }
        };
        // The IME done action on each field clears that field's focus.
        EditorActionUtils.setOnImeDoneListener(binding.secondEditText, this::clearCvcFocus);
        binding.secondEditText.addTextChangedListener(firstWatcher);
        binding.secondEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardInfo.getMaxCVCLength())});
        EditorActionUtils.setOnImeDoneListener(binding.firstEditText, this::clearNumberFocus);
        binding.firstEditText.addTextChangedListener(numberWatcher);
        binding.firstEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19) });
        // Initial flags come from the fields' current text, so returning to this page with filled
        // fields enables the button at once.
        cvcComplete = "AMERICAN EXPRESS".equals(((PayViewModel)viewModel).getPayCardInfo().getValue().getCardType()) ?
                binding.secondEditText.getText().length() == 4 : binding.secondEditText.getText().length() == 3;
        int numberLength = binding.firstEditText.getText().length();
        cardNumberValid = (numberLength >= 13 && numberLength <= 19);
        refreshNumberButton();
    }

    /**
     * 展示CVC页面非法CVC提示
     */
    private void showInvalidNumberPage() {
        // CVC error on the plain CVC page: goes to the CVC error state at full progress, sets the
        // card view's back flag, disables the button and focuses the CVC field again after 500 ms.
        binding.secondEditText.setBackgroundResource(InputBackgroundRes.error);
        binding.infoText29.setText(StringIds.invalid_cvc);
        if(binding.motionLayout.getCurrentState()!=ViewIds.transition_card_cvc_error) {
            binding.motionLayout.transitionToState(ViewIds.transition_card_cvc_error);
        }
        binding.motionLayout.setProgress(1);
        binding.bankCardView.setBack(true);
        binding.firstButton.setEnabled(false);
        AppExecutor.runOnUiThreadDelayed(()->focusCvcInputThird(), 500L);
    }

    /**
     * 有效期&CVC输入监听
     */
    @SuppressLint("SetTextI18n")
    private void setupExpiryInput() {
        // Sets up the expiry page the same way as the card-number page: the old CVC and expiry
        // watchers are removed before new ones are added.
        CardInfo cardInfo = ((PayViewModel)viewModel).getPayCardInfo().getValue();
        binding.secondEditText.removeTextChangedListener(firstWatcher);
        binding.thirdEditText.removeTextChangedListener(expiryWatcher);
        firstWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only in the expiry states; an edit from the expiry error state returns to
                // the expiry page.
                if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_expiry||binding.motionLayout.getCurrentState() == ViewIds.transition_card_expiry_retry||binding.motionLayout.getCurrentState() == ViewIds.transition_card_expiry_error) {
                    cvcComplete = "AMERICAN EXPRESS".equals(((PayViewModel)viewModel).getPayCardInfo().getValue().getCardType()) ?
                            s.length() == 4 : s.length() == 3;
                    refreshExpiryButton();
                    if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_expiry_error) {
                        showExpiryPage();
                    }
                }
            }
            public void afterTextChanged(Editable s) {
            }
        };
        expiryWatcher = new TextWatcher() {
            // Digits last written to the field; comparing against it stops the setText calls
            // below, which fire this watcher again, from reformatting their own output.
            String lastText = null;
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("PayFragment", "s:" + s + ", start:" + start + ", count:" + count + ", after:" + after);
            }

            // 将输入格式化为 MM/YY
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("PayFragment", "s:" + s + ", start:" + start + ", count:" + count + ", before:" + before);
                // Template for MM/YY: two spaces, the slash, two spaces.
                StringBuilder expiryBuilder = new StringBuilder("  /  ");
                // The first keystroke into an empty field: typing 1 turns the template into 1 /
                // followed by a space, and the cursor goes after the 1. The setText here fires the
                // watcher again, and the else branch then finds pureText 1 equal to lastText and
                // leaves the field alone.
                if (start == 0 && count == 1 && before==0) {
                    lastText = s.subSequence(0, 1).toString();
                    expiryBuilder.replace(0, 1, s.subSequence(0, 1).toString());
                    expiryBuilder.deleteCharAt(4);
                    binding.thirdEditText.setText(expiryBuilder.toString());
                    binding.thirdEditText.setSelection(1);
                } else {
                    // Other edits strip spaces and the slash to get the digits; text of up to 5
                    // characters without a space, such as 12/34, only loses its slash.
                    String pureText = "";
                    String cs = s.toString();
                    if (cs.contains(" ")) {
                        pureText = cs.replace(" ", "").replace("/", "");
                    } else if (cs.length() <= 5 && cs.length() > 0) {
                        pureText = cs.replace("/", "");
                    }
                    // Text holding only spaces or the slash is cleared; deleting the last digit
                    // can reach this through the spaced template written below.
                    if (pureText.length() == 0 && cs.length() != 0){
                        binding.thirdEditText.setText("");
                    } else if (!pureText.equals(lastText)) {
                        lastText = pureText;
                        // Rebuilds the field from the digits: 123 puts 12 before the slash and 3
                        // after it, giving 12/3 once the trailing space is dropped, and 1234 gives
                        // 12/34.
                        if (pureText.length() > 0 && pureText.length() <= 2) {
                            expiryBuilder.replace(0, pureText.length(), pureText);
                        } else if (pureText.length() > 2 && pureText.length() <= 4) {
                            expiryBuilder.replace(0, 2, pureText.substring(0, 2));
                            expiryBuilder.replace(3, pureText.length() + 1, pureText.substring(2));
                        }
                        // The template's last character is still a space when fewer than four
                        // digits are present, and it is removed so the cursor can sit at the end.
                        if (expiryBuilder.charAt(4) == ' ') {
                            expiryBuilder.deleteCharAt(4);
                        }
                        binding.thirdEditText.setText(expiryBuilder.toString());
                        // The cursor goes after the slash once there are more than two digits,
                        // e.g. position 4 for 12/3, otherwise right after the digits.
                        if (pureText.length() > 2) {
                            binding.thirdEditText.setSelection(pureText.length()+1);
                        } else {
                            binding.thirdEditText.setSelection(pureText.length());
                        }
                    }
                    // Exactly four digits make the expiry valid.
                    if(pureText.length()==4){
                        expiryValid=true;
                    }else{
                        expiryValid=false;
                    }
                    refreshExpiryButton();
                    if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_expiry_error) {
                        showExpiryPage();
                    }
                }
            }
            public void afterTextChanged(Editable s) {
            }
        };
        EditorActionUtils.setOnImeDoneListener(binding.secondEditText, this::clearCvcFocusForExpiry);
        binding.secondEditText.addTextChangedListener(firstWatcher);
        binding.secondEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardInfo.getMaxCVCLength())});
        EditorActionUtils.setOnImeDoneListener(binding.thirdEditText, this::clearExpiryFocus);
        // The expiry field's IME action is Next, and focus to the right moves to the CVC field.
        binding.thirdEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.thirdEditText.addTextChangedListener(expiryWatcher);
        binding.thirdEditText.setNextFocusRightId(binding.secondEditText.getId());
        // Five characters hold MM/YY with the slash.
        binding.thirdEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        cvcComplete = "AMERICAN EXPRESS".equals(((PayViewModel)viewModel).getPayCardInfo().getValue().getCardType()) ?
                binding.secondEditText.getText().length() == 4 : binding.secondEditText.getText().length() == 3;
        // An existing full MM/YY text counts as valid at setup.
        expiryValid = binding.thirdEditText.getText().length() == 5;
        refreshExpiryButton();
    }

    /**
     * 展示有效期页面非法CVC提示
     */
    private void showInvalidExpiryPage() {
        // CVC error on the expiry page: the CVC field is marked, the expiry field left normal, and
        // the CVC field is focused again after 500 ms.
        binding.secondEditText.setBackgroundResource(InputBackgroundRes.error);
        binding.thirdEditText.setBackgroundResource(InputBackgroundRes.normal);
        binding.infoText29.setText(StringIds.invalid_cvc);
        if(binding.motionLayout.getCurrentState()!=ViewIds.transition_card_expiry_error) {
            binding.motionLayout.transitionToState(ViewIds.transition_card_expiry_error);
        }
        binding.firstButton.setEnabled(false);
        AppExecutor.runOnUiThreadDelayed(() -> focusCvcInputFourth(), 500);
    }

    /**
     * 展示绑卡页面
     */
    private void showBindCardPage() {
        // Shown when the account has no bound card; the button binds a card and pays the current
        // order in one ViewModel call.
        binding.motionLayout.transitionToState(ViewIds.transition_bind_card);
        binding.motionLayout.setProgress(1);
        binding.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PayViewModel)viewModel).doCardBindAndPay(((PayViewModel)viewModel).getOrderInfo());
            }
        });
    }

    /**
     * 展示有效期过期页面
     */
    private void showExpiredCardPage() {
        // Expired-card error on the expiry page: the expiry field is marked and focused again
        // after 500 ms.
        binding.secondEditText.setBackgroundResource(InputBackgroundRes.normal);
        binding.thirdEditText.setBackgroundResource(InputBackgroundRes.error);
        binding.infoText29.setText(StringIds.card_expired);
        if(binding.motionLayout.getCurrentState()!=ViewIds.transition_card_expiry_error) {
            binding.motionLayout.transitionToState(ViewIds.transition_card_expiry_error);
        }
        binding.firstButton.setEnabled(false);
        AppExecutor.runOnUiThreadDelayed(() -> focusExpiryInputAgain(), 500);
    }

    /**
     * 初始化动画
     */
    private void loadPagAnimations() {
        // onPreInit starts loading pictures before the PAG files are read from the map; a file
        // missing from the map leaves its view without a composition.
        onPreInit();
        PAGFile pagFile;
        pagFile = ((PayViewModel) viewModel).getPagFileMap().getValue().get("pag/pay_progress.pag");
        if (pagFile != null) {
            binding.secondAnim.setComposition(pagFile.copyOriginal());
            binding.secondAnim.setRepeatCount(1);
            binding.secondAnim.setProgress(0);
            binding.secondAnim.flush();
            binding.secondAnim.setVisibility(View.INVISIBLE);
        }
        pagFile = ((PayViewModel) viewModel).getPagFileMap().getValue().get("pag/pay_complete.pag");
        if (pagFile != null) {
            binding.firstAnim.setComposition(pagFile.copyOriginal());
            binding.firstAnim.setVisibility(View.INVISIBLE);
            // The listener's end callback runs handlePaySuccess, so this animation must finish for
            // a card payment to reach the result page.
            binding.firstAnim.addListener(animationListener);
        }
    }

    /**
     * The passcode hint views shown on the set-passcode page and hidden when the result page is
     * shown instead.
     */
    private void setPayViewsVisibility(int visibility) {
        binding.divider2.setVisibility(visibility);
        binding.infoText1.setVisibility(visibility);
        binding.infoText2.setVisibility(visibility);
        binding.infoText3.setVisibility(visibility);
    }

    /**
     * 接口回调
     */
    private void observeViewModel() {
        // Each response LiveData gets its handler with this fragment as owner; the password
        // handler gets the input method manager so it can hide the keyboard on a ban.
        InputMethodManager inputMethodService = (InputMethodManager) binding.numberInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((PayViewModel)viewModel).getPaymentQueryResLiveData().observe(this, res -> handlePaymentQuery(res));
        ((PayViewModel)viewModel).getPaymentVerifyQueryResLiveData().observe(this, res -> handleVerifyQuery(res));
        ((PayViewModel)viewModel).getPaymentBioRes().observe(this, res -> handleBioPayment(res));
        ((PayViewModel)viewModel).getPaymentPwdRes().observe(this, res -> handlePasswordPayment(inputMethodService, res));
        ((PayViewModel)viewModel).getPaymentResLiveData().observe(this, res -> handleCardPayment(res));
        ((PayViewModel)viewModel).getThreedQueryRes().observe(this, res -> handleThreedResult(res));
    }

    private void scheduleShowCardList() {
        // A 500 ms delay before the list opens, used after every return to card select.
        AppExecutor.runOnUiThreadDelayed(()->showCardList(), 500L);
    }

    private void updateRiskVisibility() {
        // The risk choice label is shown only when the options built from the current risk type
        // and the last verify response are non-empty.
        PaymentVerifyQueryRes res = ((PayViewModel)viewModel).getPaymentVerifyQueryResLiveData().getValue();
        ArrayList leftIcons = RiskChooserPopup.buildOptionIndexes(((PayViewModel)viewModel).getCurrentRiskType(), res);
        binding.firstLabel.setVisibility((leftIcons == null || leftIcons.size() == 0) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 支付结果回调页面
     */
    private void openPayResultPage(OrderInfo orderInfo) {
        // Passes pay source, state and error message to the result destination as extras.
        Bundle params = new Bundle();
        params.putInt("EXTRA_PAY_FROM", orderInfo.payFrom);
        params.putString("EXTRA_PAY_ERRCODE", orderInfo.payState);
        params.putString("EXTRA_PAY_ERRMSG", orderInfo.payErrMsg);
        navController.navigate(ViewIds.action_pay_result, params);
    }

    private void handleBiometricResult(BiometricModel model) {
        if(riskChecker != null) {
            riskChecker.dismissPopup();
            riskChecker = null;
        }
        // 0 pays with the biometric token; 2 logs and then falls into case 1, which moves to the
        // passcode check for the risk type given by the verify response; -1 shows a biometric
        // error toast.
        switch (model.errorCode) {
            case 0:
                payByBiometric(model.biometricToken);
                break;
            case 2:
                Logger.i("PayFragment", "Change to verify passcode");
            case 1:
                verifyPasscode(((PaymentVerifyQueryRes)((PayViewModel)viewModel).getPaymentVerifyQueryResLiveData().getValue()).getRiskTypeForPwd());
                break;
            case -1:
                ToastUtils.getInstance().show(getActivity(), getString(StringIds.biometric_error));
                break;
            default:
                break;
        }
    }

    private void showPayResult(OrderInfo orderInfo) {
        // Fills the result page from the order, and a QR-code payment changes the detail button to
        // Back.
        binding.infoText22.setText(orderInfo.currency + " " + orderInfo.amount);
        binding.infoText23.setText(orderInfo.cardMask);
        binding.infoText24.setText(orderInfo.merchantName);
        binding.infoText26.setText(getText(StringIds.paid_to) + " " + orderInfo.merchantName);
        binding.infoText25.setText(((PayViewModel)viewModel).formatTime(orderInfo.payTime));
        binding.infoText27.setText(orderInfo.orderId);
        binding.cardView.setBackgroundResource(CardBackgroundRes.pay_result);
        if (orderInfo.payFrom == OrderInfo.PAY_FROM_SCAN_QR) {
            binding.fourthButton.setText(getString(StringIds.back));
        }
        if (cardListView != null) {
            Logger.d("PayFragment","popCardListView.dismiss");
            cardListView.dismiss();
        }
        // With no passcode set, the set-passcode hint is shown before the result; otherwise the
        // result state is shown directly.
        if (!((PayViewModel)viewModel).checkHasSetPasscode()) {
            showSetPasscodePage();
        } else {
            binding.motionLayout.transitionToState(ViewIds.transition_pay_result);
        }
        // Three seconds later the loyalty card update time is reset to 0.
        AppExecutor.runDelayed(() -> resetLoyaltyUpdateTime(), 3000);
    }

    /**
     * 卡号输入框获取焦点并弹出键盘
     */
    private void focusNumberInput() {
        binding.firstEditText.requestFocus();
        // SHOW_FORCED requests the keyboard even though focus was requested from code; the other
        // focus helpers below work the same way on their fields.
        InputMethodManager imm = (InputMethodManager) binding.firstEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.firstEditText, InputMethodManager.SHOW_FORCED);
    }

    private void showSetPasscodePage() {
        setPayViewsVisibility(View.VISIBLE);
        binding.motionLayout.transitionToState(ViewIds.transition_hint_create_passcode);
        binding.infoText1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The hint text opens contact binding with add-contact type 2.
                RouterManger.getInstance().build("/login/BindContactActivity").withInt("EXTRA_ADD_CONTACT_TYPE", 2).navigation();
            }
        });
    }

    /**
     * CVC输入框获取焦点并弹出键盘
     */
    private void focusCvcInput() {
        binding.secondEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.secondEditText, InputMethodManager.SHOW_FORCED);
    }

    private void gotoMainActivity() {
        // Logged-in users go to the main screen, others to token login, with CLEAR_TOP on the new
        // activity.
        Logger.i("PayFragment", "to main activity");
        (UserInfoConfig.getInstance().hasLogin() ? RouterManger.getInstance().build("/main/CTIMainActivity") : RouterManger.getInstance().build("/login/TokenLoginActivity")).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
    }

    /**
     * 有效期输入框获取焦点并弹出键盘
     */
    private void focusExpiryInput() {
        binding.thirdEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) binding.thirdEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.thirdEditText, InputMethodManager.SHOW_FORCED);
    }

    private void setupTouchListener() {
        View view = getView();
        // Throws if the fragment has no view yet, so this must run after onCreateView.
        Objects.requireNonNull(view);
        // Touches on the root view feed onTouchEvent, which never consumes them.
        view.setOnTouchListener((v, event) -> onTouchEvent(v, event));
    }

    /**
     * 支付密码输入框获取焦点并弹出键盘
     */
    private void focusPasscodeInput() {
        binding.numberInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) binding.numberInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.numberInput, InputMethodManager.SHOW_FORCED);
    }

    private void onPayDetailClicked(View view) {
        ((PayViewModel)viewModel).stopVideo();
        if (((PayViewModel)viewModel).getOrderInfo().payFrom == OrderInfo.PAY_FROM_SCAN_QR) {
        } else if (((PayViewModel)viewModel).getOrderInfo().payFrom == OrderInfo.PAY_FROM_DEFAULT) {
            GlobalData.clear();
            ActivityStackUtil.finishAllActivities();
            return;
        } else {
            getActivity().setResult(1);
        }
        getActivity().finish();
    }

    /**
     * 点击返回
     */
    private void onBackButtonClicked(View view) {
        // In the error states the related fields are cleared and the screen returns to card
        // select; in any other state the press goes to the activity's back handling.
        if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_cvc_error) {
            resetPayInput();
            binding.secondEditText.setText("");
        } else if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_expiry_error) {
            resetPayInput();
            binding.thirdEditText.setText("");
            binding.secondEditText.setText("");
        } else if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_info_error||binding.motionLayout.getCurrentState() == ViewIds.transition_card_number_invalid||binding.motionLayout.getCurrentState() == ViewIds.transition_card_number_cvc_invalid) {
            binding.firstEditText.setText("");
            binding.secondEditText.setText("");
            resetPayInput();
        } else if (binding.motionLayout.getCurrentState() == ViewIds.transition_password_error) {
            // On the password error state the passcode input is cleared and its error flag reset
            // before returning to card select.
            binding.numberInput.clear();
            if (binding.numberInput.isError()) {
                binding.numberInput.setError(false);
            }
            resetPayInput();
        } else {
            getActivity().onBackPressed();
        }
    }

    private void onCardDialogClosed(View view) {
        mainDialog.dismiss();
    }

    private void onPayDialogRetry(View view) {
        // The quit button of the confirmation dialog; it follows the same pay-source rules as the
        // detail button but does not stop the video.
        mainDialog.dismiss();
        if (((PayViewModel)viewModel).getOrderInfo().payFrom == OrderInfo.PAY_FROM_SCAN_QR) {
        } else if (((PayViewModel)viewModel).getOrderInfo().payFrom == OrderInfo.PAY_FROM_DEFAULT) {
            GlobalData.clear();
            ActivityStackUtil.finishAllActivities();
            return;
        } else {
            getActivity().setResult(1);
        }
        getActivity().finish();
    }

    private Bitmap captureBlurBitmap(int width, int height) {
        Bitmap hostBitmap;
        Bitmap listBitmap;
        // Snapshots the whole MotionLayout through the drawing cache, scaled to the requested
        // size, as the quit dialog's background.
        binding.motionLayout.setDrawingCacheEnabled(true);
        binding.motionLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        binding.motionLayout.buildDrawingCache();
        hostBitmap = Bitmap.createScaledBitmap(binding.motionLayout.getDrawingCache(), width, height, false);
        binding.motionLayout.destroyDrawingCache();
        // When the card list popup is showing, its own snapshot is drawn over the layout's, so the
        // dialog's background includes it.
        if (cardListView != null && cardListView.isShowing()) {
            View popView = cardListView.getRootView();
            popView.setDrawingCacheEnabled(true);
            popView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            popView.buildDrawingCache();
            listBitmap = Bitmap.createScaledBitmap(popView.getDrawingCache(), width, height, false);
            popView.destroyDrawingCache();
            Canvas canvas = new Canvas(hostBitmap);
            canvas.drawBitmap(listBitmap, 0, 0, null);
        }
        return hostBitmap;
    }

    private void showPasscodeDialog(final InputMethodManager imm, View view) {
        // The Cancel button closes the locked dialog and posts KeyboardShowRunnable 300 ms later.
        passcodeDialog.dismiss();
        binding.numberInput.postDelayed(new KeyboardShowRunnable(this, imm), 300L);
    }

    private void updateBlurBackground() {
        // Renders the card view's blur bitmap and shares the same bitmap with the POS view.
        binding.bankCardView.renderBlurBitmap();
        binding.posMachine.setBlurBitmap(binding.bankCardView.getBlurBitmap());
    }

    /**
     * 支付密码输入回调
     */
    private void onPasscodeInput(String text, int cursor, String temp) {
        // Null or empty text is ignored; the log records only the length of the passcode.
        Logger.i("PayFragment", "inputPayPasscode length : " + (text == null ? 0 : text.length()));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Pays once the text length equals the input's item count; a shorter input clears a
        // previous error and leaves the password error state.
        if (text.length() == binding.numberInput.getItemCount()) {
            payByPasscode(text);
        } else {
            if (binding.numberInput.isError()) {
                binding.numberInput.setError(false);
            }
            if (binding.motionLayout.getCurrentState() == ViewIds.transition_password_error) {
                binding.motionLayout.transitionToState(ViewIds.transition_password_input);
            }
        }
    }

    private void clearCvcFocus() {
        binding.secondEditText.clearFocus();
    }

    private void clearNumberFocus() {
        binding.firstEditText.clearFocus();
    }

    private void clearCvcFocusForExpiry() {
        binding.secondEditText.clearFocus();
    }

    private void clearExpiryFocus() {
        binding.thirdEditText.clearFocus();
    }

    /**
     * 支付进度回调
     */
    private void updatePayProgress(Float aFloat) {
        // Values come from the check loop: 1 plays the completion animation and the card fade (its
        // end then shows the result), -1 goes to the failure handling, and anything else moves the
        // progress animation.
        if (aFloat == 1.0f) {
            binding.firstAnim.setTag(true);
            binding.firstAnim.setRepeatCount(1);
            binding.firstAnim.setProgress(0);
            binding.firstAnim.flush();
            binding.firstAnim.setVisibility(View.VISIBLE);
            binding.secondAnim.setVisibility(View.INVISIBLE);
            binding.firstAnim.play();
            ((PayViewModel)viewModel).startShowPaymentFinishedTextAnimation(binding.infoText20);
            ((PayViewModel)viewModel).stopCheckingCardTextAnimation(binding.infoText30);
            if (fadeOutAnimator != null) {
                fadeOutAnimator.start();
            }
        } else if (aFloat == -1.0f) {
            handlePayFailure();
        } else {
            // Intermediate values in 0 to 0.98 advance the progress animation's frame.
            binding.secondAnim.setProgress(aFloat);
            binding.secondAnim.flush();
        }
    }

    private void playPlayerEvent(Integer event) {
        MediaPlayer closeMediaPlayer = null;
        TextureView closeTexture = null;
        TextureView openTexture = null;

        // A running crossfade is cancelled before any new event so two fades never run together.
        if (videoAnimator != null) {
            videoAnimator.cancel();
        }
        int state = event;
        switch (state) {
            // Event 1, at the start of paying, plays clip 0 on the first player and texture with
            // no crossfade.
            case 1:
                openTexture = binding.previewTexture1;
                ((PayViewModel)viewModel).playVideo(0,false,((PayViewModel)viewModel).mediaPlayer,((PayViewModel)viewModel).surface);
                break;
            // Event 2, near the end of the paying transition, plays clip 1 on the second player
            // and fades the first texture out and the second in.
            case 2:
                closeMediaPlayer = ((PayViewModel)viewModel).mediaPlayer;
                closeTexture = binding.previewTexture1;
                openTexture = binding.previewTexture2;
                ((PayViewModel)viewModel).playVideo(1,true,((PayViewModel)viewModel).mediaPlayer2,((PayViewModel)viewModel).surface2);
                break;
            // Event 3, on success, plays clip 2 on the first player and fades back from the second
            // texture to the first.
            case 3:
                closeMediaPlayer = ((PayViewModel)viewModel).mediaPlayer2;
                closeTexture = binding.previewTexture2;
                openTexture = binding.previewTexture1;
                ((PayViewModel)viewModel).playVideo(2,true,((PayViewModel)viewModel).mediaPlayer,((PayViewModel)viewModel).surface);
                break;
            // Event 4, on failure, cancels any crossfade, restores the textures to first visible
            // and second clear, and stops whichever player is playing; exceptions from the players
            // are printed and ignored.
            case 4:
                if (videoAnimator != null) {
                    videoAnimator.cancel();
                    videoAnimator = null;
                    binding.previewTexture1.setAlpha(1.0f);
                    binding.previewTexture2.setAlpha(0.0f);
                }
                try {
                    if (((PayViewModel)viewModel).mediaPlayer.isPlaying()) {
                        ((PayViewModel)viewModel).mediaPlayer.stop();
                    }
                    if (((PayViewModel)viewModel).mediaPlayer2.isPlaying()) {
                        ((PayViewModel)viewModel).mediaPlayer2.stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Only events 2 and 3 set a player to close, so only they start the 500 ms crossfade, with
        // PayAnimatorListener given the player being faded out.
        if (closeMediaPlayer != null) {
            videoAnimator = new AnimatorSet();
            ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(closeTexture, "alpha", 1f, 0f);
            ObjectAnimator openAnimator = ObjectAnimator.ofFloat(openTexture, "alpha", 0f, 1f);
            videoAnimator.play(closeAnimator).with(openAnimator);
            videoAnimator.setDuration(500);
            videoAnimator.addListener(new PayAnimatorListener(this, closeMediaPlayer));
            videoAnimator.start();
        }
    }

    private static void handleShelfInfo(GetShelfInfoRes value) {
    }

    /**
     * 订单查询结果回调
     */
    private void handlePaymentQuery(PaymentQueryRes responseData) {
        String errorCode;
        // On success the merchant icon, name and amount are shown and copied into the order, and
        // the POS view shows currency and amount; any failure shows the pay error page.
        if (responseData.isSuccess()) {
            ImageLoader.getInstance().loadImage(getContext(), binding.thirdImage, responseData.data.merchantIcon,20);
            binding.infoText17.setText(getText(StringIds.pay_to) + " " + responseData.data.merchantName);
            binding.infoText16.setText(responseData.data.currency + " " + responseData.data.amount);
            ((PayViewModel)viewModel).getOrderInfo().merchantName = responseData.data.merchantName;
            ((PayViewModel)viewModel).getOrderInfo().currency = responseData.data.currency;
            ((PayViewModel)viewModel).getOrderInfo().amount = responseData.data.amount;
            binding.posMachine.setAmount(((PayViewModel)viewModel).getOrderInfo().currency + " " + ((PayViewModel)viewModel).getOrderInfo().amount);
        } else {
            errorCode = "1";
            showPayError(errorCode, "order query error!");
        }
    }

    /**
     * 根据鉴权查询结果判断鉴权方式
     */
    private void handleVerifyQuery(PaymentVerifyQueryRes res) {
        String errorCode;
        // A successful response routes on the first risk entry's type; a missing or empty risk
        // list throws, is caught, and falls through to the error page with the JSON_ERR code and
        // the response message.
        if (res.isSuccess()) {
            errorCode = "JSON_ERR";
            try {
                String riskType = res.data.riskInfo.get(0).riskType;
                handleVerifyType(riskType);
                return;
            } catch (Exception ignored) {
            }
        } else {
            errorCode = res.err_code;
        }
        showPayError(errorCode, res.msg);
    }

    /**
     * 生物识别鉴权后支付结果回调
     */
    private void handleBioPayment(PaymentRes res) {
        if (res.isSuccess()) {
            // With the combined biometric-and-CVC type a successful biometric step only leads to
            // the CVC page; the plain biometric type has paid, so the order is filled from the
            // response.
            if("bioidentification_cvc".equals(((PayViewModel)viewModel).getCurrentRiskType())){
                verifyCvc(((PayViewModel)viewModel).getCurrentRiskType());
            }else{
                ((PayViewModel)viewModel).getOrderInfo().currency = res.data.currency;
                ((PayViewModel)viewModel).getOrderInfo().amount = res.data.amount;
                ((PayViewModel)viewModel).getOrderInfo().orderId = res.data.orderId;
                ((PayViewModel)viewModel).getOrderInfo().payTime = res.data.pay_time;
                ((PayViewModel)viewModel).getOrderInfo().isBindCardToPay = false;
                ((PayViewModel)viewModel).getOrderInfo().payState = "OK";
                // Paid by the check alone: the result follows, as after 3-D Secure.
                handlePaySuccess();
            }
        } else {
            // On failure the passcode input is cleared, the order records the error and the
            // message is shown as a toast.
            binding.numberInput.clear();
            ((PayViewModel)viewModel).getOrderInfo().payState = res.err_code;
            ((PayViewModel)viewModel).getOrderInfo().payErrMsg = res.msg;
            ToastUtils.getInstance().show(getActivity(),res.msg);
        }
    }

    private void refreshCurrentState() {
        int currentError = binding.motionLayout.getCurrentState();
    }

    /**
     * 支付密码鉴权支付结果回调
     */
    private void handlePasswordPayment(InputMethodManager manager, PaymentRes res) {
        // Success resets the stored wrong-password count; with the combined passcode-and-CVC type
        // the next step is the CVC page, whose card is shown through the revealed input.
        if (res.isSuccess()) {
            ((PayViewModel)viewModel).savePayPasswordErrorTimes(0);
            if ("pay_pwd_cvc".equals(((PayViewModel)viewModel).getCurrentRiskType())) {
                binding.numberInput.clearFocus();
                binding.numberInput.setRevealLast(true);
                Logger.i("PayFragment","getCurrentState: "+binding.motionLayout.getCurrentState());
                verifyCvc(((PayViewModel)viewModel).getCurrentRiskType());
            }else {
                ((PayViewModel)viewModel).getOrderInfo().currency = res.data.currency;
                ((PayViewModel)viewModel).getOrderInfo().amount = res.data.amount;
                ((PayViewModel)viewModel).getOrderInfo().orderId = res.data.orderId;
                ((PayViewModel)viewModel).getOrderInfo().payTime = res.data.pay_time;
                ((PayViewModel)viewModel).getOrderInfo().isBindCardToPay = false;
                ((PayViewModel)viewModel).getOrderInfo().payState = "OK";
                // Paid by the check alone: the result follows, as after 3-D Secure.
                handlePaySuccess();
            }
        } else {
            ((PayViewModel)viewModel).getOrderInfo().payState = res.err_code;
            ((PayViewModel)viewModel).getOrderInfo().payErrMsg = res.msg;
            // Every failed password response adds one to the stored error count, whichever error
            // code it has.
            int errorTimes = ((PayViewModel)viewModel).getPayPasswordErrorTimes().getValue() + 1;
            ((PayViewModel)viewModel).savePayPasswordErrorTimes(errorTimes);
            String errCode = res.err_code;
            // The ban error hides the keyboard and shows the locked dialog; any other error shows
            // the message on the password error state and marks the input.
            if ("CARDIN_PAY_RISK_TYPE_PWD_BAN_ERROR".equals(errCode)) {
                binding.numberInput.clearFocus();
                manager.hideSoftInputFromWindow(binding.numberInput.getWindowToken(), 0);
                passcodeDialog.show();
            } else {
                String errorMsg = getString(StringIds.passcode_error);
                binding.infoText19.setText(res.msg);
                binding.motionLayout.transitionToState(ViewIds.transition_password_error);
                binding.numberInput.setError(true);
            }
        }
    }

    /**
     * Only the message reaches the screen; the transition is skipped when already on the pay error
     * state.
     */
    private void showPayError(String code, String message) {
        binding.infoText18.setText(message);
        if(binding.motionLayout.getCurrentState()!=ViewIds.transition_pay_error) {
            binding.motionLayout.transitionToState(ViewIds.transition_pay_error);
        }
    }

    private void handleCardPayment(PaymentRes res) {
        // Writes only the order fields; the check loop reads payState after its first lap and
        // turns it into progress 1 or -1, so this handler starts no UI change of its own.
        if (res.isSuccess()) {
            ((PayViewModel)viewModel).getOrderInfo().currency = res.data.currency;
            ((PayViewModel)viewModel).getOrderInfo().amount = res.data.amount;
            ((PayViewModel)viewModel).getOrderInfo().orderId = res.data.orderId;
            ((PayViewModel)viewModel).getOrderInfo().payTime = res.data.pay_time;
            ((PayViewModel)viewModel).getOrderInfo().isBindCardToPay = false;
            ((PayViewModel)viewModel).getOrderInfo().payState = "OK";
        } else {
            ((PayViewModel)viewModel).getOrderInfo().payState = res.err_code;
            ((PayViewModel)viewModel).getOrderInfo().payErrMsg = res.msg;
        }
    }

    private void resetPayInput() {
        // Hides the keyboard, resets the ViewModel page state to -1, returns to card select and
        // opens the card list after 500 ms.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        ((PayViewModel)viewModel).setPageState(-1);
        binding.bankCardView.setBack(false);
        binding.motionLayout.transitionToState(ViewIds.transition_card_select);
        binding.numberInput.clearFocus();
        binding.secondEditText.clearFocus();
        scheduleShowCardList();
    }

    private void handleThreedResult(ThreedQueryRes res) {
        // The 3DS view is dismissed first; success fills the order and shows the result at once,
        // failure records the error and runs the same failure handling as the check loop.
        verifyDialog.dismiss();
        if (res.isSuccess()) {
            Logger.e("PayFragment","pay success");
            ((PayViewModel)viewModel).getOrderInfo().currency = res.data.currency;
            ((PayViewModel)viewModel).getOrderInfo().amount = res.data.value;
            ((PayViewModel)viewModel).getOrderInfo().payTime = res.data.pay_time;
            ((PayViewModel)viewModel).getOrderInfo().isBindCardToPay = false;
            ((PayViewModel)viewModel).getOrderInfo().payState = "OK";
            handlePaySuccess();
        } else {
            ((PayViewModel)viewModel).getOrderInfo().payState = res.err_code;
            ((PayViewModel)viewModel).getOrderInfo().payErrMsg = res.msg;
            handlePayFailure();
        }
    }

    private void scheduleCheckRisk() {
        AppExecutor.runOnUiThreadDelayed(()->updateRiskVisibility(), 500L);
    }

    private void handleBankCardList(List<BankCardEntity> list) {
        // The list is applied only on the card select or bind card states, so updates while paying
        // or on an input page are ignored.
        if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_select||binding.motionLayout.getCurrentState() == ViewIds.transition_bind_card) {
            if (list != null && list.size() > 0) {
                Logger.i("PayFragment", "has binding card："+list.size());
                // The first card becomes the order's card and its CVC page is set up; an empty or
                // null list shows the bind card page.
                BankCardEntity first = list.get(0);
                ((PayViewModel)viewModel).getOrderInfo().contractId = first.contractId;
                ((PayViewModel)viewModel).getOrderInfo().cardMask = first.cardMask;
                setupCvcPage(UserInfoConfig.getInstance().bankCardEntityToCardInfo(first));
            } else {
                Logger.i("","no binding card");
                showBindCardPage();
            }
        }
    }

    private void handlePayFailure() {
        ((PayViewModel)viewModel).setPlayerEvent(4);
        binding.bankCardView.setVisibility(View.VISIBLE);
        stopPayAnimations();
        binding.motionLayout.transitionToState(ViewIds.transition_pay_failed);
        binding.motionLayout.setProgress(1f);
        String errorCode = ((PayViewModel)viewModel).getOrderInfo().payState;
        int state = -1;
        // Known error codes map to a local case: 0 expired card, 1 3DS needed, 2 low balance, 3
        // bad card number, 4 bad CVC, and -1 for any other code.
        switch (errorCode) {
            case "CARDIN_PAY_CARD_INFONUM_CHECK_ERROR":
                state = 3;
                break;
            case "CARDIN_PAY_OPERATE_INVALID_CVC":
                state = 4;
                break;
            case "CARDIN_PAY_OPERATE_BALANCE_NOT_ENOUGH":
                state = 2;
                break;
            case "CARDIN_PAY_NEED_3DS_ERROR":
                state = 1;
                break;
            case "CARDIN_PAY_CARD_EXPIRY_CHECK_ERROR":
                state = 0;
                break;
            default:
                break;
        }
        switch (state) {
            case 0:
                // Expiry errors return to the expiry page only when the payment came from it;
                // otherwise they show the pay error page.
                if(((PayViewModel)viewModel).getOrderInfo().payErrToPage == ViewIds.transition_card_expiry||((PayViewModel)viewModel).getOrderInfo().payErrToPage == ViewIds.transition_card_expiry_retry) {
                    showExpiredCardPage();
                }else{
                    showPayError("CARDIN_PAY_CARD_EXPIRY_CHECK_ERROR", ((PayViewModel)viewModel).getOrderInfo().payErrMsg);
                }
                break;
            case 1:
                // The last card payment response provides the amount and order id before the 3DS
                // challenge opens; its result reaches handleThreedResult.
                PaymentRes res = (PaymentRes)((PayViewModel)viewModel).getPaymentResLiveData().getValue();
                ((PayViewModel)viewModel).getOrderInfo().currency = res.data.currency;
                ((PayViewModel)viewModel).getOrderInfo().amount = res.data.amount;
                ((PayViewModel)viewModel).getOrderInfo().orderId = res.data.orderId;
                verifyDialog.show3DSChallenge(res);
                break;
            case 3:
                if(((PayViewModel)viewModel).getOrderInfo().payErrToPage == ViewIds.transition_manual_card_number||((PayViewModel)viewModel).getOrderInfo().payErrToPage == ViewIds.transition_manual_card_number_retry) {
                    showInvalidCardInfoPage();
                }else{
                    showPayError("CARDIN_PAY_CARD_INFONUM_CHECK_ERROR", ((PayViewModel)viewModel).getOrderInfo().payErrMsg);
                }
                break;
            case 4:
                // A CVC error returns to the CVC field of the page recorded in payErrToPage: card
                // number, expiry or plain CVC; any other page is only logged.
                if(((PayViewModel)viewModel).getOrderInfo().payErrToPage == ViewIds.transition_manual_card_number) {
                    showInvalidCvcPage();
                }else if(((PayViewModel)viewModel).getOrderInfo().payErrToPage == ViewIds.transition_card_expiry) {
                    showInvalidExpiryPage();
                }else if (((PayViewModel)viewModel).getOrderInfo().payErrToPage == ViewIds.transition_card_cvc){
                    showInvalidNumberPage();
                } else {
                    Log.e("PayFragment","Can not find invalid cvc page!!!");
                }
                break;
            case 2:
                showPayError("CARDIN_PAY_OPERATE_BALANCE_NOT_ENOUGH", ((PayViewModel)viewModel).getOrderInfo().payErrMsg);
                break;
            default:
                // Unmapped codes leave this screen for the pay result destination.
                openPayResultPage(((PayViewModel)viewModel).getOrderInfo());
                break;
        }
        // After any failure the risk choice label is re-evaluated 500 ms later.
        scheduleCheckRisk();
    }

    /**
     * 进度条
     */
    private void runPaymentCheckLoop() {
        // Runs on a background thread. Each 50 ms step posts the progress and adds 0.01, so a lap
        // from 0 to 0.98 takes about 99 steps, roughly five seconds; then progress resets to 0 and
        // retryCount rises.
        while (checkingProgress < 1.0f) {
            if (paymentCheckStopped) {
                break;
            }
            ((PayViewModel)viewModel).setPayCheckingProgress(checkingProgress);
            if (checkingProgress < 0.98) {
                // During the first lap, or while payState is RUNKONW, progress just climbs; from
                // the second lap on any other payState ends the climb.
                if ((retryCount <= 0)
                        || "RUNKONW".equals(((PayViewModel)viewModel).getOrderInfo().payState)) {
                    checkingProgress += 0.01;
                } else {
                    // An OK payState posts 1, which also ends the loop; any other state posts -1,
                    // which is below 1 and keeps the loop posting -1 until paymentCheckStopped is
                    // set.
                    if ("OK".equals(((PayViewModel)viewModel).getOrderInfo().payState)) {
                        checkingProgress = 1;
                    } else {
                        checkingProgress = -1;
                    }
                    ((PayViewModel)viewModel).setPayCheckingProgress(checkingProgress);
                }
            } else {
                // At 0.98 without a decision the bar starts over, so an undecided payment keeps
                // cycling the bar.
                checkingProgress = 0;
                retryCount++;
            }
            SystemClock.sleep(50L);
        }
    }

    /**
     * Event 3 crossfades to the success video, the pay animations stop and the result is shown;
     * every successful path in this class ends here.
     */
    private void handlePaySuccess() {
        ((PayViewModel)viewModel).setPlayerEvent(3);
        stopPayAnimationsAgain();
        showPayResult(((PayViewModel)viewModel).getOrderInfo());
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        refreshCurrentState();
    }

    /**
     * 界面路由
     */
    private void handleVerifyType(String riskType) {
        // Maps the verify query's risk type to a check; both biometric types share one handler, as
        // do both passcode types, and unknown types only show a toast naming the type.
        switch (riskType) {
            case "bioidentification_cvc":
            case "bioidentification":
                verifyBiometric(riskType);
                break;
            case "card_info_expiry_cvc":
                verifyExpiryCvc(riskType);
                break;
            case "card_info_num_cvc":
                verifyCardNumberCvc(riskType);
                break;
            case "cvc":
                verifyCvc(riskType);
                break;
            case "pay_pwd_cvc":
            case "pay_pwd":
                verifyPasscode(riskType);
                break;
            default:
                ToastUtils.getInstance().show(getActivity(),"Verify type (" + riskType + ") not support!");
                break;
        }
    }

    private void focusNumberInputAgain() {
        binding.firstEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.firstEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Stores the biometric token in the ViewModel, then pays with it for the order's pay token and
     * card.
     */
    private void payByBiometric(String token) {
        ((PayViewModel)viewModel).setPayBiology(token);
        ((PayViewModel)viewModel).paymentByBio(((PayViewModel)viewModel).getOrderInfo().payToken,((PayViewModel)viewModel).getOrderInfo().contractId, token);
    }

    private void focusCvcInputAgain() {
        binding.secondEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.secondEditText, InputMethodManager.SHOW_FORCED);
    }

    private void payByCvc(String cvc) {
        // The paying transition is prepared before the CVC payment request goes out.
        preparePayTransition();
        ((PayViewModel)viewModel).paymentByCVC(((PayViewModel)viewModel).getOrderInfo().payToken,((PayViewModel)viewModel).getOrderInfo().contractId, cvc);
    }

    private void focusCvcInputThird() {
        binding.secondEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.secondEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 手动输入卡号页面 支付调用
     */
    private void payByCardNumberAndCvc(String number, String cvc) {
        // Pays with a manually entered card number and CVC for the current order.
        preparePayTransition();
        ((PayViewModel)viewModel).paymentByCardnumAndCVC(((PayViewModel)viewModel).getOrderInfo().payToken,((PayViewModel)viewModel).getOrderInfo().contractId,number,cvc);
    }

    private void focusCvcInputFourth() {
        binding.secondEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.secondEditText, InputMethodManager.SHOW_FORCED);
    }

    private void payByExpiryAndCvc(String expire, String cvc) {
        // Pays with the expiry digits, such as 1234, and the CVC.
        preparePayTransition();
        ((PayViewModel)viewModel).paymentByExpireDateAndCVC(((PayViewModel)viewModel).getOrderInfo().payToken,((PayViewModel)viewModel).getOrderInfo().contractId,expire, cvc);
    }

    private void focusExpiryInputAgain() {
        binding.thirdEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.thirdEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Pays with the full passcode; the response reaches handlePasswordPayment.
     */
    private void payByPasscode(String passcode) {
        ((PayViewModel)viewModel).paymentByPwd(((PayViewModel)viewModel).getOrderInfo().payToken,((PayViewModel)viewModel).getOrderInfo().contractId,passcode);
    }

    private void showCardList() {
        int[] arrays = new int[2];
        binding.motionLayout.getLocationInWindow(arrays);
        // The popup is created once and reused, and a call while it is showing does nothing.
        if (cardListView == null) {
            cardListView = new PopCardListView(binding.motionLayout, ((PayViewModel)viewModel), getViewLifecycleOwner(), binding.bankCardView);
        }
        if (cardListView.isShowing()) {
            return;
        }
        // A new change listener is set each time the list opens.
        cardListView.setOnChangeCardListener(new CardChangeListener(this));
        cardListView.show();
    }

    /**
     * 生物识别鉴权
     */
    final void verifyBiometric(String riskType) {
        ((PayViewModel)viewModel).setCurrentRiskType(riskType);
        // Biometrics are used only when the ViewModel allows them for this card; otherwise a toast
        // explains and the passcode check for the verify response's password risk type takes over.
        CardInfo current = ((PayViewModel)viewModel).getPayCardInfo().getValue();
        if (((PayViewModel)viewModel).checkEnableBiometrics(current)) {
            if (biometricHelper == null) {
                biometricHelper = new BiometricController();
                // Observed once, when the controller is first created, and routed to
                // handleBiometricResult.
                biometricHelper.getResultLiveData().observe(this, res -> handleBiometricResult(res));
            }
            biometricHelper.startEncryption(getActivity(), UserInfoConfig.getInstance().getUserEntity().biologyToken);
        } else {
            Logger.i("PayFragment", "System Error: No biology data exist!");
            ToastUtils.getInstance().show(getActivity(),getString(StringIds.biometric_unavailable));
            verifyPasscode(((PaymentVerifyQueryRes)((PayViewModel)viewModel).getPaymentVerifyQueryResLiveData().getValue()).getRiskTypeForPwd());
        }
    }

    private static void resetLoyaltyUpdateTime() {
        // Setting the loyalty card update time to 0.
        UserInfoConfig.getInstance().setLoyaltyCardUpdateTime(0L);
    }

    final void verifyCardNumberCvc(String riskType) {
        ((PayViewModel)viewModel).setCurrentRiskType(riskType);
        // Sets up the watchers before moving to the card-number state, and the number field is
        // focused after 500 ms.
        setupCardNumberInput();
        binding.firstEditText.postDelayed(()->focusNumberInput(), 500);
        // When the current transition already starts at the target state, it is replaced by one
        // from card select to the target before the jump; the CVC, expiry and passcode checks do
        // the same.
        if(binding.motionLayout.getStartState()==ViewIds.transition_manual_card_number) {
            binding.motionLayout.setTransition(ViewIds.transition_card_select, ViewIds.transition_manual_card_number);
        }
        binding.motionLayout.transitionToState(ViewIds.transition_manual_card_number);
        binding.motionLayout.setProgress(1);
        scheduleCheckRisk();
    }

    //事件监听
    private boolean onTouchEvent(View v, MotionEvent event) {
        // An upward swipe of more than 120 pixels between touch down and up, e.g. from y 900 to y
        // 700, passes a background click to the card list; false is returned so the touch still
        // reaches other handlers.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float delta = touchDownY - event.getY();
                if (delta > 120) {
                    PopCardListView smartPopupWindow = cardListView;
                    if (smartPopupWindow != null) {
                        smartPopupWindow.dealCardsBgClick();
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * CVC鉴权
     */
    private void verifyCvc(String riskType) {
        // An empty risk type keeps the current one, as when a biometric or passcode step leads
        // here.
        if (!StringUtils.isEmpty(riskType)) {
            ((PayViewModel)viewModel).setCurrentRiskType(riskType);
        }
        CardInfo cardInfo = ((PayViewModel)viewModel).getPayCardInfo().getValue();
        AppExecutor.runOnUiThreadDelayed(()->focusCvcInput(), 500L);
        // Moves to the CVC state at full progress, sets the card view's back flag and enables the
        // button from the CVC already typed.
        if(binding.motionLayout.getStartState()==ViewIds.transition_card_cvc) {
            binding.motionLayout.setTransition(ViewIds.transition_card_select, ViewIds.transition_card_cvc);
        }
        binding.motionLayout.transitionToState(ViewIds.transition_card_cvc);
        binding.motionLayout.setProgress(1);
        binding.bankCardView.setBack(true);
        cvcComplete = "AMERICAN EXPRESS".equals(((PayViewModel)viewModel).getPayCardInfo().getValue().getCardType()) ? binding.secondEditText.getText()
                .length() == 4 : binding.secondEditText.getText().length() == 3;
        binding.firstButton.setEnabled(cvcComplete);
        // Shows the card type and the number from index 12 on, e.g. a 16-digit number ending 1111
        // gives the type, four dots and 1111, all upper case.
        if (cardInfo != null &&(!TextUtils.isEmpty(cardInfo.getCardNumber()))){
            StringBuilder builder = new StringBuilder(cardInfo.getCardType()).append(" ····").append(
                    cardInfo.getCardNumber().substring(12));
            binding.infoText14.setText(getString(StringIds.pay_with)+" "+builder.toString().toUpperCase());
        }
    }

    /**
     * Starts loading cards and routes each list update to handleBankCardList.
     */
    private void loadBankCards() {
        ((PayViewModel)viewModel).loadCards(false);
        ((PayViewModel)viewModel).getBankCardLiveData().observe(this, res -> handleBankCardList((List<BankCardEntity>) res));
    }

    /**
     * 风控有效期鉴权
     */
    final void verifyExpiryCvc(String riskType) {
        ((PayViewModel)viewModel).setCurrentRiskType(riskType);
        // Sets up the watchers before moving to the expiry state, and the expiry field is focused
        // after 500 ms.
        setupExpiryInput();
        binding.thirdEditText.postDelayed(()->focusExpiryInput(), 500);
        if(binding.motionLayout.getStartState()==ViewIds.transition_card_expiry) {
            binding.motionLayout.setTransition(ViewIds.transition_card_select, ViewIds.transition_card_expiry);
        }
        binding.motionLayout.transitionToState(ViewIds.transition_card_expiry);
        binding.motionLayout.setProgress(1);
        scheduleCheckRisk();
    }

    private void resetCheckingState() {
        // Clears the stop flag, progress and lap count before a new background loop starts, so
        // each payment begins at 0 with a full first lap.
        paymentCheckStopped = false;
        checkingProgress = 0.0f;
        retryCount = 0;
        binding.firstAnim.setTag(null);
        AppExecutor.runInBackground(() -> runPaymentCheckLoop());
    }

    /**
     * 支付密码鉴权
     */
    final void verifyPasscode(String riskType) {
        ((PayViewModel)viewModel).setCurrentRiskType(riskType);
        // The button is disabled and the passcode input cleared before the passcode state; the
        // input is focused after 500 ms.
        binding.firstButton.setEnabled(false);
        binding.numberInput.clear();
        AppExecutor.runOnUiThreadDelayed(()->focusPasscodeInput(), 500L);
        if(binding.motionLayout.getStartState()==ViewIds.transition_password_input) {
            binding.motionLayout.setTransition(ViewIds.transition_card_select, ViewIds.transition_password_input);
        }
        binding.motionLayout.transitionToState(ViewIds.transition_password_input);
    }

    /**
     * 停止支付相关动画、视频
     */
    private void stopPayAnimations() {
        // Stops the check loop, posts 0 progress, hides and rewinds both pay animations and
        // cancels a running card fade.
        paymentCheckStopped = true;
        ((PayViewModel)viewModel).setPayCheckingProgress(0f);
        binding.firstAnim.setTag(true);
        binding.firstAnim.stop();
        binding.firstAnim.flush();
        binding.firstAnim.setVisibility(View.INVISIBLE);
        binding.secondAnim.stop();
        binding.secondAnim.setProgress(0);
        binding.secondAnim.flush();
        binding.secondAnim.setVisibility(View.INVISIBLE);
        if ((fadeOutAnimator != null) &&
                fadeOutAnimator.isRunning()) {
            fadeOutAnimator.cancel();
        }
        ((PayViewModel)viewModel).stopVideo();
        binding.previewTexture1.setBackground(null);
        binding.previewTexture1.setVisibility(View.GONE);
        binding.previewTexture2.setBackground(null);
        binding.previewTexture2.setVisibility(View.GONE);
        binding.previewTexture1.setAlpha(1.0f);
        binding.previewTexture2.setAlpha(1.0f);
        ((PayViewModel)viewModel).stopCheckingCardTextAnimation(binding.infoText30);
        ((PayViewModel)viewModel).stopPaymentFinishedTextAnimation(binding.infoText20);
    }

    public PayFragment() {
        // The lambda is kept in a field so onDestroy can remove the same instance it added.
        layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    private Rect computeCardRect() {
        // Uses the card's screen position with the size captured at the start of paying: the rect
        // runs dragHeight to the right of x and dragWidth up from y.
        int[] location = new int[2];
        binding.bankCardView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        cardRect.set(x, y-dragWidth, x+dragHeight, y);
        return cardRect;
    }

    /**
     * One Rect reused by every computeCardRect call, so each caller gets the same object
     * overwritten on the next call.
     */
    private Rect cardRect = new Rect();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated from the fragment's own inflater rather than the one passed in, with no
        // container.
        binding =  CardPaymentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void stopPayAnimationsAgain() {
        // Delegates to stopPayAnimations.
        stopPayAnimations();
    }

    private void handleIntentPayToken(Bundle intent) {
        // The token is removed from the activity intent after reading, so the next onResume does
        // not query the same payment again.
        String payToken = intent.getString("EXTRA_PAY_TOKEN");
        getActivity().getIntent().removeExtra("EXTRA_PAY_TOKEN");
        if (!StringUtils.isEmpty(payToken)) {
            ((PayViewModel)viewModel).getOrderInfo().payToken = payToken;
            ((PayViewModel)viewModel).queryPayment(payToken);
        }
    }

    private void preparePayTransition() {
        // Without a pay token or card the transition is skipped with a toast.
        if (StringUtils.isEmpty(((PayViewModel)viewModel).getOrderInfo().payToken) || StringUtils.isEmpty(((PayViewModel)viewModel).getOrderInfo().contractId)) {
            ToastUtils.getInstance().show(getActivity(), "No binding card");
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        // The keyboard is hidden, the first video texture shown and the card's blur shared with
        // the POS view before paying.
        binding.previewTexture1.setVisibility(View.VISIBLE);
        binding.bankCardView.renderBlurBitmap();
        binding.posMachine.setBlurBitmap(binding.bankCardView.getBlurBitmap());
        binding.bankCardView.setBack(false);
        // The card bitmap becomes thirdView's background, which the fade animation later shrinks
        // and fades on success.
        BitmapDrawable drawable = new BitmapDrawable(binding.thirdView.getResources(), binding.bankCardView.getBitmap());
        binding.thirdView.setBackground(drawable);
        binding.motionLayout.transitionToState(ViewIds.transition_paying);
        ((PayViewModel)viewModel).setHideSoftKeyBoard(true);
    }

    /**
     * 更新卡号&CVC按钮状态
     */
    private void refreshNumberButton() {
        // The card-number page needs both a complete CVC and a valid number.
        binding.firstButton.setEnabled(cvcComplete && cardNumberValid);
    }

    private void showInvalidCardInfoPage() {
        // Bad card number on the card-number page: the number field is marked and focused again
        // after 500 ms.
        binding.secondEditText.setBackgroundResource(InputBackgroundRes.normal);
        binding.firstEditText.setBackgroundResource(InputBackgroundRes.error);
        binding.infoText28.setText(StringIds.invalid_card_number);
        if(binding.motionLayout.getCurrentState()!=ViewIds.transition_card_number_invalid) {
            binding.motionLayout.transitionToState(ViewIds.transition_card_number_invalid);
        }
        binding.firstButton.setEnabled(false);
        AppExecutor.runOnUiThreadDelayed(()->focusNumberInputAgain(), 500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBankCardListUpdate(BankCardListEvent event) {
        Logger.d("PayFragment","BankCardList has updated...");
        // Type 0 updates reload the cards with the flag set to true.
        if (event.getType() == 0) {
            ((PayViewModel)viewModel).loadCards(true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs the view from onCreateView; the order comes from global data before cards load.
        setupTouchListener();
        InputMethodManager inputManager = (InputMethodManager) binding.numberInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        EventBus.getInstance().register(this);
        ((PayViewModel)viewModel).orderInfo = GlobalData.getInstance().getOrderInfo();
        loadBankCards();
        binding.fourthButton.setOnClickListener(view -> onPayDetailClicked(view));
        binding.secondView.setOnClickListener(view -> onBackButtonClicked(view));
        // Each texture gives the ViewModel its Surface when ready; playPlayerEvent plays clips
        // onto these surfaces.
        binding.previewTexture1.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                ((PayViewModel)viewModel).surface = new Surface(surface);
            }

            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return false;
            }

            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        binding.previewTexture2.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                ((PayViewModel)viewModel).surface2 = new Surface(surface);
            }

            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return false;
            }

            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        binding.motionLayout.addOnLayoutChangeListener(layoutChangeListener);
        // Cancel closes the dialog; Quit follows the pay-source rules in onPayDialogRetry.
        mainDialog = new CardPopup.CardPopupBuilder(binding.motionLayout)
                .setMessageRes(StringIds.quit_payment_confirm)
                .setPositiveButton(StringIds.cancel, view -> onCardDialogClosed(view))
                .setNegativeButton(StringIds.quit, view -> onPayDialogRetry(view))
                .setBackground((width, height) -> captureBlurBitmap(width, height))
                .build();
        // Cancel closes the dialog and brings the keyboard back; Confirm only closes it.
        passcodeDialog = new CardPopup.CardPopupBuilder(binding.motionLayout)
                .setMessageRes(StringIds.passcode_locked)
                .setPositiveButton(StringIds.cancel, view -> showPasscodeDialog(inputManager, view))
                .setNegativeButton(StringIds.confirm, new View.OnClickListener() {
                    public void onClick(View v) {
                        passcodeDialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * A card added from the card list binds it and pays the order at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardFromCardListView(AddCardEvent event) {
        ((PayViewModel)viewModel).doCardBindAndPay(((PayViewModel)viewModel).getOrderInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent event) {
        // A back press is ignored while the card list is shown and raised.
        if (cardListView != null && cardListView.isShowing() && cardListView.isUp()) {
            return;
        }
        // On an input state back returns to card select; on the CVC step of a passcode-and-CVC
        // check it returns to the passcode input instead.
        if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_cvc||binding.motionLayout.getCurrentState() == ViewIds.transition_password_input
                || binding.motionLayout.getCurrentState() == ViewIds.transition_manual_card_number||binding.motionLayout.getCurrentState() == ViewIds.transition_manual_card_number_retry
                || binding.motionLayout.getCurrentState() == ViewIds.transition_card_expiry||binding.motionLayout.getCurrentState() == ViewIds.transition_card_expiry_retry
                || binding.motionLayout.getCurrentState() == ViewIds.transition_card_number_error||binding.motionLayout.getCurrentState() == ViewIds.transition_card_cvc_retry) {
            if (binding.motionLayout.getCurrentState() == ViewIds.transition_card_cvc) {
                if ("pay_pwd_cvc".equals(((PayViewModel)viewModel).getCurrentRiskType())) {
                    verifyPasscode(((PayViewModel)viewModel).getCurrentRiskType());
                    binding.bankCardView.setBack(false);
                    return;
                }
                binding.bankCardView.setBack(false);
            }
            resetPayInput();
        } else if (!(binding.motionLayout.getCurrentState() == ViewIds.transition_card_select||binding.motionLayout.getCurrentState() == ViewIds.transition_bind_card)) {
            // During paying or on the result page back does nothing; on the pay error state it
            // asks before quitting.
            if (binding.motionLayout.getCurrentState() == ViewIds.transition_pay_error) {
                mainDialog.show();
            }
        } else {
            // On card select or bind card it asks before quitting.
            mainDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        Logger.i("PayFragment", "onPayResultEvent success!!!");
        // A card bound and paid elsewhere fills the order and shows the result directly, with
        // isBindCardToPay set.
        OrderInfo orderInfo = (OrderInfo)event.getData();
        ((PayViewModel)viewModel).getOrderInfo().orderId = orderInfo.orderId;
        ((PayViewModel)viewModel).getOrderInfo().currency = orderInfo.currency;
        ((PayViewModel)viewModel).getOrderInfo().amount = orderInfo.amount;
        ((PayViewModel)viewModel).getOrderInfo().cardMask = orderInfo.cardMask;
        ((PayViewModel)viewModel).getOrderInfo().payTime = orderInfo.payTime;
        ((PayViewModel)viewModel).getOrderInfo().payState = "OK";
        ((PayViewModel)viewModel).getOrderInfo().isBindCardToPay = true;
        handlePaySuccess();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Response handlers are registered before the player is set up, and the shelf handler is
        // added only if nothing observes it yet.
        observeViewModel();
        binding.firstAnim.setTag(null);
        ((PayViewModel)viewModel).getPayCheckingProgress().observe(this, res -> updatePayProgress(res));
        ((PayViewModel)viewModel).initPlayer();
        ((PayViewModel)viewModel).getPlayerEvent().observe(this, res -> playPlayerEvent(res));
        if(!((PayViewModel)viewModel).getGetShelfInfoRes().hasObservers()) {
            ((PayViewModel) viewModel).getGetShelfInfoRes().observe(this, res -> handleShelfInfo(res));
        }
    }

    @Override
    protected void onPreInit() {
        Logger.i("PayFragment", "loadPictures");
        ((PayViewModel)viewModel).loadPictures();
    }

    @Override
    public void onDestroy() {
        // Removes this fragment's observers from the ViewModel's LiveData and stops receiving
        // events.
        super.onDestroy();
        ((PayViewModel)viewModel).getPlayerEvent().removeObservers(this);
        ((PayViewModel)viewModel).getPaymentPwdRes().removeObservers(this);
        ((PayViewModel)viewModel).getThreedQueryRes().removeObservers(this);
        ((PayViewModel)viewModel).getPayCardInfo().removeObservers(this);
        ((PayViewModel)viewModel).getPaymentQueryResLiveData().removeObservers(this);
        ((PayViewModel)viewModel).getPaymentResLiveData().removeObservers(this);
        ((PayViewModel)viewModel).getPayCheckingProgress().removeObservers(this);
        ((PayViewModel)viewModel).getPaymentBioRes().removeObservers(this);
        ((PayViewModel)viewModel).getPaymentVerifyQueryResLiveData().removeObservers(this);
        ((PayViewModel)viewModel).getRiskChoosed().removeObservers(this);
        ((PayViewModel)viewModel).getBankCardLiveData().removeObservers(this);
        ((PayViewModel)viewModel).getGetShelfInfoRes().removeObservers(this);

        EventBus.getInstance().unregister(this);
        // The card list is released and nulled so no later call reuses it.
        if (cardListView != null) {
            cardListView.onDestroy();
            cardListView = null;
        }
        // Detaches the animation listener, the clip and position callbacks and the layout listener
        // from the views.
        binding.firstAnim.removeListener(animationListener);
        binding.bankCardView.setClipRectChangeCallback(null);
        binding.posMachine.setCardPositionCallback(null);
        if(layoutChangeListener!=null) {
            binding.motionLayout.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A missing order sends the user to the main or login screen; otherwise a pay token in the
        // intent extras starts the order query.
        if (((PayViewModel)viewModel).orderInfo != null) {
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null) {
                handleIntentPayToken(bundle);
            }
        } else {
            gotoMainActivity();
        }
        // Coming back on the passcode hint state re-checks the passcode: still unset shows the
        // hint again, set moves to the result with the hint views hidden.
        if (binding.motionLayout.getCurrentState() == ViewIds.transition_hint_create_passcode) {
            if (!((PayViewModel)viewModel).checkHasSetPasscode()) {
                showSetPasscodePage();
            } else {
                setPayViewsVisibility(View.INVISIBLE);
                binding.motionLayout.transitionToState(ViewIds.transition_pay_result);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.i("PayFragment", "onSaveInstanceState ----------");
        // Saves the order so it survives the activity being recreated.
        if (((PayViewModel)viewModel).getOrderInfo() != null) {
            Logger.i("PayFragment", "onSaveInstanceState ---------- orderInfo.save");
            ((PayViewModel)viewModel).getOrderInfo().save();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The PAG animations and the card fade are built once the view exists, before any payment
        // can start.
        loadPagAnimations();
        createFadeOutAnimation();
        binding.firstView.setBackground(getBGDrawable());
    }

}
