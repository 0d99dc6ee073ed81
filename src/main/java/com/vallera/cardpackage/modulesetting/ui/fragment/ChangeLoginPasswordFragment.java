/*
 * Drives a change-login-password form with three text fields: emailInput, whose emptiness is
 * tracked, passwordInput as the new password, and nameInput as its confirmation. Each field has a
 * TextWatcher that writes the shared flag and string fields. Changes flow into refreshSubmitState,
 * which moves motionContent to the invalid, neutral or idle state and enables secondaryButton only
 * when isFormValid holds. updateIndicators drives two PAG check animations, one for the length
 * rule and one for the character rule of the new password. onPreInit caches the PAG files in the
 * view model, initData copies them into the views, and the observed modify result either finishes
 * the page or shows an error hint.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import app.card.binding.LoginFormBinding;
import app.card.binding.PagAnimBinding;
import event.EventBus;
import event.PasswordChangedEvent;
import listener.OnMultiClickListener;
import resource.ColorIds;
import resource.IconDrawables;
import resource.InputDrawables;
import resource.RString;
import resource.ResourceIds;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.AnimationUtil;
import com.vallera.cardpackage.modulebaselib.utils.ColorUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulesetting.model.response.ModifyPwdRes;
import com.vallera.cardpackage.modulesetting.viewmodel.ChangeLoginPasswordViewModel;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.libpag.PAGFile;

/**
 * 修改登录密码页面。
 * <ul>
 *   <li>密码规则实时提示：长度检测 + 字符类型检测 + 确认密码一致性</li>
 *   <li>眼睛切换：密码明文/密文切换</li>
 *   <li>确认按钮启用：输入非空、新密码非空且两次输入一致</li>
 * </ul>
 */
public class ChangeLoginPasswordFragment extends BaseMvvmFragment<ChangeLoginPasswordViewModel> {

    LoginFormBinding binding;

    /**
     * 输入框内容是否非空
     */
    private boolean hasPassword = true;
    /**
     * 新密码与确认密码是否一致
     */
    private boolean passwordMatch = true;
    /**
     * 新密码内容
     */
    private String newPassword = "";
    /**
     * 确认密码内容
     */
    private String confirmPassword = "";
    /**
     * Bound in initData onto the same root view as binding and null until then, so
     * updateIndicators and loadCompositions work only after that bind.
     */
    private PagAnimBinding pagBinding;

    /**
     * PAG路径映射表 - PAG Path Map
     *
     * 管理PAG动画资源的加载路径
     */
    private final String[] pagPaths = {"pag/email_address_valid.pag", "pag/password_correct.pag"};

    /**
     * 密码长度检测状态 - Password Length Valid
     *
     * 标记长度校验是否已通过，用于只播放一次动画
     */
    private final AtomicBoolean lengthAnimating = new AtomicBoolean(false);

    /**
     * 密码字符类型检测状态 - Password Character Type Valid
     *
     * 标记字符类型校验是否已通过，用于只播放一次动画
     */
    private final AtomicBoolean charAnimating = new AtomicBoolean(false);
    /**
     * Built in initData and tinted with the primary color. It is also the icon restored whenever a
     * rule stops passing.
     */
    private Drawable checkIcon;
    /**
     * A fully transparent ColorDrawable (color 0), passed as the second drawable of the fade
     * animation.
     */
    private Drawable emptyIcon;

