/*
 * Collects a billing address, attaches it to the card info held by AddCardViewModel, and submits a
 * bind or bind-and-pay request. Each of the four text inputs sets its own flag from a text
 * watcher, and the submit button is enabled only while all four flags are true. The card-bind
 * LiveData delivers a PaymentRes: success goes to handlePaySuccess, the 3DS-required error code
 * opens a challenge, and any other error goes to notifyPayFailed. The 3DS query LiveData reports
 * the challenge outcome along the same success and failure paths. createViewModel registers both
 * observers, and initData, which reads viewModel and binding, creates the 3DS helper and wires the
 * controls.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import resources.LayoutIds;
import resources.StringIds;

import app.ui.binding.FormBinding;

import payment.popup.ThreeDSecureView;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.vallera.cardpackage.modulebaselib.model.BillingAddressModel;
import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.OrderInfo;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulepay.model.response.PaymentRes;
import com.vallera.cardpackage.modulepay.model.response.ThreedQueryRes;
import com.vallera.cardpackage.modulepay.viewmodel.AddCardViewModel;

import logging.Logger;

import event.EventBus;
import event.PaymentFailedEvent;
import event.PayResultEvent;

import executor.AppExecutor;

import listener.OnMultiClickListener;

/**
 * Billing Address form page.
 */
public class AddAddressFragment extends BaseMvvmFragment<AddCardViewModel> {

  public static final String TAG = "AddAddressFragment";

  private FormBinding binding;

  /**
   * Created in initData; both result handlers call it, so it must exist before any card-bind or
   * 3DS query result is delivered.
   */
  private ThreeDSecureView threeDsHelper;
  /**
   * Starts false, so the first onItemSelected only flips it to true; each later selection moves
   * focus to the postal code input.
   */
  private boolean spinnerInitialized;  // skips the spinner's initial onItemSelected callback.

  // Field validation flags.
  private boolean streetFilled = false;
  /**
   * All four flags start false: streetFilled follows nameInput, cityFilled follows phoneInput,
   * stateFilled follows codeInput and postalFilled follows amountInput.
   */
  private boolean cityFilled = false;
  private boolean stateFilled = false;
  private boolean postalFilled = false;

  /**
   * Pops this page first, then posts a PaymentFailedEvent whose OrderInfo carries only the return
   * code in payState and the message in payErrMsg.
   */
  private void notifyPayFailed(String returnCode, String msg) {
    navController.popBackStack();
    OrderInfo orderInfo = new OrderInfo();
    orderInfo.payState = returnCode;
    orderInfo.payErrMsg = msg;
    EventBus.getInstance().post(new PaymentFailedEvent(orderInfo));
  }

  /**
   * Shared by the direct-payment path and the 3DS path. After either branch it resets the bank
   * card update time to 0, pops this page and finishes the host activity, so the activity closes
   * after a payment and after a binding alike.
   */
  private void handlePaySuccess(String amount, String currency, String card_mask,
                                String pay_time, String orderId, String merchantName) {
    // A non-empty payToken means a payment, otherwise a card binding.
    if (!StringUtils.isEmpty(viewModel.payToken)) {
      Logger.info(TAG, "pay success");
      OrderInfo orderInfo = new OrderInfo();
      orderInfo.amount = amount;
      orderInfo.currency = currency;
      orderInfo.cardMask = card_mask;
      orderInfo.payTime = pay_time;
      orderInfo.orderId = orderId;
      orderInfo.merchantName = merchantName;
      EventBus.getInstance().post(new PayResultEvent(orderInfo));
    } else {
      Logger.info(TAG, "card binding success");
      viewModel.goToPageBindContactOrPasswordOrBioidentify();
    }

    UserInfoConfig.getInstance()
      .setBankCardUpdateTime(0);
    navController.popBackStack();
    getActivity().finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Kept in a field because the watchers, the submit handler, the spinner and the 3DS helper all
    // read their views from it.
    binding = FormBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.contentLayout.setBackground(
        getBGDrawable());
    // An existing navController is reused; otherwise it is looked up from the enclosing
    // NavHostFragment before the listeners that may pop the back stack are set.
    if (navController == null) {
      navController = NavHostFragment.findNavController(this);
    }

    setupInputListeners();
  }

