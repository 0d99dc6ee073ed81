/*
 * Plays a success animation after an account is created, then opens the main activity with
 * CLEAR_TOP and finishes the current one, either after a three-second countdown or at once when
 * the button is tapped. The animation files are loaded into the view model's map by onPreInit and
 * played from there. The countdown runs on a private Handler subclass driven by three message
 * codes, which reports each tick to a listener that rewrites the footer text. onDestroyView drops
 * all pending messages, so no redirect fires after the view is gone.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding2.PagCardBinding;

import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulelogin.viewmodel.FbAccountCreatedViewModel;

import java.util.HashMap;

import org.libpag.PAGFile;

import listener.OnMultiClickListener;

public class FacebookAccountCreatedFragment extends BaseMvvmFragment<FbAccountCreatedViewModel> {
    PagCardBinding binding;
    /**
     * onPreInit loads only names that are not yet keys in the view model's map, so each file is
     * read from assets at most once per map.
     */
    private final String[] pagFileNames = {"pag/account_create_success.pag",};
    private static final String TAG = "FacebookAccountCreatedFragment";
    private CountDownHandler countDownHandler;

    @Override
    protected void initData() {
        super.initData();
        binding.contentLayout.setBackground(getBGDrawable());
        // BaseMvvmFragment has already run onPreInit, so the file is loaded.
        PAGFile compose = viewModel.getPagFileMap().getValue().get("pag/account_create_success.pag");
        if(compose!=null){
            binding.animationView.setComposition(compose);
            binding.animationView.setRepeatCount(1);
            binding.animationView.play();
        }
        // Calling it again loads only files the containsKey check finds missing, so names already
        // in the map are not reloaded.
        onPreInit();
        binding.actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Cancelling first stops the pending ticks, so the automatic redirect does not
                // start a second navigation after this tap.
                countDownHandler.cancel();
                RouterManger.getInstance().build("/main/CTIMainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                getActivity().finish();
            }
        });
        binding.footerText.setText("Redirecting in 3 seconds…");
        // The footer is rewritten on each tick: 3, 2, 1, then 0 seconds, followed by the redirect.
        countDownHandler = new CountDownHandler(3000, 1000, new CountDownListener() {
            @Override
            public void onFinish() {
                RouterManger.getInstance().build("/main/CTIMainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                getActivity().finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                binding.footerText.setText("Redirecting in " + millisUntilFinished / 1000 + " seconds…");
            }
        });
        countDownHandler.start();
    }

    @Override
    protected void onPreInit() {
        Log.e(TAG, "loadPictures");
        HashMap<String, PAGFile> pagFileMap = viewModel.getPagFileMap().getValue();
        for (String name : pagFileNames) {
            if (!pagFileMap.containsKey(name)) {
                PAGFile compose = PAGFile.Load(getActivity().getAssets(), name);
                if (compose != null) {
                    viewModel.addPAGFile(name, compose);
                }
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagCardBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        if (countDownHandler != null) {
            // A null token removes every pending callback and message, including the next
            // scheduled tick.
            countDownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }








    /**
     * A countdown driven by messages: 0 starts ticking, 1 removes any pending tick, and 2 is one
     * tick that reschedules itself until the time runs out.
     */
    private static class CountDownHandler extends Handler {

        private final long intervalMs;
        private long millisInFuture;
        private CountDownListener listener;
        public CountDownHandler(long millisInFuture, long intervalMs, CountDownListener listener) {
            this.millisInFuture = millisInFuture;
            this.intervalMs = intervalMs;
            this.listener = listener;
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    sendEmptyMessage(2);
                    break;
                case 1:
                    removeMessages(2);
                    break;
                case 2:
                    // Trace for 3000: ticks report 3000, 2000 and 1000 a second apart, the count
                    // then reaches 0, and the next message reports 0 and calls onFinish, about
                    // three seconds after start.
                    if (millisInFuture > 0) {
                        sendEmptyMessageDelayed(2, 1000);
                        if (listener != null) {
                            listener.onTick(millisInFuture);
                        }
                        millisInFuture = millisInFuture - 1000;
                    } else if (listener != null) {
                        removeMessages(2);
                        listener.onTick(0);
                        listener.onFinish();
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Posts message 1 rather than removing ticks directly; the pending tick is removed once
         * that message is handled.
         */
        public void cancel() {
            sendEmptyMessage(1);
        }

        public void start() {
            sendEmptyMessage(0);
        }
    }

    public interface CountDownListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }

}
