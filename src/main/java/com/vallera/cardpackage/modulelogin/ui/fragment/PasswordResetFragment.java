/*
 * Runs the reset-password screen, where the user types a new password twice and submits it
 * together with the email, verify token, activate code and auto flag read from the fragment
 * arguments. Typing in the first field sends the text to the view model's checkSetupPassword, and
 * each validation state it posts comes back to updateValidationState. That method keeps two flags
 * (character count met, letters and numbers present) and plays or settles the PAG check animations
 * from them. The confirm field's handlers compare against the last first-field text and those
 * flags to pick a motion layout state and to enable the action button. A successful reset result
 * navigates to the success destination, and a failed one shows the server message as a toast.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.AnimationUtil;
import com.vallera.cardpackage.modulebaselib.utils.ColorUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulelogin.model.LoginPasswordValidateState;
import com.vallera.cardpackage.modulelogin.viewmodel.PasswordResetViewModel;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.libpag.PAGFile;

import listener.OnMultiClickListener;

import res.ColorRes;
import res.DrawableRes;
import res.NavActionIds;

import app.ui.binding2.MotionLayoutBinding;

public class PasswordResetFragment extends BaseMvvmFragment<PasswordResetViewModel> {
    /**
     * 重置密码界面
     */


    private final String[] pagPaths = {
            "pag/email_address_valid.pag",
            "pag/password_correct.pag"
    };

    // 标记：字符数达标
    private final AtomicBoolean charCountValid = new AtomicBoolean(false);

    // 标记：包含字母和数字
    private final AtomicBoolean letterNumberValid = new AtomicBoolean(false);

    MotionLayoutBinding binding;

    /**
     * Text of the first field as of its last change; null until the first keystroke, so
     * matchesFirstPassword reports no match until then.
     */
    private String firstPassword = null;

    private String email;
    private String verifyToken;
    private String activateCode;
    private boolean isAuto;
    /**
     * Tinted check drawable, shown as the resting icon and used as the start of the fade to
     * emptyIcon.
     */
    private Drawable checkIcon;
    /**
     * Transparent drawable that the fade ends on, so the icon disappears while the PAG check
     * animation plays in its place.
     */
    private Drawable emptyIcon;

    private TextWatcher newPasswordWatcher;
    private TextWatcher confirmPasswordWatcher;

    @Override
    public PasswordResetViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    protected void initData() {
        super.initData();

        // Tints the check drawable with SRC_ATOP so only its opaque pixels take the tint colour.
        checkIcon = ResourcesCompat.getDrawable(binding.iconStart.getResources(), DrawableRes.ICON_CHECK, null);
        checkIcon.setColorFilter(ColorUtils.getColorSafe(ColorRes.TINT), PorterDuff.Mode.SRC_ATOP);
        emptyIcon = new ColorDrawable(Color.TRANSPARENT);
        bindPagCompositions();
        bindListeners();


        // Each toggle switches its own field between a visible and a hidden password input type.
        binding.toggleFirst.setOnCheckedChangeListener(this::toggleNewPasswordVisible);
        binding.toggleSecond.setOnCheckedChangeListener(this::toggleConfirmPasswordVisible);

        binding.actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Submits the trimmed confirm-field text as the new password, with the values read
                // from the arguments in onViewCreated.
                viewModel.loginReSetPwd(email, binding.inputSecond.getText().toString().trim(), verifyToken, activateCode, isAuto);
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The flags are seeded from the current validation value before the observer is added.
        // When the observer then gets that same value, compareAndSet finds the flags already set,
        // so the animations jump to their last frame instead of replaying.
        viewModel.getEditState().observe(this, this::onEditStateChanged);
        LoginPasswordValidateState loginPasswordValidateState = viewModel.getLoginPasswordValidateState().getValue();
        if (loginPasswordValidateState != null) {
            if (loginPasswordValidateState.isCharCountValid()) charCountValid.set(true);
            if (loginPasswordValidateState.isContainLettersAndNumbers()) letterNumberValid.set(true);
        }
        // With both checks already met, the combined animation is parked on its last frame;
        // otherwise it and the confirm animation start from the first frame.
        if (letterNumberValid.get() && charCountValid.get()) {
            binding.animationThree.setProgress(1.0f);
            binding.animationThree.flush();
        } else {
            binding.animationThree.setProgress(0.0f);
            binding.animationThree.flush();
            binding.animationFour.setProgress(0.0f);
            binding.animationFour.flush();
        }

        viewModel.getLoginPasswordValidateState().observe(this, this::updateValidationState);
        viewModel.getLoginSetPwdRes().observe(this, this::onResetResult);


    }


    @Override
    protected void onPreInit() {
        // Loads only the paths not yet cached, so the view model keeps one PAGFile per path across
        // fragment instances. A file that fails to load is not stored, and bindPagCompositions
        // then leaves those views without a composition.
        HashMap<String, PAGFile> map = viewModel.getPagFileMap().getValue();
        for (String path : pagPaths) {
            if (!map.containsKey(path)) {
                PAGFile pagFile = PAGFile.Load(getActivity().getAssets(), path);
                if (pagFile != null) {
                    viewModel.addPAGFile(path, pagFile);
                }
            }

        }
    }


    @Override
    protected void initViews() {
        super.initViews();


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MotionLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment's observers from the view model's LiveData, since the view model
        // may outlive the fragment.
        viewModel.getPagFileMap().removeObservers(this);
        viewModel.getEditState().removeObservers(this);
        viewModel.getLoginPasswordValidateState().removeObservers(this);
        viewModel.getLoginSetPwdRes().removeObservers(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.motionContainer.setBackground(getBGDrawable());
        // Without arguments the four values stay at their defaults: null strings and isAuto false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            email = bundle.getString("EXTRA_EMAIL");
            verifyToken = bundle.getString("EXTRA_VERIFY_TOKEN");
            activateCode = bundle.getString("EXTRA_ACTIVATE_CODE");
            isAuto = bundle.getBoolean("EXTRA_IS_AUTO");
        }
    }

    private void bindListeners() {
        // The button starts disabled and is enabled only by the text and focus handlers below,
        // once the form is valid.
        binding.actionButton.setEnabled(false);
        newPasswordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onNewPasswordTextChanged(s.toString());
                // The new text is recorded as firstPassword before the view model checks it, so
                // any confirm re-check sees the current first password.
                viewModel.checkSetupPassword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        confirmPasswordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onConfirmTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.inputFirst.addTextChangedListener(newPasswordWatcher);
        binding.inputSecond.addTextChangedListener(confirmPasswordWatcher);
        binding.inputSecond.setOnFocusChangeListener(this::onConfirmFocusChanged);
        // Leaving or entering the first field re-runs the confirm check whenever the confirm field
        // has text, because editing the first password can change whether the two match.
        binding.inputFirst.setOnFocusChangeListener(this::onNewPasswordFocusChanged);
        binding.titleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Pops back to the home destination and keeps that destination on the stack,
                // because inclusive is false.
                navController.popBackStack(NavActionIds.ACTION_TO_HOME, false);
                navController.getBackStackEntry(NavActionIds.ACTION_TO_HOME);
            }
        });
    }

    private void bindPagCompositions() {

        // Each view gets its own copyOriginal of the shared file, so views sharing one asset can
        // play and seek independently.
        PAGFile costPagFile = viewModel.getPagFileMap().getValue().get("pag/password_correct.pag");
        if (costPagFile != null) {
            binding.animationOne.setComposition(costPagFile.copyOriginal());
            binding.animationTwo.setComposition(costPagFile.copyOriginal());

        }

        PAGFile tmpInputPagFile = viewModel.getPagFileMap().getValue().get("pag/email_address_valid.pag");
        if (tmpInputPagFile != null) {
            binding.animationThree.setComposition(tmpInputPagFile.copyOriginal());
            binding.animationFour.setComposition(tmpInputPagFile.copyOriginal());

        }
    }

    /**
     * The form is valid only when the confirm text equals the first password and both format
     * checks currently hold.
     */
    private boolean isFormValid() {
        String pwd2 = binding.inputSecond.getEditableText().toString();
        return matchesFirstPassword(pwd2) && letterNumberValid.get() && charCountValid.get();
    }

    private boolean matchesFirstPassword(String pwd2) {
        // Empty text on either side never counts as a match, so two empty fields leave the button
        // disabled.
        if (TextUtils.isEmpty(pwd2)) return false;
        if (TextUtils.isEmpty(firstPassword)) return false;
        return firstPassword.equals(pwd2);
    }

    private void toggleNewPasswordVisible(CompoundButton buttonView, boolean isChecked) {
        binding.inputFirst.setInputType(
                InputType.TYPE_CLASS_TEXT
                        | (isChecked
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD)
        );
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        binding.inputFirst.setSelection(binding.inputFirst.getText().length());
    }

    private void toggleConfirmPasswordVisible(CompoundButton buttonView, boolean isChecked) {
        binding.inputSecond.setInputType(
                InputType.TYPE_CLASS_TEXT
                        | (isChecked
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD)
        );
        binding.inputSecond.setSelection(binding.inputSecond.getText().length());
    }

    private void onConfirmFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            onConfirmTextChanged(binding.inputSecond.getEditableText().toString());
        }
    }

    private void onNewPasswordFocusChanged(View v, boolean hasFocus) {
        // Runs on both gaining and losing focus, as long as the confirm field is not empty.
        if (binding.inputSecond.getText().length() > 0) {
            onConfirmTextChanged(binding.inputSecond.getEditableText().toString());
        }
    }

    private void onEditStateChanged(Integer state) {
        // A state value of 0 clears focus from both password fields.
        if (state == 0) {
            binding.inputFirst.clearFocus();
            binding.inputSecond.clearFocus();
        }
    }

    private void updateValidationState(LoginPasswordValidateState loginPasswordValidateState) {
        // A null state resets both checks: the static icons come back, all four animations are
        // hidden and both flags are cleared.
        if (loginPasswordValidateState == null) {
            binding.iconStart.setImageDrawable(checkIcon);
            binding.iconEnd.setImageDrawable(checkIcon);

            binding.animationOne.setVisibility(View.INVISIBLE);
            binding.animationTwo.setVisibility(View.INVISIBLE);
            binding.animationThree.setVisibility(View.INVISIBLE);
            binding.animationFour.setVisibility(View.INVISIBLE);

            letterNumberValid.set(false);
            charCountValid.set(false);

        } else {
            // set only when one of the two checks has just become valid
            boolean needTmp = false;
            // For each check, the first valid state after an invalid one fades the icon out and
            // plays its animation. Later valid states only settle the animation on its last frame.
            // Losing the check clears the flag, restores the icon and hides both that animation
            // and the combined one.
            if (loginPasswordValidateState.isCharCountValid()) {
                if (charCountValid.compareAndSet(false, true)) {
                    AnimationUtil.startFadeAnimation(binding.iconStart, checkIcon, emptyIcon, 200);
                    viewModel.playPag(binding.animationOne);
                    needTmp = true;
                } else {
                    binding.animationOne.setProgress(1.0f);
                    binding.animationOne.flush();
                    binding.animationOne.setVisibility(View.VISIBLE);
                }
            } else {
                charCountValid.set(false);
                binding.iconStart.setImageDrawable(checkIcon);

                binding.animationOne.setVisibility(View.INVISIBLE);
                binding.animationThree.setVisibility(View.INVISIBLE);
            }

            if (loginPasswordValidateState.isContainLettersAndNumbers()) {
                if (letterNumberValid.compareAndSet(false, true)) {
                    AnimationUtil.startFadeAnimation(binding.iconEnd, checkIcon, emptyIcon, 200);
                    viewModel.playPag(binding.animationTwo);
                    needTmp = true;
                } else {
                    binding.animationTwo.setProgress(1.0f);
                    binding.animationTwo.flush();
                    binding.animationTwo.setVisibility(View.VISIBLE);
                }
            } else {
                letterNumberValid.set(false);
                binding.iconEnd.setImageDrawable(checkIcon);

                binding.animationTwo.setVisibility(View.INVISIBLE);
                binding.animationThree.setVisibility(View.INVISIBLE);
            }

            // The combined animation plays only in the update where the second check becomes
            // valid. For example, if the count check is already met and letters and numbers now
            // pass, needTmp is true and both flags are set.
            if (needTmp && letterNumberValid.get() && charCountValid.get()) {
                viewModel.playPag(binding.animationThree);
            }

        }
    }

    private void onResetResult(LoginRes loginRes) {
        // Success moves on to the success screen; otherwise loginRes.msg is shown and the user
        // stays on the form.
        if (loginRes.isSuccess()) {
            navController.navigate(NavActionIds.ACTION_TO_SUCCESS);
        } else {
            ToastUtils.getInstance().showToast(getActivity(), loginRes.msg);
        }
    }

    private void onNewPasswordTextChanged(String newPassword) {
        firstPassword = newPassword;
        if (TextUtils.isEmpty(newPassword)) {
            // The container moves between the empty and filled states only when it is not already
            // in the target state, so repeated keystrokes do not restart the transition.
            if (binding.motionContainer.getCurrentState() == NavActionIds.STATE_FILLED) {
                binding.motionContainer.transitionToState(NavActionIds.STATE_EMPTY);
            }
            binding.animationThree.setProgress(0.0f);
            binding.animationThree.flush();
        } else if (binding.motionContainer.getCurrentState() != NavActionIds.STATE_FILLED) {
            binding.motionContainer.transitionToState(NavActionIds.STATE_FILLED);
        }
        // Re-evaluated on every first-field change, so editing the first password after a match
        // disables the button again.
        binding.actionButton.setEnabled(isFormValid());
    }

    private void onConfirmTextChanged(String confirmPassword) {
        // A match with both checks met moves to STATE_EMPTY, plays the confirm animation and
        // enables the button. A match that fails the format checks shows STATE_MISMATCH instead.
        if (matchesFirstPassword(confirmPassword)) {
            if (charCountValid.get() && letterNumberValid.get()) {
                binding.motionContainer.transitionToState(NavActionIds.STATE_EMPTY);
                viewModel.playPag(binding.animationFour);
                binding.actionButton.setEnabled(true);
            } else {
                binding.motionContainer.transitionToState(NavActionIds.STATE_MISMATCH);
                binding.animationFour.setProgress(0.0f);
                binding.animationFour.flush();
                binding.actionButton.setEnabled(false);
            }

        } else {

            if (charCountValid.get() && letterNumberValid.get()) {//密码格式已经符合要求
                // With the format valid, a confirm text that is empty or still shorter than the
                // first password counts as unfinished. For example, with "abc123xy" as the first
                // password, "abc1" is 4 characters against 8, so the container goes to
                // STATE_EMPTY. A non-matching "abc123xz" of 8 characters goes to STATE_SHORT.
                if (TextUtils.isEmpty(confirmPassword)
                        || TextUtils.isEmpty(firstPassword)
                        || confirmPassword.length() < firstPassword.length()
                ) {
                    //二次密码为空或记录的第一次密码为空或二次密码长度小于第一次
                    binding.motionContainer.transitionToState(NavActionIds.STATE_EMPTY);
                } else {
                    //二次密码已经完成输入
                    binding.motionContainer.transitionToState(NavActionIds.STATE_SHORT);
                }
            } else {
                if (TextUtils.isEmpty(confirmPassword)
                        || TextUtils.isEmpty(firstPassword)
                        || confirmPassword.length() < firstPassword.length()
                ) {
                    //二次密码为空或记录的第一次密码为空或二次密码长度小于第一次
                    binding.motionContainer.transitionToState(NavActionIds.STATE_MISMATCH);
                } else {
                    // Format checks not met and the confirm text at least as long as the first
                    // password, without matching.
                    binding.motionContainer.transitionToState(NavActionIds.STATE_LONG);
                }
            }

            // Every non-matching case resets the confirm animation to its first frame and disables
            // the button.
            binding.animationFour.setProgress(0.0f);
            binding.animationFour.flush();
            binding.actionButton.setEnabled(false);
        }
    }
}
