/*
 * Drives a home screen whose list is a ConcatAdapter of card, merchant-shelf, placeholder and
 * promotion sections, and keeps it in step with view-model LiveData and EventBus events. A
 * merchants response picks the first merchant's offer id and requests user-id binding. The bind
 * response then requests shelf info, and the shelf info fills the shelf adapter. Picking a
 * merchant in the banner, finishing a payment, dismissing role selection or returning with an open
 * id each re-enter this chain part way. Separately, a three-page introduction over a blurred
 * backdrop appears once while a preference flag is unset, and an update dialog may be shown after
 * config arrives. Card-list changes rebuild the whole adapter set.
 */
package com.vallera.cardpackage.modulemain.ui.fragment;

import res.ColorIds;
import res.ImageIds;
import res.ResourceIds;
import res.StringIds;

import app.binding.TabPagerBinding;

import app.home.adapter.AddCardAdapter;
import app.home.adapter.CardEntryAdapter;
import app.home.adapter.CardNumberAdapter;
import app.home.adapter.HomeGearsAdapter;
import app.home.adapter.HorizontalListAdapter;
import app.home.adapter.IntroPagerAdapter;
import app.home.adapter.MerchantListAdapter;
import app.home.adapter.PlaceholderAdapter;
import app.home.adapter.PromotionAdapter;

import dialog.UpdateDialog;

import banner.MerchantBanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity;
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.model.response.GetShelfInfoRes;
import com.vallera.cardpackage.modulebaselib.model.response.GetUserIdBindRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.ColorUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.utils.ViewBlurHelper;
import com.vallera.cardpackage.modulebaselib.utils.WalletPrefs;
import com.vallera.cardpackage.modulemain.model.IntroducePageInfo;
import com.vallera.cardpackage.modulemain.model.response.GetPromotionsRes;
import com.vallera.cardpackage.modulemain.viewmodel.MainViewModel;

import app.config.ConfigInfoManager;

import logging.Logger;

import event.EventBus;
import event.BankCardListEvent;
import event.LoyaltyCardUpdateEvent;
import event.PayResultEvent;
import event.RoleSelectEvent;
import event.ScanBackEvent;

import executor.AppExecutor;

