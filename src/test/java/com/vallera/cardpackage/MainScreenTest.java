/*
 * Checks the main screen's tabs under Robolectric: each test starts from a stored signed-in user
 * through StartApp.launch, finds fragments by a depth-first search of the fragment managers,
 * clicks views and settles the app, then reads on-screen text or the Intent StartApp.settle
 * returns. Home tab lists are read one section at a time by scrolling the RecyclerView, since rows
 * are bound only when scrolled in. The backend server is reached through BackendListener.server()
 * and reflection, to add cards, count requests and edit the catalogue its handlers read; a
 * catalogue edit is undone in a finally block. Each test signs out afterwards.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallera.cardpackage.modulebaselib.model.MiniGameListManager;
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulelogin.ui.activity.LoginActivity;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulemain.ui.activity.GameWebActivity;
import com.vallera.cardpackage.modulemain.ui.activity.PopularGamesActivity;
import com.vallera.cardpackage.modulemain.ui.activity.PromotionWebActivity;
import com.vallera.cardpackage.modulemain.ui.fragment.HomeMGFragment;
import com.vallera.cardpackage.modulemain.viewmodel.HomeTabViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.config.ConfigInfoManager;
import app.home.FavoriteGamesFragment;
import app.home.HomeProfileFragment;
import app.home.HomeTabFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen a signed-in user starts into: its tabs and what each one loads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Starts the app for a stored signed-in user and returns the main screen. */
    static CTIMainActivity startMain(String email) throws Exception {
        // Stored before launch so the app starts signed in; the next check fails here, before the
        // cast, if launch stops anywhere else.
        StartScreensTest.storeSignedInUser(email);
        Activity top = StartApp.launch();
        assertTrue(top instanceof CTIMainActivity);
        return (CTIMainActivity) top;
    }

    /** The first fragment of {@code type} anywhere under the activity (pages of a pager included). */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Starts from the activity's top-level fragments; pager pages are reached as child
        // fragments.
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        // Depth-first: a fragment is tested before its children and the first match in
        // getFragments order wins; null when nothing matches.
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Clicks a view and lets the app settle. */
    static void click(Activity activity, View view) throws Exception {
        // performClick's result is ignored, unlike MainCardsTest.tap, so a view without a listener
        // does not fail here; settle's Intent is discarded too.
        view.performClick();
        StartApp.settle(activity.getApplication());
    }

    @After
    public void signOut() throws Exception {
        // Runs after every test so the stored user does not carry over.
        new StartScreensTest().signOut();
    }

    /**
     * home_ll4 selects pager page 2, the profile, and home_ll3 page 1; the profile title shows the
     * signed-in email.
     */
    @Test
    public void tabsSwitchThePagerAndTheProfileTabShowsTheUser() throws Exception {
        CTIMainActivity main = startMain("tabs@mail.example");
        HomeMGFragment home = find(main, HomeMGFragment.class);
        ViewPager2 pager = home.requireView().findViewById(res.ResourceIds.home_pager);
        assertEquals(0, pager.getCurrentItem());

        click(main, home.requireView().findViewById(res.ResourceIds.home_ll4));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(home.requireView().findViewById(res.ResourceIds.home_ll4).isSelected());
        HomeProfileFragment profile = find(main, HomeProfileFragment.class);
        assertNotNull(profile);
        // titleText must equal exactly the email used to sign in.
        TextView account = profile.requireView().findViewById(generated.ResourceIds.titleText);
        assertEquals("tabs@mail.example", account.getText().toString());

        click(main, home.requireView().findViewById(res.ResourceIds.home_ll3));
        assertEquals(1, pager.getCurrentItem());
        // the main screen loaded the server config (the profile shortcuts' URLs) and red points
        assertEquals("https://applogin.paystore.example/cardapph5/coupon", ConfigInfoManager.getInstance().couponUrl);
        assertNotNull(ConfigInfoManager.getInstance().redPointLiveData.getValue());
    }
    /**
     * The profile's subtitle counts bank and loyalty cards together, 1 + 1 = 2; with no favourites
     * rowTwelve shows instead of the list.
     */
    @Test
    public void profileTabCountsTheCardsShowsNoFavouritesAndLogsOut() throws Exception {
        StartScreensTest.storeSignedInUser("profile@mail.example");
        Object server = BackendListener.server();
        // addCard by reflection with user, kind and card JSON; the returned id is not needed here.
        server.getClass().getMethod("addCard", String.class, String.class, String.class).invoke(server, "profile@mail.example",
                "contracts_card", "{\"card_brand\": \"VISA\", \"card_card_mask\": \"4111 **** 1111\", "
                        + "\"card_expiry_month\": \"12\", \"card_expiry_year\": \"2030\", \"card_holder_name\": \"Ada Lovelace\"}");
        server.getClass().getMethod("addCard", String.class, String.class, String.class).invoke(server, "profile@mail.example",
                "loyalty_card", "{\"card_name\": \"Star Club\"}");
        CTIMainActivity main = (CTIMainActivity) StartApp.launch();
        HomeMGFragment home = find(main, HomeMGFragment.class);
        click(main, home.requireView().findViewById(res.ResourceIds.home_ll4));
        View profile = find(main, HomeProfileFragment.class).requireView();
        // contracts/query: one bank card and one loyalty card
        assertEquals("2", ((TextView) profile.findViewById(generated.ResourceIds.subtitleText)).getText().toString());
        // no favourite games: the empty state; its button switches to the game tab (SwitchTabEvent)
        assertEquals(View.VISIBLE, profile.findViewById(generated.ResourceIds.rowTwelve).getVisibility());
        assertEquals(View.GONE, profile.findViewById(generated.ResourceIds.recyclerView).getVisibility());
        // primaryButton is the empty state's button; it leads to pager page 1.
        click(main, profile.findViewById(generated.ResourceIds.primaryButton));
        ViewPager2 pager = home.requireView().findViewById(res.ResourceIds.home_pager);
        assertEquals(1, pager.getCurrentItem());

        // log out: confirm in the popup; the stored user goes and login opens
        click(main, profile.findViewById(generated.ResourceIds.actionButton));
        // The application's latest popup window is the log out confirm.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // secondary_button confirms log out.
        popup.getContentView().findViewById(R.id.secondary_button).performClick();
        Intent next = StartApp.settle(main.getApplication());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The stored user entity is cleared on log out.
        assertNull(UserInfoConfig.getInstance().getUserEntity());
    }
    /**
     * The home tab shows text from banners, merchants, mini games and promotions; ads answers
     * change the banner and promotions but leave the rest, and merchants fetched later replace the
     * listed ones.
     */
    @Test
    public void homeTabShowsBannersMerchantsMiniGamesAndPromotions() throws Exception {
        CTIMainActivity main = startMain("home@mail.example");
        HomeTabFragment tab = find(main, HomeTabFragment.class);
        // Collected over every section, since the list only binds rows in view.
        java.util.Set<String> shown = homeTexts(tab);
        // the device is in US: the banner shown only in JP is left out
        for (String text : new String[]{"Star Quest season 5", "Star Quest Online", "Block Builders", "Tile Match",
                "Rocket Run", "Double crystals weekend"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertFalse(shown.contains("Block Builders in Japan"));

        // a failed ads answer leaves the sections; an empty one empties the banner and promotions
        HomeTabViewModel model = (HomeTabViewModel) tab.viewModel;
        // With no positions asked, the banner text stays.
        model.queryAds(java.util.Collections.emptyList(), "", "us");
        assertTrue(homeTexts(tab).contains("Star Quest season 5"));
        // Asking only landing_pop returns nothing for the banner and promotion slots, so both are
        // emptied, while Tile Match stays.
        model.queryAds(java.util.Collections.singletonList("landing_pop"), "", "us");
        shown = homeTexts(tab);
        assertFalse(shown.contains("Star Quest season 5"));
        assertFalse(shown.contains("Double crystals weekend"));
        assertTrue(shown.contains("Tile Match"));

        // merchants that come after that answer are shown (here the server renamed one)
        Object merchant = catalogueEntry("merchants", 1);
        // JsonObject.addProperty replaces the existing merchant_name, so the server serves the new
        // name to the next request.
        java.lang.reflect.Method name = merchant.getClass().getMethod("addProperty", String.class, String.class);
        name.invoke(merchant, "merchant_name", "Block Builders Deluxe");
        // finally restores the name, so a failed assertion does not leave the renamed merchant for
        // later requests.
        try {
            model.queryMerchants();
            shown = homeTexts(tab);
            assertTrue(shown.toString(), shown.contains("Block Builders Deluxe"));
            // A set of whole texts: Block Builders Deluxe does not count as Block Builders.
            assertFalse(shown.contains("Block Builders"));
        } finally {
            name.invoke(merchant, "merchant_name", "Block Builders");
        }
    }

    /** The stand-in's catalogue, the JSON object its handlers read. */
    static Object catalogueRoot() throws Exception {
        // Reads the server's catalogue field, then that object's root field, through
        // SettingsTest.field.
        return SettingsTest.field(SettingsTest.field(BackendListener.server(), "catalogue"), "root");
    }

    /** Entry {@code index} of the stand-in's catalogue list {@code key}, as its handlers read it. */
    private static Object catalogueEntry(String key, int index) throws Exception {
        Object root = catalogueRoot();
        // The root is a Gson JsonObject used through reflection; an absent key or an index out of
        // range fails wrapped in an InvocationTargetException.
        Object list = root.getClass().getMethod("getAsJsonArray", String.class).invoke(root, key);
        return list.getClass().getMethod("get", int.class).invoke(list, index);
    }

    /**
     * All popular games is reached from the All link in list section 1; Block Builders' row
     * carries its game-entry ad tag and opens its page in the promotion web screen.
     */
    @Test
    public void allPopularGamesListsTheMerchantsWithTheirAdsAndOpensOne() throws Exception {
        CTIMainActivity main = startMain("popular@mail.example");
        HomeTabFragment tab = find(main, HomeTabFragment.class);
        // Loads and binds every section once before scrolling back to one.
        homeTexts(tab);
        RecyclerView list = tab.requireView().findViewById(generated.ResourceIds.panelRecyclerView);
        list.scrollToPosition(1);
        StartApp.settle(main.getApplication());
        // The first view whose text is exactly All is clicked.
        viewsWithText(list, "All").get(0).performClick();
        Intent next = StartApp.settle(main.getApplication());
        assertEquals(PopularGamesActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started Intent so the screen gets its extras.
        PopularGamesActivity popular = Robolectric.buildActivity(PopularGamesActivity.class, next).setup().get();
        StartApp.settle(main.getApplication());
        View screen = popular.getWindow().getDecorView();
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Star Quest Online", "Block Builders")));
        // the game-entry ad of Block Builders tags its row
        assertTrue(shown.toString(), shown.contains("New season"));

        ((View) viewsWithText(screen, "Block Builders").get(0).getParent()).performClick();
        next = StartApp.settle(main.getApplication());
        assertEquals(PromotionWebActivity.class.getName(), next.getComponent().getClassName());
        // Only the prefix is checked; the lang value after it is not.
        assertTrue(next.getStringExtra("EXTRA_WEB_URL").startsWith("https://blockbuilders.example?lang="));
    }

    /**
     * Section 2's gallery starts H5 games in GameWebActivity, and a payment message from the
     * page's bridge is evaluated back as window.onPaymentCallback; Word Garden starts nothing.
     */
    @Test
    public void playingAnH5GameOpensItsPageWithThePaymentCallbackAndANativeGameOpensNothing() throws Exception {
        CTIMainActivity main = startMain("play@mail.example");
        HomeTabFragment tab = find(main, HomeTabFragment.class);
        homeTexts(tab);
        RecyclerView list = tab.requireView().findViewById(generated.ResourceIds.panelRecyclerView);
        list.scrollToPosition(2);
        StartApp.settle(main.getApplication());
        // the gallery's second H5 game, Rocket Run, plays in landscape
        RecyclerView gallery = list.findViewById(R.id.rvGallery);
        // Position 1 of the gallery is its second game; findViewByPosition returns null if that
        // row is not laid out.
        gallery.getLayoutManager().findViewByPosition(1).findViewById(R.id.llPlayButton).performClick();
        Intent next = StartApp.settle(main.getApplication());
        assertEquals(GameWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("EXTRA_SCREEN_ORIENTATION", 0));
        assertEquals("https://games.paystore.example/g2", next.getStringExtra("EXTRA_WEB_URL"));

        GameWebActivity game = Robolectric.buildActivity(GameWebActivity.class, next).setup().get();
        android.webkit.WebView page = game.findViewById(R.id.web_view);
        assertEquals("https://games.paystore.example/g2", shadowOf(page).getLastLoadedUrl());
        // the page reports a payment through the bridge; the result goes back to its callback
        ((bridge.JsBridge) shadowOf(page).getJavascriptInterface(bridge.JsBridge.NAME)).postMessage("{\"paid\":true}");
        StartApp.settle(main.getApplication());
        // The posted JSON is passed as-is into the callback call.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("window.onPaymentCallback({\"paid\":true})"));
        // The game page also loads links with an empty referer.
        followsEmptyReferer(game);

        // Word Garden is a native game: its module is not in the app, the route leads nowhere
        HomeMGFragment home = find(main, HomeMGFragment.class);
        click(main, home.requireView().findViewById(res.ResourceIds.home_ll3));
        View games = find(main, FavoriteGamesFragment.class).requireView();
        ((View) viewsWithText(games, "Word Garden").get(0).getParent()).performClick();
        // null: the click started no activity.
        assertNull(StartApp.settle(main.getApplication()));
        assertFalse(main.isFinishing());
    }

    /**
     * The first banner's button opens its link with placeholders filled, and the profile's rowTwo
     * opens the config's coupon URL, both in PromotionWebActivity.
     */
    @Test
    public void bannersAndProfileShortcutsOpenTheirPagesInThePromotionWebScreen() throws Exception {
        CTIMainActivity main = startMain("pages@mail.example");
        HomeTabFragment tab = find(main, HomeTabFragment.class);
        homeTexts(tab);
        RecyclerView list = tab.requireView().findViewById(generated.ResourceIds.panelRecyclerView);
        // Section 0 holds the banner.
        list.scrollToPosition(0);
        StartApp.settle(main.getApplication());
        // the banner's link with its placeholders filled in (shop code, the device's region) and the language
        list.findViewById(R.id.tvGoButton).performClick();
        Intent next = StartApp.settle(main.getApplication());
        String banner = next.getStringExtra("EXTRA_WEB_URL");
        assertTrue(banner, banner.startsWith("https://starquest.example/season?shop=midasbuy&country=us&lang="));
        // The page loads the URL it was given as its extra, unchanged.
        assertEquals(banner, loadedPage(next));
        followsEmptyReferer(Robolectric.buildActivity(PromotionWebActivity.class, next).setup().get());

        // the profile's coupon shortcut: the config's coupon page
        HomeMGFragment home = find(main, HomeMGFragment.class);
        click(main, home.requireView().findViewById(res.ResourceIds.home_ll4));
        // rowTwo is the coupon shortcut.
        find(main, HomeProfileFragment.class).requireView().findViewById(generated.ResourceIds.rowTwo).performClick();
        next = StartApp.settle(main.getApplication());
        assertEquals("https://applogin.paystore.example/cardapph5/coupon", loadedPage(next));
    }

    /** The page follows a link whose referer is empty: it loads, with an empty Referer header. */
    private static void followsEmptyReferer(Activity page) {
        // Runs the page's own WebViewClient on a link whose referer parameter is empty; the link
        // must be loaded as-is.
        android.webkit.WebView web = page.findViewById(R.id.web_view);
        String link = "https://pay.paystore.example/checkout?order=7&referer=";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        // The extra headers carry Referer set to the empty string, not left out.
        assertEquals("", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
    }

    /** Opens the promotion web screen the intent names; returns the URL its page loaded. */
    private static String loadedPage(Intent intent) {
        // Fails unless the intent names PromotionWebActivity; the result is what the WebView last
        // loaded after setup.
        assertEquals(PromotionWebActivity.class.getName(), intent.getComponent().getClassName());
        PromotionWebActivity web = Robolectric.buildActivity(PromotionWebActivity.class, intent).setup().get();
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * The game tab lists categories and games; reloading does not repeat All Games, a category
     * narrows the recommended games, and favourites round-trip through the server.
     */
    @Test
    public void gameTabShowsCategoriesAndGamesAndCollectsThroughTheServer() throws Exception {
        CTIMainActivity main = startMain("games@mail.example");
        HomeMGFragment home = find(main, HomeMGFragment.class);
        click(main, home.requireView().findViewById(res.ResourceIds.home_ll3));
        FavoriteGamesFragment games = find(main, FavoriteGamesFragment.class);
        View tab = games.requireView();
        List<String> shown = texts(tab);
        for (String text : new String[]{"All Games", "Puzzle", "Arcade", "Tile Match", "Rocket Run", "Word Garden"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // loading again, as a new view of the tab does, still lists "All Games" once
        games.viewModel.loadMiniGamesData();
        StartApp.settle(main.getApplication());
        assertEquals(1, viewsWithText(tab, "All Games").size());
        // a category keeps the recommended games of its classify
        for (View name : viewsWithText(tab, "Arcade")) {
            click(main, name);
        }
        // Exactly one recommended game remains: Rocket Run.
        assertEquals(java.util.Arrays.asList("Rocket Run"), texts(tab.findViewById(R.id.recommendedGames)));

        // collect, then uncollect: action/miniGame, and the favourites come again from the server
        MiniGameModel tile = MiniGameListManager.Companion.getInstance().getGameByAppid("g1");
        games.viewModel.toggleFavorite(tile);
        assertTrue(StoreTest.await(() -> texts(tab.findViewById(R.id.favoriteGames)).contains("Tile Match")));
        // Toggled a second time, the same game leaves the favourites, and the list fetched again
        // is empty.
        games.viewModel.toggleFavorite(MiniGameListManager.Companion.getInstance().getGameByAppid("g1"));
        assertTrue(StoreTest.await(() -> texts(tab.findViewById(R.id.favoriteGames)).isEmpty()));
    }

    /**
     * The mini game cache lasts 5 minutes: a forced call asks the server, an unforced one within
     * the window does not, and one after it does.
     */
    @Test
    public void miniGameListIsAskedAgainOnlyAfterFiveMinutes() throws Exception {
        Object server = BackendListener.server();
        // requestCount(path) is the server's count of requests to the mini game path, read by
        // reflection.
        java.lang.reflect.Method count = server.getClass().getMethod("requestCount", String.class);
        String path = "/app/v1/business/query/miniGame";
        MiniGameListManager games = MiniGameListManager.Companion.getInstance();
        // isLoading is private; waiting for it to be false makes sure the unforced call next is
        // judged on the cache, with no load still running.
        java.lang.reflect.Field loading = MiniGameListManager.class.getDeclaredField("isLoading");
        loading.setAccessible(true);
        // Counts are taken relative to before, since earlier tests may already have asked.
        int before = (int) count.invoke(server, path);
        games.getAllGames(true);
        assertTrue(StoreTest.await(() -> (int) count.invoke(server, path) == before + 1 && !loading.getBoolean(games)));
        int asked = before + 1;
        games.getAllGames(false);
        // Settled, then the count must be unchanged: the fresh cache answered.
        StartApp.settle(RuntimeEnvironment.getApplication());
        assertEquals(asked, (int) count.invoke(server, path));
        java.lang.reflect.Field at = MiniGameListManager.class.getDeclaredField("cacheTimestamp");
        at.setAccessible(true);
        // 5 * 60 * 1000 = 300000 ms; one more millisecond makes the cache 300001 ms old, just past
        // the window.
        at.setLong(games, System.currentTimeMillis() - 5 * 60 * 1000 - 1);
        games.getAllGames(false);
        assertTrue(StoreTest.await(() -> (int) count.invoke(server, path) == asked + 1));
    }

    /**
     * Depth-first collection of TextViews whose text equals the given text exactly, hidden or not.
     */
    private static List<View> viewsWithText(View view, String text) {
        List<View> out = new java.util.ArrayList<>();
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(viewsWithText(((android.view.ViewGroup) view).getChildAt(i), text));
            }
        }
        return out;
    }

    /** The texts of every section of the home tab's list (each scrolled into view). */
    private static java.util.Set<String> homeTexts(HomeTabFragment tab) throws Exception {
        // Settles first so the list's adapter has its items.
        StartApp.settle(tab.requireActivity().getApplication());
        RecyclerView list = tab.requireView().findViewById(generated.ResourceIds.panelRecyclerView);
        // LinkedHashSet drops texts repeated across scroll positions and keeps first-seen order.
        java.util.Set<String> texts = new java.util.LinkedHashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled in and settled before reading, since only rows on screen
            // are bound.
            list.scrollToPosition(i);
            StartApp.settle(tab.requireActivity().getApplication());
            texts.addAll(texts(list));
        }
        return texts;
    }

    /**
     * Collects the text of each TextView whose own visibility is VISIBLE, depth-first with
     * repeats; a visible child of a hidden parent is still included.
     */
    static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }
}
