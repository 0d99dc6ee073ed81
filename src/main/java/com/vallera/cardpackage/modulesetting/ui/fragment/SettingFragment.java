/*
 * Shows a settings screen whose views come from DetailPanelBinding, inflated in onCreateView and
 * kept in the binding field that the other callbacks read. initData fills the account header from
 * UserInfoConfig's user entity, builds the logout confirmation popup and gives each action row a
 * router path to open. onResume refreshes two indicator views from ConfigInfoManager's red point
 * entries and writes the current region into the footer. Every step after inflation goes through
 * binding, so each of them depends on onCreateView having run first.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import app.card.binding.DetailPanelBinding;
import app.config.ConfigInfoManager;
import imageloader.ImageLoader;
import listener.OnMultiClickListener;
import app.popup.ConfirmPopup;
import resources.RString;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.RedPointRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulesetting.viewmodel.SettingViewModel;

public class SettingFragment extends BaseMvvmFragment<SettingViewModel> {

    /**
     * Created in initData. Its own button callbacks call back into it to dismiss it, and the
     * captionText click shows it, so it must be assigned before either can run.
     */
    private ConfirmPopup logoutDialog;

    /**
     * Read once, when the fragment object is constructed, so it keeps the region from that moment
     * and does not follow later region changes.
     */
    private String currentAccount = ConfigInfoManager.getInstance().getRegion();
    /**
     * Has the OnClickListener shape, so it can be passed as a method reference for the spacer
     * click. It finishes the host activity, which closes this screen along with it.
     */
    private void finishPage(View view) {
        getActivity().finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the exact loginType "facebook" shows the email badge and avatar. Any other type,
        // including null, shows the user name text instead.
        if(!"facebook".equals(UserInfoConfig.getInstance().getUserEntity().loginType)) {
            binding.titleText.setText(UserInfoConfig.getInstance().getUserEntity().userName);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.iconImage.setVisibility(View.GONE);
            binding.badgeText.setVisibility(View.GONE);
        }else {
            binding.badgeText.setText(UserInfoConfig.getInstance().getUserEntity().email);
            ImageLoader.getInstance().loadImage(getContext(),binding.iconImage,UserInfoConfig.getInstance().getUserEntity().avatar);
            binding.subtitleText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.badgeText.setVisibility(View.VISIBLE);
        }

        // getViewLifecycleOwner() throws IllegalStateException if no view exists yet, so initData
        // has to run after the view is created. The first callback only dismisses the popup. The
        // second dismisses it and then calls viewModel.logout().
        logoutDialog = new ConfirmPopup(binding.contentLayout,
                getViewLifecycleOwner(),
                getActivity().getString(RString.logoutTitle),
                getActivity().getString(RString.cancelButton),
                getActivity().getString(RString.confirmButton),
                new ConfirmPopup.PopupCallback() {
                    @Override
                    public void onAction(PopupWindow popup) {
                        logoutDialog.dismiss();
                    }
                },
                new ConfirmPopup.PopupCallback() {
                    @Override
                    public void onAction(PopupWindow popup) {
                        logoutDialog.dismiss();
                        viewModel.logout();
                    }
                });
        binding.spacer.setOnClickListener(this::finishPage);
        binding.captionText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                logoutDialog.show();
            }
        });
        binding.secondAction.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each row opens its screen only by a router path string and passes no extras.
                RouterManger.getInstance().build("/setting/AccountPasswordActivity").navigation();
            }
        });

        binding.fourthAction.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterManger.getInstance().build("/setting/PaymentSettingActivity").navigation();
            }
        });

        binding.sixthAction.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterManger.getInstance().build("/setting/PermissionActivity").navigation();
            }
        });

        binding.firstAction.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterManger.getInstance().build("/setting/AboutActivity").navigation();
            }
        });

        binding.thirdAction.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterManger.getInstance().build("/setting/FeedbackActivity").navigation();
            }
        });

        binding.fifthAction.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterManger.getInstance().build("/setting/ChangeRegionActivity").navigation();
            }
        });
    }

    /**
     * These lifecycle and setup overrides only delegate to the base class and add no behaviour.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public SettingViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * Assigned in onCreateView and read by initData, onResume and onViewCreated. A new view
     * inflation replaces it.
     */
    DetailPanelBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DetailPanelBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides dividerTop when there is no red point entry for the login-password id and shows it
        // when there is one. The check runs again on every resume, so an entry removed on another
        // screen, as AccountPasswordViewModel.deleteRedPoint does, takes effect when the user
        // returns.
        if(ConfigInfoManager.getInstance().findRedPoint(RedPointRes.ID_SET_LOGIN_PWD) == null){
            binding.dividerTop.setVisibility(View.GONE);
        }else{
            binding.dividerTop.setVisibility(View.VISIBLE);
        }
        // Does the same for the pay-password id, using indicatorE.
        if(ConfigInfoManager.getInstance().findRedPoint(RedPointRes.ID_SET_PAY_PWD) == null){
            binding.indicatorE.setVisibility(View.GONE);
        }else{
            binding.indicatorE.setVisibility(View.VISIBLE);
        }
        ConfigInfoManager.getInstance().getRegion().equals(currentAccount);

        // The region is read again on each resume, so a region changed on another screen shows up
        // when the user comes back.
        binding.footerText.setText(ConfigInfoManager.getInstance().getRegion());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.contentLayout.setBackground(getBGDrawable());
    }
}
