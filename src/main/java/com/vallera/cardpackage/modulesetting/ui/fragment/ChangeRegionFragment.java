/*
 * Shows the regions listed in the live config from ConfigInfoManager, marks the one equal to the
 * current region, and lets the user pick another. initData fills RegionAdapter from configRegions,
 * scans for the index whose region equals getRegion(), puts the current region on actionButton and
 * then registers the item listener. A tap on an item goes to onRegionItemClick, which reads the
 * same live list again, shows that entry's region on actionButton and passes the entry to
 * setRegionData with true. Both initData and onRegionItemClick read the binding inflated in
 * onCreateView.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import app.card.binding.CardListBinding;

import adapter.RegionAdapter;

import app.config.ConfigInfoManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulesetting.viewmodel.ChangeRegionViewModel;

import kotlin.jvm.internal.Intrinsics;
import listener.OnMultiClickListener;

public final class ChangeRegionFragment extends BaseMvvmFragment<ChangeRegionViewModel> {

    /**
     * Created in initData; it holds the region list and the selected position that initData
     * computes.
     */
    private RegionAdapter adapter;

    /**
     * Set in onCreateView; it is also reachable through getBinding and setBinding.
     */
    public CardListBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned for the framework to attach.
        binding = CardListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.headerPanel.setBackground(getBGDrawable());
    }

    @Override
    protected void initData() {
        super.initData();
        // Tapping separator closes the whole host activity, not only this fragment.
        binding.separator.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

        });
        adapter = new RegionAdapter();
        binding.itemList.setAdapter(adapter);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        // When the config has not loaded yet (null at any level), the adapter is left without
        // data.
        ConfigInfoEntity entity = ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue();
        if (entity != null && entity.data != null && entity.data.configRegions != null) {
            adapter.setData(entity.data.configRegions);
        }
        // With no region list, initData returns here, before a selection is set, before
        // actionButton gets text and before the item listener is registered, so taps then do
        // nothing.
        if (ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue() == null
                || ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data == null
                || ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.configRegions == null) {
            return;
        }
        int size = ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.configRegions.size();
        // Linear scan where the first match wins; for example, with regions [A, B, C] and
        // getRegion() returning B, position 1 is selected and the loop stops. When nothing
        // matches, no position is set.
        for (int i = 0; i < size; i++) {
            int j = i;
            // getRegion() is the receiver of equals, so it must not be null here; a null list
            // entry is compared as null and does not match.
            if (ConfigInfoManager.getInstance().getRegion().equals(ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.configRegions.get(i) != null
                    ? ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.configRegions.get(i).region : null)) {
                adapter.setSelectPosition(j);
                break;
            }
        }
        // The button shows the current region even when no list entry matched it.
        binding.actionButton.setText(ConfigInfoManager.getInstance().getRegion());
        // The static helper receives this fragment explicitly, together with the tapped view and
        // position.
        adapter.setOnItemClickListener((view, position) -> onRegionItemClick(this, view, position));
    }

    /**
     * Behaves like a lateinit getter: a null binding throws UninitializedPropertyAccessException,
     * so the final return is never reached.
     */
    public final CardListBinding getBinding() {
        CardListBinding cardListBinding = this.binding;
        if (cardListBinding != null) {
            return cardListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Rejects a null argument through checkNotNullParameter.
     */
    public final void setBinding(CardListBinding cardListBinding) {
        Intrinsics.checkNotNullParameter(cardListBinding, "<set-?>");
        this.binding = cardListBinding;
    }

    /**
     * position indexes the configRegions list read again at tap time, so it assumes that list
     * still matches what the adapter was given.
     */
    private static final void onRegionItemClick(ChangeRegionFragment this$0, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null entry at that position yields null button text.
        this$0.getBinding().actionButton.setText(ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue() != null
                && ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data != null
                && ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.configRegions != null
                ? ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.configRegions.get(position) != null
                ? ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.configRegions.get(position).region : null : null);
        // setRegionData gets the entry itself, or null when the config is gone, always with the
        // flag true.
        ConfigInfoManager.getInstance().setRegionData(ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue() != null
                && ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data != null
                && ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.configRegions != null
                ? ConfigInfoManager.getInstance().getConfigInfoLiveData().getValue().data.configRegions.get(position) : null, true);
    }

}