  /**
   * Example: street "Main", city "Rome", state "RM" and an empty postal code give true, true,
   * true, false, so the button stays disabled; typing one digit into the postal input sets
   * postalFilled and enables it.
   */
  private void updateSubmitButton() {
    binding.submitButton.setEnabled(
        streetFilled && cityFilled && stateFilled && postalFilled);
  }

  private void setupInputListeners() {
    // Stays disabled until all four watchers have reported non-empty text.
    binding.submitButton.setEnabled(false);  // "submit" is default disabled.
    // Length caps: 256 characters for the street, 40 for city and state, 16 for the postal code.
    binding.nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
    binding.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
    binding.codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
    binding.amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    binding.nameInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The s passed to onTextChanged is the field's whole new text, so clearing the field sets
        // the flag back to false and disables submit again.
        streetFilled = s.length() > 0;
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.phoneInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        cityFilled = s.length() > 0;
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.codeInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        stateFilled = s.length() > 0;
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.amountInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Postal code counts as filled once it has at least one character.
        postalFilled = s.length() > 0;
        updateSubmitButton();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    // Default to Street field focused.
    binding.nameInput.requestFocus();
    // Opens the keyboard on the street input as soon as the form is shown.
    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.showSoftInput(binding.nameInput, InputMethodManager.SHOW_FORCED);
  }

  private void handlePaymentResult(PaymentRes res) {
    // Null arrives both before any result and after the reset posted below, so the handler ignores
    // it.
    if (res == null) return;

    if (res.isSuccess()) {
      Logger.info(TAG, "no 3d security");
      PaymentRes.DataDTOX dataDTO = res.data;
      handlePaySuccess(dataDTO.amount, dataDTO.currency, dataDTO.card_mask,
          dataDTO.pay_time, dataDTO.orderId, dataDTO.merchant_name);
    } else {
      // Only this exact error code leads to a 3DS challenge; any other failure code ends the flow
      // through notifyPayFailed.
      if ("CARDIN_PAY_NEED_3DS_ERROR".equals(res.err_code)) {
        // 3DS challenge required.
        threeDsHelper.show3DSChallenge(res);
      } else {
        notifyPayFailed(res.err_code, res.msg);
      }
    }
    // Clears the stored result so that an observer registered later is not handed the old response
    // again by LiveData; the null it delivers is ignored by the check above.
    viewModel.getCardBindResLiveData().postValue(null); // reset cardBindResult.
  }

  private void handleThreedQueryResult(ThreedQueryRes res) {
    if (res == null) return;
    // The challenge view is dismissed before either outcome is handled.
    threeDsHelper.dismiss();
    if (res.isSuccess()) {
      Logger.info(TAG, "3D verify (with address) success:" + res.ret);
      // pay success
      ThreedQueryRes.DataDTO dataDTO = res.data;
      // The 3DS response names its fields differently: the amount comes from value and the order
      // id from order_id.
      handlePaySuccess(dataDTO.value, dataDTO.currency, dataDTO.card_mask,
          dataDTO.pay_time, dataDTO.order_id, dataDTO.merchant_name);
    } else {
      Logger.debug(TAG, "card binding (with address) 3ds fail: " + res.msg);
      // pay fail
      notifyPayFailed(res.err_code, res.msg);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    viewModel.onDestroy();
    // Removes the observers that createViewModel registered with this fragment as owner.
    viewModel.getThreedQueryRes().removeObservers(this);
    viewModel.getCardBindResLiveData().removeObservers(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.debug(TAG, "onResume getAddCardInfo" + viewModel.getAddCardInfo().getValue());
  }

  @Override
  protected void initData() {
    super.initData();
    threeDsHelper = new ThreeDSecureView(binding.contentLayout, viewModel, this);
    binding.submitButton.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View view) {
        // close keyboard.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before the request is sent.
        imm.hideSoftInputFromWindow(AddAddressFragment.this.getView().getWindowToken(), 0);

        // update billing address.
        BillingAddressModel billingAddress = new BillingAddressModel();
        billingAddress.street = binding.nameInput.getText().toString();
        billingAddress.city = binding.phoneInput.getText().toString();
        billingAddress.state_or_province = binding.codeInput.getText().toString();
        // The spinner's adapter is built from viewModel.countrys, and its position is used as an
        // index into countryAb, so the two arrays must line up entry for entry; for example,
        // position 3 picks countryAb[3].
        billingAddress.country = viewModel.countryAb[
            binding.typeSpinner.getSelectedItemPosition()];
        // No field on this form collects a house number, so the fixed value "NA" is sent.
        billingAddress.house_number_or_name = "NA";
        billingAddress.postal_code = binding.amountInput.getText().toString();

        Logger.debug(TAG, "initBinding getAddCardInfo" + viewModel.getAddCardInfo().getValue());
        CardInfo cardInfo = viewModel.getAddCardInfo().getValue();
        // Without card info the page shows a toast and sends no request.
        if (cardInfo == null) {
          ToastUtils.getInstance().show(getActivity(), getString(StringIds.cardInfoMissing));
        } else {
          cardInfo.setBillingAddress(billingAddress);
          // The updated card info is stored back in the view model, and the value read back from
          // it is what gets submitted.
          viewModel.setAddCardInfo(cardInfo); // backup data to ViewModel.
          viewModel.cardBindOrBindPay(viewModel.getAddCardInfo().getValue());
        }
      }
    });

