package com.vallera.cardpackage.modulepay.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulepay.viewmodel.PayPasscodeRestActViewModel;

import app.ui.binding.SimpleBinding;

/**
 * Host of the payment-passcode reset (activity_pay_passcode_reset).
 */
@Route(path = "/pay/PayPasscodeResetActivity")
public class PayPasscodeRestActivity extends BaseMvvmActivity<PayPasscodeRestActViewModel> {
    SimpleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = SimpleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().setFlags(1024, 1024);
        }
    }

}
