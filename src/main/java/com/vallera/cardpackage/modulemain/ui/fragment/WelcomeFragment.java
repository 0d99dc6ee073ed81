/*
 * Shows a splash animation loaded from a PAG asset and, once it has played through, opens either
 * the login screen or the main screen depending on whether a cached user has a token, then
 * finishes the host activity. onCreateView inflates the binding, and onViewCreated then runs
 * loadSplashAnimation, which sets the composition and attaches the end listener, followed by
 * configurePagView, which starts playback. The binding field is the state the steps share, so both
 * setup methods depend on onCreateView having run first. If the asset cannot be loaded, no end
 * listener is attached and the fragment never navigates by itself.
 */
package com.vallera.cardpackage.modulemain.ui.fragment;

import app.binding.PagViewBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulemain.viewmodel.WelcomeViewModel;

import com.vallera.cardpackage.modulebaselib.db.entity.UserEntity;

import org.libpag.PAGFile;
import org.libpag.PAGScaleMode;
import org.libpag.PAGView;

public class WelcomeFragment extends BaseMvvmFragment<WelcomeViewModel> {
    /**
     * Assigned in onCreateView and read by the setup methods, so it is only usable between view
     * creation and view destruction.
     */
    PagViewBinding binding;

    /**
     * 加载启动动画
     */
    private void loadSplashAnimation() {

        // 预加载
        onPreInit();

        // 加载PAG文件
        PAGFile pagFile = PAGFile.Load(
                this.getContext().getAssets(),
                "pag/splash_pag.pag"
        );

        // Load yields null when the asset cannot be read; returning here skips both the
        // composition and the listener that drives navigation.
        if (pagFile == null) {
            return;
        }
        // A repeat count of 1 plays the animation once, so onAnimationEnd fires after a single
        // pass; progress 0 and flush render from the first frame.
        binding.pagView.setComposition(pagFile.copyOriginal());
        binding.pagView.setRepeatCount(1);
        binding.pagView.setProgress(0);
        binding.pagView.flush();
        binding.pagView.setComposition(pagFile.copyOriginal());
        binding.pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(@NonNull PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(@NonNull PAGView pagView) {
                // This is the only listener callback that does anything; start, cancel, repeat and
                // update are ignored.
                navigateAfterSplash();
            }

            @Override
            public void onAnimationCancel(@NonNull PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(@NonNull PAGView pagView) {

            }

            @Override
            public void onAnimationUpdate(@NonNull PAGView pagView) {

            }
        });
    }

    /**
     * 配置PAG视图
     */
    private void configurePagView() {
        // Zoom scales the animation to fill the view while keeping its aspect ratio, cropping what
        // overflows.
        binding.pagView.setScaleMode(PAGScaleMode.Zoom);

        binding.pagView.setTag(true);
        binding.pagView.setVisibility(View.VISIBLE);
        // Runs after loadSplashAnimation in onViewCreated, so the composition is already set when
        // play starts.
        binding.pagView.play();
    }

    /**
     * 播放完成后的导航逻辑
     */
    private void navigateAfterSplash() {
        // 检查用户缓存
        UserEntity userEntity = UserInfoConfig.getInstance().getUserEntity();
        RouterManger.Builder builder;
        // A missing user or an empty token both count as logged out; an entity without a token is
        // deleted so it is not picked up again.
        if (userEntity == null || TextUtils.isEmpty(userEntity.token)) {
            // 清除可能的无效缓存
            if (userEntity != null) {
                UserInfoConfig.getInstance().delUser(userEntity);
            }
            builder = RouterManger.getInstance().build("/login/LoginActivity");

        } else {
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing main activity in the task and clears the
            // activities above it.
            builder = RouterManger.getInstance().build("/main/CTIMainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        builder.navigation();
        // Finishing the host after navigating removes the splash from the back stack; getActivity
        // is null if the fragment is already detached, so the check avoids a crash.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * This and the overrides below only delegate to the base class and add no behaviour.
     */
    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PagViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Loading must come before configuring, because play needs the composition that
        // loadSplashAnimation sets.
        super.onViewCreated(view, savedInstanceState);
        // 加载动画
        loadSplashAnimation();
        // 配置
        configurePagView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public WelcomeViewModel createViewModel() {
        return super.createViewModel();
    }
}
