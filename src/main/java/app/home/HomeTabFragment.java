/*
 * Builds the home tab as one RecyclerView of four sections fed by HomeTabViewModel. initListeners
 * starts the promotion, merchant, mini-game and ad queries and registers observers on six
 * LiveData; the ad, promotion, merchant and mini-game observers can call buildItems, which reads
 * the latest LiveData values and hands a fresh section list to HomeMultiTypeAdapter. The adapter
 * exists only after setupAdapter, run from initViews, and buildItems throws if called earlier. The
 * binding is set in onCreateView and read by every method that touches views. Game taps end in
 * playGame, which picks the web route or the proxy route from the model.
 */
package app.home;

import app.binding.RecyclerPanelBinding2;

import app.home.adapter.HomeMultiTypeAdapter;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.model.MiniGameManager;
import com.vallera.cardpackage.modulemain.model.PopularGamesItem;
import com.vallera.cardpackage.modulemain.model.response.GetAdsRes;
import com.vallera.cardpackage.modulemain.model.response.GetPromotionsRes;
import com.vallera.cardpackage.modulemain.viewmodel.HomeTabViewModel;

import app.config.ConfigInfoManager;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class HomeTabFragment extends BaseMvvmFragment<HomeTabViewModel> {
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreateView; each reader throws UninitializedPropertyAccessException if it is still
     * null instead of continuing.
     */
    private RecyclerPanelBinding2 binding;
    /**
     * Created only in setupAdapter and then reused; buildItems replaces its items, and
     * AdsResObserver also feeds it the raw ads.
     */
    private HomeMultiTypeAdapter multiTypeAdapter;

    
    /**
     * Mini-game tap callback that launches the game through playGame; it is an inner class because
     * it needs this fragment, while the shared MiniGameClickHandler only logs.
     */
    private final class MiniGameClick extends Lambda implements Function1 {
        MiniGameClick() {
            super(1);
        }

        @Override 
        public Object invoke(Object obj) {
            invoke((MiniGameModel) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(MiniGameModel miniGameModel) {
            Intrinsics.checkNotNullParameter(miniGameModel, "game");
            playGame(miniGameModel);
        }
    }

    
    /**
     * Featured-game play callback: logs the tap, then takes the same playGame path as
     * MiniGameClick.
     */
    private final class FeaturedGamePlayClick extends Lambda implements Function1 {
        FeaturedGamePlayClick() {
            super(1);
        }

        @Override 
        public Object invoke(Object obj) {
            invoke((MiniGameModel) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(MiniGameModel miniGameModel) {
            Intrinsics.checkNotNullParameter(miniGameModel, "game");
            Logger.info("HomeTabFragment", "Featured game play clicked");
            playGame(miniGameModel);
        }
    }

    /**
     * Creates the adapter, attaches it to the RecyclerView and fills it once with whatever the
     * LiveData hold at that moment.
     */
    private final void setupAdapter() {
        // Argument order must match HomeMultiTypeAdapter's constructor; the two inner instances
        // capture this fragment for playGame, and the rest are shared singletons.
        multiTypeAdapter = new HomeMultiTypeAdapter(BannerClickHandler.INSTANCE, MerchantClickHandler.INSTANCE, AllGamesClickHandler.INSTANCE, MiniGameClickHandler.INSTANCE, MiniGameShopClickHandler.INSTANCE, new MiniGameClick(), FeaturedGameShopClickHandler.INSTANCE, new FeaturedGamePlayClick(), PromotionGoClickHandler.INSTANCE, PromotionClickHandler.INSTANCE);
        RecyclerPanelBinding2 recyclerPanelBinding2 = this.binding;
        HomeMultiTypeAdapter adapter = null;
        // binding comes from onCreateView; reaching here first throws instead of continuing with
        // null.
        if (recyclerPanelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerPanelBinding2 = null;
        }
        RecyclerView recyclerView = recyclerPanelBinding2.recyclerView;
        HomeMultiTypeAdapter homeMultiTypeAdapter = this.multiTypeAdapter;
        if (homeMultiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiTypeAdapter");
        } else {
            adapter = homeMultiTypeAdapter;
        }
        recyclerView.setAdapter(adapter);
        // If nothing has loaded yet, every section is built empty; the observers rebuild once data
        // arrives.
        buildItems();
    }

    /**
     * Static bridge that the inner observers use to rebuild all sections.
     */
    public static final void refreshItems(HomeTabFragment homeTabFragment) {
        homeTabFragment.buildItems();
    }

    /**
     * Returns the field as is, which is null before setupAdapter; AdsResObserver checks for that.
     */
    public static final HomeMultiTypeAdapter getMultiTypeAdapter(HomeTabFragment homeTabFragment) {
        return homeTabFragment.multiTypeAdapter;
    }

    /**
     * Exposes the base-class viewModel as BaseViewModel; PromotionsResObserver casts it back to
     * HomeTabViewModel.
     */
    public static final BaseViewModel getHomeViewModel(HomeTabFragment homeTabFragment) {
        return homeTabFragment.viewModel;
    }

    // Sections in order: banners, popular games, mini games, promotions
    private final void buildItems() {
        // A new list is built on each call, so the adapter receives exactly four sections every
        // time, empty or not.
        List arrayList = new ArrayList();
        // Reads the current ad response without waiting; a null at any level on the way down
        // leaves adsList null.
        GetAdsRes getAdsRes = (GetAdsRes) ((HomeTabViewModel) this.viewModel).getAdsResLiveData().getValue();
        List<GetAdsRes.AdsItem> adsList = null;
        if (getAdsRes != null) {
            GetAdsRes.GetAdsResData data = getAdsRes.getData();
            if (data != null) {
                GetAdsRes.QueryAdsRsp queryAdsRsp = data.getQueryAdsRsp();
                if (queryAdsRsp != null) {
                    adsList = queryAdsRsp.getAdsList();
                }
            }
        }
        HomeMultiTypeAdapter.BannerCarouselItem bannerCarouselItem;
        if (adsList != null) {
            Iterable iterable = adsList;
            Collection arrayList2 = new ArrayList();
            for (Object t : iterable) {
                GetAdsRes.AdsItem adsItem = (GetAdsRes.AdsItem) t;
                String category = adsItem.getCategory();
                // Case-sensitive prefix match: a category such as ads_banner_top qualifies, while
                // Ads_Banner or a null category does not.
                if (category != null && StringsKt.startsWith(category, "ads_banner", false)) {
                    arrayList2.add(t);
                }
            }
            List list = (List) arrayList2;
            // An empty filter result still yields a BannerCarouselItem, so the banner section is
            // always present.
            bannerCarouselItem = !list.isEmpty() ? new HomeMultiTypeAdapter.BannerCarouselItem(list) : new HomeMultiTypeAdapter.BannerCarouselItem(CollectionsKt.emptyList());
        } else {
            bannerCarouselItem = new HomeMultiTypeAdapter.BannerCarouselItem(CollectionsKt.emptyList());
        }
        arrayList.add(bannerCarouselItem);
        // Popular games come from the merchants response, not from the mini-game list.
        arrayList.add(getPopularGamesItem());
        // The featured game and the H5 list are worked out separately: with exactly one H5 game,
        // that game is featured but the list is empty.
        MiniGameModel findFirstH5Game = findFirstH5Game();
        List h5Games = getH5Games();
        Logger.info("HomeTabFragment", "miniGames : " + h5Games);
        arrayList.add(new HomeMultiTypeAdapter.MiniGamesItem(findFirstH5Game, h5Games));
        HomeMultiTypeAdapter.PromotionsItem promotionsItem;
        // Promotions are the same ads list filtered by the promotions prefix; the promotions
        // response is not read here.
        if (adsList != null) {
            Iterable iterable2 = adsList;
            Collection arrayList3 = new ArrayList();
            for (Object t2 : iterable2) {
                GetAdsRes.AdsItem adsItem2 = (GetAdsRes.AdsItem) t2;
                String category2 = adsItem2.getCategory();
                if (category2 != null && StringsKt.startsWith(category2, "promotions", false)) {
                    arrayList3.add(t2);
                }
            }
            List list2 = (List) arrayList3;
            promotionsItem = !list2.isEmpty() ? new HomeMultiTypeAdapter.PromotionsItem(list2) : new HomeMultiTypeAdapter.PromotionsItem(CollectionsKt.emptyList());
        } else {
            promotionsItem = new HomeMultiTypeAdapter.PromotionsItem(CollectionsKt.emptyList());
        }
        arrayList.add(promotionsItem);
        // Throws if setupAdapter has not run yet, since the adapter is created nowhere else.
        HomeMultiTypeAdapter homeMultiTypeAdapter = this.multiTypeAdapter;
        if (homeMultiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiTypeAdapter");
            homeMultiTypeAdapter = null;
        }
        homeMultiTypeAdapter.updateItems(arrayList);
        Logger.info("HomeTabFragment", "Home items built with " + arrayList.size() + " sections using ads data");
    }

    /**
     * Returns the first game, in LiveData order, whose gameType is h5 in any case; no games or no
     * H5 game gives a new default MiniGameModel, never null.
     */
    private final MiniGameModel findFirstH5Game() {
        MiniGameModel miniGameModel;
        List miniGames = (List) ((HomeTabViewModel) this.viewModel).getMiniGamesLiveData().getValue();
        if (miniGames == null || miniGames.isEmpty()) {
            miniGameModel = new MiniGameModel();
        } else {
            Iterable iterable = miniGames;
            Collection arrayList = new ArrayList();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object t = iterator.next();
                MiniGameModel miniGameModel2 = (MiniGameModel) t;
                // Example: H5 and h5 both match; a null gameType never does.
                if (StringsKt.equals(miniGameModel2.gameType, "h5", true)) {
                    arrayList.add(t);
                }
            }
            List list = (List) arrayList;
            miniGameModel = !list.isEmpty() ? (MiniGameModel) CollectionsKt.first(list) : new MiniGameModel();
        }
        return miniGameModel;
    }

    // Up to three H5 games; fewer than two H5 games yields an empty list
    private final List<MiniGameModel> getH5Games() {
        List miniGames = (List) ((HomeTabViewModel) this.viewModel).getMiniGamesLiveData().getValue();
        Logger.debug("HomeTabFragment", "getMiniGamesData :  " + miniGames);
        if (miniGames != null && !miniGames.isEmpty()) {
            Iterable iterable = miniGames;
            Collection arrayList2 = new ArrayList();
            for (Object t : iterable) {
                MiniGameModel miniGameModel = (MiniGameModel) t;
                if (StringsKt.equals(miniGameModel.gameType, "h5", true)) {
                    arrayList2.add(t);
                }
            }
            List list = (List) arrayList2;
            // Example: 2 H5 games return both, and 5 return the first three in list order.
            if (!list.isEmpty() && list.size() > 1) {
                return list.size() >= 3 ? CollectionsKt.take(list, 3) : CollectionsKt.take(list, list.size());
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Uses the merchant list only for a successful response with a non-null list; no response, a
     * failure or a null list each give an empty PopularGamesItem.
     */
    private final PopularGamesItem getPopularGamesItem() {
        GetMerchantsRes getMerchantsRes = (GetMerchantsRes) ((HomeTabViewModel) this.viewModel).getMerchantsResLiveData().getValue();
        return (getMerchantsRes == null || !getMerchantsRes.isSuccess() || getMerchantsRes.data.merchantList == null) ? new PopularGamesItem(CollectionsKt.emptyList()) : new PopularGamesItem(getMerchantsRes.data.merchantList);
    }

    /**
     * Hooks the title view's settings and scan-pay buttons to listeners that only log.
     */
    private final void bindTitleListeners() {
        RecyclerPanelBinding2 recyclerPanelBinding2 = this.binding;
        RecyclerPanelBinding2 recyclerPanelBinding22 = null;
        if (recyclerPanelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerPanelBinding2 = null;
        }
        recyclerPanelBinding2.titleView.setOnSettingClickListener(new SettingClickListener());
        RecyclerPanelBinding2 recyclerPanelBinding23 = this.binding;
        if (recyclerPanelBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recyclerPanelBinding22 = recyclerPanelBinding23;
        }
        recyclerPanelBinding22.titleView.setOnScanPayClickListener(new ScanPayClickListener());
    }

    /**
     * Launches a game by one of two routes: a web mini game opens the web route with orientation
     * and URL extras, and any other game goes whole to the proxy route. It is public so the inner
     * click callbacks can call it.
     */
    public final void playGame(MiniGameModel miniGameModel) {
        Intrinsics.checkNotNullParameter(miniGameModel, "miniGameModel");
        Logger.info("HomeTabFragment", "Playing game: " + miniGameModel.getMiniGameName());
        if (miniGameModel.isWebMiniGame()) {
            boolean landscape = true;
            RouterManger.Builder builder = RouterManger.getInstance().build("/games/miniGameWeb");
            // isHorizontal is a boxed Boolean; null fails the check below with an exception
            // instead of defaulting to false.
            Boolean bool = miniGameModel.isHorizontal;
            Intrinsics.checkNotNullExpressionValue(bool, "isHorizontal");
            if (!bool.booleanValue()) {
                landscape = false;
            }
            // 6 = sensor landscape, -1 = unspecified orientation
            builder.withInt("EXTRA_SCREEN_ORIENTATION", landscape ? 6 : -1).withString("EXTRA_WEB_URL", miniGameModel.webUrl).navigation();
        } else {
            // Non-web games go through ARouter directly and carry the whole model as a
            // Serializable extra rather than a URL.
            ARouter.getInstance().build("/game/miniGameProxy").withSerializable("EXTRA_MINI_GAME_MODEL", miniGameModel).navigation();
        }
        // Logged on both paths, after navigation is requested.
        Logger.info("HomeTabFragment", "Navigating to MiniGameProxyActivity with gameAppId: " + miniGameModel.getMiniGameAppid());
    }

    @Override 
    protected void initViews() {
        super.initViews();
        // Title listeners are bound before the adapter; both read binding and throw if
        // onCreateView has not set it.
        bindTitleListeners();
        setupAdapter();
    }

    @Override 
    protected void initData() {
        super.initData();
        RecyclerPanelBinding2 recyclerPanelBinding2 = this.binding;
        RecyclerPanelBinding2 recyclerPanelBinding22 = null;
        if (recyclerPanelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerPanelBinding2 = null;
        }
        // The layout manager is set here, apart from setupAdapter; the RecyclerView lays out no
        // items until it has one.
        recyclerPanelBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerPanelBinding2 recyclerPanelBinding23 = this.binding;
        if (recyclerPanelBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recyclerPanelBinding22 = recyclerPanelBinding23;
        }
        // Nested scrolling is off, so scroll gestures are not handed on to a nested-scrolling
        // parent.
        recyclerPanelBinding22.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override 
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override 
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the returned root is what the fragment
        // shows.
        RecyclerPanelBinding2 inflate = RecyclerPanelBinding2.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Stored before returning so that later callbacks find binding set.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        View view = root;
        return view;
    }

    @Override 
    public void onDestroy() {
        // After the base teardown, drops observers bound to this fragment itself as owner from the
        // card, promotion and loyalty-card LiveData.
        super.onDestroy();
        ((HomeTabViewModel) this.viewModel).getCardInfos().removeObservers(this);
        ((HomeTabViewModel) this.viewModel).getPromotionsResLiveData().removeObservers(this);
        ((HomeTabViewModel) this.viewModel).getLoyaltyCardInfos().removeObservers(this);
    }

    @Override 
    public void onResume() {
        super.onResume();
        // Resets the loyalty-card update time to 0 only when a reload is flagged; no fetch starts
        // here.
        if (UserInfoConfig.getInstance().isNeedReloadLoyaltyCard()) {
            UserInfoConfig.getInstance().setLoyaltyCardUpdateTime(0L);
        }
        // Same rule for bank cards, checked independently of the loyalty flag.
        if (UserInfoConfig.getInstance().isNeedReloadBankCard()) {
            UserInfoConfig.getInstance().setBankCardUpdateTime(0L);
        }
    }

    @Override 
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerPanelBinding2 recyclerPanelBinding2 = this.binding;
        if (recyclerPanelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerPanelBinding2 = null;
        }
        ConstraintLayout constraintLayout = recyclerPanelBinding2.contentLayout;
        // The background comes from the base class's getBGDrawable and is set on contentLayout
        // each time a view is created.
        constraintLayout.setBackground(getBGDrawable());
    }

    @Override 
    protected void initListeners() {
        // Queries start before observers are registered; a result that lands first is still
        // delivered, since LiveData hands its latest value to a newly active observer.
        super.initListeners();
        ((HomeTabViewModel) this.viewModel).queryPromotions();
        ((HomeTabViewModel) this.viewModel).queryMerchants();
        ((HomeTabViewModel) this.viewModel).loadMiniGames();
        // Every category is requested in one call; updateAds receives the whole list, while
        // buildItems keeps only the ads_banner and promotions prefixes for its sections.
        String[] strArr = {"ads_application", "landing_pop", "promotions", "ads_banner", "homepage", "protocolAds", "live_ads"};
        HomeTabViewModel homeTabViewModel = (HomeTabViewModel) this.viewModel;
        List<String> asList = ArraysKt.asList(strArr);
        String regionLowerCase = ConfigInfoManager.getInstance().getRegionLowerCase();
        // A null region from ConfigInfoManager throws here, before the ad query is sent.
        Intrinsics.checkNotNullExpressionValue(regionLowerCase, "getRegionLowerCase(...)");
        // The observers below are bound to the view lifecycle, so they stop when the view is
        // destroyed even if the fragment remains; the card and loyalty-card observers ignore their
        // values.
        homeTabViewModel.queryAds(asList, "", regionLowerCase);
        (((HomeTabViewModel) this.viewModel).getAdsResLiveData()).observe(getViewLifecycleOwner(),  new ObserverAdapter(new AdsResObserver()));
        (((HomeTabViewModel) this.viewModel).getPromotionsResLiveData()).observe(getViewLifecycleOwner(),  new ObserverAdapter(new PromotionsResObserver()));
        (((HomeTabViewModel) this.viewModel).getMerchantsResLiveData()).observe(getViewLifecycleOwner(),  new ObserverAdapter(new MerchantsResObserver()));
        (((HomeTabViewModel) this.viewModel).getMiniGamesLiveData()).observe(getViewLifecycleOwner(),  new ObserverAdapter(new MiniGamesObserver()));
        (((HomeTabViewModel) this.viewModel).getCardInfos()).observe(getViewLifecycleOwner(),  new ObserverAdapter(CardInfoObserverNoOp.INSTANCE));
        (((HomeTabViewModel) this.viewModel).getLoyaltyCardInfos()).observe(getViewLifecycleOwner(),  new ObserverAdapter(LoyaltyCardObserverNoOp.INSTANCE));
    }
    
    
    /**
     * Handles each ad response: a failure or a response without a list changes nothing; otherwise
     * the list goes to updateAds and every section is rebuilt.
     */
    private final class AdsResObserver extends Lambda implements Function1 {
        AdsResObserver() {
            super(1);
        }

        public final void invoke(GetAdsRes getAdsRes) {
            Logger.info("HomeTabFragment", "getAdsResLiveData");
            // A null value throws NullPointerException rather than being skipped.
            Intrinsics.checkNotNull(getAdsRes);
            if (!getAdsRes.isSuccess()) {
                return;
            }
            GetAdsRes.GetAdsResData data = getAdsRes.getData();
            GetAdsRes.QueryAdsRsp queryAdsRsp = data != null ? data.getQueryAdsRsp() : null;
            // Only null is filtered out: an empty list still reaches updateAds and a rebuild,
            // which leaves the banner and promotion sections empty.
            if ((queryAdsRsp != null ? queryAdsRsp.getAdsList() : null) != null) {
                GetAdsRes.QueryAdsRsp loadedRsp = getAdsRes.getData().getQueryAdsRsp();
                List<GetAdsRes.AdsItem> loadedAds = loadedRsp != null ? loadedRsp.getAdsList() : null;
                StringBuilder append = (new StringBuilder().append("Ads loaded: ")
                    .append(loadedAds != null ? Integer.valueOf(loadedAds.size()) : null));
                Logger.info("HomeTabFragment", append.toString());
                HomeMultiTypeAdapter organizeCards = HomeTabFragment.getMultiTypeAdapter(HomeTabFragment.this);
                // Throws if setupAdapter has not created the adapter yet.
                if (organizeCards == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("multiTypeAdapter");
                    organizeCards = null;
                }
                GetAdsRes.QueryAdsRsp queryAdsRsp2 = getAdsRes.getData().getQueryAdsRsp();
                // updateAds runs before the rebuild, so the adapter holds the new ads when
                // buildItems refills its sections.
                organizeCards.updateAds(queryAdsRsp2 != null ? queryAdsRsp2.getAdsList() : null);
                HomeTabFragment.refreshItems(HomeTabFragment.this);
            }
        }

        @Override 
        public Object invoke(Object obj) {
            invoke((GetAdsRes) obj);
            return Unit.INSTANCE;
        }
    }

    
    /**
     * Rebuilds only for a successful promotions response with a list while no ads are loaded; once
     * ads hold items, promotion results trigger nothing, since the promotions section is drawn
     * from the ads.
     */
    private final class PromotionsResObserver extends Lambda implements Function1 {
        PromotionsResObserver() {
            super(1);
        }

        public final void handleResult(GetPromotionsRes getPromotionsRes) {
            if (getPromotionsRes.isSuccess() && getPromotionsRes.data.promotionList != null) {
                // Reads ads through the static accessor and casts back to HomeTabViewModel.
                GetAdsRes getAdsRes = (GetAdsRes) ((HomeTabViewModel) HomeTabFragment.getHomeViewModel(HomeTabFragment.this)).getAdsResLiveData().getValue();
                List list = null;
                if (getAdsRes != null) {
                    GetAdsRes.GetAdsResData data = getAdsRes.getData();
                    if (data != null) {
                        GetAdsRes.QueryAdsRsp queryAdsRsp = data.getQueryAdsRsp();
                        if (queryAdsRsp != null) {
                            list = queryAdsRsp.getAdsList();
                        }
                    }
                }
                // Example: an ads list of 3 items returns here, while a null or empty list falls
                // through to the rebuild.
                if (list != null && !list.isEmpty()) {
                    return;
                }
                HomeTabFragment.refreshItems(HomeTabFragment.this);
            }
        }

        @Override 
        public Object invoke(Object obj) {
            handleResult((GetPromotionsRes) obj);
            return Unit.INSTANCE;
        }
    }

    
    /**
     * Rebuilds on every successful result with a merchant list, whatever the state of the ads.
     */
    private final class MerchantsResObserver extends Lambda implements Function1 {
        MerchantsResObserver() {
            super(1);
        }

        /**
         * Logs the count first, 0 for a null list, whether or not the call succeeded.
         */
        public final void handleResult(GetMerchantsRes getMerchantsRes) {
            StringBuilder append = (new StringBuilder().append("getMerchantsResLiveData().observe - merchants count: ")
                .append(getMerchantsRes.data.merchantList != null ? getMerchantsRes.data.merchantList.size() : 0));
            Logger.info("HomeTabFragment", append.toString());
            if (getMerchantsRes.isSuccess() && getMerchantsRes.data.merchantList != null) {
                HomeTabFragment.refreshItems(HomeTabFragment.this);
            }
        }

        @Override 
        public Object invoke(Object obj) {
            handleResult((GetMerchantsRes) obj);
            return Unit.INSTANCE;
        }
    }

    
    /**
     * An empty list is ignored entirely. A non-empty list is stored in MiniGameManager first and
     * then rebuilds the sections.
     */
    private final class MiniGamesObserver extends Lambda implements Function1 {
        MiniGamesObserver() {
            super(1);
        }

        @Override 
        public Object invoke(Object obj) {
            invoke((List) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(List list) {
            Logger.info("HomeTabFragment", "getMiniGamesLiveData().observe - mini games count: " + list.size());
            Intrinsics.checkNotNull(list);
            if (!list.isEmpty()) {
                // Stored in MiniGameManager before the rebuild; buildItems reads the LiveData
                // value, not the manager.
                MiniGameManager.INSTANCE.updateGames(list);
                HomeTabFragment.refreshItems(HomeTabFragment.this);
            }
        }
    }

    @Override 
    public HomeTabViewModel createViewModel() {
        return null;
    }

    
    /**
     * Has no members; outside code can create it only through the marker constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
