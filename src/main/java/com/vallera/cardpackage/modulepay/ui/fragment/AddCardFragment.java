/*
 * Runs a card-entry screen on which the user fills in a flippable card widget, then either binds
 * the card or binds it and pays, depending on whether a pay token is present. Input flows from the
 * card view's listener into view-model checks. The view model's live data then calls back into
 * onCardInfoChanged and the validity handlers, which move a MotionLayout between states, show
 * messages and enable the action button. Submission results come back through observed live data,
 * with an optional 3-D Secure challenge before success or error handling. The pay token, read in
 * onResume, selects the motion states, messages and title used throughout.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import resources.ViewIds;
import resources.StringIds;

import app.ui.binding.CardBinding;

import payment.popup.ThreeDSecureView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.OrderInfo;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulepay.model.response.PaymentRes;
import com.vallera.cardpackage.modulepay.model.response.ThreedQueryRes;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;
import com.vallera.cardpackage.modulepay.viewmodel.AddCardViewModel;
import com.vallera.cardpackage.modulepay.viewmodel.ThreddD1ViewModel;

import logging.Logger;

import event.EventBus;
import event.PaymentFailedEvent;
import event.BankCardScanBackEvent;
import event.PayResultEvent;

import listener.OnMultiClickListener;

import permission.PermissionHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import executor.AppExecutor;

public class AddCardFragment extends BaseMvvmFragment<AddCardViewModel> {

    /**
     * Static, so it outlives this instance. It is set just before navigating to the address screen
     * so that, when this view is created again, onViewCreated jumps straight to the end state
     * instead of running the delayed entry animation. That path clears it after one use, and the
     * back-title click also resets it.
     */
    public static boolean skipEntryAnimation = false;
    private static final String logTag = "AddCardFragment";

    private CardBinding binding;
    /**
     * Last card type applied to the layout. It starts as "none", and updateCardType moves to the
     * end state only when the type first changes away from "none".
     */
    private String cardType = "none";
    /**
     * Created only on the animated entry path, where it posts the delayed initial transition.
     */
    private Handler handler = null;
    private Context context;

    /**
     * Created in initData; shows the 3-D Secure challenge and is dismissed when the query result
     * arrives.
     */
    private ThreeDSecureView threeDsHelper;
    /**
     * Set by the two message methods. The next transition that completes at start, end or
     * end_bind_id clears it instead of refocusing the card field, so one such completion is
     * consumed per message.
     */
    private boolean transitionSuppressed = false;

    /**
     * Shows a string resource in labelTwo and moves to the message state for the current flow:
     * normal_msg_three without a pay token, describeAppear with one. No transition is started if
     * the layout is already in that state.
     */
    private void showMessageRes(int resIdMessage) {
        binding.labelTwo.setText(resIdMessage);

        if(StringUtils.isEmpty(viewModel.payToken)) {
            if(binding.contentMotion.getCurrentState() != ViewIds.normal_msg_three){
                binding.contentMotion.transitionToState(ViewIds.normal_msg_three);
            }
        }else{
            if(binding.contentMotion.getCurrentState() != ViewIds.describeAppear){
                binding.contentMotion.transitionToState(ViewIds.describeAppear);
            }
        }
        transitionSuppressed = true;
    }

    /**
     * Same pattern as showMessageRes, but shows free text in labelFour and uses normal_msg_one or
     * errorMsgState.
     */
    private void showMessage(String message) {
        binding.labelFour.setText(message);

        if(StringUtils.isEmpty(viewModel.payToken)) {
            if(binding.contentMotion.getCurrentState() != ViewIds.normal_msg_one){
                binding.contentMotion.transitionToState(ViewIds.normal_msg_one);
            }
        }else{
            if(binding.contentMotion.getCurrentState() != ViewIds.errorMsgState){
                binding.contentMotion.transitionToState(ViewIds.errorMsgState);
            }
        }
        transitionSuppressed = true;
    }

    /**
     * Without a token, true targets end and false targets start. It returns early if the layout is
     * already there or if a transition toward that target is in progress (progress strictly
     * between 0 and 1), so repeated calls while typing do not restart the animation. With a token
     * the flag is ignored and the layout goes to end_bind_id.
     */
    private void setFlipState(boolean flip) {
        if(StringUtils.isEmpty(viewModel.payToken)) {
            if (flip) {
                if (binding.contentMotion.getCurrentState() == ViewIds.end ||
                        (binding.contentMotion.getEndState() == ViewIds.end && binding.contentMotion.getProgress() < 1.0f && binding.contentMotion.getProgress() > 0f))
                    return;
                binding.contentMotion.transitionToState(ViewIds.end);
            } else {
                if (binding.contentMotion.getCurrentState() == ViewIds.start ||
                        (binding.contentMotion.getEndState() == ViewIds.start && binding.contentMotion.getProgress() < 1.0f && binding.contentMotion.getProgress() > 0f))
                    return;
                binding.contentMotion.transitionToState(ViewIds.start);
            }
        }else{
            if(binding.contentMotion.getCurrentState() != ViewIds.end_bind_id){
                binding.contentMotion.transitionToState(ViewIds.end_bind_id);
            }
        }
    }

    /**
     * Needs both names non-empty and expiry state 2; the token flow also needs the agreement box
     * checked. For example, with names filled, expiry 2, a token set and the box unchecked, the
     * result is false.
     */
    private boolean isReadyToSubmit(CardInfo cardInfo) {
        if(!TextUtils.isEmpty(cardInfo.getLastName()) &&
                !TextUtils.isEmpty(cardInfo.getFirstName()) &&
                cardInfo.getExpireDateState() == 2){
            if(StringUtils.isEmpty(viewModel.payToken)){
                return true;
            }else{
                return binding.agreeCheckBox.isChecked();
            }
        }else{
            return false;
        }
    }

    /**
     * An empty type and "none" both count as unknown, so setFlipState callers pass false for them.
     */
    private boolean isCardTypeUnknown(CardInfo cardInfo) {
        if(TextUtils.isEmpty(cardInfo.getCardType())){
            return true;
        }else{
            return "none".equals(cardInfo.getCardType());
        }
    }

    /**
     * State 1 shows the incomplete-input message; any other state flips according to card type.
     * Only state 2 enables the button, and in the token flow only while the agreement box is
     * checked.
     */
    private void updateSecurityCodeState(CardInfo cardInfo) {
        int validState = cardInfo.getSecurityCodeValidState();
        if (validState == 1) {
            showMessageRes(StringIds.card_number_not_full_input);
        } else {
            setFlipState(!isCardTypeUnknown(cardInfo));
        }
        if (validState == 2) {
            // 若为卡绑定支付流程，则不需要添加处理服务条款的请求框
            if(!StringUtils.isEmpty(viewModel.payToken)){
                binding.actionButton.setEnabled(binding.agreeCheckBox.isChecked());
            }else{
                binding.actionButton.setEnabled(true);
            }
        } else {
            binding.actionButton.setEnabled(false);
        }
    }

    /**
     * State 0 disables the button and flips. State 2 checks the number: if it is invalid, the
     * invalid message is shown and the button disabled; if valid, the layout flips and the button
     * follows isReadyToSubmit. State 1 disables the button and shows the incomplete-date message.
     * Any other value changes nothing.
     */
    private void updateExpireDateState(CardInfo cardInfo) {
        int validState = cardInfo.getExpireDateState();
        switch (validState) {
            case 0:
                binding.actionButton.setEnabled(false);
                setFlipState(!isCardTypeUnknown(cardInfo));
                break;
            case 2:
                boolean isValidNumber = cardInfo.isValidCardNumber();
                if(!isValidNumber){
                    showMessageRes(StringIds.card_number_invalid_input);
                    binding.actionButton.setEnabled(false);
                }else{
                    setFlipState(!isCardTypeUnknown(cardInfo));
                    binding.actionButton.setEnabled(isReadyToSubmit(cardInfo));
                }
                break;
            case 1:
                binding.actionButton.setEnabled(false);
                showMessageRes(StringIds.date_number_not_full_input);
                break;
        }
    }

    /**
     * Acts only when the type is non-empty and differs from the last one seen. On the first change
     * from "none" it goes to end; when resetCardInfo is false, progress is forced to 1.0 so the
     * layout jumps there at once. A later change back to "none" clears the drawables and returns
     * to start. An empty type clears the drawables but keeps the stored cardType.
     */
    private void updateCardType(CardInfo cardInfo, boolean resetCardInfo) {
        Logger.info("getCardType:", cardInfo.getCardType());
        if(!TextUtils.isEmpty(cardInfo.getCardType())
                && !cardType.equals(cardInfo.getCardType())) {
            if(cardType.equals("none")) {
                binding.contentMotion.transitionToState(ViewIds.end);
                if(!resetCardInfo) {
                    binding.contentMotion.setProgress(1.0f);
                }
            }
            cardType = cardInfo.getCardType();
            Logger.info("getCardType:", cardType);
            switch(cardType) {
                case "none":
                    cardInfo.setLogoDrawable(null);
                    cardInfo.setFrontDrawable(null);
                    cardInfo.setBackDrawable(null);
                    binding.contentMotion.transitionToState(ViewIds.start);
                    break;
            }
        } else if(TextUtils.isEmpty(cardInfo.getCardType())) {
            cardInfo.setLogoDrawable(null);
            cardInfo.setFrontDrawable(null);
            cardInfo.setBackDrawable(null);
        }
    }

    // 支付结果处理 Start //

    private void showPaymentError(String errorCode, String message) {
        // A CVC error turns the card to its back so the security code can be corrected; any other
        // code shows the front. A null or blank message falls back to the generic failure string.
        if("CARDIN_PAY_OPERATE_INVALID_CVC".equals(errorCode)) {
            binding.bankCardView.setBack(true);
        }else{
            binding.bankCardView.setBack(false);
        }
        if(message == null || StringUtils.isEmpty(message.trim())){
            message = getString(StringIds.srv_pay_failed_msg);
        }
        AddCardFragment.this.showMessage(message);
    }

    /**
     * In the token flow, posts a PayResultEvent whose OrderInfo carries the result fields. In the
     * bind-only flow, hides the keyboard and asks the view model to open the next binding step.
     * Both paths reset the bank card update time to 0 and finish the activity.
     */
    private void onPaySuccess(String amount, String currency, String cardMask, String payTime, String orderId, String merchantName) {
        if (!StringUtils.isEmpty(viewModel.payToken)) {
            Logger.log(logTag, "pay success");
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.amount = amount;
            orderInfo.currency = currency;
            orderInfo.cardMask = cardMask;
            orderInfo.payTime = payTime;
            orderInfo.orderId = orderId;
            orderInfo.merchantName = merchantName;
            EventBus.getInstance().post(new PayResultEvent(orderInfo));
        } else {
            Logger.log(logTag, "card binding success");
            final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            // 卡绑定
            viewModel.goToPageBindContactOrPasswordOrBioidentify();
        }
        UserInfoConfig.getInstance().setBankCardUpdateTime(0);
        getActivity().finish();
    }

    // 支付结果处理 End //

    private void readPayTokenFromArgs(Bundle arguments) {
        // Reads the token from the given arguments and removes the same key from the hosting
        // activity's intent. onResume calls this on every resume whenever arguments exist.
        viewModel.payToken = arguments.getString("EXTRA_PARAM_TOKEN");
        getActivity().getIntent().removeExtra("EXTRA_PARAM_TOKEN");
    }

    /**
     * Called on every submit. The hasObservers checks keep repeated taps from stacking observers,
     * so each result is handled once. The owner is the fragment, and onDestroy removes these
     * observers.
     */
    private void observeResults() {

        if (!viewModel.getCardBindResLiveData().hasObservers()) {
            viewModel.getCardBindResLiveData().observe(this, result -> {
                handlePaymentResult(result);
            });
        }

        if (!viewModel.getThreedQueryRes().hasObservers()) {
            viewModel.getThreedQueryRes().observe(this, result -> {
                handleThreedQueryResult(result);
            });
        }
    }

    /**
     * A null result is ignored. Success goes to onPaySuccess, the 3DS-required code opens the
     * challenge with this result, and any other failure is shown as an error.
     */
    private void handlePaymentResult(PaymentRes result) {
        if (result == null) return;
        if (result.isSuccess()) {
            Logger.log(logTag, "no 3d security");
            onPaySuccess(result.data.amount, result.data.currency, result.data.card_mask, result.data.pay_time, result.data.orderId, result.data.merchant_name);
        } else {
            if ("CARDIN_PAY_NEED_3DS_ERROR".equals(result.err_code)) {
                threeDsHelper.show3DSChallenge(result);
            } else {
                showPaymentError(result.err_code,result.msg);
            }
        }
    }

    /**
     * The challenge view is dismissed before either outcome is handled. Here the amount comes from
     * data.value and the order id from data.order_id.
     */
    private void handleThreedQueryResult(ThreedQueryRes result) {
        if (result == null) return;
        threeDsHelper.dismiss();
        if (result.isSuccess()) {
            Logger.log(logTag, "3D verify success:" + result.ret);
            onPaySuccess(result.data.value, result.data.currency, result.data.card_mask, result.data.pay_time, result.data.order_id, result.data.merchant_name);
        } else {
            Logger.info(logTag, "card binding fail: " + result.msg);
            showPaymentError(result.err_code,result.msg);
        }
    }

    /**
     * On the back side, resetCardInfo is false, so the first type detection jumps the layout to
     * end at full progress; on the front it animates. Then the side-specific state is checked, and
     * finally the widget receives the updated info.
     */
    private void onCardInfoChanged(CardInfo cardInfo) {
        if (binding.bankCardView.isBack()) {
            updateCardType(cardInfo, false);
            updateSecurityCodeState(cardInfo);
        } else {
            updateCardType(cardInfo, true);
            updateExpireDateState(cardInfo);
        }
        binding.bankCardView.setCardInfo(cardInfo);
    }

    /**
     * Fed from the getAddCardType live data, which carries the security-code maximum length.
     */
    private void applySecurityCodeMaxLength(String maxLen) {
        binding.bankCardView.setSecurityCodeMaxLength(maxLen);
    }

    /**
     * Only a false value acts; true leaves the button to the other handlers.
     */
    private void onCardNumberValidChanged(Boolean isValidNum){
        if(!isValidNum){
            showMessageRes(StringIds.card_number_invalid_input);
            binding.actionButton.setEnabled(false);
        }
    }

    /**
     * Only a false value acts, showing the incomplete-date message and disabling the button.
     */
    private void onExpireDateValidChanged(Boolean isValidDate){
        if(!isValidDate) {
            showMessageRes(StringIds.date_number_not_full_input);
            binding.actionButton.setEnabled(false);
        }
    }

    /**
     * payState is passed as the error code, so a CVC pay state also turns the card to its back.
     */
    private void showOrderFailure(OrderInfo orderInfo) {
        showPaymentError(orderInfo.payState,orderInfo.payErrMsg);
    }

    @Override
    public AddCardViewModel createViewModel() {
        // The instance is stored in the field before being returned.
        viewModel = AddCardViewModel.getAddCardViewModel(getActivity().getApplication());
        return viewModel;
    }

    @Override
    protected void initData() {
        super.initData();
        // The helper shares the motion layout and the view model, which is cast to
        // ThreddD1ViewModel.
        threeDsHelper = new ThreeDSecureView(binding.contentMotion, (ThreddD1ViewModel) viewModel, this);

        // 打开扫描卡
        binding.subtitleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.bankCardView.clearFocus();
                // The scanner opens right away when this returns true, otherwise only from the
                // grant callback. Permanent denial opens the app settings.
                boolean isSupport = PermissionHelper.checkAndRequest(getActivity(), PermissionHelper.REQUIRED_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        openCardScanner();
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Logger.info("", "onPermissionDenied");
                    }

                    @Override
                    public void onPermissionDeniedForever(String[] deniedPermissions) {
                        Logger.info("", "onPermissionDeniedForever");
                        PermissionHelper.openAppSettings();
                    }
                }, PermissionHelper.getRequestOptions());
                if (isSupport) {
                    openCardScanner();
                }
            }
        });

        //设置默认值false,没有卡号信息就是false
        binding.actionButton.setEnabled(false);

        //状态切换监听
        binding.contentMotion.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // Only completions at the three card-display states refocus; completions at
                // message states are ignored.
                if (currentId == ViewIds.start || currentId == ViewIds.end || currentId == ViewIds.end_bind_id) {
                    if (transitionSuppressed) {
                        //丢弃此事件
                        transitionSuppressed = false;
                    } else {
                        //重新获取焦点
                        binding.bankCardView.focusActiveField();
                    }
                }
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
            }
        });

		//卡信息变更
		binding.bankCardView.setOnCardInfoChangedListener(new BankCardView2.OnCardInfoChangedListener() {
			@Override
			public void onExpireDateChanged(CardInfo cardInfo) {
				// Each change is forwarded to a view-model check, whose live data then triggers
				// onCardInfoChanged and the validity handlers.
				viewModel.checkAddCardExpireDate(cardInfo);
			}

			@Override
			public void onSecurityCodeChanged(CardInfo cardInfo) {
				viewModel.checkSecurityCode(cardInfo);
			}

			@Override
			public void onCardNumberFocusLost() {
				Logger.info(logTag,"onCardNumberEditNoFocuse");
				// On leaving the number field, the number is rechecked and its validity posted, so
				// the invalid-number message appears then. postValue delivers later on the main
				// thread.
				CardInfo cardInfo = viewModel.getAddCardInfo().getValue();
				if(cardInfo !=null) {
					viewModel.checkAddCardNumber(cardInfo);
					//失去焦点的时候触发
					viewModel.getAddCardNumberIsValid().postValue(cardInfo.isValidCardNumber());
				}
			}

			@Override
			public void onCardNumberChanged(CardInfo cardInfo) {
				viewModel.checkAddCardNumber(cardInfo);
			}

            @Override
            public void onNameChanged(CardInfo cardInfo) {
                // Requires a valid number, both names and expiry state 2. The agreement box is not
                // consulted here.
                boolean isEnable = (cardInfo.isValidCardNumber()
                        && !TextUtils.isEmpty(cardInfo.getLastName())
                        && !TextUtils.isEmpty(cardInfo.getFirstName())
                        && cardInfo.getExpireDateState() == 2);
                binding.actionButton.setEnabled(isEnable);
            }

        });

        //动作按钮监听
        binding.actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // On the back side, the address check decides between navigating and submitting.
                // On the front, the card flips to its back, and the button is disabled until the
                // security code reaches state 2, with state 1 also showing a message.
                if (binding.bankCardView.isBack()) {
                    if(viewModel.checkNeedAddAddress(binding.bankCardView.getCardInfo())) {
                        // Set before navigating so that returning skips the entry animation.
                        AddCardFragment.skipEntryAnimation = true;
                        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        viewModel.setAddCardInfo(binding.bankCardView.getCardInfo());

                        AddCardViewModel.build(viewModel);
                        Logger.info(logTag,"btnNext getAddCardInfo" + viewModel.getAddCardInfo().getValue());

                        navController.navigate(ViewIds.action_addCardFragment_to_addAddressFragment);
                    } else {
                        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        // Observers are attached before the request is sent.
                        observeResults();
                        viewModel.cardBindOrBindPay(binding.bankCardView.getCardInfo());
                    }
                } else {
                    viewModel.startFlipCardAnimation(true, binding.shadowView, binding.bankCardView);

                    CardInfo cardInfo = binding.bankCardView.getCardInfo();
                    int validState = cardInfo.getSecurityCodeValidState();
                    if (validState != 2) {
                        binding.actionButton.setEnabled(false);
                        if (validState == 1) {
                            showMessageRes(StringIds.card_number_not_full_input);
                        }
                    }
                }
            }
        });

        //返回按钮监听
        binding.titleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                // Flips the card to the front and clears the skip flag so the next entry animates,
                // then finishes the activity.
                viewModel.startFlipCardAnimation(false, binding.shadowView, binding.bankCardView);

                skipEntryAnimation = false;
                getActivity().finish();
            }
        });

        //关闭按钮监听
        binding.topSpace.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                // Closing defers to the activity's back handling.
                getActivity().onBackPressed();
            }
        });

        //同意服务条款协议监听
        binding.agreeCheckBox.setChecked(true);
        // The default check is set before the listener is attached, so it does not trigger the
        // listener.
        binding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On the back side, checking enables the button only when the security code is in
                // state 2, and unchecking disables it. On the front, isReadyToSubmit decides, and
                // it reads the box again.
                CardInfo cardInfo = viewModel.getAddCardInfo().getValue();
                if(cardInfo !=null) {
                    if (binding.bankCardView.isBack()) {
                        if (isChecked) {
							boolean isEnable = (cardInfo.getSecurityCodeValidState() == 2);
                            binding.actionButton.setEnabled(isEnable);
                        } else {
                            binding.actionButton.setEnabled(false);
                        }
                    } else {
						boolean isEnable = isReadyToSubmit(cardInfo);
                        binding.actionButton.setEnabled(isEnable);
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread. With no data, the card turns back to its front if it shows the
     * back, and otherwise the activity finishes. With data whose payState is not "OK", the error
     * is shown after a 500 ms delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(PaymentFailedEvent failedEvent) {
        OrderInfo orderInfo = (OrderInfo) failedEvent.getData();
        if(orderInfo == null) {
            if(binding.bankCardView.isBack()) {
                binding.bankCardView.setBackWithAnimation(false);
            } else {
                getActivity().finish();
            }
        }else {
            if (!"OK".equals(orderInfo.payState)) {
                AppExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showOrderFailure(orderInfo);
                    }
                }, 500);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankCardScanBackEvent(BankCardScanBackEvent scanEvent) {
        throw null;
    }

    private void openCardScanner (){
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // All four are observed with the view lifecycle, so a recreated view does not add more.
        viewModel.getAddCardInfo().observe(getViewLifecycleOwner(), cardInfo -> onCardInfoChanged(cardInfo));
        viewModel.getAddCardType().observe(getViewLifecycleOwner(), maxLen -> applySecurityCodeMaxLength(maxLen));
        viewModel.getAddCardNumberIsValid().observe(getViewLifecycleOwner(), isValidNum -> onCardNumberValidChanged(isValidNum));
        viewModel.getAddCardExpireDateIsValid().observe(getViewLifecycleOwner(), isValidDate -> onExpireDateValidChanged(isValidDate));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; every other method reads views through this
        // binding.
        binding = CardBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeObservers(this) affects only observers whose owner is the fragment. Those
        // registered in initListeners with the view lifecycle owner end with the view. The bus
        // registration made in onViewCreated is released here.
        viewModel.onDestroy();
        viewModel.getAddCardType().removeObservers(this);
        viewModel.getThreedQueryRes().removeObservers(this);
        viewModel.getAddCardInfo().removeObservers(this);
        viewModel.getAddCardNumberIsValid().removeObservers(this);
        viewModel.getAddCardExpireDateIsValid().removeObservers(this);
        viewModel.getCardBindResLiveData().removeObservers(this);
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background comes from the base class.
        binding.contentMotion.setBackground(getBGDrawable());
        context = getContext();

        EventBus.getInstance().register(this);

        // The skip path jumps to end at full progress, clears the flag and creates no handler.
        if(skipEntryAnimation) {
            binding.contentMotion.transitionToState(ViewIds.end);
            binding.contentMotion.setProgress(1.0f);

            AddCardFragment.skipEntryAnimation = false;
        } else {
            // After 1500 ms, message 1 sets the transition from initState to itself. It then goes
            // to end_bind_id in the token flow, to end if a known card type exists, and otherwise
            // to start. Message 2 cancels a pending message 1.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            binding.contentMotion.setTransition(ViewIds.initState,ViewIds.initState);

                            if (!StringUtils.isEmpty(viewModel.payToken)) {
                                binding.contentMotion.transitionToState(ViewIds.end_bind_id);
                            } else {
                                CardInfo cardInfo = viewModel.getAddCardInfo().getValue();
                                if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getCardType()) && !cardInfo.getCardType().equals("none")) {
                                    binding.contentMotion.transitionToState(ViewIds.end);
                                } else {
                                    binding.contentMotion.transitionToState(ViewIds.start);
                                }
                            }
                            break;
                        case 2: removeMessages(1); break;
                    }
                }
            };
            handler.sendEmptyMessageDelayed(1, 1500);

            // 卡面
            binding.bankCardView.setBack(false);
        }

        // Looked up only if the base class did not already provide one.
        if (navController == null) {
            navController = NavHostFragment.findNavController(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Arguments come from the activity's primary navigation fragment. The title is chosen by
        // whether a token is present after reading them.
        Bundle bundle = getActivity().getSupportFragmentManager().getPrimaryNavigationFragment().getArguments();
        Logger.debug(logTag, "onResume bundle : " + bundle);
        if(bundle != null) {
            readPayTokenFromArgs(bundle);
        }

        if(!StringUtils.isEmpty(viewModel.payToken)){
            binding.labelOne.setText(StringIds.card_binding_trip);
        }else{
            binding.labelOne.setText(StringIds.card__title);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
