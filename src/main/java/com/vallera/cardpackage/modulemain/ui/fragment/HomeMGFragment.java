/*
 * Hosts a three-page ViewPager2 under a custom bottom tab bar, where tab index 0 is home, 1 is
 * game and 2 is profile. Page changes come only from tab clicks or a SwitchTabEvent, both routed
 * through switchTab; the pager's page-selected callback and switchTab both call
 * updateTabSelection, so the tab highlight follows the current page. The binding is created in
 * onCreateView, and every other method reads it, so calling any of them before the view exists
 * throws. The fragment registers with the event bus in onViewCreated and unregisters in onDestroy.
 * A window-insets listener sizes a spacer view to the navigation bar height.
 */
package com.vallera.cardpackage.modulemain.ui.fragment;

import app.binding.HomePageBinding;

import app.home.adapter.HomePagerAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulemain.viewmodel.HomeMGViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventBus;
import event.SwitchTabEvent;

import logging.Logger;

public final class HomeMGFragment extends BaseMvvmFragment<HomeMGViewModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set only in onCreateView; each read checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    private HomePageBinding binding;
    /**
     * Created in setupViewPager with this fragment as owner; it must exist before it is handed to
     * the pager.
     */
    private HomePagerAdapter tabAdapter;

    /**
     * Attaches the insets listener to the root view, then asks for a fresh insets pass.
     */
    private final void setupWindowInsets() {
        HomePageBinding homePageBinding = this.binding;
        HomePageBinding homePageBinding2 = null;
        if (homePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding = null;
        }
        ViewCompat.setOnApplyWindowInsetsListener(homePageBinding.getRoot(), new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                WindowInsetsCompat handleWindowInsets;
                handleWindowInsets = HomeMGFragment.handleWindowInsets(HomeMGFragment.this, view, windowInsetsCompat);
                return handleWindowInsets;
            }
        });
        HomePageBinding homePageBinding3 = this.binding;
        if (homePageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            homePageBinding2 = homePageBinding3;
        }
        // Insets may already have been dispatched before the listener was attached; requesting
        // them again makes the listener run at least once for the current window.
        ViewCompat.requestApplyInsets(homePageBinding2.getRoot());
    }

    /**
     * Copies the navigation-bar bottom inset into the height of viewBottomBar. For example, a
     * bottom inset of 126px makes the spacer 126px tall. A zero inset leaves the spacer's layout
     * height unchanged.
     */
    private static final WindowInsetsCompat handleWindowInsets(HomeMGFragment homeMGFragment, View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(homeMGFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "windowInsets");
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        int bottomHeight = insets.bottom;
        if (bottomHeight > 0) {
            HomePageBinding homePageBinding = homeMGFragment.binding;
            if (homePageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homePageBinding = null;
            }
            ViewGroup.LayoutParams layoutParams = homePageBinding.viewBottomBar.getLayoutParams();
            layoutParams.height = bottomHeight;
            HomePageBinding homePageBinding2 = homeMGFragment.binding;
            if (homePageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homePageBinding2 = null;
            }
            // Reassigning the params, not just mutating them, is what triggers a relayout with the
            // new height.
            homePageBinding2.viewBottomBar.setLayoutParams(layoutParams);
            Logger.error("HomeMGFragment", "底部导航栏高度: " + bottomHeight + "px，已应用到 view_bottom_bar");
        } else {
            Logger.warn("HomeMGFragment", "未检测到底部导航栏");
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    /**
     * Wires each of the three tab containers to switchTab with its fixed index.
     */
    private final void setupTabClickListeners() {
        HomePageBinding homePageBinding = this.binding;
        HomePageBinding homePageBinding2 = null;
        if (homePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding = null;
        }
        homePageBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeMGFragment.onHomeTabClick(HomeMGFragment.this, view);
            }
        });
        HomePageBinding homePageBinding3 = this.binding;
        if (homePageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding3 = null;
        }
        homePageBinding3.tabGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeMGFragment.onGameTabClick(HomeMGFragment.this, view);
            }
        });
        HomePageBinding homePageBinding4 = this.binding;
        if (homePageBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            homePageBinding2 = homePageBinding4;
        }
        homePageBinding2.tabProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeMGFragment.onProfileTabClick(HomeMGFragment.this, view);
            }
        });
    }

    /**
     * The index passed to switchTab must match the pager page order: home 0, game 1, profile 2.
     */
    private static final void onHomeTabClick(HomeMGFragment homeMGFragment, View view) {
        Intrinsics.checkNotNullParameter(homeMGFragment, "this$0");
        homeMGFragment.switchTab(0);
    }

    private static final void onGameTabClick(HomeMGFragment homeMGFragment, View view) {
        Intrinsics.checkNotNullParameter(homeMGFragment, "this$0");
        homeMGFragment.switchTab(1);
    }

    private static final void onProfileTabClick(HomeMGFragment homeMGFragment, View view) {
        Intrinsics.checkNotNullParameter(homeMGFragment, "this$0");
        homeMGFragment.switchTab(2);
    }

    private final void setupViews() {
        setupTabClickListeners();
        // Marks tab 0 as selected up front, matching the pager's initial page, before any page
        // callback has fired.
        updateTabSelection(0);
    }

    // Only the unselected colour is parsed; the views are left untouched
    private final void updateTabStyle(View view, View view2, View view3, boolean selected) {
        if (!selected) {
            Color.parseColor("#B3FFFFFF");
        }
    }

    /**
     * Bridge from the pager callback; the position is the adapter index, which updateTabSelection
     * reads as a tab index.
     */
    public static final void onPageSelected(HomeMGFragment homeMGFragment, int position) {
        homeMGFragment.updateTabSelection(position);
    }

    /**
     * The adapter is built before it is set on the pager, and the callback is registered last.
     */
    private final void setupViewPager() {
        this.tabAdapter = new HomePagerAdapter(this);
        HomePageBinding homePageBinding = this.binding;
        HomePageBinding homePageBinding2 = null;
        if (homePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding = null;
        }
        ViewPager2 viewPager2 = homePageBinding.pager;
        HomePagerAdapter homePagerAdapter = this.tabAdapter;
        if (homePagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
            homePagerAdapter = null;
        }
        viewPager2.setAdapter(homePagerAdapter);
        HomePageBinding homePageBinding3 = this.binding;
        if (homePageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding3 = null;
        }
        // Swiping is disabled, so pages change only through setCurrentItem in switchTab.
        homePageBinding3.pager.setUserInputEnabled(false);
        HomePageBinding homePageBinding4 = this.binding;
        if (homePageBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            homePageBinding2 = homePageBinding4;
        }
        // Keeps the tab highlight in step when the page changes for any reason, including a
        // programmatic setCurrentItem.
        homePageBinding2.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                HomeMGFragment.onPageSelected(HomeMGFragment.this, position);
            }
        });
    }

    /**
     * Moves the pager and updates the tabs directly. The direct update still applies when
     * setCurrentItem produces no page-selected callback, for example when index is already the
     * current page.
     */
    private final void switchTab(int index) {
        HomePageBinding homePageBinding = this.binding;
        if (homePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding = null;
        }
        homePageBinding.pager.setCurrentItem(index);
        updateTabSelection(index);
    }

    /**
     * Sets the selected state of exactly the one tab whose index matches; an index outside 0 to 2
     * leaves all three unselected.
     */
    private final void updateTabSelection(int index) {
        HomePageBinding homePageBinding = this.binding;
        HomePageBinding homePageBinding2 = null;
        if (homePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding = null;
        }
        // setSelected on a ViewGroup is also dispatched to its children, so the tab's icon and
        // label take the selected state along with the container.
        homePageBinding.tabHome.setSelected(index == 0);
        HomePageBinding homePageBinding3 = this.binding;
        if (homePageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding3 = null;
        }
        homePageBinding3.tabGame.setSelected(index == 1);
        HomePageBinding homePageBinding4 = this.binding;
        if (homePageBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding4 = null;
        }
        homePageBinding4.tabProfile.setSelected(index == 2);
        HomePageBinding homePageBinding5 = this.binding;
        if (homePageBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding5 = null;
        }
        LinearLayout linearLayout = homePageBinding5.tabHome;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "tabHome");
        HomePageBinding homePageBinding6 = this.binding;
        if (homePageBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding6 = null;
        }
        ImageView imageView = homePageBinding6.ivHome;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivHome");
        HomePageBinding homePageBinding7 = this.binding;
        if (homePageBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding7 = null;
        }
        TextView textView = homePageBinding7.tvHome;
        Intrinsics.checkNotNullExpressionValue(textView, "tvHome");
        // Each tab passes its container, icon and label with a flag that is true only for the
        // matching index.
        updateTabStyle(linearLayout, imageView, textView, index == 0);
        HomePageBinding homePageBinding8 = this.binding;
        if (homePageBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding8 = null;
        }
        LinearLayout linearLayout2 = homePageBinding8.tabGame;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "tabGame");
        HomePageBinding homePageBinding9 = this.binding;
        if (homePageBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding9 = null;
        }
        ImageView imageView2 = homePageBinding9.ivGame;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivGame");
        HomePageBinding homePageBinding10 = this.binding;
        if (homePageBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding10 = null;
        }
        TextView textView2 = homePageBinding10.tvGame;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvGame");
        updateTabStyle(linearLayout2, imageView2, textView2, index == 1);
        HomePageBinding homePageBinding11 = this.binding;
        if (homePageBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding11 = null;
        }
        LinearLayout linearLayout3 = homePageBinding11.tabProfile;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "tabProfile");
        HomePageBinding homePageBinding12 = this.binding;
        if (homePageBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding12 = null;
        }
        ImageView imageView3 = homePageBinding12.ivProfile;
        Intrinsics.checkNotNullExpressionValue(imageView3, "ivProfile");
        HomePageBinding homePageBinding13 = this.binding;
        if (homePageBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            homePageBinding2 = homePageBinding13;
        }
        TextView textView3 = homePageBinding2.tvProfile;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvProfile");
        updateTabStyle(linearLayout3, imageView3, textView3, index == 2);
    }

    @Override
    protected void initData() {
        super.initData();
        setupViewPager();
    }

    /**
     * Asks the view model to load its configuration once the base listeners are set up.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        ((HomeMGViewModel) this.viewModel).loadConfig();
    }

    @Override
    public HomeMGViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without attaching to container, since the fragment manager adds the returned root
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        HomePageBinding homePageBindingInflate = HomePageBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(homePageBindingInflate, "inflate(...)");
        this.binding = homePageBindingInflate;
        if (homePageBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBindingInflate = null;
        }
        ConstraintLayout root = homePageBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register call in onViewCreated, so events stop
        // reaching this fragment once it is destroyed.
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        HomePageBinding homePageBinding = this.binding;
        if (homePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homePageBinding = null;
        }
        homePageBinding.rootLayout.setBackground(getBGDrawable());
        // From here on, SwitchTabEvent posts reach onSwitchTabEvent.
        EventBus.getInstance().register(this);
        // Runs after the binding exists, because the insets listener goes on the binding's root.
        setupWindowInsets();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Delivered on the main thread whatever thread posted it, so the pager and tab views are
     * touched from the UI thread; the event's index goes straight to switchTab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSwitchTabEvent(SwitchTabEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Logger.debug("HomeMGFragment", "Received switch tab event: " + event.getTabIndex());
        switchTab(event.getTabIndex());
    }
}
