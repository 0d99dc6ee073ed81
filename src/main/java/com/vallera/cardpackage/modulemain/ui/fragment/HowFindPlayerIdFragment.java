/*
 * Shows a vertical list of help images for one offer, chosen by an offer id passed in the fragment
 * arguments. onViewCreated fills a fixed map from offer id to image URL lists, and initData looks
 * up the current id in that map and hands the matching list to the adapter. An id with no entry
 * leaves the list empty. The back icon pops the navigation stack, and the close button finishes
 * the whole activity.
 */
package com.vallera.cardpackage.modulemain.ui.fragment;

import app.binding.ImageListBinding;

import kotlin.collections.CollectionsKt;

import app.home.adapter.InfoAdapter;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulemain.viewmodel.ChoosePlayerIdViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class HowFindPlayerIdFragment extends BaseMvvmFragment<ChoosePlayerIdViewModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Argument key under which callers pass the offer id; the companion exposes it too.
     */
    public static String offerIdKey = "KEY_OFFER_ID";
    public ImageListBinding binding;

    private String tag = "HowFindPlayerIdFragment";

    /**
     * Offer id to ordered image URLs. It is filled by initOfferImages and read only in initData.
     */
    private HashMap<String, List<String>> offerImageMap = new HashMap<>();

    /**
     * Starts empty and is replaced in initData from the arguments.
     */
    private String offerId = "";

    /**
     * Pops one destination off the navigation stack and stays in the same activity.
     */
    private static final void onBackClick(HowFindPlayerIdFragment howFindPlayerIdFragment, View view) {
        Intrinsics.checkNotNullParameter(howFindPlayerIdFragment, "this$0");
        howFindPlayerIdFragment.navController.navigateUp();
    }

    /**
     * Closes the hosting activity entirely; if the fragment is detached, getActivity is null and
     * nothing happens.
     */
    private static final void onCloseClick(HowFindPlayerIdFragment howFindPlayerIdFragment, View view) {
        Intrinsics.checkNotNullParameter(howFindPlayerIdFragment, "this$0");
        Activity activity = howFindPlayerIdFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getBinding().iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HowFindPlayerIdFragment.onBackClick(HowFindPlayerIdFragment.this, view);
            }
        });
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HowFindPlayerIdFragment.onCloseClick(HowFindPlayerIdFragment.this, view);
            }
        });
        BaseBundle arguments = getArguments();
        // String.valueOf turns a missing argument bundle or key into the text "null". That matches
        // no map key, so the list then stays empty.
        this.offerId = String.valueOf(arguments != null ? arguments.getString(offerIdKey) : null);
        Logger.info("", "offerId : " + this.offerId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().gridList.setLayoutManager(linearLayoutManager);
        InfoAdapter infoAdapter = new InfoAdapter();
        // A miss returns null and setData is skipped, so the adapter is attached with whatever
        // data it starts with.
        List<String> list = this.offerImageMap.get(this.offerId);
        if (list != null) {
            infoAdapter.setData(list);
        }
        getBinding().gridList.setAdapter(infoAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    /**
     * Throws UninitializedPropertyAccessException before onCreateView has set the binding.
     */
    public final ImageListBinding getBinding() {
        ImageListBinding imageListBinding = this.binding;
        if (imageListBinding != null) {
            return imageListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Puts a fixed list for each known offer id. A repeated call overwrites the same keys, so the
     * map does not grow.
     */
    public final void initOfferImages() {
        HashMap<String, List<String>> map = this.offerImageMap;
        map.put("1450015065", CollectionsKt.listOf(new String[]{"https://cdn.shop.example/images/oversea/e4eb1c730c28901ed581443a28f421d3.png", "https://cdn.shop.example/images/oversea/e7acdbd75bf8259cae9cc3a6f3d6ca01.png"}));
        map.put("1460000285", CollectionsKt.listOf("https://cdn.shop.example/images/%E4%B8%9A%E5%8A%A1%E5%90%8D%E7%A7%B0_%E6%89%BE%E4%B8%8D%E5%88%B0ID_%E5%89%AF%E6%9C%AC%20(1).a36bb68c.png"));
        map.put("1460000074", CollectionsKt.listOf(new String[]{"https://cdn.shop.example/images/1a3e3e05a.jpg", "https://cdn.shop.example/images/20efc0e31.jpg"}));
        map.put("1460000261", CollectionsKt.listOf(new String[]{"https://cdn.shop.example/images/%E6%AD%A5%E9%AA%A41.4ab00ddf.png", "https://cdn.shop.example/images/%E6%AD%A5%E9%AA%A4%202.cb274f30.png"}));
        map.put("1460000360", CollectionsKt.listOf(new String[]{"https://cdn.shop.example/images/oversea/ed6f99fb3cb0d6327c42d81fd9d77fab.png", "https://cdn.shop.example/images/oversea/14777ac3413cb0e57d35d2b12bd05ca4.png"}));
        map.put("1460000333", CollectionsKt.listOf(new String[]{"https://cdn.shop.example/images/HOKFind%E8%A7%92%E8%89%B2%20%281%29.59cb5c5b.png", "https://cdn.shop.example/images/HOKfind%E8%A7%92%E8%89%B22%20%284%29.eeae2956.jpeg"}));
        map.put("1460000286", CollectionsKt.listOf("https://cdn.shop.example/images/%E4%B8%9A%E5%8A%A1%E5%90%8D%E7%A7%B0_%E6%89%BE%E4%B8%8D%E5%88%B0ID_%E5%89%AF%E6%9C%AC%20(1).a36bb68c.png"));
        map.put("1460000428", CollectionsKt.listOf(new String[]{"https://cdn.shop.example/images/bs1.png", "https://cdn.shop.example/images/bs2.png", "https://cdn.shop.example/images/bs02.png"}));
        map.put("1460000422", CollectionsKt.listOf(new String[]{"https://cdn.shop.example/images/tapd_1.jpeg", "https://cdn.shop.example/images/tapd_2.jpeg", "https://cdn.shop.example/images/tapd_3.jpeg", "https://cdn.shop.example/images/tapd_4.jpeg", "https://cdn.shop.example/images/tapd_5.jpeg"}));
        map.put("1460000427", CollectionsKt.listOf(new String[]{"https://cdn.shop.example/images/hd1.png", "https://cdn.shop.example/images/hd2.png", "https://cdn.shop.example/images/hd02.png"}));
        map.put("1460000429", CollectionsKt.listOf(new String[]{"https://cdn.shop.example/images/cr1.png", "https://cdn.shop.example/images/cr2.png", "https://cdn.shop.example/images/cr3.png", "https://cdn.shop.example/images/cr4.png"}));
    }

    public final void setBinding(ImageListBinding imageListBinding) {
        Intrinsics.checkNotNullParameter(imageListBinding, "<set-?>");
        this.binding = imageListBinding;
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
        ImageListBinding imageListBindingInflate = ImageListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(imageListBindingInflate, "inflate(...)");
        setBinding(imageListBindingInflate);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // initData reads this map by offer id, so it has to be filled before that lookup happens.
        initOfferImages();
        super.onViewCreated(view, savedInstanceState);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getOfferIdKey() {
            return HowFindPlayerIdFragment.offerIdKey;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