    // country spinner.
    ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(getContext(), LayoutIds.spinnerItem, viewModel.countrys);
    // The closed spinner uses the app's item layout, and the open list uses the platform's
    // dropdown item layout.
    countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.typeSpinner.setAdapter(countryAdapter);
    // focusing the spinner opens its dropdown; picking a country moves focus to the postal code input.
    binding.typeSpinner.setFocusable(true);
    binding.typeSpinner.setFocusableInTouchMode(true);
    binding.typeSpinner
        .setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(final View v, boolean hasFocus) {
            if (hasFocus) {
              InputMethodManager imm = (InputMethodManager) getContext()
                  .getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.hideSoftInputFromWindow(AddAddressFragment.this.getView()
                  .getWindowToken(), 0);

              // open the dropdown after a short delay.
              AppExecutor.postDelayed(() -> v.performClick(), 100);
            }
          }
        });
    binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // filter the initial trigger.
        if (spinnerInitialized) {
          // Waits 100 ms, then moves focus to the postal input and forces the keyboard open there.
          AppExecutor.postDelayed(() -> focusAmountInput(), 100);
        } else {
          spinnerInitialized = true;
        }
      }

      private void focusAmountInput() {
        binding.amountInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.amountInput, InputMethodManager.SHOW_FORCED);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        Logger.debug(TAG, "onNothingSelected");
      }
    });

    // back button.
    binding.titleText.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        // Resets the static skipEntryAnimation flag on AddCardFragment before closing the
        // activity.
        AddCardFragment.skipEntryAnimation = false;
        getActivity().finish();
      }
    });
  }

  @Override
  public AddCardViewModel createViewModel() {
    viewModel = AddCardViewModel.getAddCardViewModel(getActivity().getApplication());
    updateSubmitButton();
    Logger.debug(TAG, "initVM getAddCardInfo" + viewModel.getAddCardInfo().getValue());

    // The card-bind observer is added only if that LiveData has no observers yet, while the 3DS
    // query observer below is added on every call.
    if (!viewModel.getCardBindResLiveData().hasObservers()) {
      viewModel.getCardBindResLiveData().observe(AddAddressFragment.this, new Observer<PaymentRes>() {
        @Override
        public void onChanged(PaymentRes paymentRes) {
          handlePaymentResult(paymentRes);
        }
      });
    }
    viewModel.getThreedQueryRes().observe(AddAddressFragment.this, new Observer<ThreedQueryRes>() {
      @Override
      public void onChanged(ThreedQueryRes threedQueryRes) {
        handleThreedQueryResult(threedQueryRes);
      }
    });
    return viewModel;
  }

  @Override
  protected void initListeners() {
    super.initListeners();
  }
}
