/*
 * Plays a one-time PAG animation from the assets when the view is created, then navigates on.
 * onViewCreated loads the file, sets the composition and an end listener, and then starts playback
 * at zoom scale. When the animation ends, this fragment is popped from the back stack and the
 * navigation target is opened, so going back from the target does not replay the animation.
 */
package com.vallera.cardpackage.modulemain.ui.fragment;

import app.binding.PagAnimationBinding;

import res.ResourceIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulemain.viewmodel.WelcomeViewModel;

import org.libpag.PAGFile;
import org.libpag.PAGScaleMode;
import org.libpag.PAGView;

public class CardsExtendFragment extends BaseMvvmFragment<WelcomeViewModel> {
    /**
     * The pop runs before the navigate, so the target takes this fragment's place rather than
     * sitting on top of it.
     */
    private void onPagFinished() {
        // 这里执行动画结束后的代码
        navController.popBackStack();
        navController.navigate(ResourceIds.nav_target);
    }

    PagAnimationBinding binding;

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    private void loadAnimation() {
        onPreInit();
        // Load returns null when the asset cannot be read; the block is then skipped, and
        // startAnimation still makes the empty view visible and calls play.
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), "pag/cards_extend.pag");
        if (pagFile!=null) {
            binding.animationView.setComposition(pagFile.copyOriginal());
            // A repeat count of 1 plays the animation once, and that single pass ends in
            // onAnimationEnd.
            binding.animationView.setRepeatCount(1);
            // Playback is reset to the first frame, and flush draws it right away.
            binding.animationView.setProgress(0);
            binding.animationView.flush();

            binding.animationView.setComposition(pagFile.copyOriginal());

                /**
                 * 添加 PAG 动画监听
                 */
                binding.animationView.addListener(new PAGView.PAGViewListener() {
                    @Override
                    public void onAnimationStart(PAGView view) {
                    }

                    @Override
                    public void onAnimationEnd(PAGView view) {
                        // 动画结束时的代码
                        onPagFinished();

                    }

                    @Override
                    public void onAnimationCancel(PAGView view) {
                    }

                    @Override
                    public void onAnimationRepeat(PAGView view) {
                    }

                    @Override
                    public void onAnimationUpdate(PAGView view) {
                    }
                });

        }
    }

    private void startAnimation() {
        binding.animationView.setTag(Boolean.TRUE);
        // Zoom scaling fills the view while keeping the aspect ratio, and may crop the edges.
        binding.animationView.setScaleMode(PAGScaleMode.Zoom);
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.play();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

    }

    @Override
    public WelcomeViewModel createViewModel() {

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



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PagAnimationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The load must come before the start, so the composition and the end listener exist when
        // play is called.
        loadAnimation();
        startAnimation();

    }

}
