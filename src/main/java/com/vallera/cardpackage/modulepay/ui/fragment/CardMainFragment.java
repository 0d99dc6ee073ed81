/*
 * Entry frame for the card module: it applies the shared background and, once its view exists,
 * immediately navigates to the start destination through cardMainStartAction.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import res.ViewIds;

import app.ui.binding.FrameBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulepay.viewmodel.CardMainViewModel;

public class CardMainFragment extends BaseMvvmFragment<CardMainViewModel> {

    private FrameBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentFrame.setBackground(getBGDrawable());
        // Runs on every onViewCreated, so recreating this view fires the start action again.
        navController.navigate(ViewIds.cardMainStartAction);
    }
}
