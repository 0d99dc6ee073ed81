/*
 * Chooses where the add-contact flow starts and navigates there at once from initViews, staying on
 * this fragment only when no case matches. A positive type from the hosting activity's intent
 * extras picks the destination directly; otherwise the current user's email, pay passcode and
 * biometric flags decide. The other lifecycle overrides only call their base versions.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding2.PlainLayoutBinding;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulelogin.viewmodel.AddContactMainViewModel;

import res.NavActionIds;

public class AddContactMainFragment extends BaseMvvmFragment<AddContactMainViewModel> {
    PlainLayoutBinding binding;

    /**
     * Stays 0 when the intent has no extras and becomes -1 when the extra is absent; both fall
     * through to the account-state check.
     */
    int addContactType;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PlainLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override

    protected void initData() {
        super.initData();
    }


    @Override

    protected void initListeners() {
        super.initListeners();
    }


    @Override

    protected void initViews() {
        super.initViews();
        // Read from the activity's intent rather than fragment arguments, so every run of
        // initViews under the same activity sees the same type.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            addContactType = bundle.getInt("EXTRA_ADD_CONTACT_TYPE", -1);
        }
        // An explicit type from the intent takes precedence over the user's account state
        if (addContactType > 0) {
            // Types 1, 2 and 3 go to add contact, modify email and modify phone; any other
            // positive type returns without navigating and skips the account-state check.
            switch (addContactType) {
                case 1:
                    navController.navigate(NavActionIds.action_to_add_contact);
                    break;
                case 2:
                    navController.navigate(NavActionIds.action_to_modify_email);
                    break;
                case 3:
                    navController.navigate(NavActionIds.action_to_modify_phone);
                    break;
                default:
                    break;
            }
            return;
        }
        // No email bound (setEmail 0) goes to add-contact. Email bound without a pay passcode
        // (setPaypwd 0) goes to modify email. Passcode set but no biometrics (setBiology 0) goes
        // to modify phone. Every other combination stays on this fragment.
        if (UserInfoConfig.getInstance().getUserEntity().setEmail != 0) {
            if (UserInfoConfig.getInstance().getUserEntity().setEmail == 1
                    && UserInfoConfig.getInstance().getUserEntity().setPaypwd == 0
            ) {
                navController.navigate(NavActionIds.action_to_modify_email);
            } else if (UserInfoConfig.getInstance().getUserEntity().setEmail == 1
                    && UserInfoConfig.getInstance().getUserEntity().setPaypwd == 1
                    && UserInfoConfig.getInstance().getUserEntity().setBiology == 0) {
                navController.navigate(NavActionIds.action_to_modify_phone);

            }
        } else {
            navController.navigate(NavActionIds.action_to_add_contact);
        }
    }

    @Override
    public AddContactMainViewModel createViewModel() {
        return (AddContactMainViewModel) super.createViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
