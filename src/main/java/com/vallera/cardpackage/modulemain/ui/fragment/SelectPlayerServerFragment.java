/*
 * Lets the user pick a server zone for a merchant passed in through the hosting activity's intent.
 * One list, shown only when the merchant allows it, offers the games, and a second list shows the
 * partitions of the chosen game, starting with the first game. Picking a partition stores it back
 * on the activity's intent under KEY_ZONE_ID and navigates up, so the previous screen can read it
 * from that shared intent. The back icon pops one destination, and the close button finishes the
 * activity.
 */
package com.vallera.cardpackage.modulemain.ui.fragment;

import app.binding.RecyclerGridBinding;

import app.home.adapter.MerchantAdapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulemain.viewmodel.ChoosePlayerIdViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPlayerServerFragment extends BaseMvvmFragment<ChoosePlayerIdViewModel> {
    public RecyclerGridBinding binding;

    /**
     * Read from the activity intent in initData; every getter call before that throws.
     */
    public GetMerchantsRes.DataDTO.MerchantListDTO merchant;
    /**
     * Adapter for the partition list; its partitions are replaced whenever a game is picked.
     */
    public MerchantAdapter2 sysAdapter;
    /**
     * Adapter for the game list; it is used only when the merchant shows the first list.
     */
    public MerchantAdapter2 adapter;

    /**
     * The position indexes gameDataList directly; this lines up because the game adapter was
     * filled from that same list.
     */
    private static final void onGameSelected(SelectPlayerServerFragment selectPlayerServerFragment, View view, int position) {
        Intrinsics.checkNotNullParameter(selectPlayerServerFragment, "this$0");
        selectPlayerServerFragment.getSysAdapter().setPartitions(selectPlayerServerFragment.getMerchant().gameDataList.get(position).getPartition());
    }

    /**
     * The picked partition is written into the activity's own intent rather than returned as a
     * result, then the fragment navigates up. The cast needs the element to be Serializable at
     * runtime, or it throws ClassCastException.
     */
    private static final void onZoneSelected(SelectPlayerServerFragment selectPlayerServerFragment, View view, int position) {
        Intrinsics.checkNotNullParameter(selectPlayerServerFragment, "this$0");
        Activity activity = selectPlayerServerFragment.getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.putExtra("KEY_ZONE_ID", (Serializable) selectPlayerServerFragment.getSysAdapter().getPartitions().get(position));
            }
        }
        selectPlayerServerFragment.navController.navigateUp();
    }

    /**
     * Ends the whole activity; nothing is written back when the fragment leaves this way.
     */
    private static final void onCloseClick(SelectPlayerServerFragment selectPlayerServerFragment, View view) {
        Intrinsics.checkNotNullParameter(selectPlayerServerFragment, "this$0");
        Activity activity = selectPlayerServerFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private static final void onBackClick(SelectPlayerServerFragment selectPlayerServerFragment, View view) {
        Intrinsics.checkNotNullParameter(selectPlayerServerFragment, "this$0");
        selectPlayerServerFragment.navController.navigateUp();
    }

    /**
     * Loads the merchant, sets up both vertical lists and connects the game list's clicks to the
     * partition list.
     */
    @Override
    protected void initData() {
        super.initData();
        Activity activity = getActivity();
        Bundle extras = null;
        Intent intent = activity != null ? activity.getIntent() : null;
        GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO;
        // The typed getSerializable overload is only available from API 33
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (intent != null) {
                extras = intent.getExtras();
            }
            merchantListDTO = extras != null ? extras.getSerializable("KEY_MERCH_KEY", GetMerchantsRes.DataDTO.MerchantListDTO.class) : null;
        } else {
            if (intent != null) {
                extras = intent.getExtras();
            }
            merchantListDTO = (GetMerchantsRes.DataDTO.MerchantListDTO) (extras != null ? extras.getSerializable("KEY_MERCH_KEY") : null);
        }
        // A missing intent, extras bundle or KEY_MERCH_KEY entry throws NullPointerException here,
        // before any view is set up.
        Intrinsics.checkNotNull(merchantListDTO);
        setMerchant(merchantListDTO);
        // Called before gameDataList is read anywhere below.
        getMerchant().toGameDataList();
        getBinding().imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectPlayerServerFragment.onBackClick(SelectPlayerServerFragment.this, view);
            }
        });
        getBinding().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectPlayerServerFragment.onCloseClick(SelectPlayerServerFragment.this, view);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().listThree.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().listOne.setLayoutManager(linearLayoutManager2);
        setAdapter(new MerchantAdapter2());
        setSysAdapter(new MerchantAdapter2());
        // When the first list is hidden, no game adapter is attached and the partitions stay those
        // of the first game.
        if (!getMerchant().isShowFirstServer()) {
            getBinding().listOne.setVisibility(View.GONE);
        } else {
            getAdapter().setGames(getMerchant().gameDataList);
            getBinding().listOne.setAdapter(getAdapter());
            getAdapter().setOnClickListener((view, position) -> SelectPlayerServerFragment.onGameSelected(this, view, position));
        }
        // With a null or empty game list, the partition list gets no adapter and shows nothing,
        // although its click listener is still set below.
        if (getMerchant().gameDataList != null && !getMerchant().gameDataList.isEmpty()) {
            getSysAdapter().setPartitions(getMerchant().gameDataList.get(0).getPartition());
            getBinding().listThree.setAdapter(getSysAdapter());
        }
        getSysAdapter().setOnClickListener((view, position) -> SelectPlayerServerFragment.onZoneSelected(this, view, position));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    public final MerchantAdapter2 getAdapter() {
        MerchantAdapter2 merchantAdapter2 = this.adapter;
        if (merchantAdapter2 != null) {
            return merchantAdapter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final RecyclerGridBinding getBinding() {
        RecyclerGridBinding recyclerGridBinding = this.binding;
        if (recyclerGridBinding != null) {
            return recyclerGridBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException until initData has stored the merchant.
     */
    public final GetMerchantsRes.DataDTO.MerchantListDTO getMerchant() {
        GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO = this.merchant;
        if (merchantListDTO != null) {
            return merchantListDTO;
        }
        Intrinsics.throwUninitializedPropertyAccessException("merchant");
        return null;
    }

    public final MerchantAdapter2 getSysAdapter() {
        MerchantAdapter2 merchantAdapter2 = this.sysAdapter;
        if (merchantAdapter2 != null) {
            return merchantAdapter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sysAdapter");
        return null;
    }

    public final void setAdapter(MerchantAdapter2 merchantAdapter2) {
        Intrinsics.checkNotNullParameter(merchantAdapter2, "<set-?>");
        this.adapter = merchantAdapter2;
    }

    public final void setBinding(RecyclerGridBinding recyclerGridBinding) {
        Intrinsics.checkNotNullParameter(recyclerGridBinding, "<set-?>");
        this.binding = recyclerGridBinding;
    }

    public final void setMerchant(GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO) {
        Intrinsics.checkNotNullParameter(merchantListDTO, "<set-?>");
        this.merchant = merchantListDTO;
    }

    public final void setSysAdapter(MerchantAdapter2 merchantAdapter2) {
        Intrinsics.checkNotNullParameter(merchantAdapter2, "<set-?>");
        this.sysAdapter = merchantAdapter2;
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
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RecyclerGridBinding recyclerGridBindingInflate = RecyclerGridBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(recyclerGridBindingInflate, "inflate(...)");
        setBinding(recyclerGridBindingInflate);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
