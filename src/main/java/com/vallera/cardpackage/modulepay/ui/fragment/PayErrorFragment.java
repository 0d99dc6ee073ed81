/*
 * Shows a payment error message and lets the user leave in a way that depends on where the payment
 * started. onResume reads the message and an origin code from the fragment arguments, or from the
 * activity's extras when there are none. It then sets the button label and replaces the initial
 * finish-only click handler with onBottomButtonClick. That handler closes only this activity for
 * the scan-QR origin. For the default origin it clears global payment data and finishes all
 * activities; for any other origin it returns result code 1 and finishes.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import res.StringIds;

import app.ui.binding.CardFooterBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.model.OrderInfo;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulepay.viewmodel.PayErrorViewModel;

import listener.OnMultiClickListener;

public class PayErrorFragment extends BaseMvvmFragment<PayErrorViewModel> {

    CardFooterBinding binding;

    /**
     * Keeps the default value when no bundle is found, but onBottomButtonClick is then never
     * installed and the button just finishes the activity.
     */
    private int errorFrom = OrderInfo.PAY_FROM_DEFAULT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CardFooterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bundle is read on every resume, so the label and handler are reapplied each time the
        // screen returns to the foreground.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = getActivity().getIntent().getExtras();
        }

        /*
            Bundle的结构是
            EXTRA_PAY_ERRMSG: 错误提示
            EXTRA_PAY_FROM: 这一次支付是从哪里过来的
         */
        if (bundle != null) {
            // The message is shown as given; if the key is missing, getString yields null.
            String data = bundle.getString("EXTRA_PAY_ERRMSG");
            // A bundle without EXTRA_PAY_FROM sets errorFrom to PAY_FROM_DEFAULT.
            errorFrom = bundle.getInt("EXTRA_PAY_FROM", OrderInfo.PAY_FROM_DEFAULT);

            // 错误信息
            binding.subtitleText.setText(data);
            // 底部按钮的文字和点击事件
            if (errorFrom == OrderInfo.PAY_FROM_SCAN_QR) {
                binding.actionButton.setText(getString(StringIds.scanQrActionText));
            } else {
                binding.actionButton.setText(getString(StringIds.defaultActionText));
            }
            // Replaces the finish-only listener set in initData, but only when a bundle was found.
            binding.actionButton.setOnClickListener((view)-> onBottomButtonClick(view));
        }
    }

    private void onBottomButtonClick(View view) {
        /*
            根据不同的From值进行处理,
            errorFrom的默认值是default
         */
        if (errorFrom == OrderInfo.PAY_FROM_SCAN_QR) {
            // 只关闭当前Activity
        } else if (errorFrom == OrderInfo.PAY_FROM_DEFAULT) {
            // 清除全局支付数据
            GlobalData.clear();
            // 关闭所有Activity
            ActivityStackUtil.finishAllActivities();
            // Returns early, so the getActivity().finish() at the end of this method is skipped
            // for the default origin.
            return;
        } else {
            // Any origin other than scan-QR and default reports result code 1 to the caller before
            // finishing.
            getActivity().setResult(1);
        }
        // 关闭当前Activity
        getActivity().finish();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public PayErrorViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, applying the shared background drawable to the
        // content layout.
        binding.contentLayout.setBackground(getBGDrawable());
    }
}
