/*
 * Shows the success screen after feedback is sent: one PAG animation plays once, and a done button
 * finishes the host activity. onPreInit loads each asset listed in pagFilePaths into the view
 * model's pagFileMap, skipping paths already present. onViewCreated then looks up the animation in
 * that map and plays a copy of it. If the file is absent from the map, for example because loading
 * failed, the screen shows no animation.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import app.card.binding.FeedbackSuccessBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulesetting.viewmodel.FeedbackSuccessViewModel;

import java.util.HashMap;

import org.libpag.PAGFile;

import listener.OnMultiClickListener;

public class FeedbackSuccessFragment extends BaseMvvmFragment<FeedbackSuccessViewModel> {
    FeedbackSuccessBinding binding;
    /**
     * Asset paths to cache; onViewCreated looks up the same literal path, so the two must match.
     */
    private final String[] pagFilePaths = new String[] { "pag/account_create_success.pag", };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FeedbackSuccessBinding.inflate(inflater, container, false);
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
        // getPagFileMap().getValue() must be a non-null HashMap here. The view gets copyOriginal()
        // rather than the cached PAGFile itself.
        PAGFile pagFile = ((HashMap<String, PAGFile>) viewModel.getPagFileMap().getValue()).get("pag/account_create_success.pag");
        if (pagFile != null) {
            binding.pagView.setComposition(pagFile.copyOriginal());
            // A repeat count of 1 plays the animation a single time.
            binding.pagView.setRepeatCount(1);
            binding.pagView.play();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        binding.doneButton.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                getActivity().finish();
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
        HashMap<String, PAGFile> pagFileMap = (HashMap<String, PAGFile>) viewModel.getPagFileMap().getValue();
        for (String filePath : pagFilePaths) {
            // Paths already cached are skipped, so a view model that already holds the file is not
            // loaded from assets again.
            if (pagFileMap.containsKey(filePath)) {
                continue;
            }
            // Load can return null; such a path is not cached, and onViewCreated then skips
            // playback.
            PAGFile pagFile = PAGFile.Load(getActivity().getAssets(), filePath);
            if (pagFile != null) {
                viewModel.addPAGFile(filePath, pagFile);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

}
