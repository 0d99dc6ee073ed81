/*
 * Hosts the payment flow with the same screen setup as the other pay hosts, with PaymentViewModel
 * as its ViewModel type, and routes the back key. On the payFragment destination, back becomes a
 * BackEvent on the EventBus, so the receiver of that event decides what back means there. On any
 * other destination, the activity's normal back handling runs.
 */
package com.vallera.cardpackage.modulepay.ui.activity;

import android.view.WindowManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.R;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulepay.viewmodel.PaymentViewModel;

import app.ui.binding.MotionBinding2;
import event.BackEvent;
import event.EventBus;

/**
 * Host of the payment (activity_payment, graph nav_payment); PayFragment reads EXTRA_PAY_TOKEN from
 * its intent and answers back as a BackEvent: it goes back a step or asks before leaving.
 */
@Route(path = "/pay/PaymentActivity")
public class PaymentActivity extends BaseMvvmActivity<PaymentViewModel> {
    MotionBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = MotionBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The insets controller exists only from API 30 (R); older versions clear FLAG_FULLSCREEN
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.paymentNavHost);
        // getCurrentDestination is null until a graph is set, and in that case the normal back
        // handling runs.
        NavDestination destination = NavHostFragment.findNavController(navHost).getCurrentDestination();
        if (destination != null && destination.getId() == R.id.payFragment) {
            // The activity does nothing else here, so stepping back or leaving is up to whatever
            // receives the event.
            EventBus.getInstance().post(new BackEvent());
        } else {
            super.onBackPressed();
        }
    }
}
