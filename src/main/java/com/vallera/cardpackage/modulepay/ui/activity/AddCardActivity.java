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
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;

import app.ui.binding.PayHeaderBinding;
import event.EventBus;
import event.PaymentFailedEvent;

/**
 * Host of the card binding (CardMainFragment, AddCardFragment, AddAddressFragment). The launching
 * intent's extras (EXTRA_PARAM_TOKEN for a bind-and-pay) go to the nav host's arguments once, as
 * AddCardFragment removes the intent's copy when it reads them.
 */
@Route(path = "/pay/AddCardActivity")
public class AddCardActivity extends BaseMvvmActivity<BaseViewModel> {
    PayHeaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = PayHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().findFragmentById(R.id.addCardNavHost).setArguments(getIntent().getExtras());
        }
    }

    /**
     * On the card page, back goes to AddCardFragment as a PaymentFailedEvent without an order: it
     * flips the card to its front, or finishes from the front.
     */
    @Override
    public void onBackPressed() {
        Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.addCardNavHost);
        NavDestination destination = NavHostFragment.findNavController(navHost).getCurrentDestination();
        if (destination != null && destination.getId() == R.id.addCardFragment) {
            EventBus.getInstance().post(new PaymentFailedEvent(null));
        } else {
            super.onBackPressed();
        }
    }
}
