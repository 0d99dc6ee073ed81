/*
 * Fragment where the user picks a merchant, sees the player bound to it, and enters a redeem code
 * to look up before moving on to a confirmation screen. initData sets up the horizontal merchant
 * list, the buttons and two mirrored code fields. initListeners selects the first merchant from
 * GlobalData and attaches the two LiveData observers. A merchant tap, a role-select event with an
 * open id, or an activity result carrying an open id re-runs requestGetUserIdBind for the current
 * merchant. Its response fills or hides the player panel and stores the first binding in the view
 * model. A successful code query packs the code, merchant and binding fields into a Bundle and
 * navigates to the confirm action, and a failed one shows the error state.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import resources.ImageRes;
import resources.StringIds;
import resources.ViewIds;

import databinding.FragmentRedeemCodeBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.model.response.GetUserIdBindRes;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.model.response.QueryRedeemCodeInfoRes;
import com.vallera.cardpackage.modulepay.ui.view.FloatBtnUtil;
import com.vallera.cardpackage.modulepay.ui.view.RedeemGameAdapter;
import com.vallera.cardpackage.modulepay.viewmodel.RedeemCodeViewModel;

import logging.Logger;

import event.BankCardScanBackEvent;
import event.EventBus;
import event.RoleSelectEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import executor.AppExecutor;

import listener.OnMultiClickListener;

import listener.OnItemClickListener;

public final class RedeemCodeFragment extends BaseMvvmFragment<RedeemCodeViewModel> {
    /**
     * Created in initData from GlobalData's merchant list; getAdapter throws if it is read before
     * then.
     */
    public RedeemGameAdapter adapter;
    /**
     * Filled in onViewCreated from the host activity's EXTRA_REDEEM_CODE extra, defaulting to "".
     */
    private String redeemCode = "";
    /**
     * Log tag, also exposed through getLogTag for the observer classes below.
     */
    private String tag = "RedeemCodeFragment";

    /**
     * Set in onCreateView; every view access goes through getBinding, which throws if this is
     * still null.
     */
    public FragmentRedeemCodeBinding binding;

    /**
     * Click handler for etRedeemCode: copies its current text into etRedeemCodeF, whose watcher
     * then writes the same text back into etRedeemCode, and then calls changeScrollView.
     */
    private static final void onRedeemCodeClicked(RedeemCodeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.info(this$0.tag, "etRedeemCode");
        this$0.getBinding().etRedeemCodeF.setText(this$0.getBinding().etRedeemCode.getText());
        this$0.changeScrollView();
    }

    private final void initFloatButton() {
        new FloatBtnUtil(getActivity()).setFloatView(getBinding().getRoot(), getBinding().ivFloat, getBinding());
    }

    // Accessors for the base class state, used from the listener and observer classes.
    public static final NavController getNavController(RedeemCodeFragment fragment) {
        return fragment.navController;
    }

    /**
     * Returns the base-class view model typed as BaseViewModel; callers cast it to
     * RedeemCodeViewModel to reach its redeem-specific methods.
     */
    public static final BaseViewModel viewModelOf(RedeemCodeFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().rvGames.setLayoutManager(layoutManager);
        // Each link of merchants.data.merchantList is null-checked; if any of them is null, the
        // adapter gets an empty list so the RecyclerView still has an adapter.
        setAdapter((GlobalData.getInstance().merchants != null && GlobalData.getInstance().merchants.data != null && GlobalData.getInstance().merchants.data.merchantList != null)
                ? new RedeemGameAdapter(GlobalData.getInstance().merchants.data.merchantList)
                : new RedeemGameAdapter(new ArrayList<>()));
        getBinding().rvGames.setAdapter(getAdapter());
        // Finishes the host activity rather than popping the nav stack; if the fragment is
        // detached, getActivity is null and nothing happens.
        getBinding().ivBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Activity baseActivity = RedeemCodeFragment.this.getActivity();
                if (baseActivity != null) {
                    baseActivity.finish();
                }
            }
        });
        getAdapter().setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).setUserBindInfo(null);
                RedeemCodeViewModel viewModelOf = (RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this);
                GetMerchantsRes.DataDTO.MerchantListDTO mItem = RedeemCodeFragment.this.getAdapter().getMItem(id);
                // Throws if the adapter returns no item for the tapped position, before any
                // merchant is set.
                Intrinsics.checkNotNull(mItem);
                viewModelOf.setMerchant(mItem);
                ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).requestGetUserIdBind(((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getMerchant().offerId);
                RedeemCodeFragment.this.getBinding().tvRedeemCodeError.setVisibility(View.GONE);
                RedeemCodeFragment.this.getBinding().ivRedeemCodeState.setVisibility(View.GONE);
            }
        });
        // Both the existing-player layout and the add-player layout open the same player chooser.
        // The chosen player comes back through onDismissEvent or onActivityResult.
        getBinding().layoutChoosePlayer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).openChoosePlayerId();
            }
        });
        getBinding().layoutAddPlayer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).openChoosePlayerId();
            }
        });
        getBinding().etRedeemCode.setOnFocusChangeListener(new RedeemCodeFocusListener());
        getBinding().etRedeemCode.setOnClickListener(view -> RedeemCodeFragment.onRedeemCodeClicked(RedeemCodeFragment.this, view));
        getBinding().btnRedeem.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // An empty code shows the error text and sends no request. For example, "" shows
                // tvRedeemCodeError and returns, while "ABC" hides it and queries "ABC".
                if (!StringUtils.isNotEmpty(RedeemCodeFragment.this.getBinding().etRedeemCode.getText().toString())) {
                    RedeemCodeFragment.this.getBinding().tvRedeemCodeError.setVisibility(View.VISIBLE);
                    return;
                }

                RedeemCodeFragment.this.getBinding().tvRedeemCodeError.setVisibility(View.GONE);
                ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).requestRedeemCodeInfo(RedeemCodeFragment.this.getBinding().etRedeemCode.getText().toString());
            }
        });
        // Opens the OCR screen; a BankCardScanBackEvent later clears the code field through
        // onBankCardScanBackEvent.
        getBinding().ivScan.setOnClickListener(new OcrClickListener());
        TextView etRedeemCode = getBinding().etRedeemCode;
        Intrinsics.checkNotNullExpressionValue(etRedeemCode, "etRedeemCode");
        etRedeemCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text resets the field to its normal state: error hidden, normal icon
                // shown and the redeem button enabled. Empty text only hides the state icon.
                if (StringUtils.isNotEmpty(String.valueOf(editable))) {
                    RedeemCodeFragment.this.getBinding().tvRedeemCodeError.setVisibility(View.GONE);
                    RedeemCodeFragment.this.getBinding().ivRedeemCodeState.setBackgroundResource(ImageRes.iconNormal);
                    RedeemCodeFragment.this.getBinding().ivRedeemCodeState.setVisibility(View.VISIBLE);
                    RedeemCodeFragment.this.getBinding().btnRedeem.setEnabled(true);
                    return;
                }
                RedeemCodeFragment.this.getBinding().ivRedeemCodeState.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        TextView etRedeemCodeF = getBinding().etRedeemCodeF;
        Intrinsics.checkNotNullExpressionValue(etRedeemCodeF, "etRedeemCodeF");
        etRedeemCodeF.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors every edit of etRedeemCodeF into etRedeemCode, so the redeem button and
                // the confirm bundle read a single field. There is no feedback loop because
                // etRedeemCode's watcher never writes back to etRedeemCodeF.
                RedeemCodeFragment.this.getBinding().etRedeemCode.setText(String.valueOf(editable));
                if (StringUtils.isNotEmpty(String.valueOf(editable))) {
                    RedeemCodeFragment.this.getBinding().tvRedeemCodeError.setVisibility(View.GONE);
                    RedeemCodeFragment.this.getBinding().ivRedeemCodeFState.setBackgroundResource(ImageRes.iconNormal);
                    RedeemCodeFragment.this.getBinding().ivRedeemCodeFState.setVisibility(View.VISIBLE);
                    RedeemCodeFragment.this.getBinding().btnRedeem.setEnabled(true);
                    return;
                }
                RedeemCodeFragment.this.getBinding().ivRedeemCodeFState.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBankCardScanBackEvent(BankCardScanBackEvent bankCardScanBackEvent) {
        // Runs on the main thread. setText(null) leaves the field empty, so its watcher takes the
        // branch that hides ivRedeemCodeState.
        getBinding().etRedeemCode.setText(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDismissEvent(RoleSelectEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Logger.debug(tag, "onDismissEvent OnChoosePlayerIDDismissEvent");
        // Re-queries the binding only when the event carries an open id. This relies on a merchant
        // having already been set in the view model.
        if (!StringUtils.isEmpty(event.getOpenId())) {
            ((RedeemCodeViewModel) viewModel).requestGetUserIdBind(((RedeemCodeViewModel) viewModel).getMerchant().offerId);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // With a null or empty merchant list, no merchant is selected and no binding request is
        // made. Otherwise the first merchant (index 0) becomes the default, matching the first
        // item the adapter shows.
        if (GlobalData.getInstance().merchants != null && GlobalData.getInstance().merchants.data != null && GlobalData.getInstance().merchants.data.merchantList != null && !GlobalData.getInstance().merchants.data.merchantList.isEmpty()) {
            RedeemCodeViewModel viewModel2 = (RedeemCodeViewModel) viewModel;
            GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO = GlobalData.getInstance().merchants.data.merchantList.get(0);
            Intrinsics.checkNotNullExpressionValue(merchantListDTO, "get(...)");
            viewModel2.setMerchant(merchantListDTO);
            ((RedeemCodeViewModel) viewModel).requestGetUserIdBind(((RedeemCodeViewModel) viewModel).getMerchant().offerId);
        }
        // The hasObservers guard stops a repeated call from adding a second observer while one is
        // attached. Because observation is tied to the view lifecycle, the observer is dropped
        // when the view is destroyed, and the next view registers a new one.
        if (!((RedeemCodeViewModel) viewModel).getQueryRedeemCodeInfoResLiveData().hasObservers()) {
            LiveData queryRedeemCodeInfoResLiveData = ((RedeemCodeViewModel) viewModel).getQueryRedeemCodeInfoResLiveData();
            LifecycleOwner viewLifecycleOwner = RedeemCodeFragment.this.getViewLifecycleOwner();
            // Kotlin-style function object of arity 1 (hence super(1)). It is wrapped in
            // FunctionObserver before being handed to LiveData.observe.
            final class QueryRedeemCodeObserver extends Lambda<Unit> implements Function1<QueryRedeemCodeInfoRes, Unit> {
                @Override
                public Unit invoke(QueryRedeemCodeInfoRes queryRedeemCodeInfoRes) {
                    onRedeemCodeInfo(queryRedeemCodeInfoRes);
                    return Unit.INSTANCE;
                }

                public final void onRedeemCodeInfo(QueryRedeemCodeInfoRes queryRedeemCodeInfoRes) {
                    // Null is skipped. That is the value this observer posts at the end of each
                    // handling, so the reset is not treated as a response.
                    if (queryRedeemCodeInfoRes == null) {
                        return;
                    }
                    boolean success = queryRedeemCodeInfoRes.isSuccess();
                    if (success) {
                        Logger.info(RedeemCodeFragment.this.getLogTag(), "queryRedeemCodeInfoResLiveData");
                        Bundle extras = new Bundle();
                        RedeemConfirmFragment.ConfirmKeys keys = RedeemConfirmFragment.keys;
                        // The redeem code info is passed as a JSON string built by JsonHelper. The
                        // receiving screen reads it under the product key.
                        extras.putString(keys.getProductKey(), JsonHelper.getInstance().toJson(queryRedeemCodeInfoRes.data.redeemCodeInfo));
                        GetUserIdBindRes.DataModel.UserIdBindInfoModel bindInfoForName = ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getUserBindInfo();
                        // Each binding field is null-guarded on its own. With no bound player, the
                        // name, player id, open id, zone id and role id all go into the bundle as
                        // null.
                        extras.putString(keys.getPlayerNameKey(), bindInfoForName == null ? null : bindInfoForName.getCharaName());
                        GetUserIdBindRes.DataModel.UserIdBindInfoModel bindInfoForId = ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getUserBindInfo();
                        extras.putString(keys.getPlayerIdKey(), bindInfoForId == null ? null : bindInfoForId.userId);
                        GetUserIdBindRes.DataModel.UserIdBindInfoModel bindInfoForOpenId = ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getUserBindInfo();
                        extras.putString(keys.getOpenIdKey(), bindInfoForOpenId == null ? null : bindInfoForOpenId.openId);
                        extras.putString(keys.getOfferIdKey(), ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getMerchant().offerId);
                        GetUserIdBindRes.DataModel.UserIdBindInfoModel bindInfoForZone = ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getUserBindInfo();
                        extras.putString(keys.getServiceIdKey(), bindInfoForZone == null ? null : bindInfoForZone.zoneId);
                        GetUserIdBindRes.DataModel.UserIdBindInfoModel bindInfoForRole = ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getUserBindInfo();
                        extras.putString(keys.getRoleIdKey(), bindInfoForRole == null ? null : bindInfoForRole.roleId);
                        // The code is read from the field when the response arrives, not captured
                        // when the request was sent. An edit made while the request is in flight
                        // is what gets passed on.
                        extras.putString(keys.getRedeemCodeKey(), RedeemCodeFragment.this.getBinding().etRedeemCode.getText().toString());
                        RedeemCodeFragment.getNavController(RedeemCodeFragment.this).navigate(ViewIds.actionToRedeemConfirm, extras);
                    } else {
                        // A failed lookup shows the error text and switches the state icon to the
                        // error image. Typing again resets it through the text watcher.
                        RedeemCodeFragment.this.getBinding().tvRedeemCodeError.setVisibility(View.VISIBLE);
                        RedeemCodeFragment.this.getBinding().ivRedeemCodeState.setBackgroundResource(ImageRes.iconError);
                        RedeemCodeFragment.this.getBinding().ivRedeemCodeState.setVisibility(View.VISIBLE);
                    }
                    ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getQueryRedeemCodeInfoResLiveData().postValue(null);
                }

                QueryRedeemCodeObserver() {
                    super(1);
                }
            }
            QueryRedeemCodeObserver queryRedeemCodeObserver = new QueryRedeemCodeObserver();
            queryRedeemCodeInfoResLiveData.observe(viewLifecycleOwner, new FunctionObserver(queryRedeemCodeObserver));
        }
        if (!((RedeemCodeViewModel) viewModel).getGetUserIdBindResLiveData().hasObservers()) {
            LiveData getUserIdBindResLiveData = ((RedeemCodeViewModel) viewModel).getGetUserIdBindResLiveData();
            LifecycleOwner viewLifecycleOwner2 = RedeemCodeFragment.this.getViewLifecycleOwner();
            final class UserIdBindObserver extends Lambda<Unit> implements Function1<GetUserIdBindRes, Unit> {
                @Override
                public Unit invoke(GetUserIdBindRes getUserIdBindInfoList) {
                    onUserIdBind(getUserIdBindInfoList);
                    return Unit.INSTANCE;
                }

                public final void onUserIdBind(GetUserIdBindRes getUserIdBindInfoList) {
                    // A null response counts as failure, which takes the add-player path below.
                    boolean success = getUserIdBindInfoList != null && getUserIdBindInfoList.isSuccess();
                    if (success) {
                        List<GetUserIdBindRes.DataModel.UserIdBindInfoModel> userIdBindInfo = getUserIdBindInfoList.data.userIdBindInfo;
                        if (userIdBindInfo != null) {
                            Intrinsics.checkNotNullExpressionValue(userIdBindInfo, "userIdBindInfo");
                            if (!userIdBindInfo.isEmpty()) {
                                RedeemCodeFragment.this.getBinding().layoutPlayerInfo.setVisibility(View.VISIBLE);
                                RedeemCodeFragment.this.getBinding().layoutAddPlayer.setVisibility(View.GONE);
                                ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).setUserBindInfo(getUserIdBindInfoList.data.userIdBindInfo.get(0));
                                TextView textView = RedeemCodeFragment.this.getBinding().tvPlayerName;
                                GetUserIdBindRes.DataModel.UserIdBindInfoModel userBindInfo = ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getUserBindInfo();
                                textView.setText(userBindInfo == null ? null : userBindInfo.getCharaName());
                                String playerIdLabel = RedeemCodeFragment.this.getString(StringIds.playerIdLabel);
                                GetUserIdBindRes.DataModel.UserIdBindInfoModel idBindInfo = ((RedeemCodeViewModel) RedeemCodeFragment.viewModelOf(RedeemCodeFragment.this)).getUserBindInfo();
                                // The label and the user id are joined with one space. For
                                // example, label "ID:" and userId "123" give "ID: 123"; a null id
                                // is appended as the text "null".
                                RedeemCodeFragment.this.getBinding().tvPlayerId.setText(playerIdLabel + ' ' + (idBindInfo == null ? null : idBindInfo.userId));
                                return;
                            }
                        }
                    }
                    // Reached on failure, a null list or an empty list. It shows the add-player
                    // layout instead of the player panel but leaves any stored binding in the view
                    // model untouched.
                    RedeemCodeFragment.this.getBinding().layoutPlayerInfo.setVisibility(View.GONE);
                    RedeemCodeFragment.this.getBinding().layoutAddPlayer.setVisibility(View.VISIBLE);
                }

                UserIdBindObserver() {
                    super(1);
                }
            }
            UserIdBindObserver userIdBindObserver = new UserIdBindObserver();
            getUserIdBindResLiveData.observe(viewLifecycleOwner2, new FunctionObserver(userIdBindObserver));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled, and other results are ignored. For that code, a missing
        // Intent throws IllegalStateException.
        if (resultCode == 1) {
            if (data == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            // A non-empty KEY_OPEN_ID means a player was picked, so the binding for the current
            // merchant is fetched again.
            if (!StringUtils.isEmpty(data.getStringExtra("KEY_OPEN_ID"))) {
                ((RedeemCodeViewModel) viewModel).requestGetUserIdBind(((RedeemCodeViewModel) viewModel).getMerchant().offerId);
            }
        }
    }

    public final RedeemGameAdapter getAdapter() {
        RedeemGameAdapter redeemGameAdapter = this.adapter;
        if (redeemGameAdapter != null) {
            return redeemGameAdapter;
        }
        // Throws Kotlin's UninitializedPropertyAccessException. The return that follows is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final FragmentRedeemCodeBinding getBinding() {
        FragmentRedeemCodeBinding fragmentRedeemCodeBinding = this.binding;
        if (fragmentRedeemCodeBinding != null) {
            return fragmentRedeemCodeBinding;
        }
        // Same pattern as getAdapter: calling this before onCreateView has set the binding throws.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final String getLogTag() {
        return this.tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework attaches the returned root view
        // to the container itself.
        FragmentRedeemCodeBinding inflate = FragmentRedeemCodeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onViewCreated, so events stop reaching this
        // fragment once it is destroyed.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().layoutBackground.setBackground(getBGDrawable());
        Activity activity = getActivity();
        Bundle extras = null;
        if (activity != null) {
            Intent activityIntent = activity.getIntent();
            if (activityIntent != null) {
                extras = activityIntent.getExtras();
            }
        }
        // Falls back to "" when there is no activity, no intent, no extras or no EXTRA_REDEEM_CODE
        // entry. A non-empty value pre-fills the code field.
        this.redeemCode = String.valueOf(extras == null ? "" : extras.getString("EXTRA_REDEEM_CODE", ""));
        if (!StringUtils.isEmpty(this.redeemCode)) {
            getBinding().etRedeemCode.setText(this.redeemCode);
        }
        // Registration makes the two @Subscribe handlers receive scan-back and role-select events.
        EventBus.getInstance().register(this);
        initFloatButton();
    }

    public final void setAdapter(RedeemGameAdapter redeemGameAdapter) {
        // Rejects null, so getAdapter can rely on a non-null value once this has been called.
        Intrinsics.checkNotNullParameter(redeemGameAdapter, "<set-?>");
        this.adapter = redeemGameAdapter;
    }

    public final void setBinding(FragmentRedeemCodeBinding fragmentRedeemCodeBinding) {
        Intrinsics.checkNotNullParameter(fragmentRedeemCodeBinding, "<set-?>");
        this.binding = fragmentRedeemCodeBinding;
    }

    public final void changeScrollView() {
        // Called from the code-field click handler, right after the text is copied into
        // etRedeemCodeF.
        Logger.info(this.tag, "changeScrollView");
        AppExecutor.postDelayed(() -> {}, 100L);
    }
}
