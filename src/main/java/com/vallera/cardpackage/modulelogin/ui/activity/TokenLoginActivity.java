/*
 * Shows a layout that holds only the token-login nav host. On each resume, it passes the launching
 * intent's extras to that fragment as its arguments, so the graph's pages can read what the caller
 * sent.
 */
package com.vallera.cardpackage.modulelogin.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;

import app.ui.binding2.RootOnlyBinding;

import res.NavActionIds;

@Route(path = "/login/TokenLoginActivity")
public class TokenLoginActivity extends BaseActivity {

    RootOnlyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  RootOnlyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(NavActionIds.tokenLoginNavHost);
        navHostFragment.setArguments(getIntent().getExtras());
    }


}
