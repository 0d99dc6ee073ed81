/*
 * Drives a password-setup form with a password field, a confirm field and two rule indicators.
 * Typing in the password field moves motionContent between its default and noMatch states and
 * hands the text to the view model. The validate-state LiveData is observed to tick the length and
 * letters-plus-numbers rules, each with a once-only PAG animation. The confirm watcher keeps
 * confirmMatches and the submit button in step with two cached strings. Submitting calls
 * loginSetPwd with extras read in onViewCreated; the observed result either posts an event and
 * finishes the activity or shows the server message.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import res.BackgroundIds;
import res.ColorIds;
import res.DrawableIds;
import res.RString;
import res.ResourceIds;

import app.card.binding.PagAnimBinding;
import app.card.binding.RegisterFormBinding;

import android.graphics.Color;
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
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.AnimationUtil;
import com.vallera.cardpackage.modulebaselib.utils.ColorUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulesetting.model.LoginPasswordValidateState;
import com.vallera.cardpackage.modulesetting.viewmodel.PasswordSetupViewModel;

import event.EventBus;
import event.PasswordSetEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.libpag.PAGFile;

import listener.OnMultiClickListener;

public class PasswordSetupFragment extends BaseMvvmFragment<PasswordSetupViewModel> {

    /**
     * Inflated in onCreateView and used by every handler, so it must exist before initData,
     * initListeners or onViewCreated touch it.
     */
    RegisterFormBinding binding;
    /**
     * Bound onto the same root as binding, so it addresses the rule-indicator views inside the
     * form layout rather than a separate inflation.
     */
    private PagAnimBinding passwordRuleBinding;  // 密码规则指示器绑定

    /* 图标资源 */
    private Drawable tintedIcon;      // 已染色的规则图标
    /**
     * Passed together with tintedIcon to the fade of length 200 that runs when a rule is first
     * met.
     */
    private Drawable transparentIcon; // 透明色，用于动画过渡

    /* 文本监听 */
    private TextWatcher passwordWatcher;
    private TextWatcher confirmWatcher;

    /* 从跳转携带过来的参数 */
    private String email;
    /**
     * Filled from the activity intent extras in onViewCreated; they stay null or false when the
     * intent carries no extras.
     */
    private String verifyToken;
    private String activateCode;
    private boolean isAuto;
    private String action;
    /* 状态标志 */
    private boolean confirmMatches = true;   // 两次输入是否一致
    /**
     * Cached copies of both fields, written in the watchers before any check runs; passwordsMatch
     * and the confirm watcher read these instead of the views, and the empty starting value keeps
     * length and equals calls off null.
     */
    private String password = "";
    private String confirmPassword = "";

    /* 密码规则是否已达标（用于动画只播放一次） */
    private final AtomicBoolean lengthRuleMet = new AtomicBoolean(false);
    /**
     * Each flag records whether its rule is already shown as met; compareAndSet in
     * updateRuleIndicators plays the animation only on the false-to-true change, and initListeners
     * pre-sets them so a restored state is not replayed.
     */
    private final AtomicBoolean letterNumberRuleMet = new AtomicBoolean(false);

    @Override
    protected void initData() {
        super.initData();

        // 初始化密码规则指示器
        passwordRuleBinding = PagAnimBinding.bind(binding.getRoot());
        // SRC_ATOP recolors only the pixels the icon draws and leaves its transparent areas clear;
        // the same drawable instance is shared by both rule icons.
        tintedIcon = ResourcesCompat.getDrawable(
                passwordRuleBinding.lengthIcon.getResources(), DrawableIds.rule_indicator_icon, null);
        tintedIcon.setColorFilter(ColorUtils.getColorSafe(ColorIds.rule_icon_tint),
                PorterDuff.Mode.SRC_ATOP);
        transparentIcon = new ColorDrawable(Color.TRANSPARENT);

        // 加载完成动画
        loadCompletionPag();

        // 绑定 TextWatcher
        bindTextWatchers();

        // 密码显示/隐藏开关
        binding.toggleOne.setOnCheckedChangeListener(this::onPasswordVisibilityChanged);
        binding.toggleTwo.setOnCheckedChangeListener(this::onConfirmVisibilityChanged);

        // 点击事件
        binding.cancelButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The submit handler is attached to cancelButton; it sends the cached user's email
                // and the confirm field's text with the token, code, flag and action from the
                // intent, and the result returns through the loginSetPwd observer set in
                // initListeners.
                viewModel.loginSetPwd(UserInfoConfig.getInstance().getUserEntity().getEmail(),
                        binding.secondInput.getEditableText().toString(), verifyToken, activateCode, isAuto, action);
            }
        });
        // divider and okButton both just close the activity without submitting.
        binding.divider.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getActivity().finish();
            }
        });
        binding.okButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getActivity().finish();
            }
        });


    }


    @Override
    protected void initListeners() {
        super.initListeners();
        // An empty password field clears any validate state left in the view model, so the
        // observer's null branch resets both indicators when it attaches.
        if (binding.firstInput.getText().length() == 0) {
            viewModel.getLoginPasswordValidateState().setValue(null);
        }


        // 恢复已完成的规则状态
        LoginPasswordValidateState currentState = viewModel.getLoginPasswordValidateState().getValue();
        if (currentState != null) {
            if (currentState.isCharCountValid()) {
                lengthRuleMet.set(true);
            }
            if (currentState.isContainLettersAndNumbers()) {
                letterNumberRuleMet.set(true);
            }
        }

        // 密码规则状态监听
        viewModel.getLoginPasswordValidateState().observe(getViewLifecycleOwner(),
                this::updateRuleIndicators);

        // Both observers use the view lifecycle owner, so they stop receiving values when the view
        // is destroyed.
        viewModel.getLoginSetPwdRes().observe(getViewLifecycleOwner(),
                loginRes -> handleSetPasswordResult(loginRes));
    }

    @Override
    protected void onPreInit() {
        viewModel.loadPictures();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public PasswordSetupViewModel getViewModel() {
        return super.getViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = RegisterFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //注入背景
        binding.motionContent.setBackground(getBGDrawable());


        // Values come from the hosting activity's intent, not from getArguments; action falls back
        // to "setpwd" when that extra is absent.
        Bundle args = getActivity().getIntent().getExtras();
        if (args != null) {
            email = args.getString("EXTRA_EMAIL");
            verifyToken = args.getString("EXTRA_VERIFY_TOKEN");
            activateCode = args.getString("EXTRA_ACTIVATE_CODE");
            isAuto = args.getBoolean("EXTRA_IS_AUTO");
            action = args.getString("EXTRA_ACTION", "setpwd");
        }
    }


    /** 切换到 match 状态 */
    private void showMatchState() {
        // Each show*State method checks the current state first, so repeated calls from keystrokes
        // or focus changes do not restart a transition already at its target.
        if (binding.motionContent.getCurrentState() != ResourceIds.match) {
            binding.motionContent.transitionToState(ResourceIds.match);
        }
    }

    /** 切换到 noMatch 状态，并设置密码框背景 */
    private void showMismatchState() {
        if (binding.motionContent.getCurrentState() != ResourceIds.noMatch) {
            binding.motionContent.transitionToState(ResourceIds.noMatch);
            // The top-corner background is applied only on entering noMatch; onPasswordTextChanged
            // restores the full-corner shape when the field empties and the layout returns to the
            // default state.
            binding.firstInput.setBackgroundResource(BackgroundIds.shape_background_top_corner);
        }
    }

    /** 切换到默认状态 */
    private void showDefaultState() {
        if (binding.motionContent.getCurrentState() != ResourceIds.defaultState) {
            binding.motionContent.transitionToState(ResourceIds.defaultState);
        }
    }

    /** 更新确认按钮的可用状态 */
    private void updateConfirmButton() {
        View button = binding.cancelButton;
        // Enabled only when passwordsMatch is true, meaning both cached strings are non-empty and
        // equal.
        button.setEnabled(passwordsMatch());
    }

    private void bindTextWatchers() {
        // Starts disabled. The password watcher, the confirm watcher and refreshValidationState
        // update it afterwards.
        binding.cancelButton.setEnabled(false);
        // 密码输入框监听
        passwordWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field is stored before onPasswordTextChanged and updateConfirmButton run
                // because passwordsMatch reads the cached value, not the view.
                password = s.toString();
                onPasswordTextChanged(s.toString());
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // 确认密码输入框监听
        confirmWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmPassword = s.toString();
                confirmMatches = false;

                // 确认密码长度不小于密码长度时才进行匹配校验
                if (!StringUtils.isEmpty(password) && confirmPassword.length() >= password.length()) {
                    // Example: with password "abc123", confirm "abc12" is shorter (5 < 6) and
                    // leaves the button disabled; "abc123" reaches this check and matches;
                    // "abc1234" reaches it but fails equals.
                    confirmMatches = password.equals(confirmPassword);
                    refreshValidationState();
                } else {
                    // 否则直接更新按钮状态（通常为不可用）
                    updateConfirmButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        binding.firstInput.addTextChangedListener(passwordWatcher);
        binding.secondInput.addTextChangedListener(confirmWatcher);

        // 焦点监听
        binding.secondInput.setOnFocusChangeListener(PasswordSetupFragment::onConfirmFocusChanged);
        binding.firstInput.setOnFocusChangeListener(this::onPasswordFocusChanged);
    }

    /** 加载完成动画（PAG） */
    private void loadCompletionPag() {
        // Looks the animation up by its asset path; when it is absent neither PAG view gets a
        // composition. copyOriginal gives each view its own copy so their playback progress stays
        // separate.
        PAGFile pag = viewModel.getPagFileMap().getValue().get("pag/password_correct.pag");
        if (pag != null) {
            passwordRuleBinding.lengthPag.setComposition(pag.copyOriginal());
            passwordRuleBinding.letterNumberPag.setComposition(pag.copyOriginal());
        }
    }

    private boolean passwordsMatch() {
        // Checked first so two empty fields, which are equal strings, still count as not matching.
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            return false;
        }
        return password.equals(confirmPassword);
    }

    private void onPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        // Changing the input type switches between masked and visible text; setSelection then puts
        // the cursor back at the end of the text.
        binding.firstInput.setInputType(isChecked
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.firstInput.setSelection(binding.firstInput.getText().length());
    }

    /** 确认密码框显示/隐藏切换 */
    private void onConfirmVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        // Same toggle as the password field, applied to the confirm field.
        binding.secondInput.setInputType(isChecked
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.secondInput.setSelection(binding.secondInput.getText().length());
    }

    /** 确认密码框焦点变化 */
    private static void onConfirmFocusChanged(View v, boolean hasFocus) {
    }

    /** 密码框焦点变化：失焦时也触发校验 */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        // Gaining focus moves to noMatch, which also gives the field its top-corner background;
        // losing focus re-runs refreshValidationState.
        if (hasFocus) {
            showMismatchState();
        } else {
            refreshValidationState(); // 失焦时刷新完整校验
        }
    }

    /**
     * 更新密码规则指示器（图标 + PAG 动画）
     * @param state 当前密码校验状态
     */
    private void updateRuleIndicators(LoginPasswordValidateState state) {
        // A null state, as set in initListeners when the password field is empty, resets both
        // icons, hides both PAGs and clears both flags so the next met rule animates again.
        if (state == null) {
            passwordRuleBinding.lengthIcon.setImageDrawable(tintedIcon);
            passwordRuleBinding.letterNumberIcon.setImageDrawable(tintedIcon);
            passwordRuleBinding.lengthPag.setVisibility(View.INVISIBLE);
            passwordRuleBinding.letterNumberPag.setVisibility(View.INVISIBLE);
            letterNumberRuleMet.set(false);
            lengthRuleMet.set(false);
            return;
        }
        // 长度规则
        if (state.isCharCountValid()) {
            // compareAndSet succeeds only on the first met state after an unmet one, so more
            // typing that keeps the rule met jumps the PAG to its last frame instead of replaying
            // the fade.
            if (lengthRuleMet.compareAndSet(false, true)) {
                // 首次达标，执行淡入动画
                AnimationUtil.startFadeAnimation(passwordRuleBinding.lengthIcon,
                        tintedIcon, transparentIcon, 200);
                viewModel.playPag(passwordRuleBinding.lengthPag);
            } else {
                // 已达标，直接显示
                passwordRuleBinding.lengthPag.setProgress(1.0);// 直接跳到最后一帧
                passwordRuleBinding.lengthPag.flush();    // 立即应用
                passwordRuleBinding.lengthPag.setVisibility(View.VISIBLE);
            }
        } else {
            // Dropping below the rule clears the flag, restores the tinted icon and hides the PAG,
            // so meeting it again plays the animation once more.
            lengthRuleMet.set(false);
            passwordRuleBinding.lengthIcon.setImageDrawable(tintedIcon);
            passwordRuleBinding.lengthPag.setVisibility(View.INVISIBLE);
        }

        // 字母+数字规则
        if (state.isContainLettersAndNumbers()) {
            // Same once-only logic as the length rule, driven by letterNumberRuleMet.
            if (letterNumberRuleMet.compareAndSet(false, true)) {
                AnimationUtil.startFadeAnimation(passwordRuleBinding.letterNumberIcon,
                        tintedIcon, transparentIcon, 200);
                viewModel.playPag(passwordRuleBinding.letterNumberPag);
            } else {
                passwordRuleBinding.letterNumberPag.setProgress(1.0);// 直接跳到最后一帧
                passwordRuleBinding.letterNumberPag.flush();    // 立即应用
                passwordRuleBinding.letterNumberPag.setVisibility(View.VISIBLE);
            }
        } else {
            letterNumberRuleMet.set(false);
            passwordRuleBinding.letterNumberIcon.setImageDrawable(tintedIcon);
            passwordRuleBinding.letterNumberPag.setVisibility(View.INVISIBLE);
        }
    }


    /** 处理设置密码网络请求结果 */
    private void handleSetPasswordResult(LoginRes loginRes) {
        // On success this posts PasswordSetEvent and marks the login password as set (setPwd 1)
        // on the cached user, which AccountPasswordFragment reads. It then shows a 500 ms toast
        // and closes the activity.
        if (loginRes.isSuccess()) {
            // 发送密码已设置事件
            EventBus.getDefault().post(new PasswordSetEvent());
            // 更新用户密码状态
            UserInfoConfig.getInstance().getUserEntity().setPwd = 1;
            // 显示成功提示
            ToastUtils.getInstance().show(getActivity(),
                    getString(RString.set_password_success), 500);
            getActivity().finish();
        } else {
            // On failure the server message is shown and the activity stays open, so the form can
            // be submitted again.
            ToastUtils.getInstance().show(getActivity(), loginRes.msg);
        }
    }

    /** 密码输入变化时触发校验并更新界面状态 */
    private void onPasswordTextChanged(String password) {
        // Empty text returns from noMatch to the default state with the full-corner background;
        // any text moves into noMatch with the top-corner background. Checking the current state
        // keeps each keystroke from restarting the transition.
        if (TextUtils.isEmpty(password)) {
            if (binding.motionContent.getCurrentState() == ResourceIds.noMatch) {
                binding.motionContent.transitionToState(ResourceIds.defaultState);
                binding.firstInput.setBackgroundResource(BackgroundIds.shape_background_corner);
            }
        } else {
            if (binding.motionContent.getCurrentState() != ResourceIds.noMatch) {
                binding.motionContent.transitionToState(ResourceIds.noMatch);
                binding.firstInput.setBackgroundResource(BackgroundIds.shape_background_top_corner);
            }
        }
        // Runs on every change, empty text included, so the rule check always receives the latest
        // password.
        viewModel.checkSetupPassword(password);
    }

    /** 重新校验密码一致性并更新界面 */
    private void refreshValidationState() {
        if (!confirmMatches) {
            showMatchState();
        } else {
            showDefaultState();
        }
        // Runs after either transition so the button tracks passwordsMatch whichever branch was
        // taken.
        updateConfirmButton();
    }
}