    /**
     * Email输入框文本监听器 - Email Input Text Watcher
     *
     * 记录内容是否非空并刷新提交状态
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        // Only whether emailInput is non-empty is kept; its text is read from the view itself at
        // submit time.
        public void onTextChanged(CharSequence charSequence, int start, int before, int end) {
            ChangeLoginPasswordFragment.this.hasPassword = !StringUtils.isEmpty(charSequence.toString());
            ChangeLoginPasswordFragment.this.refreshSubmitState();
        }
    };

    /**
     * 新密码输入框文本监听器 - New Password Input Text Watcher
     *
     * 记录新密码并更新密码规则提示
     */
    private TextWatcher newPasswordWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int end) {
            // Editing the new password only updates the indicators. The submit state is
            // re-evaluated when the confirm field or emailInput changes, or when passwordInput
            // loses focus, and the submit click checks isFormValid again.
            ChangeLoginPasswordFragment.this.newPassword = charSequence.toString();
            ChangeLoginPasswordFragment.this.updateIndicators(charSequence.toString());
        }
    };

    /**
     * 确认密码输入框文本监听器 - Confirm Password Input Text Watcher
     *
     * 输入长度达到新密码长度后校验一致性，否则禁用提交按钮
     */
    private TextWatcher confirmWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            ChangeLoginPasswordFragment.this.confirmPassword = charSequence.toString();
            // Reset first, so every branch that returns without comparing leaves the two passwords
            // counted as mismatched.
            ChangeLoginPasswordFragment.this.passwordMatch = false;
            if (StringUtils.isEmpty(ChangeLoginPasswordFragment.this.newPassword)) {
                // With an empty new password the button is disabled and the motion state is left
                // as it is.
                ChangeLoginPasswordFragment.this.binding.secondaryButton.setEnabled(false);
            } else if (ChangeLoginPasswordFragment.this.confirmPassword.length() >= ChangeLoginPasswordFragment.this.newPassword.length()) {
                ChangeLoginPasswordFragment changeLoginPasswordFragment = ChangeLoginPasswordFragment.this;
                changeLoginPasswordFragment.passwordMatch = changeLoginPasswordFragment.newPassword.equals(ChangeLoginPasswordFragment.this.confirmPassword);
                ChangeLoginPasswordFragment.this.refreshSubmitState();
            } else {
                ChangeLoginPasswordFragment.this.binding.secondaryButton.setEnabled(false);
            }
        }
    };

    /**
     * 显示无效状态 - Show Invalid State
     *
     * 设置提示文本并切换到无效状态
     */
    private void showInvalidState() {
        // Sets the generic invalid hint, which replaces any failure hint written by
        // handleModifyResult.
        binding.hintOne.setText(RString.passwordInvalidHint);
        // Each state method checks the current state first, so calls made on every keystroke do
        // not restart a transition that is already in place.
        if (binding.motionContent.getCurrentState() != ResourceIds.stateInvalid) {
            binding.motionContent.transitionToState(ResourceIds.stateInvalid);
        }
    }

    /**
     * 显示中性状态 - Show Neutral State
     *
     * 两次输入的密码不一致时显示
     */
    private void showNeutralState() {
        if (this.binding.motionContent.getCurrentState() != ResourceIds.stateNeutral) {
            this.binding.motionContent.transitionToState(ResourceIds.stateNeutral);
        }
    }

    /**
     * 显示有效状态 - Show Valid State
     *
     *
     * 密码输入框获得焦点时显示有效状态
     */
    private void showValidState() {
        if (this.binding.motionContent.getCurrentState() != ResourceIds.stateValid) {
            this.binding.motionContent.transitionToState(ResourceIds.stateValid);
            // The background is swapped only while the transition into the valid state actually
            // happens.
            this.binding.passwordInput.setBackgroundResource(InputDrawables.validInputBackground);
        }
    }

    /**
     * 显示空闲状态 - Show Idle State
     *
     * 校验均通过时的状态
     */
    private void showIdleState() {
        if (this.binding.motionContent.getCurrentState() != ResourceIds.stateIdle) {
            this.binding.motionContent.transitionToState(ResourceIds.stateIdle);
        }
    }

    /**
     * 加载PAG动画组合 - Load PAG Compositions
     *
     *
     * 从ViewModel的PAG映射中获取动画资源并设置到PAGView
     */
    private void loadCompositions() {
        // Both PAG views take password_correct.pag. copyOriginal gives each view its own copy, so
        // their playback and progress stay independent. If onPreInit did not cache the file, both
        // views are left without a composition.
        PAGFile pagFile = viewModel.getPagFileMap().getValue().get("pag/password_correct.pag");
        if (pagFile != null) {
            pagBinding.lengthPag.setComposition(pagFile.copyOriginal());
            pagBinding.letterNumberPag.setComposition(pagFile.copyOriginal());
        }
    }

    /**
     * 检查表单是否有效 - Check Form Validity
     *
     * @return 如果表单有效返回true
     */
    private boolean isFormValid() {
        // hasPassword starts true and changes only when emailInput's text changes. isFormValid
        // recomputes equality itself instead of reading passwordMatch, so a stale passwordMatch
        // does not affect it.
        if (!hasPassword) {
            return false;
        }

        // 检查密码是否为空
        if (TextUtils.isEmpty(newPassword)) {
            return false;
        }


        // 检查新密码和确认密码是否一致
        return newPassword.equals(confirmPassword);
    }

    /**
     * 关闭页面 - Close Page
     *
     * @param v 关闭图标视图
     */
    private void closePage(View v) {
        getActivity().finish();
    }

    /**
     * 密码输入框焦点变化处理 - Password Input Focus Change Handler
     *
     * @param v        输入框视图
     * @param hasFocus 是否获得焦点
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        // Gaining focus moves to the valid state. Losing focus runs a full refresh, which brings
        // the state and the button back in line with the current flags.
        if (hasFocus) {
            ChangeLoginPasswordFragment.this.showValidState();
        } else {
            ChangeLoginPasswordFragment.this.refreshSubmitState();
        }
    }

    /**
     * 切换密码可见性 - Toggle Password Visibility
     *
     * @param toggleButton 切换按钮
     * @param isChecked    是否选中（选中时明文显示）
     */
    private void togglePasswordVisibility(CompoundButton toggleButton, boolean isChecked) {
        // Changing the input type moves the cursor, so setSelection puts it back at the end of the
        // text. toggleOne drives emailInput, toggleTwo drives passwordInput and toggleThree drives
        // nameInput.
        binding.emailInput.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT :
                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.emailInput.setSelection(binding.emailInput.getText().length());
    }

    /**
     * 切换密码可见性 - Toggle Password Visibility
     *
     * @param toggleButton 切换按钮
     * @param isChecked    是否选中（选中时明文显示）
     */
    private void toggleNewPasswordVisibility(CompoundButton toggleButton, boolean isChecked) {
        // Same handling as togglePasswordVisibility, applied to passwordInput.
        binding.passwordInput.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT :
                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.passwordInput.setSelection(binding.passwordInput.getText().length());
    }

    /**
     * 切换密码可见性 - Toggle Password Visibility
     *
     * @param toggleButton 切换按钮
     * @param isChecked    是否选中（选中时明文显示）
     */
    private void toggleNewVisibility(CompoundButton toggleButton, boolean isChecked) {
        // Same handling as togglePasswordVisibility, applied to nameInput.
        binding.nameInput.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT :
                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.nameInput.setSelection(binding.nameInput.getText().length());
    }

    /**
     * 处理修改密码结果 - Handle Modify Password Result
     *
     * @param apiRes API响应对象
     */
    private void handleModifyResult(ModifyPwdRes apiRes) {
        // On success the change event is posted and the toast is shown before the activity
        // finishes; the toast is given a duration argument of 500.
        if (apiRes.isSuccess()) {
            // 通知密码已修改
            EventBus.getDefault().post(new PasswordChangedEvent());
            ToastUtils.getInstance().showResToast(getActivity(), RString.modifyPasswordSuccess, 500);
            getActivity().finish();
        } else {
            // 显示密码修改失败
            this.binding.hintOne.setText(RString.modifyPasswordFailed);

            // The state change is written out here instead of calling showInvalidState, which
            // would overwrite the failure hint set just above.
            if (binding.motionContent.getCurrentState() != ResourceIds.stateInvalid) {
                binding.motionContent.transitionToState(ResourceIds.stateInvalid);
            }
        }
    }

    /**
     * 更新指示器 - Update Indicators
     *
     *
     * 更新PAG动画和图标显示
     *
     * @param password 用户当前输入的密码
     */
    private void updateIndicators(String password) {
        // 长度检测
        if (ChangeLoginPasswordViewModel.isPasswordCountValid(password)) {
            // compareAndSet is true only on the first passing call after a reset, so the fade and
            // the PAG animation play once. For example: the rule passes, so it animates; one more
            // character only pins the PAG at its end; deleting below the rule resets the flag,
            // restores checkIcon and hides the PAG; passing again animates again.
            if (lengthAnimating.compareAndSet(false, true)) {
                // 第一次满足条件，带动画
                AnimationUtil.startFadeAnimation(pagBinding.lengthIcon, checkIcon, emptyIcon, 200);
                viewModel.playPag(pagBinding.lengthPag);
            } else {
                // 已满足状态：直接显示最终进度并刷新一帧
                pagBinding.lengthPag.setProgress(1.0);
                // flush renders the new progress at once instead of waiting for a playback frame.
                pagBinding.lengthPag.flush();
                pagBinding.lengthPag.setVisibility(View.VISIBLE);
            }
        } else {
            lengthAnimating.set(false);
            pagBinding.lengthIcon.setImageDrawable(checkIcon);
            pagBinding.lengthPag.setVisibility(View.INVISIBLE);
        }

        // 字符类型检测
        if (ChangeLoginPasswordViewModel.isPasswordCharacterValid(password)) {
            // Same scheme as the length check, with its own flag, so each rule animates
            // independently of the other.
            if (charAnimating.compareAndSet(false, true)) {
                // 第一次满足条件，带动画
                AnimationUtil.startFadeAnimation(pagBinding.letterNumberIcon, checkIcon, emptyIcon, 200);
                viewModel.playPag(pagBinding.letterNumberPag);
            } else {
                // 已满足状态：直接显示最终进度并刷新一帧
                pagBinding.letterNumberPag.setProgress(1.0);
                pagBinding.letterNumberPag.flush();
                pagBinding.letterNumberPag.setVisibility(View.VISIBLE);
            }
        } else {
            charAnimating.set(false);
            pagBinding.letterNumberIcon.setImageDrawable(checkIcon);
            pagBinding.letterNumberPag.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 刷新提交按钮状态 - Refresh Submit State
     * <p>
     *
     * 包含两部分：
     * 1. 更新输入框状态
     * 2. 更新提交按钮的启用状态
     */
    private void refreshSubmitState() {
        // Emptiness is checked before the match. For example, an empty emailInput with matching
        // passwords still shows the invalid state and leaves the button disabled.
        if (!this.hasPassword) {
            // 输入为空：显示无效状态
            showInvalidState();
        } else if (!this.passwordMatch) {
            // 两次密码不一致：显示中性状态
            showNeutralState();
        } else {
            // 校验通过：显示空闲状态
            showIdleState();
        }

        // 提交按钮
        this.binding.secondaryButton.setEnabled(this.isFormValid());
    }

    @Override
    public ChangeLoginPasswordViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the root view to the container
        // itself.
        binding = LoginFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background goes on motionContent, the same view whose states the show methods switch
        // between.
        binding.motionContent.setBackground(getBGDrawable());
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void initData() {
        // super.initData() is not called here. The PAG views live inside the same root view, so
        // they are bound from it.
        pagBinding = PagAnimBinding.bind(binding.getRoot());
        this.binding.divider.setOnClickListener(this::closePage);

        // 初始化图标
        this.checkIcon = ResourcesCompat.getDrawable(this.pagBinding.lengthIcon.getResources(), IconDrawables.checkIcon, null);
        // SRC_ATOP tints only the icon's opaque pixels with the primary color and keeps its
        // transparency.
        this.checkIcon.setColorFilter(
                ColorUtils.getColorSafe(ColorIds.primaryColor),
                PorterDuff.Mode.SRC_ATOP);
        this.emptyIcon = new ColorDrawable(0);

        // 初始化指示器状态
        this.updateIndicators(this.binding.passwordInput.getText().toString());
        this.binding.secondaryButton.setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View v) {
                // A second check at click time, so a button left enabled from an earlier state
                // cannot submit a form that is now invalid.
                if (!ChangeLoginPasswordFragment.this.isFormValid()) {
                    return;
                }
                // 执行修改密码操作
                viewModel.requestModifyPwd(ChangeLoginPasswordFragment.this.binding.passwordInput.getText().toString(),
                        ChangeLoginPasswordFragment.this.binding.emailInput.getText().toString());
            }
        });
        // Opens email verification with the user's email, verification type 3 and the password
        // flags; this page stays open underneath.
        this.binding.titleText.setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View v) {
                RouterManger
                        .getInstance()
                        .build("/login/EmailVerifyActivity")
                        .withString("key_mail", UserInfoConfig.getInstance().getUserEntity().getEmail())
                        .withInt("KEY_EMAIL_VERIFY_TYPE", 3)
                        .withBoolean("KEY_NEED_PASSWORD", true)
                        .withBoolean("KEY_PASSCODE_RESET_SEND_EMAIL", true)
                        .navigation();

            }
        });
        // Email输入框绑定文本监听器
        this.binding.emailInput.addTextChangedListener(this.inputWatcher);
        // 新密码输入框绑定文本监听器
        this.binding.passwordInput.addTextChangedListener(this.newPasswordWatcher);
        // 确认密码输入框绑定文本监听器
        this.binding.nameInput.addTextChangedListener(this.confirmWatcher);
        // 新密码输入框绑定焦点监听器
        this.binding.passwordInput.setOnFocusChangeListener(this::onPasswordFocusChanged);
        // 密码可见性切换
        this.binding.toggleOne.setOnCheckedChangeListener(this::togglePasswordVisibility);
        // 密码可见性切换
        this.binding.toggleTwo.setOnCheckedChangeListener(this::toggleNewPasswordVisibility);
        // 密码可见性切换
        this.binding.toggleThree.setOnCheckedChangeListener(this::toggleNewVisibility);

        // Closes the page without submitting anything.
        this.binding.primaryButton.setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View v) {
                ChangeLoginPasswordFragment.this.getActivity().finish();
            }
        });

        // 加载PAG动画组合
        this.loadCompositions();
    }

    @Override
    protected void initListeners() {
        // The observer is tied to the view lifecycle, so results stop arriving once the view is
        // destroyed. Each value is cast to ModifyPwdRes.
        super.initListeners();
        // 观察修改密码结果
        viewModel.getMutableLiveData().observe(getViewLifecycleOwner(), result ->
                handleModifyResult((ModifyPwdRes) result));
    }

    @Override
    protected void onPreInit() {
        // super.onPreInit() is not called, and the map value is expected to be non-null. Only
        // paths not yet in the map are loaded from assets, so files the view model already holds
        // are reused. A null load result is skipped, and loadCompositions then finds no file.
        HashMap<String, PAGFile> value = (HashMap<String, PAGFile>) viewModel.getPagFileMap().getValue();
        for (String path : pagPaths) {
            if (!value.containsKey(path)) {
                PAGFile pagFile = PAGFile.Load(getActivity().getAssets(), path);
                if (pagFile != null) {
                    viewModel.addPAGFile(path, pagFile);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
