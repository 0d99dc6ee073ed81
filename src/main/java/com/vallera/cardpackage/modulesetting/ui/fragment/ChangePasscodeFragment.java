/*
 * First step of changing the transaction passcode: the user types the existing passcode into
 * numberInput. Once the input reaches its full item count, the view model checks it, and the
 * observed result either opens the new-passcode screen with the old passcode and finishes, or
 * shows a toast. The fragment registers with EventBus in onViewCreated and unregisters in
 * onDestroy; while registered, a CloseActivityEvent finishes the host activity. Two text links
 * hide the keyboard and open the passcode reset screen.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import app.card.binding.NumberInputBinding;
import listener.OnMultiClickListener;
import event.EventBus;
import event.CloseActivityEvent;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulesetting.viewmodel.ChangePasscodeViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment: 修改交易密码 - 验证旧密码 (第1步)
 * 页面: 交易密码
 */
public class ChangePasscodeFragment extends BaseMvvmFragment<ChangePasscodeViewModel> {

    NumberInputBinding binding;

    @Override
    public ChangePasscodeViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NumberInputBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentRoot.setBackground(getBGDrawable());
        // Registered here, once the view exists, so that a CloseActivityEvent can close this page.
        EventBus.getDefault().register(this);
    }

    private void finishActivity(View v, InputMethodManager inputMethodManager) {
        // The keyboard is hidden through the input's window token before the activity finishes.
        inputMethodManager.hideSoftInputFromWindow(this.binding.numberInput.getWindowToken(), 0);
        getActivity().finish();
    }

    private void focusAndShowKeyboard(final InputMethodManager inputMethodManager) {
        this.binding.numberInput.requestFocus();
        // Focus is requested first because the soft keyboard attaches to the focused view.
        inputMethodManager.showSoftInput(this.binding.numberInput, 2);
    }

    private void onPasscodeChanged(String text, int len, String text3) {
        // Empty text does nothing, and any error flag on the input stays set.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // If getItemCount() returns 6, five digits only clear a shown error, and the sixth digit
        // sends the check request.
        if (text.length() == this.binding.numberInput.getItemCount()) {
            viewModel.requestCheckPayPwd(this.binding.numberInput.getText());
        } else if (this.binding.numberInput.isError()) {
            this.binding.numberInput.setError(false);
        }
    }

    private void handleSetPwdResult(SetPayPwdRes res) {
        // The old passcode is read from the field when the result arrives. Finishing afterwards
        // keeps Back from returning to this step.
        if (res.isSuccess()) {
            // 校验通过，进入设置新交易密码页面并携带旧密码
            RouterManger
                    .getInstance()
                    .build("/pay/PayPasscodeSetActivity")
                    .withString("EXTRA_OLD_PAY_PWD", this.binding.numberInput.getText())
                    .navigation();
            getActivity().finish();
        } else {
            // The server's message is shown and the entered digits stay in the field.
            ToastUtils.getInstance().showToast(getContext(), res.msg);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        // The view must be focusable in touch mode, or the requestFocus call made from code is
        // ignored while the device is in touch mode.
        this.binding.numberInput.setFocusableInTouchMode(true);
        this.binding.numberInput.setFocusable(true);

        this.binding.inputPanel.setVisibility(View.INVISIBLE);
        this.binding.titleText.setVisibility(View.VISIBLE);

        // One InputMethodManager is fetched here and shared by the delayed focus call and all
        // three click handlers. Focus and keyboard are requested 200 ms later through postDelayed
        // on numberInput.
        final InputMethodManager inputMethodManager = (InputMethodManager) this.binding.numberInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 延迟 200ms 后请求焦点并弹出键盘
        this.binding.numberInput.postDelayed(() -> focusAndShowKeyboard(inputMethodManager),
                200L);
        this.binding.divider.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ChangePasscodeFragment.this.finishActivity(v, inputMethodManager);
            }
        });
        this.binding.titleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Hides the keyboard before opening the reset screen; this page stays open
                // underneath.
                inputMethodManager.hideSoftInputFromWindow(ChangePasscodeFragment.this.binding.numberInput.getWindowToken(), 0);
                // 进入重置交易密码页面
                RouterManger
                        .getInstance()
                        .build("/pay/PayPasscodeResetActivity")
                        .navigation();
            }
        });
        this.binding.subtitleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(ChangePasscodeFragment.this.binding.numberInput.getWindowToken(), 0);
                // 进入重置交易密码页面
                RouterManger
                        .getInstance()
                        .build("/pay/PayPasscodeResetActivity")
                        .navigation();
            }
        });
        // Registered last, after focus, visibility and click handling are in place.
        this.binding.numberInput.setOnTextChangeListener(this::onPasscodeChanged);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseActivityEvent e) {
        // Delivered on the main thread because of the subscribe mode, so finishing the activity
        // here is done on the UI thread.
        getActivity().finish();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Observed with the view lifecycle owner, so results are delivered only while the view
        // exists.
        viewModel.getSetPayPwdRes().observe(getViewLifecycleOwner(), result -> {
            handleSetPwdResult((SetPayPwdRes) result);
        });
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onViewCreated so the bus no longer delivers events to
        // this fragment.
        EventBus.getDefault().unregister(this);
        viewModel.getSetPayPwdRes().removeObservers(this);
    }
}
