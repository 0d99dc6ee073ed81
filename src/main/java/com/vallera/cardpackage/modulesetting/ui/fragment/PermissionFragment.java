/*
 * Shows three switches for the camera, storage and PERMISSION_ONE permissions, each meant to
 * reflect whether that permission is granted. onResume sets every switch from the current grant. A
 * tap re-reads the grant for its switch: when granted it shows an ActivityImagePopup, otherwise it
 * opens the app settings if shouldShowRationale is true, or asks for the permission through the
 * view model. The fragment is also the switches' touch listener and returns false so taps reach
 * the click handlers.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import app.card.binding.ProfileSettingsBinding;

import ui.popup.ActivityImagePopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulesetting.viewmodel.PermissionViewModel;

import permission.PermissionHelper;

import listener.OnMultiClickListener;

public class PermissionFragment extends BaseMvvmFragment<PermissionViewModel> implements View.OnTouchListener {
    ProfileSettingsBinding binding;
    /**
     * Created in initData on contentLayout and shown whenever a tapped switch's permission is
     * already granted.
     */
    private ActivityImagePopup permissionHelper;

    @Override
    protected void initData() {
        super.initData();
        permissionHelper = new ActivityImagePopup(binding.contentLayout, getActivity());
         // divider acts as the back control and closes the activity.
         binding.divider.setOnClickListener(v -> {
             onBackClicked(v);
         });
        binding.switchTwo.setOnTouchListener(this);
        binding.switchOne.setOnTouchListener(this);
        binding.switchThree.setOnTouchListener(this);
        binding.switchTwo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Setting the switch from the real grant overrides whatever state the tap
                // produced, so the switch reflects the grant rather than the tap.
                binding.switchTwo.setChecked(viewModel.isHasPermission(getActivity(), PermissionHelper.PERMISSION_ONE));
                if (binding.switchTwo.isChecked()) {
                    permissionHelper.show();
                } else {
                    // When a rationale is due the user is sent to the app settings page; otherwise
                    // the request goes through the view model.
                    if (PermissionHelper.shouldShowRationale(getActivity(), PermissionHelper.PERMISSION_ONE)) {
                        PermissionHelper.openSettings(getActivity(), 0);
                    } else {
                        viewModel.requestPermissions(getActivity(), PermissionHelper.PERMISSION_ONE);
                    }
                }
            }
        });

        binding.switchOne.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Same flow as switchTwo, checked with isHasPermissionCamera and
                // PERMISSION_CAMERA.
                binding.switchOne.setChecked(viewModel.isHasPermissionCamera(getActivity()));
                if (binding.switchOne.isChecked()) {
                    permissionHelper.show();
                } else {
                    if (PermissionHelper.shouldShowRationale(getActivity(), PermissionHelper.PERMISSION_CAMERA)) {
                        PermissionHelper.openSettings(getActivity(), 0);
                    } else {
                        viewModel.requestPermissions(getActivity(), PermissionHelper.PERMISSION_CAMERA);
                    }
                }
            }
        });

        binding.switchThree.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Same flow, using the storage permission name returned by getStoragePermission.
                binding.switchThree.setChecked(viewModel.isHasPermissionReadExternalStorage(getActivity()));
                if (binding.switchThree.isChecked()) {
                    permissionHelper.show();
                } else {
                    if (PermissionHelper.shouldShowRationale(getActivity(), PermissionHelper.getStoragePermission())) {
                        PermissionHelper.openSettings(getActivity(), 0);
                    } else {
                        viewModel.requestPermissions(getActivity(), PermissionHelper.getStoragePermission());
                    }
                }
            }
        });
    }

    private void onBackClicked(View v) {
        getActivity().finish();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public PermissionViewModel getViewModel() {
        return super.getViewModel();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on each resume picks up grants changed in system settings or in a request
        // dialog while the screen was in the background.
        binding.switchOne.setChecked(viewModel.isHasPermission(getActivity(), PermissionHelper.PERMISSION_CAMERA));
        binding.switchThree.setChecked(viewModel.isHasPermission(getActivity(), PermissionHelper.getStoragePermission()));
        binding.switchTwo.setChecked(viewModel.isHasPermission(getActivity(), PermissionHelper.PERMISSION_ONE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.contentLayout.setBackground(getBGDrawable());


    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the switch still handles it and its
        // click listener fires.
        return false;
    }
}
