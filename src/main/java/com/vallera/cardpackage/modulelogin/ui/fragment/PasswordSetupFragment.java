/*
 * Drives a password-creation screen. Each keystroke goes to the view model's checkSetupPassword,
 * and the LoginPasswordValidateState it publishes comes back through the observer to
 * updateValidationIcons, which animates two rule icons and enables or disables the submit button.
 * PAG animations are loaded once into the view model's shared map by onPreInit and read back by
 * setupPagAnimations, so onPreInit must run first. The arguments read in onViewCreated are passed
 * unchanged to loginSetPwd on submit, and the observed result of that call decides the routing.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.AnimationUtil;
import com.vallera.cardpackage.modulebaselib.utils.ColorUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulelogin.model.LoginPasswordValidateState;
import com.vallera.cardpackage.modulelogin.viewmodel.PasswordSetupViewModel;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.libpag.PAGFile;

import listener.OnMultiClickListener;

import res.ColorRes;
import res.DrawableRes;
import res.NavActionIds;
import res.DrawableRes2;
import res.LoginStrings;

import app.ui.binding2.RegisterBinding;

public class PasswordSetupFragment extends BaseMvvmFragment<PasswordSetupViewModel> {

    private RegisterBinding binding;
    private TextWatcher textWatcher;
    /**
     * Asset paths of the PAG animations. onPreInit loads each path missing from the view model's
     * map, and setupPagAnimations looks them up by these same literal keys.
     */
    private final String[] pagPaths = {"pag/account_create_success.pag", "pag/password_correct.pag"};

    private String email;
    private String verifyToken;
    private String activateCode;
    private boolean isAutoLogin;

    private Drawable fromDrawable;
    private Drawable toDrawable;
    /**
     * Becomes true the first time the length rule is seen as met, and is reset to false whenever
     * the rule fails, so the next success plays the animation again.
     */
    private final AtomicBoolean charCountMet = new AtomicBoolean(false);
    private final AtomicBoolean letterNumberMet = new AtomicBoolean(false);

    // ------------------ 方法 ------------------
    private void setupPagAnimations() {
        // A path whose asset failed to load has no entry here, so the matching view is left
        // without a composition.
        PAGFile successPag = viewModel.getPagFileMap().getValue().get("pag/account_create_success.pag");
        PAGFile passwordCorrectPag = viewModel.getPagFileMap().getValue().get("pag/password_correct.pag");
        if (successPag != null) {
            binding.animationView.setComposition(successPag);
            binding.animationView.setRepeatCount(1);
            binding.animationView.play();
        }

        if (passwordCorrectPag != null) {
            // Each rule view gets its own copyOriginal of the same file, so P and Q can sit at
            // different progress values independently.
            binding.animationViewP.setComposition(passwordCorrectPag.copyOriginal());
            binding.animationViewQ.setComposition(passwordCorrectPag.copyOriginal());
        }
    }

    /**
     * Switches between two fixed input types depending on the toggle state, then moves the caret
     * back to the end of the current text.
     */
    private void onPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        binding.inputField.setInputType(isChecked ? 0x00000091 : 0x00000081);
        binding.inputField.setSelection(binding.inputField.getText().length());
    }

    /**
     * A null state means the field was emptied: both icons return to the unmet drawable, both
     * animations are hidden, both flags are cleared and submit is disabled.
     */
    private void updateValidationIcons(LoginPasswordValidateState state) {
        if (state == null) {
            binding.firstIcon.setImageDrawable(fromDrawable);
            binding.secondIcon.setImageDrawable(fromDrawable);
            binding.animationViewP.setVisibility(View.INVISIBLE);
            binding.animationViewQ.setVisibility(View.INVISIBLE);
            letterNumberMet.set(false);
            charCountMet.set(false);
            binding.secondaryButton.setEnabled(false);
            return;
        }

        // 字符长度条件
        if (state.isCharCountValid()) {
            // compareAndSet succeeds only on the false-to-true edge. For example, when a state
            // goes from invalid to valid, the fade and the one-shot animation play; later valid
            // states on further keystrokes fall to the else branch and only pin the final frame.
            if (charCountMet.compareAndSet(false, true)) {
                // 第一次满足条件 -> 播放动画
                AnimationUtil.startFadeAnimation(binding.firstIcon, fromDrawable, toDrawable, 200);
                // The animation is rewound to frame 0 and flushed before it is made visible, so
                // the last frame from a previous run is not shown when it restarts.
                binding.animationViewP.setProgress(0.0f);
                binding.animationViewP.flush();
                binding.animationViewP.setVisibility(View.VISIBLE);
                binding.animationViewP.setRepeatCount(1);
                binding.animationViewP.play();
            } else {
                // 已经满足过条件 -> 显示最终帧
                binding.firstIcon.setImageDrawable(toDrawable);
                // Progress 1.0 shows the finished frame immediately. This is the path taken when
                // initListeners has already pre-set the flag from a retained state.
                binding.animationViewP.setProgress(1.0f);
                binding.animationViewP.flush();
                binding.animationViewP.setVisibility(View.VISIBLE);
            }
        } else {
            // When the rule fails, the flag is cleared so that meeting the rule again counts as a
            // new edge.
            charCountMet.set(false);
            binding.firstIcon.setImageDrawable(fromDrawable);
            binding.animationViewP.setVisibility(View.INVISIBLE);
        }

        // 字母数字条件
        if (state.isContainLettersAndNumbers()) {
            // Uses the same edge-triggered logic as the length rule, applied to the
            // letters-and-numbers rule with secondIcon and animationViewQ.
            if (letterNumberMet.compareAndSet(false, true)) {
                AnimationUtil.startFadeAnimation(binding.secondIcon, fromDrawable, toDrawable, 200);
                binding.animationViewQ.setProgress(0.0f);
                binding.animationViewQ.flush();
                binding.animationViewQ.setVisibility(View.VISIBLE);
                binding.animationViewQ.setRepeatCount(1);
                binding.animationViewQ.play();
            } else {
                binding.secondIcon.setImageDrawable(toDrawable);
                binding.animationViewQ.setProgress(1.0f);
                binding.animationViewQ.flush();
                binding.animationViewQ.setVisibility(View.VISIBLE);
            }
        } else {
            letterNumberMet.set(false);
            binding.secondIcon.setImageDrawable(fromDrawable);
            binding.animationViewQ.setVisibility(View.INVISIBLE);
        }

        // 下一步按钮
        if (state.isCharCountValid() && state.isContainLettersAndNumbers()) {
            binding.secondaryButton.setEnabled(true);
        } else {
            binding.secondaryButton.setEnabled(false);
        }
    }


    /**
     * On success, marks the cached user as having a password (setPwd = 1), shows a toast, opens
     * the main activity with CLEAR_TOP and finishes the host activity. On failure, only the server
     * message is shown and the screen stays open.
     */
    private void handleSetPwdResult(LoginRes res) {
        if (res.isSuccess()) {
            UserInfoConfig.getInstance().getUserEntity().setPwd = 1;
            ToastUtils.getInstance().showToast(getActivity(), getString(LoginStrings.passwordSetSuccess));
            RouterManger.getInstance().build("/main/CTIMainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            getActivity().finish();
        } else {
            ToastUtils.getInstance().showToast(getActivity(), res.msg);
        }
    }

    // ------------------ 生命周期 ------------------
    @Override
    protected void initData() {
        // onPreInit runs before setupPagAnimations so the map already holds every asset that could
        // be loaded.
        onPreInit();
        setupPagAnimations();
        // The unmet icon is tinted with SRC_ATOP, so the ruleUnmet color replaces its pixels while
        // keeping its shape; the met state is a plain ColorDrawable.
        fromDrawable = ResourcesCompat.getDrawable(binding.firstIcon.getResources(), DrawableRes2.ruleIcon, null);
        toDrawable = new ColorDrawable(UiUtils.getColorById(ColorRes.ruleMet));
        fromDrawable.setColorFilter(ColorUtils.getColorSafe(ColorRes.ruleUnmet), PorterDuff.Mode.SRC_ATOP);
        // Submit stays disabled until updateValidationIcons sees both rules met.
        binding.secondaryButton.setEnabled(false);

        binding.secondaryButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Sends the trimmed password together with the email, tokens and auto-login flag
                // read from the arguments in onViewCreated.
                viewModel.loginSetPwd(
                        email,
                        binding.inputField.getText().toString().trim(),
                        verifyToken,
                        activateCode,
                        isAutoLogin);
            }
        });

        binding.inputField.setBackgroundResource(DrawableRes.inputFieldDefault);
        binding.inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is never validated; clearing the field resets the icons and button.
                if (s.length() > 0) {
                    // The layout moves into the input state, and the field switches to the active
                    // background, only when it is not already in that state.
                    if (binding.innerLayout.getCurrentState() != NavActionIds.inputState) {
                        binding.innerLayout.transitionToState(NavActionIds.inputState);
                        binding.inputField.setBackgroundResource(DrawableRes.inputFieldActive);
                    }
                    // The validation result arrives asynchronously through the observer registered
                    // in initListeners.
                    viewModel.checkSetupPassword(s.toString());
                } else {
                    updateValidationIcons(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.inputField.addTextChangedListener(textWatcher);
        binding.toggleButton.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onPasswordVisibilityChanged(buttonView, isChecked)
        );
        // This button leaves without setting a password: it goes straight to the main activity and
        // never calls loginSetPwd.
        binding.primaryButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterManger.getInstance().build("/main/CTIMainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                getActivity().finish();
            }
        });


    }

    @Override
    protected void initListeners() {
        // Seeds the flags from a state the view model already holds, for example after the view is
        // recreated, so the observer's first delivery shows final frames instead of replaying the
        // animations.
        LoginPasswordValidateState currentState = viewModel.getLoginPasswordValidateState().getValue();
        if (currentState != null) {
            if (currentState.isCharCountValid()) {
                charCountMet.set(true);
            }
            if (currentState.isContainLettersAndNumbers()) {
                letterNumberMet.set(true);
            }
        }
        viewModel.getLoginPasswordValidateState().observe(this, validateState -> {
            this.updateValidationIcons(validateState);
        });
        viewModel.getLoginSetPwdRes().observe(this, this::handleSetPwdResult);
    }

    @Override
    protected void onPreInit() {
        // Only paths not already in the map are loaded from assets, so returning to this screen
        // reuses the same PAGFile objects. A null load result is skipped.
        HashMap<String, PAGFile> pagFileMap = viewModel.getPagFileMap().getValue();
        for (String loadedPagPath : pagPaths) {
            if (!pagFileMap.containsKey(loadedPagPath)) {
                PAGFile pagFile = PAGFile.Load(getActivity().getAssets(), loadedPagPath);
                if (pagFile != null) {
                    viewModel.addPAGFile(loadedPagPath, pagFile);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        binding.innerLayout.setBackground(getBGDrawable());
        Bundle args = getArguments();
        // Without arguments, the four fields keep their defaults (null and false), and those are
        // the values loginSetPwd later receives.
        if (args != null) {
            email = args.getString("EXTRA_EMAIL");
            verifyToken = args.getString("EXTRA_VERIFY_TOKEN");
            activateCode = args.getString("EXTRA_ACTIVATE_CODE");
            isAutoLogin = args.getBoolean("EXTRA_IS_AUTO");

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every observer owned by this fragment on the three view-model streams.
        viewModel.getLoginSetPwdRes().removeObservers(this);
        viewModel.getLoginPasswordValidateState().removeObservers(this);
        viewModel.getPagFileMap().removeObservers(this);
    }
}
