/*
 * Drives a contact-entry screen inside one MotionLayout, moving between phone entry, email entry,
 * code input and code error states in response to clicks and text changes. Text watchers on the
 * password and account fields send each edit to the view model's checkContactInfo, and the
 * observed validity result turns the cancel and submit buttons on or off. Typing in the account
 * field also rebuilds an email suggestion list from the view model's candidate addresses. Submit
 * asks the view model to send an email verification, and a successful observed response navigates
 * to email verification with the entered address and token. A 60-second timer drives the resend
 * label on titleText and is cancelled when the view is destroyed.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import app.ui.binding2.LoginFormBinding;

import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ColorUtils;
import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulebaselib.utils.DropDownUtil;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulelogin.model.ContactInfo;
import com.vallera.cardpackage.modulelogin.ui.widget.AutoCompleteTextViewEx;
import com.vallera.cardpackage.modulelogin.viewmodel.AddContactViewModel;

import listener.OnMultiClickListener;

import res.ColorRes;
import res.DrawableRes;
import res.LayoutIds;
import res.LoginStrings;
import res.NavActionIds;

public class AddContactFragment extends BaseMvvmFragment<AddContactViewModel> {
    public static final String TAG = AddContactFragment.class.getSimpleName();

    LoginFormBinding binding;

    /**
     * Created in initData and kept in a field; it owns the suggestion adapter that the drop-down
     * show listener reads.
     */
    private TextWatcher emailSuggestWatcher = null;


    /**
     * Runs on every change of amountInput. Only input of exactly six characters is compared, and
     * if it differs from the fixed value the container moves to the code error state and the field
     * is flagged. Any other length clears a set error flag and returns to code input, so deleting
     * one character after an error restores the normal state. A six-character match changes
     * nothing.
     */
    private void onVerifyCodeChanged(String data, int sourceType, String busParam) {
        if (!TextUtils.isEmpty(data) && data.length() == 6) {
            if (!data.equals("888888")) {
                binding.motionContainer.transitionToState(NavActionIds.state_code_error);
                binding.amountInput.setError(true);
            }
        } else {
            if (binding.amountInput.isError()) {
                binding.amountInput.setError(false);
                binding.motionContainer.transitionToState(NavActionIds.state_code_input);
            }
        }
    }


    /**
     * Sends each edit of passwordInput to the view model as the first ContactInfo field, with the
     * second left null; the answer comes back through getCheckContactValid, observed in
     * initListeners.
     */
    private final TextWatcher contactWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.checkContactInfo(new ContactInfo(s.toString(), null));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Built in initData and started only by startCountdown; onDestroyView cancels it so ticks stop
     * writing to the binding once the view is gone.
     */
    private CountDownTimer countdownTimer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LoginFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.motionContainer.setBackground(getBGDrawable());
    }

    private void handleEmailRegisterResult(LoginRes loginRes) {

        // null is the reset below, once a success has been handled: nothing to show. An
        // unsuccessful response ends here with the server's message and no navigation.
        if (loginRes == null) {
            return;
        }
        if (!loginRes.isSuccess()) {
            ToastUtils.getInstance().showToast(getActivity(), loginRes == null ? UiUtils.getStringById(LoginStrings.request_failed) : loginRes.msg);
            return;
        }

        // The address is read from accountInput when the response arrives, not captured when
        // submit was pressed.
        Bundle args = new Bundle();
        args.putString("key_mail", binding.accountInput.getText().toString());
        args.putString("KEY_VERIFY_TOKEN", loginRes.data.verify_token);
        args.putBoolean("KEY_NEED_PASSWORD", true);
        args.putInt("KEY_EMAIL_VERIFY_TYPE", 1);
        navController.navigate(NavActionIds.action_to_email_verify, args);

        // LiveData hands its last value to every new observer, so without this reset, observing
        // again on a recreated view would deliver the same success and navigate a second time.
        viewModel.getEmailRegisterRes().setValue(null);
    }

    @Override
    protected void initData() {
        super.initData();

        // Only logs the id of each completed state; no transition changes behaviour here.
        binding.motionContainer.setTransitionListener(new MotionLayout.TransitionListener() {

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i2, float v) {
            }

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {

                Log.d(TAG, "click continue, currentId:" + i);

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {
            }
        });

        binding.subtitleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                binding.motionContainer.transitionToState(NavActionIds.state_phone_entry);
            }
        });


        // Caps passwordInput at 12 characters, so checkContactInfo never receives longer typed
        // text from it.
        binding.passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

        // Stays disabled until updateContactButtons reports a valid phone.
        binding.cancelButton.setEnabled(false);


        binding.cancelButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                binding.motionContainer.transitionToState(NavActionIds.state_code_input);
                binding.passwordInput.clearFocus();
            }
        });


        binding.passwordInput.addTextChangedListener(contactWatcher);

        // Focus moves to accountInput further down in this method, so this request holds only
        // until then.
        binding.amountInput.requestFocus();

        // Counts 60 seconds in 1-second ticks; each tick shows whole seconds left by integer
        // division, so 42,700 ms left reads as 42s. onFinish makes titleText clickable again and
        // switches it to the resend text and enabled colour.
        countdownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                binding.titleText.setText(ActivityUtils.getString(LoginStrings.resend_countdown) + " " + millisUntilFinished / 1000 + "s");
            }

            public void onFinish() {
                binding.titleText.setFocusable(true);
                binding.titleText.setClickable(true);
                binding.titleText.setText(ActivityUtils.getString(LoginStrings.resend_code));
                binding.titleText.setTextColor(ColorUtils.getColorSafe(ColorRes.text_enabled));
                cancel();
            }

        };

        binding.overlay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getActivity().finish();
            }
        });


        // startCountdown makes the label unclickable, so the countdown cannot be restarted until
        // onFinish re-enables it.
        binding.titleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startCountdown();
            }
        });

        // Routes the amount field's edits to onVerifyCodeChanged; sourceType and busParam are
        // passed on but not read there.
        binding.amountInput.setOnTextChangeListener((data, sourceType, busParam) -> {
            AddContactFragment.this.onVerifyCodeChanged(data, sourceType, busParam);
        });

        emailSuggestWatcher = new TextWatcher() {
            // Replaced on each edit; the show listener reads this field rather than a captured
            // copy, so it always works on the newest list.
            private ArrayAdapter suggestAdapter = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation of the account text as the second ContactInfo field runs before the
                // '@' check, so it happens on every edit.
                viewModel.checkContactInfo(new ContactInfo(null, s.toString()));
                SpannableString ss[] = new SpannableString[viewModel.candidateAddress.length];
                // Once the text holds '@', no new list is built and the adapter from the last edit
                // without '@' stays in place.
                if (s.toString().indexOf('@') >= 0) {
                    return;
                }

                int i = 0;
                for (String address : viewModel.candidateAddress) {
                    SpannableString ssTemp = new SpannableString(s.toString() + "@" + address);
                    ss[i++] = ssTemp;
                    ssTemp.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssTemp.setSpan(new StyleSpan(Typeface.NORMAL), s.length(), ssTemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                suggestAdapter = new ArrayAdapter(AddContactFragment.this.getContext(), LayoutIds.item_email_suggestion, ss);
                binding.accountInput.setAdapter(suggestAdapter);

                // Re-registered on every edit; on show it skips a missing or empty adapter and
                // otherwise calls fitDropDownHeight with 4 and a 38 dp value converted to pixels.
                binding.accountInput.setOnShowWindowListener(new AutoCompleteTextViewEx.OnShowWindowListener() {

                    @Override
                    public void onShow() {
                        if (suggestAdapter == null || suggestAdapter.getCount() == 0)
                            return;
                        DropDownUtil.fitDropDownHeight(binding.accountInput, 4, new DisplayHelper().dpToPx(38.0F));
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


        binding.accountInput.addTextChangedListener(emailSuggestWatcher);

        // Sends the current account text; the response arrives through getEmailRegisterRes and is
        // handled by handleEmailRegisterResult.
        binding.submitButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                viewModel.sendEmailVerify(binding.accountInput.getText().toString());
            }
        });


        binding.hintText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                binding.motionContainer.transitionToState(NavActionIds.state_email_entry);
            }
        });

        binding.accountInput.setDropDownBackgroundResource(DrawableRes.bg_dropdown);

        // Gives accountInput focus and asks the input method to show the keyboard; the window soft
        // input mode set below keeps it visible.
        binding.accountInput.setFocusable(true);
        binding.accountInput.requestFocus();
        binding.accountInput.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(getView(), InputMethodManager.SHOW_FORCED);

        // Stays disabled until updateContactButtons reports a valid email.
        binding.submitButton.setEnabled(false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        binding.overlay.clearFocus();

    }

    /**
     * Shows the full 60s at once, before the timer's first tick, greys the label and turns off its
     * clicks until onFinish. Needs initData to have created countdownTimer first.
     */
    private void startCountdown() {
        binding.titleText.setTextColor(ColorUtils.getColorSafe(ColorRes.text_disabled));
        binding.titleText.setText(ActivityUtils.getString(LoginStrings.resend_countdown) + " 60s");
        binding.titleText.setFocusable(false);
        binding.titleText.setClickable(false);
        countdownTimer.start();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewModel.getCheckContactValid().observe(getViewLifecycleOwner(), contactInfo -> updateContactButtons(contactInfo));
        // The watchers fire only on changes, so text already present when listeners are set, for
        // example restored after the view is recreated, is checked here once so the buttons match
        // it.
        String password = binding.passwordInput.getText().toString();
        if (!TextUtils.isEmpty(password)) {
            viewModel.checkContactInfo(new ContactInfo(password, null));
        }

        String accountInput = binding.accountInput.getText().toString();
        if (!TextUtils.isEmpty(accountInput)) {
            viewModel.checkContactInfo(new ContactInfo(null, accountInput));
        }


        // Bound to the view lifecycle owner, so responses are delivered only while the view
        // exists.
        viewModel.getEmailRegisterRes().observe(this.getViewLifecycleOwner(), loginRes -> {
            handleEmailRegisterResult(loginRes);
        });
    }

    /**
     * Called for every validity result. Phone and email are judged separately: a valid phone
     * enables cancelButton and writes the phone label, a valid email enables submitButton, and
     * each invalid case disables its button.
     */
    private void updateContactButtons(ContactInfo contactInfo) {
        if (contactInfo == null) {
            return;
        }


        if (contactInfo.isPhoneValid()) {
            binding.cancelButton.setEnabled(true);
            String phoneBy = getString(LoginStrings.phone_prefix_text);
            String phoneNumberText = binding.labelFirst.getText().toString() + " " + contactInfo.getPhoneNumber();
            SpannableString phoneBySp = new SpannableString(phoneBy + " " + phoneNumberText);
            // Bold starts after the prefix and its joining space, so a 2-character prefix puts the
            // start at index 3, and runs to the end over the labelFirst text and number.
            phoneBySp.setSpan(new StyleSpan(Typeface.BOLD), phoneBy.length() + 1, phoneBySp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.labelSixth.setText(phoneBySp);
        } else {
            binding.cancelButton.setEnabled(false);
        }


        if (contactInfo.isEmailAddressValid()) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Repeats the focus setup that initData also applies to accountInput.
        binding.accountInput.setFocusable(true);
        binding.accountInput.requestFocus();
        binding.accountInput.setFocusableInTouchMode(true);
    }

    @Override
    public AddContactViewModel createViewModel() {
        return (AddContactViewModel) super.createViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initData created the timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view lifecycle owner is no longer available once the view is gone
        if (getView() != null) {
            viewModel.getCheckContactValid().removeObservers(getViewLifecycleOwner());
        }

    }
}
