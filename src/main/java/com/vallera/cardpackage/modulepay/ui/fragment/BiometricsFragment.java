/*
 * Shows a one-shot fingerprint animation and runs a two-step biometric enrolment. The action
 * button asks the view model for a biometric token, startBiometrics passes that token into the
 * platform biometric step, and handleBiometricResult stores the outcome and closes the activity.
 * Both steps talk to this fragment only through two LiveData values observed in initListeners and
 * released in onDestroy. The animation file is loaded in onPreInit into the view model's map, and
 * initViews reads it back from there under the same asset path.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import res.ViewIds;

import databinding.FeatBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.model.BiometricModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulepay.model.response.BioidentificationRes;
import com.vallera.cardpackage.modulepay.viewmodel.BiometricsViewModel;

import org.libpag.PAGFile;

import listener.OnMultiClickListener;

public class BiometricsFragment extends BaseMvvmFragment<BiometricsViewModel> {

    /**
     * Assigned in onCreateView; every other method dereferences it, so they all need the view to
     * exist first.
     */
    FeatBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not by the inflater.
        binding = FeatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        super.initData();

        binding.actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Only starts the request; its response arrives through getBioidentificationRes
                // and reaches startBiometrics via the observer registered in initListeners.
                viewModel.requestBio();
            }
        });

        binding.titleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Closes the whole activity without consulting the navigation back stack, unlike
                // the top-space handler below.
                getActivity().finish();
            }
        });

        binding.topSpace.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The activity is finished only when navController.navigateUp() returns false.
                if (!navController.navigateUp()) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // Both observers use the fragment itself as lifecycle owner, which is why onDestroy
        // removes them explicitly.
        super.initListeners();

        /*
            监听 BiometricsViewModel 的生物识别的返回结果
         */
        viewModel.getBiometricModel().observe(this, biometricModel -> handleBiometricResult((BiometricModel) biometricModel));

        /*
            监听 BiometricsViewModel 的生物识别Token
            请求生物识别
         */
        viewModel.getBioidentificationRes().observe(this, bioidentificationRes -> startBiometrics(bioidentificationRes));
    }

    @Override
    protected void onPreInit() {
        /*
            主要用来进行PAG文件的加载
         */
        PAGFile funSetPageAnimationFile = PAGFile.Load(getActivity().getAssets(), "pag/fingerprint_check.pag");
        // A null result from PAGFile.Load means nothing is stored, and initViews then finds no
        // entry and skips the animation.
        if (funSetPageAnimationFile != null) {
            viewModel.addPAGFile("pag/fingerprint_check.pag", funSetPageAnimationFile);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Looked up by the exact asset path used in onPreInit, so the animation appears only if
        // onPreInit stored the file under that key first.
        PAGFile pagFile = viewModel.getPagFileMap().getValue().get("pag/fingerprint_check.pag");
        if (pagFile != null) {
            binding.pagView.setComposition(pagFile);
            // A repeat count of 1 plays the animation a single time and leaves it on its last
            // frame.
            binding.pagView.setRepeatCount(1);
            binding.pagView.play();
        }
    }

    //region 数据处理

    //region 页面特有的数据处理

    //region 生物识别,发起生物识别请求
    private void startBiometrics(BioidentificationRes bioidentificationRes) {
        // An unsuccessful response is ignored, leaving the user on the screen to press the button
        // again.
        if (bioidentificationRes.isSuccess()) {
            // The token is read from the LiveData's current value rather than from the parameter.
            viewModel.biometrics(getActivity(), viewModel.getBioidentificationRes().getValue().data.biologyToken);
        }
    }
    //endregion

    //region 生物识别的返回
    private void handleBiometricResult(BiometricModel biometricModel) {
        // Only errorCode 0 is handled; any other code leaves the screen open with no message.
        if (biometricModel.errorCode == 0) {
            ToastUtils.getInstance().showToast(getActivity(), "success", 500);
            // setBiology is set on the cached user before saveUser, so the saved entity carries the
            // new value.
            UserInfoConfig.getInstance().getUserEntity().setBiology = 1;
            UserInfoConfig.getInstance().saveUser(UserInfoConfig.getInstance().getUserEntity());
            // Token and IV from the biometric step are persisted together, alongside the user
            // entity saved just above.
            UserInfoConfig.getInstance().saveBio(biometricModel.biometricToken, biometricModel.biometricIV);
            getActivity().finish();
        }
    }
    //endregion

    //endregion
    //endregion

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.contentMotion.setBackground(getBGDrawable());
        binding.contentMotion.transitionToState(ViewIds.biometricsState);
        // Progress 1.0 is the end of the transition, so the layout is shown in the biometrics
        // state from the start.
        binding.contentMotion.setProgress(1.0F);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 移除这一页面中的ViewModel的监听(生物识别的Token, 生物识别的返回结果)
        viewModel.getBioidentificationRes().removeObservers(this);
        // Both LiveData values are released here, so a later fragment instance adds its own
        // observers instead of stacking on these.
        viewModel.getBiometricModel().removeObservers(this);
    }
}