import gradient.ColorGradient;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvvmFragment<MainViewModel> implements View.OnClickListener{

    private static final String LOG_TAG = "HomeFragment";

    private boolean introduceShown = false;
    /**
     * Region recorded in onViewCreated and after each change seen in onResume; onResume compares
     * it with the config's current region to decide whether to re-run the promotion and merchant
     * queries, so it must be non-null by then.
     */
    private String region;
    /**
     * Offer id of the merchant now chosen, set from the first entry of a merchants response or
     * from a banner pick. It is passed to bind, shelf-info and order requests, and stays null
     * until one of those two paths runs.
     */
    private String selectedOfferId;

    TabPagerBinding binding;
    /**
     * Rebuilt on every setupAdapters call and holds adapters in the order their sections appear in
     * the list.
     */
    List adapterItems;
    CardEntryAdapter headerAdapter;

    /**
     * Created once and reused across setupAdapters rebuilds, so the list set by onPromotions
     * survives a card-driven rebuild.
     */
    private PromotionAdapter promotionAdapter;
    private MerchantListAdapter merchantAdapter;
    private IntroPagerAdapter introduceAdapter;

    /**
     * Non-null once onConfigInfo has created a dialog, which stops later config values from
     * creating another.
     */
    private UpdateDialog popupDialog;
    /** The dialog's time came while the fragment was detached or its state saved; onResume shows it. */
    private boolean popupPending;
    /**
     * Blurs containerLayout to produce the bitmap used as the introduction's backdrop.
     */
    private ViewBlurHelper introduceHelper;
    /**
     * Created in initViews; onGearsClick, onMerchants and onMerchantSelected call it directly.
     */
    private MerchantBanner merchantBanner;
    /**
     * Created on the first setupAdapters call and kept, so its model and merchant info persist
     * across rebuilds.
     */
    private HomeGearsAdapter shelfAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public MainViewModel createViewModel() {
        return super.createViewModel();
    }

    /**
     * The root is inflated with attachToRoot false because the fragment manager attaches the
     * returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected void initDrawable() {
        // Each position pairs with the colour at the same index: the start colour holds from 0 to
        // 0.1, blends to the end colour by 0.2, holds to 0.8, then returns to the start colour by
        // 0.9 and holds to 1.0.
        bgDrawable = new ColorGradient(
                1.0f, 0.0f,
                0f, 1f,
                new int[]{ColorUtils.getColorSafe(ColorIds.gradientStart), ColorUtils.getColorSafe(ColorIds.gradientStart),
                        ColorUtils.getColorSafe(ColorIds.gradientEnd), ColorUtils.getColorSafe(ColorIds.gradientEnd),
                        ColorUtils.getColorSafe(ColorIds.gradientStart), ColorUtils.getColorSafe(ColorIds.gradientStart)}, // 设置渐变颜色数组
                new float[]{0.0f, 0.1f, 0.2f, 0.8f, 0.9f, 1.0f} // 设置渐变位置数组
        );
    }

    /**
     * INVISIBLE keeps the overlay's layout space. Resetting the pager to page 0 makes the page
     * callback check the first radio, so any later showing starts from the first page.
     */
    private void hideHeaderViews() {
        binding.bannerImage.setVisibility(View.INVISIBLE);
        binding.contentPager.setVisibility(View.INVISIBLE);
        binding.confirmButton.setVisibility(View.INVISIBLE);
        binding.choiceGroup.setVisibility(View.INVISIBLE);
        binding.contentPager.setCurrentItem(0);
    }

    /**
     * The second section depends on the card count. With 3 cards the order is header, count row
     * (3), shelf, placeholder, promotions; with 0 cards it is header, add-card row, shelf,
     * placeholder, promotions. Both row adapters report clicks to onClick, which tells them apart
     * by view tag.
     */
    private void setupAdapters() {
        int num = viewModel.getCardNum();
        adapterItems = new ArrayList();
        // A new header adapter is made on each rebuild, bound to the view lifecycle owner.
        headerAdapter = new CardEntryAdapter(getViewLifecycleOwner());
        adapterItems.add(headerAdapter);
        if (num > 0) {
            CardNumberAdapter cardNumberAdapter = new CardNumberAdapter(viewModel.getCardNum());
            adapterItems.add(cardNumberAdapter);
            cardNumberAdapter.setOnClickListener(this);
        } else {
            AddCardAdapter addCardAdapter = new AddCardAdapter();
            adapterItems.add(addCardAdapter);
            addCardAdapter.setOnClickListener(this);
        }

        HorizontalListAdapter horizontalListAdapter = new HorizontalListAdapter();
        // The merchant adapter and its click listener are created only on the first call; later
        // calls reuse both.
        if (merchantAdapter == null) {
            merchantAdapter = new MerchantListAdapter(null);
            merchantAdapter.setOnClickListener((view, position) -> {
                onMerchantClick(view, position);
            });
        }
        horizontalListAdapter.setChildAdapter(merchantAdapter);

        PlaceholderAdapter placeholderAdapter = new PlaceholderAdapter();
        if (promotionAdapter == null) {
            promotionAdapter = new PromotionAdapter(null);
        }
        if (shelfAdapter == null) {
            shelfAdapter = new HomeGearsAdapter(getParentFragmentManager());
        }
        // The listener is reassigned on every rebuild, though the adapter itself is kept.
        shelfAdapter.setOnClickListener((view, position) -> {
            onGearsClick(view, position);
        });
        adapterItems.add(shelfAdapter);
        adapterItems.add(placeholderAdapter);
        adapterItems.add(promotionAdapter);

        // Setting a new ConcatAdapter replaces the previous one, so the list reflects the latest
        // card count immediately.
        ConcatAdapter adapter = new ConcatAdapter(adapterItems);
        binding.recyclerList.setAdapter(adapter);
    }

    /**
     * Three fixed pages of string and image ids. The page callback keeps the radio group in step
     * with swipes; since only positions 0 to 2 exist, the default branch isn't reached.
     */
    private void setupIntroduce() {
        List<IntroducePageInfo> introducePageInfoList = new ArrayList<>();
        introducePageInfoList.add(new IntroducePageInfo(
                StringIds.introTitle1, StringIds.introContent1, ImageIds.introImage1));
        introducePageInfoList.add(new IntroducePageInfo(
                StringIds.introTitle2, StringIds.introContent2, ImageIds.introImage2));
        introducePageInfoList.add(new IntroducePageInfo(
                StringIds.introTitle3, StringIds.introContent3, ImageIds.introImage3));
        introduceAdapter = new IntroPagerAdapter(introducePageInfoList);

        binding.contentPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.contentPager.setAdapter(introduceAdapter);
        binding.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d(LOG_TAG, "ViewPager onPageSelected " + position);
                switch (position) {
                    case 0:
                        binding.firstRadio.setChecked(true);
                        break;
                    case 1:
                        binding.secondRadio.setChecked(true);
                        break;
                    case 2:
                        binding.thirdRadio.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        });

        // Confirming hides the whole overlay via hideHeaderViews; nothing else records that the
        // introduction was seen.
        binding.confirmButton.setOnClickListener(this::onIntroduceClick);
    }

    /**
     * The promotion URL keeps its own query and gains the device language; for example
     * "promo?id=7" with language "en" becomes "promo?id=7&lang=en" before it is routed to the web
     * activity.
     */
    private void onPromotionClick(View view, int position) {
        String promotionUrl = promotionAdapter.getPromotion(position).promotionUrl;
        Uri.Builder builder = Uri.parse(promotionUrl)
                .buildUpon()
                .appendQueryParameter("lang", DeviceUtils.getLanguageCode());
        RouterManger.getInstance().build("/main/PromotionWebActivity")
                .withString("EXTRA_WEB_URL", builder.toString())
                .navigation();
    }

    private static void doNothing() {

    }

    /**
     * Same URL handling as onPromotionClick, but the URL comes from the merchant at the clicked
     * position.
     */
    private void onMerchantClick(View view, int position) {
        Logger.info("", "onItemClick:" + position);
        String merchantUrl = merchantAdapter.getMerchant(position).merchantUrl;
        Uri.Builder builder = Uri.parse(merchantUrl)
                .buildUpon()
                .appendQueryParameter("lang", DeviceUtils.getLanguageCode());
        RouterManger.getInstance().build("/main/PromotionWebActivity")
                .withString("EXTRA_WEB_URL", builder.toString())
                .navigation();
    }

    /**
     * Dispatches on the clicked child's view id. The merchant icon and text both hide the banner;
     * the player-id button opens the chooser; an item layout opens an order for the current offer
     * id and the clicked position. Any other id is ignored.
     */
    private void onGearsClick(View view, int position) {
        if (view.getId() == ResourceIds.selectMerchantIcon) {
            merchantBanner.hide();
        } else if (view.getId() == ResourceIds.selectMerchantText) {
            merchantBanner.hide();
        } else if (view.getId() == ResourceIds.choosePlayerIdButton) {
            viewModel.openChoosePlayerId(getActivity());
        } else if (view.getId() == ResourceIds.gearItemLayout) {
            viewModel.openOrder(getActivity(), selectedOfferId, position);
        }
    }

    private void onIntroduceClick(View view) {
        hideHeaderViews();
    }

    /**
     * A dialog can only be shown while the fragment is attached and its state isn't saved.
     * Otherwise the flag stays true and onResume retries; a successful call clears it through the
     * same assignment.
     */
    private void showPopupDialog() {
        popupPending = !isAdded() || isStateSaved();
        if (popupPending) {
            return;
        }
        popupDialog.show(getParentFragmentManager(), "");
    }

    private void onConfigInfo(ConfigInfoEntity data) {
        // The dialog is created at most once per fragment instance. It is shown 1000 ms later (or at
        // the next resume, when the fragment can't show it then), and only when requestNetwork(true)
        // returns true.
        if (ConfigInfoManager.getInstance().requestNetwork(true) && popupDialog == null) {
            popupDialog = new UpdateDialog(data, false);
            AppExecutor.postDelayed(() -> {
                showPopupDialog();
            }, 1 * 1000L);
        }
    }

        /**
         * With shelf info present, the gears model is built from the current merchant and its
         * credit-card products. A missing data or shelfInfo gives the merchant with an empty
         * product list instead. Either way the adapter is then handed the view model's rebuilt
         * model.
         */
        private void onShelfInfo(GetShelfInfoRes getShelfInfoRes) {
        Logger.info(LOG_TAG, "getGetShelfInfoRes().observe");
        if (getShelfInfoRes.data != null && getShelfInfoRes.data.shelfInfo != null) {
            Logger.info(LOG_TAG, "getShelfInfoRes.data.shelfInfo ： " + getShelfInfoRes.data.shelfInfo);
            viewModel.setHomeGearsModel(viewModel.getMerchant(),
                    getShelfInfoRes.data.shelfInfo.getCreditCardProduct());
        } else {
            Logger.info(LOG_TAG, "getShelfInfoRes.data.shelfInfo ： null");
            viewModel.setHomeGearsModel(viewModel.getMerchant(), new ArrayList<>());
        }
        shelfAdapter.setModel(viewModel.homeGearsModel);
    }

    /**
     * Only the first bind entry is used; with two entries, index 1 is ignored. A null or empty
     * list still requests shelf info, with blank open, role and zone ids, after clearing the
     * merchant info, so the shelf is refreshed in both cases.
     */
    private void onUserIdBind(GetUserIdBindRes getUserIdBindRes) {
        List<GetUserIdBindRes.DataModel.UserIdBindInfoModel> userIdBindInfoList = getUserIdBindRes.data.userIdBindInfo;
        if (userIdBindInfoList != null && !userIdBindInfoList.isEmpty()) {
            shelfAdapter.setMerchantInfo(
                    getUserIdBindRes.data.userIdBindInfo.get(0).userId,
                    getUserIdBindRes.data.userIdBindInfo.get(0).getCharaName());
            viewModel.requestGetShelfInfo(selectedOfferId,
                    getUserIdBindRes.data.userIdBindInfo.get(0).openId,
                    getUserIdBindRes.data.userIdBindInfo.get(0).roleId,
                    getUserIdBindRes.data.userIdBindInfo.get(0).zoneId,
                    true);
        } else {
            shelfAdapter.setMerchantInfo("", "");
            viewModel.requestGetShelfInfo(selectedOfferId,
                    "", "", "", true);
        }
    }

    /**
     * Acts only on a successful, non-empty list. A failure or an empty list leaves the current
     * merchant and shelf unchanged. The first merchant becomes current, and the shelf is reset to
     * an empty product list before the bind request so stale products aren't shown while the chain
     * runs.
     */
    private void onMerchants(GetMerchantsRes getMerchantsRes) {
        Logger.info(LOG_TAG, "getMerchantsResLiveData().observe");
        if (getMerchantsRes.isSuccess() && getMerchantsRes.data.merchantList != null && !getMerchantsRes.data.merchantList.isEmpty()) {
            selectedOfferId = Objects.requireNonNull(viewModel.getMerchantsResLiveData().getValue()).data.merchantList.get(0).offerId;
            merchantBanner.setMerchants(getMerchantsRes.data.merchantList);
            viewModel.setMerchant(getMerchantsRes.data.merchantList.get(0));
            viewModel.setHomeGearsModel(viewModel.getMerchant(), new ArrayList<>());
            shelfAdapter.setModel(viewModel.homeGearsModel);
            viewModel.requestGetUserIdBind(selectedOfferId);
        }
    }

    /**
     * A successful response with an empty list still replaces the adapter's data, clearing the
     * promotions; a failure keeps the old list.
     */
    private void onPromotions(GetPromotionsRes getPromotionsRes) {
        if (getPromotionsRes.isSuccess()
                && getPromotionsRes.data.promotionList != null) {
            promotionAdapter.setDataList(getPromotionsRes.data.promotionList);
        }
    }

    /**
     * Rebuilding all adapters is how the count or add-card row picks up the view model's new card
     * number.
     */
    private void onCardInfoUpdate(List bankCards) {
        setupAdapters();
    }

    private void onLoyaltyCardInfoUpdate(List loyaltyCards) {
        setupAdapters();
    }

    /**
     * Out-of-range picks are dropped; with 3 merchants, position 3 returns early. A valid pick
     * runs the same steps as onMerchants for that entry, then refreshes the banner.
     */
    private void onMerchantSelected(View view, int position) {
        if (viewModel.getMerchantsResLiveData().getValue() == null ||
                viewModel.getMerchantsResLiveData().getValue().data.merchantList == null ||
                viewModel.getMerchantsResLiveData().getValue().data.merchantList.size() <= position) {
            return;
        }
        selectedOfferId = viewModel.getMerchantsResLiveData().getValue().data.merchantList.get(position).offerId;
        viewModel.setMerchant(viewModel.getMerchantsResLiveData().getValue().data.merchantList.get(position));
        viewModel.setHomeGearsModel(viewModel.getMerchant(), new ArrayList<>());
        shelfAdapter.setModel(viewModel.homeGearsModel);
        viewModel.requestGetUserIdBind(selectedOfferId);
        merchantBanner.refresh();
    }

    /**
     * The blurred snapshot of containerLayout becomes the banner image behind the introduction
     * pages.
     */
    private void showIntroduce() {
        introduceShown = true;
        introduceHelper.blurView();
        binding.bannerImage.setImageBitmap(introduceHelper.getBlurredBitmap());
    }

    /**
     * Runs only while the preference flag is unset. The flag is written after the overlay is
     * shown, so later runs skip it for as long as the preference persists.
     */
    private void checkShowIntroduce() {
        if (!WalletPrefs.getBoolean2(UiUtils.getAppContext(), "SP_KEY_SHOW_INTRODUCE")) {
            showIntroduce();
            binding.bannerImage.setVisibility(View.VISIBLE);
            binding.contentPager.setVisibility(View.VISIBLE);
            binding.confirmButton.setVisibility(View.VISIBLE);
            binding.choiceGroup.setVisibility(View.VISIBLE);
            WalletPrefs.putBoolean2(UiUtils.getAppContext(), "SP_KEY_SHOW_INTRODUCE", true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBankCardListUpdate(BankCardListEvent event) {
        Logger.debug(LOG_TAG, "BankCardList has updated...");
        if (event.getResultCode() == 0) {
            viewModel.loadBankCards();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoyaltyCardListUpdate(LoyaltyCardUpdateEvent event) {
        Logger.debug(LOG_TAG, "LoyaltyCardList has updated...");
        if (event.getResultCode() == 0) {
            viewModel.loadLoyaltyCards();
        }
    }

    /**
     * After a payment, the last bind response is reused to reload shelf info. Nothing happens when
     * none has arrived or it holds no bind entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayResultEvent(PayResultEvent event){
        if (viewModel.getUserIdBindRes.getValue() != null && viewModel.getUserIdBindRes.getValue().data.userIdBindInfo != null && !viewModel.getUserIdBindRes.getValue().data.userIdBindInfo.isEmpty()) {
            shelfAdapter.setMerchantInfo(
                    viewModel.getUserIdBindRes.getValue().data.userIdBindInfo.get(0).userId,
                    viewModel.getUserIdBindRes.getValue().data.userIdBindInfo.get(0).getCharaName());
            // The shelf request uses the offer id current now, together with ids from the last
            // stored bind response.
            viewModel.requestGetShelfInfo(selectedOfferId,
                    viewModel.getUserIdBindRes.getValue().data.userIdBindInfo.get(0).openId,
                    viewModel.getUserIdBindRes.getValue().data.userIdBindInfo.get(0).roleId,
                    viewModel.getUserIdBindRes.getValue().data.userIdBindInfo.get(0).zoneId,
                    true);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        introduceHelper = new ViewBlurHelper(binding.containerLayout);;

        setupAdapters();
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The layout manager is attached after the adapter; fixed size and disabled nested
        // scrolling let the list sit inside the surrounding scrolling container.
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.setNestedScrollingEnabled(false);

        promotionAdapter.setOnItemClickListener((view, position) -> {
            onPromotionClick(view, position);
        });
        setupIntroduce();

        // the layout listener does nothing
        binding.containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> doNothing());
    }

    /**
     * A non-empty open id triggers a fresh bind request, keyed by the appId of the current shelf
     * info; without shelf info there is none to key it by.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissEvent(RoleSelectEvent event) {
        Logger.debug(LOG_TAG, "onDismissEvent OnChoosePlayerIDDismissEvent");
        if (!StringUtils.isEmpty(event.getOpenId()) && viewModel.getGetShelfInfoRes().getValue() != null && viewModel.getGetShelfInfoRes().getValue().data != null
                && viewModel.getGetShelfInfoRes().getValue().data.shelfInfo != null) {
            viewModel.requestGetUserIdBind(viewModel.getGetShelfInfoRes().getValue().data.shelfInfo.appId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanBackEvent(ScanBackEvent event) {
        String token = event.getToken();
        GlobalData.getInstance().setScanQrOrderInfo(token);
        Logger.info(LOG_TAG, "On scan back...");

        RouterManger.getInstance().build("/pay/ORDER_VIEW_ACTIVITY")
                .withString("EXTRA_ORDER_VIEW_TOKEN", GlobalData.getInstance().orderInfo.payParamToken)
                .navigation();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewModel.queryPromotions();
        viewModel.queryMerchants();
        viewModel.getMerchantsResLiveData().observe(getViewLifecycleOwner(), this::onMerchants);
        viewModel.getPromotionsResLiveData().observe(getViewLifecycleOwner(), this::onPromotions);
        if (!viewModel.getCardInfos().hasObservers()) {
            viewModel.getCardInfos().observe(getViewLifecycleOwner(), this::onCardInfoUpdate);
        }
        if (!viewModel.getLoyaltyCardInfos().hasObservers()) {
            viewModel.getLoyaltyCardInfos().observe(getViewLifecycleOwner(), this::onLoyaltyCardInfoUpdate);
        }
        if (!ConfigInfoManager.getInstance().getConfigInfoLiveData().hasObservers()) {
            ConfigInfoManager.getInstance().getConfigInfoLiveData().observe(getViewLifecycleOwner(), this::onConfigInfo);
            viewModel.loadConfig();
        }
        if (!viewModel.getGetShelfInfoRes().hasObservers()) {
            viewModel.getGetShelfInfoRes().observe(getViewLifecycleOwner(), this::onShelfInfo);
        }
        if (!viewModel.getGetUserIdBindRes().hasObservers()) {
            viewModel.getGetUserIdBindRes().observe(getViewLifecycleOwner(), this::onUserIdBind);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        merchantBanner = new MerchantBanner(binding.containerLayout, getViewLifecycleOwner());
        merchantBanner.start();
        merchantBanner.setOnClickListener((view, position) -> {
            onMerchantSelected(view, position);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            String openId = data.getStringExtra("KEY_OPEN_ID");
            if (!StringUtils.isEmpty(openId) && viewModel.getGetShelfInfoRes().getValue() != null && viewModel.getGetShelfInfoRes().getValue().data != null
                    && viewModel.getGetShelfInfoRes().getValue().data.shelfInfo != null) {
                viewModel.requestGetUserIdBind(viewModel.getGetShelfInfoRes().getValue().data.shelfInfo.appId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        String tag = (String)v.getTag();
        if (tag == null) {
            Logger.info(LOG_TAG, "Home header view has no tag!");
            return;
        }
        switch (tag) {
            case "ADD_CARD":
                Logger.info(LOG_TAG, "BUTTON_ADD_CARD");
                RouterManger.getInstance().build("/pay/AddCardActivity").navigation();
                Logger.debug(LOG_TAG, "click add card");
                break;
            case "CARD_NUM":
                RouterManger.getInstance().build("/main/CardInfoActivity").navigation();
                break;
            case "CHECK_IT":
            case "INTRODUCE":
                break;
            default:
                Log.e(LOG_TAG, "Home header do not support tag:" + tag);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getCardInfos().removeObservers(this);
        viewModel.getPromotionsResLiveData().removeObservers(this);
        viewModel.getLoyaltyCardInfos().removeObservers(this);
        viewModel.getMerchantsResLiveData().removeObservers(this);
        ConfigInfoManager.getInstance().getConfigInfoLiveData().removeObservers(this);
        // Pairs with the EventBus registration in onViewCreated; after this, the subscriber
        // methods receive no more events.
        EventBus.getInstance().unregister(this);
    }

    /**
     * An update dialog held back shows now. A region change since the last check re-runs the
     * promotion and merchant queries. When a card reload is flagged, its update time is set to 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.info("TAG", "onResume region : " + region);
        if (popupPending) {
            showPopupDialog();
        }
        // Relies on region having been set in onViewCreated, which runs before onResume in the
        // fragment lifecycle.
        if (!region.equals(ConfigInfoManager.getInstance().getRegion())) {
            region = ConfigInfoManager.getInstance().getRegion();
            viewModel.queryPromotions();
            viewModel.queryMerchants();
        }
        if (UserInfoConfig.getInstance().isNeedReloadLoyaltyCard()) {
            UserInfoConfig.getInstance().setLoyaltyCardUpdateTime(0L);
        }
        if (UserInfoConfig.getInstance().isNeedReloadBankCard()) {
            UserInfoConfig.getInstance().setBankCardUpdateTime(0L);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.containerLayout.setBackground(getBGDrawable());
        EventBus.getInstance().register(this);

        AppExecutor.postDelayed(()    -> {
            checkShowIntroduce();
        }, 1 * 1000L);
        region = ConfigInfoManager.getInstance().getRegion();
        Logger.info("TAG", "onViewCreated region : " + region);
    }

}
