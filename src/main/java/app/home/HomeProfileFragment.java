/*
 * Builds the profile tab: it inflates CardPanelBinding, fills in the account line, routes each
 * menu row to its own screen, and shows a horizontal favorite-games list next to a combined card
 * count. initListeners asks the view model to load user, card and favorite-game data, then
 * observes four LiveData sources. The two card observers recompute the count from both card lists,
 * and the games observer feeds the adapter and switches between the list and its empty layout.
 * setupPopup builds the logout popup, the logout button shows it, and onDestroy clears it. Every
 * helper reads binding, so each must run after onCreateView has set it.
 */
package app.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulemain.viewmodel.HomeProfileViewModel;

import app.binding.CardPanelBinding;
import listener.OnMultiClickListener;
import app.config.ConfigInfoManager;
import event.EventBus;
import event.SwitchTabEvent;
import app.home.adapter.FavoriteGamesAdapter;
import imageloader.ImageLoader;
import logging.Logger;
import app.popup.ConfirmPopup;
import app.res.StringIds;
import com.vallera.cardpackage.modulebaselib.db.entity.UserEntity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeProfileFragment extends BaseMvvmFragment<HomeProfileViewModel> {
    
    
    /**
     * Holds the view tree inflated in onCreateView; every helper reaches its views through this
     * field.
     */
    private CardPanelBinding binding;
    
    /**
     * Created in setupPopup and set to null in onDestroy; the logout button and both popup
     * callbacks null-check it, so after destroy they do nothing.
     */
    private ConfirmPopup logoutPopup;
    
    
    /**
     * Created in setupFavoriteGames; the favorite-games observer in initListeners reads it, so
     * that setup has to run before the first list arrives, or the read throws.
     */
    private FavoriteGamesAdapter favoriteGamesAdapter;
    
    /**
     * Companion has no members; the DefaultConstructorMarker overload only delegates to the
     * private constructor.
     */
    public static final Companion Companion = new Companion(null);
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    
    @Override
    protected void initViews() {
        super.initViews();
        setupExtraViews();
    }
    
    @Override
    protected void initData() {
        // Each setup step reads binding; setupFavoriteGames also creates the adapter that the
        // favorite-games observer depends on.
        super.initData();
        setupTitleView();
        setupPopup();
        setupUserInfoDisplay();
        setupFavoriteGames();
        bindClickListeners();
    }
    
    @Override
    public HomeProfileViewModel createViewModel() {
        return null;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, because the fragment returns the root and the
        // framework attaches it to the container.
        CardPanelBinding binding2 = CardPanelBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
        binding = binding2;
        // The same guard appears on every read of binding and favoriteGamesAdapter: a null field
        // throws UninitializedPropertyAccessException naming it, so the null assignment after the
        // call never runs.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        ConstraintLayout root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        
        
        CardPanelBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // Applies the background from getBGDrawable once for each newly created view.
        viewBinding.viewBackground.setBackground(getBGDrawable());
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // updateRedPoint runs on every resume but only writes a debug log.
        updateRedPoint();
    }
    
    /**
     * initListeners observes all four LiveData sources with the view lifecycle owner, so LiveData
     * detaches them when the view is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomeProfileViewModel) this.viewModel).getSettingsListLiveData().removeObservers(this);
        ((HomeProfileViewModel) this.viewModel).getCardInfos().removeObservers(this);
        ((HomeProfileViewModel) this.viewModel).getLoyaltyCardInfos().removeObservers(this);
        this.logoutPopup = null;
    }
    
    private final void setupFavoriteGames() {
        // Each call creates a new adapter and replaces the one the favorites observer writes to.
        favoriteGamesAdapter = new FavoriteGamesAdapter();
        CardPanelBinding binding2 = binding;
        CardPanelBinding cardPanelBinding = null;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so the
        // games form a single row that scrolls from left to right.
        binding2.rvFavoriteGames.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        CardPanelBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        RecyclerView recyclerView = binding3.rvFavoriteGames;
        FavoriteGamesAdapter favoriteGamesAdapter2 = favoriteGamesAdapter;
        if (favoriteGamesAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteGamesAdapter");
            favoriteGamesAdapter2 = null;
        }
        recyclerView.setAdapter(favoriteGamesAdapter2);
        FavoriteGamesAdapter favoriteGamesAdapter3 = favoriteGamesAdapter;
        if (favoriteGamesAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteGamesAdapter");
            favoriteGamesAdapter3 = null;
        }
        // Shared handler for taps on single games: web games open the web game route, and all
        // others go to the mini game proxy route.
        favoriteGamesAdapter3.setClickListener(FavoriteGameClickListener.INSTANCE);
        CardPanelBinding binding4 = binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cardPanelBinding = binding4;
        }
        cardPanelBinding.btnDiscoverGames.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.debug("HomeProfileFragment", "Discover games button clicked");
                // Posts a SwitchTabEvent with argument 1 on the app EventBus; this fragment
                // navigates nowhere itself and leaves the switch to whichever subscriber handles
                // the event.
                EventBus.getInstance().post(new SwitchTabEvent(1));
            }
        });
    }
    
    private final void setupExtraViews() {
        
    }
    
    private final void bindClickListeners() {
        CardPanelBinding binding2 = binding;
        CardPanelBinding cardPanelBinding = null;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // The payment method area and the card count text both open the same CardInfoActivity
        // route.
        binding2.layoutPaymentMethod.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Payment method area clicked");
                ARouter.getInstance().build("/main/CardInfoActivity").navigation();
            }
        });
        CardPanelBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.tvCardCount.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Payment method area clicked");
                ARouter.getInstance().build("/main/CardInfoActivity").navigation();
            }
        });
        CardPanelBinding binding4 = binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        // Adding a payment method goes to the pay module's AddCardActivity route, separate from
        // the card list above.
        binding4.layoutAddPayment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Add payment clicked");
                ARouter.getInstance().build("/pay/AddCardActivity").navigation();
            }
        });
        CardPanelBinding binding5 = binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        // Tapping the favorite games card opens the full favorites route, while a tap on a single
        // game in the list goes through FavoriteGameClickListener.
        binding5.layoutFavoriteGames.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Favorite games card clicked");
                
                ARouter.getInstance().build("/game/favoriteGames").navigation();
            }
        });
        CardPanelBinding binding6 = binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        binding6.layoutCoupon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Coupon clicked");
                // When couponUrl is empty the tap only logs; otherwise the URL is parsed and
                // rebuilt unchanged, since buildUpon adds nothing here, and passed to
                // PromotionWebActivity. The transaction record and help center rows follow the
                // same pattern, each with its own config URL.
                if (!StringUtils.isEmpty(ConfigInfoManager.getInstance().couponUrl)) {
                    Uri.Builder builder = Uri.parse(ConfigInfoManager.getInstance().couponUrl).buildUpon();
                    RouterManger.getInstance().build("/main/PromotionWebActivity").withString("EXTRA_WEB_URL", builder.toString()).navigation();
                }
            }
        });
        CardPanelBinding binding7 = binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        binding7.layoutTransactionRecord.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Transaction record clicked");
                if (!StringUtils.isEmpty(ConfigInfoManager.getInstance().orderRecordUrl)) {
                    Uri.Builder builder = Uri.parse(ConfigInfoManager.getInstance().orderRecordUrl).buildUpon();
                    RouterManger.getInstance().build("/main/PromotionWebActivity").withString("EXTRA_WEB_URL", builder.toString()).navigation();
                }
            }
        });
        CardPanelBinding binding8 = binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        binding8.layoutHelpCenter.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Help center clicked");
                if (!StringUtils.isEmpty(ConfigInfoManager.getInstance().helpCenterUrl)) {
                    Uri.Builder builder = Uri.parse(ConfigInfoManager.getInstance().helpCenterUrl).buildUpon();
                    RouterManger.getInstance().build("/main/PromotionWebActivity").withString("EXTRA_WEB_URL", builder.toString()).navigation();
                }
            }
        });
        CardPanelBinding binding9 = binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding9 = null;
        }
        // The settings header only opens or closes the submenu; the rows inside it, from account
        // password to about, each open their own setting route.
        binding9.layoutSettingsHeader.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Settings header clicked");
                HomeProfileFragment.this.toggleSettingsSubmenu();
            }
        });
        CardPanelBinding binding10 = binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding10 = null;
        }
        binding10.layoutAccountPassword.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Account password clicked");
                ARouter.getInstance().build("/setting/AccountPasswordActivity").navigation();
            }
        });
        CardPanelBinding binding11 = binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding11 = null;
        }
        binding11.layoutPaymentSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Payment setting clicked");
                ARouter.getInstance().build("/setting/PaymentSettingActivity").navigation();
            }
        });
        CardPanelBinding binding12 = binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding12 = null;
        }
        binding12.layoutSystemAuthority.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "System authority clicked");
                ARouter.getInstance().build("/setting/PermissionActivity").navigation();
            }
        });
        CardPanelBinding binding13 = binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding13 = null;
        }
        binding13.layoutUserFeedback.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "User feedback clicked");
                ARouter.getInstance().build("/setting/FeedbackActivity").navigation();
            }
        });
        CardPanelBinding binding14 = binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding14 = null;
        }
        binding14.layoutAbout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "About clicked");
                ARouter.getInstance().build("/setting/AboutActivity").navigation();
            }
        });
        CardPanelBinding binding15 = binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cardPanelBinding = binding15;
        }
        // Logout does not sign out directly: it shows the confirmation popup, and only that
        // popup's confirm callback calls logout.
        cardPanelBinding.btnLogout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.info("HomeProfileFragment", "Logout clicked");
                // The popup is read at tap time, so a tap before setupPopup or after onDestroy
                // does nothing.
                ConfirmPopup confirmPopup = HomeProfileFragment.this.logoutPopup;
                if (confirmPopup != null) {
                    confirmPopup.show();
                }
            }
        });
    }
    
    private final void setupUserInfoDisplay() {
        // The user is read from UserInfoConfig here only; no observer in this fragment runs this
        // again after loadUserInfo, so the shown account reflects the cached user at setup time.
        UserEntity userEntity = UserInfoConfig.getInstance().getUserEntity();
        Logger.info("HomeProfileFragment", "setupUserInfoDisplay ： " + userEntity);
        if (userEntity != null) {
            Logger.info("HomeProfileFragment", "setupUserInfoDisplay userEntity.email ： " + userEntity.email);
            // The account text prefers email and falls back to phone number when email is empty;
            // for example, email "" with phone "123" shows "123".
            if (!StringUtils.isEmpty(userEntity.email)) {
                CardPanelBinding cardPanelBinding = binding;
                if (cardPanelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    cardPanelBinding = null;
                }
                cardPanelBinding.tvUserAccount.setText(userEntity.email);
            } else {
                CardPanelBinding cardPanelBinding2 = binding;
                if (cardPanelBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    cardPanelBinding2 = null;
                }
                cardPanelBinding2.tvUserAccount.setText(userEntity.phoneNumber);
            }
            // Non-facebook logins force the account text visible. Facebook logins leave its
            // visibility as it is and instead load the avatar URL into ivAvatar.
            if (!Intrinsics.areEqual(userEntity.loginType, "facebook")) {
                CardPanelBinding cardPanelBinding3 = binding;
                if (cardPanelBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    cardPanelBinding3 = null;
                }
                cardPanelBinding3.tvUserAccount.setVisibility(View.VISIBLE);
            } else {
                String str = userEntity.avatar;
                // The avatar loads only for a non-null, non-empty URL; otherwise ivAvatar keeps
                // the image the layout gives it.
                if (str != null && str.length() > 0) {
                    ImageLoader instance = ImageLoader.getInstance();
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    CardPanelBinding cardPanelBinding4 = binding;
                    if (cardPanelBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        cardPanelBinding4 = null;
                    }
                    instance.load(requireContext, cardPanelBinding4.ivAvatar, str);
                }
            }
        } else {
            // With no cached user the account text gets a fixed literal, and avatar and visibility
            // stay as laid out.
            CardPanelBinding cardPanelBinding5 = binding;
            if (cardPanelBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                cardPanelBinding5 = null;
            }
            cardPanelBinding5.tvUserAccount.setText("DEMO.USER@MAIL.EXAMPLE");
        }
    }
    
    /**
     * Opens or closes the settings submenu based on its current visibility and turns the arrow to
     * match.
     */
    private final void toggleSettingsSubmenu() {
        CardPanelBinding binding2 = binding;
        CardPanelBinding cardPanelBinding = null;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        View submenu = binding2.layoutSettingsSubmenu;
        Intrinsics.checkNotNullExpressionValue(submenu, "layoutSettingsSubmenu");
        CardPanelBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cardPanelBinding = binding3;
        }
        View expandIcon = cardPanelBinding.ivSettingsExpand;
        Intrinsics.checkNotNullExpressionValue(expandIcon, "ivSettingsExpand");
        // 0 is View.VISIBLE, so an open menu becomes GONE with the arrow at 0 degrees; GONE or
        // INVISIBLE becomes VISIBLE with the arrow turned 180 degrees.
        if (submenu.getVisibility() == 0) {
            submenu.setVisibility(View.GONE);
            expandIcon.setRotation(0.0f);
            return;
        }
        submenu.setVisibility(View.VISIBLE);
        expandIcon.setRotation(180.0f);
    }
    
    
    /**
     * Sums the current values of both card LiveData sources and counts a null list as zero, so
     * whichever observer fires, the total comes from both. For example, 2 bank cards and 3 loyalty
     * cards show "5", and before the loyalty list arrives the same data shows "2".
     */
    private final void updateCardCount() {
        List cardInfos = (List) ((HomeProfileViewModel) this.viewModel).getCardInfos().getValue();
        int bankCardCount = cardInfos != null ? cardInfos.size() : 0;
        
        List loyaltyCardInfos = (List) ((HomeProfileViewModel) this.viewModel).getLoyaltyCardInfos().getValue();
        int loyaltyCardCount = loyaltyCardInfos != null ? loyaltyCardInfos.size() : 0;
        
        int totalCardCount = bankCardCount + loyaltyCardCount;
        
        Logger.debug("HomeProfileFragment", "Updating card display - Bank cards: " + bankCardCount + ", Loyalty cards: " + loyaltyCardCount);
        
        CardPanelBinding cardPanelBinding = this.binding;
        if (cardPanelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cardPanelBinding = null;
        }
        cardPanelBinding.tvCardCount.setText(String.valueOf(totalCardCount));
    }
    
    
    /**
     * Treats a null list as empty. With at least one game the list is shown and the empty layout
     * hidden; with none it is the reverse, so after each call exactly one of the two is visible.
     */
    private final void updateFavoriteGamesDisplay(List<MiniGameModel> list) {
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        boolean hasGames = !list.isEmpty();
        Logger.debug("HomeProfileFragment", "Updating favorite games display - Has games: " + hasGames + ", Count: " + list.size());
        
        if (hasGames) {
            
            CardPanelBinding binding2 = binding;
            CardPanelBinding cardPanelBinding = null;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.rvFavoriteGames.setVisibility(View.VISIBLE);
            
            
            CardPanelBinding binding3 = binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                cardPanelBinding = binding3;
            }
            cardPanelBinding.layoutFavoriteGamesEmpty.setVisibility(View.GONE);
        } else {
            
            CardPanelBinding binding4 = binding;
            CardPanelBinding cardPanelBinding2 = null;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            binding4.rvFavoriteGames.setVisibility(View.GONE);
            
            
            CardPanelBinding binding5 = binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                cardPanelBinding2 = binding5;
            }
            cardPanelBinding2.layoutFavoriteGamesEmpty.setVisibility(View.VISIBLE);
        }
    }
    
    private final void updateRedPoint() {
        Logger.debug("HomeProfileFragment", "Updating red point visibility");
    }
    
    @Override
    protected void initListeners() {
        // The loads start before any observe call; LiveData gives an observer the latest value
        // once it becomes active, so results set before observation are still delivered. All four
        // observers use the view lifecycle owner, so they stop with the view.
        // updateAllCardsFromServer is called after the two local card loads.
        super.initListeners();
        
        
        ((HomeProfileViewModel) this.viewModel).loadUserInfo();
        ((HomeProfileViewModel) this.viewModel).loadBankCards();
        ((HomeProfileViewModel) this.viewModel).loadLoyaltyCards();
        ((HomeProfileViewModel) this.viewModel).updateAllCardsFromServer();
        ((HomeProfileViewModel) this.viewModel).loadFavoriteGames();
        
        ((HomeProfileViewModel) this.viewModel).getSettingsListLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(SettingsLoadedLogger.INSTANCE));
        
        ((HomeProfileViewModel) this.viewModel).getCardInfos().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            
            @Override 
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }
            
            public final void invoke(List it) {
                int i;
                StringBuilder append = new StringBuilder().append("Card infos loaded: ");
                if (it != null) {
                    i = it.size();
                } else {
                    i = 0;
                }
                Logger.debug("HomeProfileFragment", append.append(i).append(" cards").toString());
                HomeProfileFragment.this.updateCardCount();
            }
        }));
        
        ((HomeProfileViewModel) this.viewModel).getLoyaltyCardInfos().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            
            @Override 
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }
            
            public final void invoke(List it) {
                int i;
                StringBuilder append = new StringBuilder().append("Loyalty card infos loaded: ");
                if (it != null) {
                    i = it.size();
                } else {
                    i = 0;
                }
                Logger.debug("HomeProfileFragment", append.append(i).append(" loyalty cards").toString());
                HomeProfileFragment.this.updateCardCount();
            }
        }));
        
        ((HomeProfileViewModel) this.viewModel).getFavoriteGamesLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            
            @Override 
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }
            
            public final void invoke(List games) {
                int i;
                StringBuilder append = new StringBuilder().append("Favorite games loaded: ");
                if (games != null) {
                    i = games.size();
                } else {
                    i = 0;
                }
                Logger.debug("HomeProfileFragment", append.append(i).append(" games").toString());
                FavoriteGamesAdapter favoriteGamesAdapter2 = HomeProfileFragment.this.favoriteGamesAdapter;
                if (favoriteGamesAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteGamesAdapter");
                    favoriteGamesAdapter2 = null;
                }
                // A null list throws here before the adapter or any visibility is touched; a
                // non-null list goes to the adapter first and then decides the layout.
                Intrinsics.checkNotNull(games);
                favoriteGamesAdapter2.updateGames(games);
                HomeProfileFragment.this.updateFavoriteGamesDisplay(games);
            }
        }));
    }
    
    /**
     * Anchored at the root view and tied to the view lifecycle owner, so it needs an existing
     * view: getViewLifecycleOwner throws IllegalStateException when no view is present.
     */
    private final void setupPopup() {
        CardPanelBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        ConstraintLayout root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ConstraintLayout anchorView = root;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        String string = getString(StringIds.TITLE);
        String string2 = getString(StringIds.MESSAGE);
        String string3 = getString(StringIds.CONFIRM_TEXT);
        // Cancel path: it only closes the popup.
        ConfirmPopup.PopupCallback dismissCallback = new ConfirmPopup.PopupCallback() {
            
            @Override 
            public void onAction(PopupWindow popupWindow) {
                Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
                ConfirmPopup confirmPopup = HomeProfileFragment.this.logoutPopup;
                if (confirmPopup != null) {
                    confirmPopup.dismiss();
                }
            }
        };
        // Confirm path: it closes the popup first, then asks the view model to log out; what
        // happens after logout is decided in the view model.
        ConfirmPopup.PopupCallback logoutCallback = new ConfirmPopup.PopupCallback() {
            
            @Override 
            public void onAction(PopupWindow popupWindow) {
                Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
                ConfirmPopup confirmPopup = HomeProfileFragment.this.logoutPopup;
                if (confirmPopup != null) {
                    confirmPopup.dismiss();
                }
                ((HomeProfileViewModel) HomeProfileFragment.this.viewModel).logout();
            }
        };
        // The title, message and confirm strings come from StringIds, and the callbacks are passed
        // with cancel first and confirm second.
        this.logoutPopup = new ConfirmPopup(anchorView, viewLifecycleOwner, string, string2, string3, dismissCallback, logoutCallback);
    }
    
    /**
     * Both title bar buttons only write a debug log; neither one navigates or changes any view.
     */
    private final void setupTitleView() {
        CardPanelBinding binding2 = this.binding;
        CardPanelBinding cardPanelBinding = null;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.titleView.setOnSettingClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.debug("HomeProfileFragment", "Setting button clicked from TitleView");
            }
        });
        CardPanelBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cardPanelBinding = binding3;
        }
        cardPanelBinding.titleView.setOnScanPayClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                Logger.debug("HomeProfileFragment", "Scan pay button clicked from TitleView");
            }
        });
    }
}
