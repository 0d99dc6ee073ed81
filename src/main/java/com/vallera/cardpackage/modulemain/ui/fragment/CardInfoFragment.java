/*
 * Shows the user's payment cards and loyalty cards in two lists. The view model feeds each list
 * through LiveData, and every emission replaces that list's adapter and updates its count.
 * EventBus update events with status 0 make the view model reload, and the result comes back
 * through the same observers. Registration happens in onViewCreated and unregistration in
 * onDestroy. Taps open a web page for the card contract, a promotion page, or the add-card screen
 * through the router.
 */
package com.vallera.cardpackage.modulemain.ui.fragment;

import app.binding.ListPageBinding;
import app.config.ConfigInfoManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.LoyaltyCardInfo;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.ViewBlurHelper;
import com.vallera.cardpackage.modulemain.ui.adapter.CardInfoLoyaltyAdapter;
import com.vallera.cardpackage.modulemain.ui.adapter.CardInfoPaymentAdapter;
import com.vallera.cardpackage.modulemain.viewmodel.CardInfoViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import logging.Logger;
import event.BankCardListEvent;
import event.EventBus;
import event.LoyaltyCardUpdateEvent;

import listener.OnMultiClickListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardInfoFragment extends BaseMvvmFragment<CardInfoViewModel> {

    private static final String logTag = "CardInfoFragment";
    ListPageBinding binding;
    /**
     * Built over the content layout once that layout has its background drawable.
     */
    private ViewBlurHelper backgroundHelper;
    private boolean initialized = false;
    private CardInfoLoyaltyAdapter loyaltyAdapter;
    private CardInfoPaymentAdapter paymentAdapter;

    /**
     * Registered as a global layout listener; it has an empty body, so layout passes trigger
     * nothing.
     */
    private static void onLayoutChanged() {
    }

    /**
     * 点击支付卡
     * @param card
     */
    private static void onPaymentCardClick(View card) {
        // The tag is the CardInfo set by the payment ViewHolder's bindCard, which always passes
        // the row view here.
        CardInfo cardInfo = (CardInfo) card.getTag();
        String urlStr = cardInfo.getContractUrl();
        RouterManger.getInstance()
                .build("/main/PersonalCardWebActivity")
                .withString("EXTRA_WEB_URL", urlStr)
                .navigation();
    }

    /**
     * Each emission builds a new layout manager and adapter. An empty list hides the note and
     * count, while three cards show the count "3".
     */
    private void showPaymentCards(List<CardInfo> cardList) {
        binding.noteText.setVisibility(cardList.size() > 0 ? View.VISIBLE : View.GONE);
        binding.statusText.setVisibility(cardList.size() > 0 ? View.VISIBLE : View.GONE);
        binding.statusText.setText(String.valueOf(cardList.size()));

        binding.thirdList.setLayoutManager(new LinearLayoutManager(getActivity()));
        paymentAdapter = new CardInfoPaymentAdapter(cardList);
        // The adapter holds this static handler, which navigates by using only the clicked view's
        // tag.
        paymentAdapter.setOnClickListener(CardInfoFragment::onPaymentCardClick);
        binding.thirdList.setAdapter(paymentAdapter);
    }

    /**
     * The adapter, the view and the position are ignored, so every loyalty row opens the same
     * promotion URL with the configured region appended as a query parameter.
     */
    private static void onPromotionClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RouterManger.getInstance()
            .build("/main/PromotionWebActivity")
            .withString("EXTRA_WEB_URL",
                "https://www.store.example/vip-center?country=" + ConfigInfoManager.getInstance().getRegion())
            .navigation();
    }

    @Override
    protected void initData() {
        super.initData();

        // The listener stays attached for as long as the view tree observer is alive and fires on
        // every layout pass.
        binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(CardInfoFragment::onLayoutChanged);

        binding.actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                RouterManger.getInstance().build("/pay/AddCardActivity").navigation();
            }
        });
    }

    private void showLoyaltyCards(List<LoyaltyCardInfo> list) {
        binding.infoText.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        binding.detailText.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        binding.detailText.setText(String.valueOf(list.size()));

        binding.secondList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The activity is passed as the context the loyalty adapter uses to look up colors.
        loyaltyAdapter = new CardInfoLoyaltyAdapter(getActivity(), list);
        loyaltyAdapter.setOnItemClickListener(CardInfoFragment::onPromotionClick);
        binding.secondList.setAdapter(loyaltyAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Observed with the view lifecycle owner, so they are removed when the view is destroyed.
        viewModel.getCardInfos().observe(getViewLifecycleOwner(), this::showPaymentCards);
        viewModel.getLoyaltyCardInfos().observe(getViewLifecycleOwner(), this::showLoyaltyCards);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public CardInfoViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ListPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes only observers whose owner is the fragment itself.
        viewModel.getCardInfos().removeObservers(this);
        viewModel.getLoyaltyCardInfos().removeObservers(this);

        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The background drawable comes from the base fragment and is set before the blur helper
        // wraps the layout.
        binding.contentLayout.setBackground(getBGDrawable());
        backgroundHelper = new ViewBlurHelper(binding.contentLayout);

        initData3();
        initListeners3();
        setupToolbar();

        // Registered after the binding and toolbar are ready, so events delivered on the main
        // thread can safely reach the view model.
        EventBus.getDefault().register(this);

    }

    private void initData3() {
    }

    private void setupToolbar() {
        binding.titleBar.setBackButtonVisible(true);
        binding.titleBar.setOnBackClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Closing the whole host activity is what the back button does here, not popping
                // the fragment.
                getActivity().finish();
            }
        });
        binding.titleBar.setLogoVisible(false);
    }

    private void initListeners3() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBankCardListUpdate(BankCardListEvent event) {
        Logger.debug(logTag, "BankCardList has updated...");
        if (event.getStatus() == 0) {
            viewModel.loadBankCards();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoyaltyCardListUpdate(LoyaltyCardUpdateEvent event) {
        Logger.debug(logTag, "LoyaltyCardList has updated...");
        // Same pattern as the bank card event: on status 0 the view model reloads, and the loyalty
        // observer rebuilds the list.
        if (event.getStatus() == 0) {
            viewModel.loadLoyaltyCards();
        }
    }
}
