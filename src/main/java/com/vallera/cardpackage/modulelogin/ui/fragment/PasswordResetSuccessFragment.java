/*
 * Shows the screen after a successful password reset, playing one PAG banner animation and
 * offering a button that returns to home. onPreInit loads the banner asset into the view model's
 * PAG cache if it is missing, and onViewCreated reads it from that cache by the same path. If the
 * file could not be loaded, the view is left without a composition and nothing plays.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulelogin.viewmodel.PasswordResetSuccessViewModel;

import java.util.HashMap;

import org.libpag.PAGFile;

import listener.OnMultiClickListener;

import res.NavActionIds;

import app.ui.binding2.PagBannerBinding;

public class PasswordResetSuccessFragment extends BaseMvvmFragment<PasswordResetSuccessViewModel> {
    PagBannerBinding binding;

    /**
     * Path used both as the asset to load and as the key in the view model's PAG cache.
     */
    private final String[] pagPaths = {
            "pag/account_create_success.pag"
    };


    @Override
    protected void onPreInit() {
        super.onPreInit();
        HashMap<String, PAGFile> map = viewModel.getPagFileMap().getValue();
        for (String path : pagPaths) {
            // Skips paths already cached, so the asset is read from disk only once per view model;
            // a failed load is simply not stored.
            if (!map.containsKey(path)) {
                PAGFile file = PAGFile.Load(getActivity().getAssets(), path);
                if (file != null) {
                    viewModel.addPAGFile(path, file);
                }
            }

        }
    }

    @Override
    protected void initData() {
        super.initData();
        binding.actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Pops back to the home destination and keeps that destination on the stack,
                // because inclusive is false.
                navController.popBackStack(NavActionIds.ACTION_TO_HOME, false);
                navController.getBackStackEntry(NavActionIds.ACTION_TO_HOME);
            }
        });
    }


    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    public PasswordResetSuccessViewModel createViewModel() {
        return super.createViewModel();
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
        binding = PagBannerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.contentLayout.setBackground(getBGDrawable());
        PAGFile pagFile = viewModel.getPagFileMap().getValue().get("pag/account_create_success.pag");
        if (pagFile != null) {
            // The view gets its own copyOriginal of the cached file and plays it with a repeat
            // count of 1.
            binding.animationView.setComposition(pagFile.copyOriginal());
            binding.animationView.setRepeatCount(1);
            binding.animationView.play();

        }
    }
}
