/*
 * Runs a payment-settings screen whose switch opens one of two popups over a blurred snapshot of
 * the page, and whose other rows go to passcode reset, passcode change or back. onViewCreated
 * builds the blur helper and both popups, which the click handlers from initData then show.
 * onResume picks the visible card and divider from the pending red point and the cached setPaypwd
 * value, and sets the switch from isUseBiology. Dismissing the password popup calls onResume again
 * so that state is refreshed.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import app.card.binding.SettingsItemBinding;

import app.config.ConfigInfoManager;

import ui.popup.PayPasscodePopup;
import ui.popup.ShareImagePopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.RedPointRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.ViewBlurHelper;
import com.vallera.cardpackage.modulesetting.viewmodel.PaymentSettingViewModel;

import listener.OnMultiClickListener;

/**
 * 支付设置
 */
public class PaymentSettingFragment extends BaseMvvmFragment<PaymentSettingViewModel> {


    SettingsItemBinding binding;

    private ShareImagePopup passwordDialog;
    private PayPasscodePopup biometricDialog;
    private ViewBlurHelper qrCodeHelper;
    /**
     * Set by the first blur; showQrCode skips re-blurring only when it is set and the caller
     * passes false.
     */
    private boolean qrShown = false;


    @Override
    protected void initData() {
        super.initData();
        binding.toggleSwitch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The click puts the switch back to the stored isUseBiology value, then shows the
                // blurred page in icon behind a popup: the PayPasscodePopup when biometrics are
                // off, the ShareImagePopup when they are on.
                if (!UserInfoConfig.getInstance().isUseBiology()) {
                    binding.toggleSwitch.setChecked(false);
                    showQrCode(true);
                    binding.icon.setVisibility(View.VISIBLE);
                    biometricDialog.show();
                } else {
                    binding.toggleSwitch.setChecked(true);
                    showQrCode(true);
                    binding.icon.setVisibility(View.VISIBLE);
                    passwordDialog.show();
                }
            }
        });

        binding.subtitleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens email verification with the cached email and the reset extras, then clears
                // the pay-password red point so the next onResume no longer finds it.
                RouterManger.getInstance().build("/login/EmailVerifyActivity")
                        .withString("key_mail", UserInfoConfig.getInstance().getUserEntity().getEmail())
                        .withInt("KEY_EMAIL_VERIFY_TYPE", 6)
                        .withBoolean("KEY_NEED_PASSWORD", true)
                        .withBoolean("KEY_PASSCODE_RESET_SEND_EMAIL", true)
                        .navigation();
                viewModel.deleteRedPoint(RedPointRes.ID_SET_PAY_PWD);
            }
        });

        binding.divider.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getActivity().finish();
            }
        });

        // Goes to the passcode-change screen with no extras.
        binding.titleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                RouterManger.getInstance().build("/setting/ChangePasscodeActivity").navigation();
            }
        });

    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public PaymentSettingViewModel getViewModel() {
        return super.getViewModel();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending red point takes precedence: left card plus bottom divider. Otherwise
        // setPaypwd 0 shows the left card without the divider, and any other value shows the
        // right card.
        if (ConfigInfoManager.getInstance().findRedPoint(RedPointRes.ID_SET_PAY_PWD) != null) {
            binding.cardLeft.setVisibility(View.VISIBLE);
            binding.cardRight.setVisibility(View.INVISIBLE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            if (UserInfoConfig.getInstance().getUserEntity().setPaypwd == 0) {
                binding.cardLeft.setVisibility(View.VISIBLE);
                binding.cardRight.setVisibility(View.INVISIBLE);
                binding.bottomDivider.setVisibility(View.INVISIBLE);
            } else {
                binding.cardLeft.setVisibility(View.INVISIBLE);
                binding.cardRight.setVisibility(View.VISIBLE);
                binding.bottomDivider.setVisibility(View.INVISIBLE);
            }
        }
        // The switch mirrors the stored biometric preference on every resume, undoing any change a
        // tap made.
        if (!UserInfoConfig.getInstance().isUseBiology()) {
            binding.toggleSwitch.setChecked(false);
        } else {
            binding.toggleSwitch.setChecked(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.container.setBackground(getBGDrawable());
        qrCodeHelper = new ViewBlurHelper(binding.container);
        setupBiometricDialog();
        setupPasswordDialog();
    }

    /**
     * Both callers here pass true, so each switch click blurs the current page again; the qrShown
     * guard only matters for a false argument.
     */
    private void showQrCode(boolean fullQrCode) {
        if (qrShown && !fullQrCode) {
            return;
        }
        qrShown = true;
        // The blurred bitmap is read right after blurView and placed in icon as the popup's
        // backdrop.
        qrCodeHelper.blurView();
        binding.icon.setImageBitmap(qrCodeHelper.getBlurredBitmap());
    }

    private void setupPasswordDialog() {
        // Both popups hang off the container and the view lifecycle owner, and are built again
        // each time onViewCreated runs.
        passwordDialog = new ShareImagePopup(binding.container, getViewLifecycleOwner());
        passwordDialog.setOnDismissListener(this::onPasswordDialogDismissed);
    }

    private void setupBiometricDialog() {
        biometricDialog = new PayPasscodePopup(binding.container, viewModel, getViewLifecycleOwner());
        biometricDialog.setOnDismissListener(this::onBiometricDialogDismissed);
    }

    /**
     * Hiding icon removes the blurred backdrop; calling onResume re-reads the red point, setPaypwd
     * and isUseBiology once the popup closes.
     */
    private void onPasswordDialogDismissed() {
        binding.icon.setVisibility(View.INVISIBLE);
        onResume();
    }

    /**
     * Only the backdrop is hidden here; the cards and switch wait for the next real resume.
     */
    private void onBiometricDialogDismissed() {
        binding.icon.setVisibility(View.INVISIBLE);
    }
}
