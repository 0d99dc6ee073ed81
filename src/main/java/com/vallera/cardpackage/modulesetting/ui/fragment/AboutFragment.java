/*
 * Builds the About screen from the CardActionsBinding layout. onCreateView inflates the layout,
 * onViewCreated sets the background, and initData fills in the app name and version, chooses which
 * version row is visible and wires every click. Four buttons open the same web page route, each
 * with its own endpoint URL, and the divider closes the host activity. The caption row opens an
 * update dialog that is kept in a field, so repeated taps reuse one instance.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import app.card.binding.CardActionsBinding;
import listener.OnMultiClickListener;
import app.config.ConfigInfoManager;
import resource.RString;
import dialog.UpdateDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.AppInfoUtils;
import com.vallera.cardpackage.modulesetting.viewmodel.AboutViewModel;

/**
 * Fragment: 关于 (About)
 * 负责“版本信息”、“使用条款”、“隐私政策”等。
 */
public class AboutFragment extends BaseMvvmFragment<AboutViewModel> {

    /**
     * Created by showUpdateDialog on the first tap from the config present at that moment, then
     * reused on every later tap.
     */
    private UpdateDialog updateDialog;

    CardActionsBinding binding;

    @Override
    public AboutViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = CardActionsBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }

    /**
     * 退出界面
     * @param v The view that was clicked.
     */
    private void finishActivity(View v) {
        // Finishes the whole host activity, not just this fragment; initData binds it to the
        // divider view.
        getActivity().finish();
    }

    /**
     * 显示更新对话框 - Show Update Dialog
     * 
     * 弹窗提示：展示版本更新弹窗
     */
    private void showUpdateDialog() {
        // 获取配置信息
        ConfigInfoEntity configInfoEntity = (ConfigInfoEntity) ConfigInfoManager
                .getInstance()
                .getConfigInfoLiveData()
                .getValue();
        // 如果配置存在，则显示更新对话框（对话框只创建一次）
        if (configInfoEntity != null) {
            // This point is reached only with a non-null config, so a tap while the config
            // LiveData has no value shows nothing. The dialog is built once, so config values that
            // arrive later are not passed to it.
            if (updateDialog == null) {
                updateDialog = new UpdateDialog(configInfoEntity, true);
            }
            // Shown on the parent fragment manager, which owns this fragment, with an empty tag.
            updateDialog.showDialog(getParentFragmentManager(), "");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and uses the base class's getBGDrawable for the root
        // background.
        binding.contentRoot.setBackground(getBGDrawable());
    }

    @Override
    protected void initData() {
        super.initData();
        binding.divider.setOnClickListener(this::finishActivity);
        // String.format would print a null version as the text "null", so null is turned into an
        // empty string first.
        String versionName = AppInfoUtils.getVersionName(getContext());
        versionName = versionName == null ? "" : versionName;

        // Produces "<app name> <version>" separated by one space; when the version is empty the
        // text ends with a trailing space.
        String bottomMsg = String.format("%s %s", getContext().getString(RString.appName), versionName);
        binding.subtitleText.setText(bottomMsg);
        // Called after the subtitle is set; its return value is not used here.
        AppInfoUtils.checkAppInfo(getContext());

        // When requestNetwork(false) returns true, the clickable captionText and the separator are
        // shown and valueText is hidden; otherwise it is the reverse. INVISIBLE keeps the space of
        // the hidden views, so the row does not shift between the two cases.
        if (ConfigInfoManager.getInstance().requestNetwork(false)) {
            binding.valueText.setVisibility(View.INVISIBLE);
            binding.captionText.setVisibility(View.VISIBLE);
            binding.separator.setVisibility(View.VISIBLE);
        } else {
            binding.valueText.setVisibility(View.VISIBLE);
            binding.captionText.setVisibility(View.INVISIBLE);
            binding.separator.setVisibility(View.INVISIBLE);
        }

        // 使用条款
        binding.buttonFourth.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Every button here goes to the same web activity route and differs only in the
                // EXTRA_WEB_URL value it passes.
                RouterManger.getInstance().build("/login/UserPrivacyProtocolWebActivity")
                        .withString("EXTRA_WEB_URL", ApiEndpoints.termsOfUseUrl)
                        .navigation();
            }
        });
        // 隐私政策
        binding.buttonThird.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                RouterManger.getInstance().build("/login/UserPrivacyProtocolWebActivity")
                        .withString("EXTRA_WEB_URL", ApiEndpoints.privacyPolicyUrl)
                        .navigation();
            }
        });
        //开源协议
        binding.buttonSecond.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                RouterManger.getInstance().build("/login/UserPrivacyProtocolWebActivity")
                        .withString("EXTRA_WEB_URL", ApiEndpoints.openSourceLicenseUrl)
                        .navigation();
            }
        });
        // 使用条款
        binding.buttonFirst.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                RouterManger.getInstance().build("/login/UserPrivacyProtocolWebActivity")
                        .withString("EXTRA_WEB_URL", ApiEndpoints.termsOfUseUrl)
                        .navigation();
            }
        });

        // 版本检测
       binding.captionText.setOnClickListener(new OnMultiClickListener() {
           @Override
           public void onMultiClick(View view) {
               // Reachable only when captionText is visible, which means requestNetwork(false)
               // returned true in the branch above.
               showUpdateDialog();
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
    public void onDestroy() {
        super.onDestroy();
    }
}
