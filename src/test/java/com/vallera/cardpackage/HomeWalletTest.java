/*
 * Tests the card-wallet home fragment against the backend server started by BackendListener,
 * inside the main screen of a user stored as signed in. openHome stores the user, can bind a card
 * on the server, launches the app and swaps a fresh HomeFragment into the main nav host, then
 * waits for a product price to appear. Tests read the visible texts, click views found by id or
 * tag, and check the next started intent. signOut destroys the main screen, then clears the user.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.vallera.cardpackage.modulebaselib.camera.zxing.ui.ScanActivity;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulemain.ui.activity.CardInfoActivity;
import com.vallera.cardpackage.modulemain.ui.activity.ChoosePlayerIdActivity;
import com.vallera.cardpackage.modulemain.ui.fragment.HomeFragment;
import com.vallera.cardpackage.modulepay.ui.activity.OrderViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import camera.CameraManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The card-wallet home (HomeFragment). No line of the code opens it (no route, no graph
 * destination, no caller), so each test places it as the content of the main screen a signed-in
 * user starts into, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWalletTest {

    /** Ends the main screen too: the home's view observes the shared config until it is destroyed. */
    @After
    public void signOut() throws Exception {
        // main stays null if a test failed before launching; only the stored user is cleared then.
        if (main != null) {
            screen().pause().stop().destroy();
        }
        new StartScreensTest().signOut();
    }

    /** The controller that started the main screen. */
    private org.robolectric.android.controller.ActivityController<?> screen() throws Exception {
        // Robolectric's activity shadow keeps the controller that built the activity in a private
        // field; reading it lets tests drive lifecycle steps of the screen StartApp.launch
        // started.
        java.lang.reflect.Field held = org.robolectric.shadows.ShadowActivity.class.getDeclaredField("controller");
        held.setAccessible(true);
        return (org.robolectric.android.controller.ActivityController<?>) held.get(shadowOf(main));
    }

    /**
     * Set by openHome; tests reassign home after swapping in a new fragment.
     */
    private CTIMainActivity main;
    private HomeFragment home;

    /** Starts the app for a new user and shows the home in the main screen, its shelf loaded. */
    private void openHome(String email) throws Exception {
        openHome(email, false);
    }

    private void openHome(String email, boolean withCard) throws Exception {
        StartScreensTest.storeSignedInUser(email);
        if (withCard) {
            MainCardsTest.bindCard(email, "contracts_card", MainCardsTest.PAYMENT_CARD);
        }
        main = (CTIMainActivity) StartApp.launch();
        // With a card, waits until the shared user config reports bank cards so the home's summary
        // can count it; without one the short-circuit skips the wait.
        assertTrue(!withCard || StoreTest.await(UserInfoConfig.getInstance()::hasBankCards));
        home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so requireView works straight after.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.mainNavHost, home).commitNow();
        assertNotNull(StoreTest.await(() -> texts().contains("$0.99")));
    }

    private List<String> texts() {
        return MainScreenTest.texts(home.requireView());
    }

    /** The first view with this id, or with this tag when the id is 0. */
    private static View find(View view, int id) {
        return find(view, id, null);
    }

    /**
     * Pre-order depth-first search: the view itself is checked before its children, and the first
     * match in child order wins. With id 0 the tag is compared, so tag must not be null then.
     */
    private static View find(View view, int id, String tag) {
        if (id != 0 ? view.getId() == id : tag.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheCardsTheFirstMerchantsShelfAndItsIntroductionOnce() throws Exception {
        openHome("wallet@mail.example", true);
        List<String> texts = texts();
        // the first merchant, no player yet, its products: coins and price, a discount struck
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "Star Quest Online", "Choose your player ID", "100", "550", "$4.99", "$5.99")));
        // a promotion, further down, shows its end date
        androidx.recyclerview.widget.RecyclerView list = home.requireView().findViewById(res.ResourceIds.tab_rv);
        // Scrolling to the last item makes the list bind the promotion at its end, so its text can
        // be collected.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartApp.settle(main.getApplication());
        // The expected date is formatted from the same epoch milliseconds with the default time
        // zone.
        assertTrue(texts().toString(), texts().contains("Ends: " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(1900000000000L)));
        // the introduction over it, once: the flag is kept at once
        View pager = home.requireView().findViewById(res.ResourceIds.tab_vp);
        StartApp.settle(main.getApplication());
        assertEquals(View.VISIBLE, pager.getVisibility());
        MainScreenTest.click(main, home.requireView().findViewById(res.ResourceIds.tab_btn));
        assertEquals(View.INVISIBLE, pager.getVisibility());
        // A fresh HomeFragment swapped in at once must still keep the pager hidden, so the click's
        // flag was stored before the swap.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.mainNavHost, new HomeFragment()).commitNow();
        StartApp.settle(main.getApplication());
        assertEquals(View.INVISIBLE, main.findViewById(res.ResourceIds.tab_vp).getVisibility());

        // the card summary: the count of the user's cards, which opens my cards
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainNavHost);
        // The count is the one card bound in openHome.
        assertTrue(texts().contains("1"));
        // The count view is found by its CARD_NUM tag.
        find(home.requireView(), 0, "CARD_NUM").performClick();
        MainCardsTest.next(CardInfoActivity.class);

        // a merchant list that comes back empty leaves the shelf as it was
        Object root = MainScreenTest.catalogueRoot();
        Object merchants = root.getClass().getMethod("remove", String.class).invoke(root, "merchants");
        // add is looked up with the superclass as parameter type, the type the method is declared
        // with.
        java.lang.reflect.Method put = root.getClass().getMethod("add", String.class, merchants.getClass().getSuperclass());
        put.invoke(root, "merchants", merchants.getClass().getConstructor().newInstance());
        try {
            // Queries directly through the view model; once the live data holds the empty list,
            // the shelf must still show the earlier merchant.
            home.viewModel.queryMerchants();
            assertTrue(StoreTest.await(() -> home.viewModel.getMerchantsResLiveData().getValue().data.merchantList.isEmpty()));
            assertTrue(texts().contains("Star Quest Online"));
        } finally {
            put.invoke(root, "merchants", merchants);
        }
    }

    @Test
    public void anUpdateDueWhileTheMainScreenIsStoppedShowsWhenItResumes() throws Exception {
        // A latest version code of 2 makes the home open its update dialog; finally restores 1 for
        // the other tests.
        SettingsTest.setLatestVersionCode(2);
        try {
            openHome("update@mail.example");
            assertNotNull(StoreTest.await(() -> SettingsTest.field(home, "popupDialog")));
            // After saving instance state the fragment manager is stopped, so the dialog must be
            // added once the screen restarts and resumes.
            screen().pause().stop().saveInstanceState(new android.os.Bundle());
            StartApp.settle(main.getApplication());
            screen().restart().resume();
            StartApp.settle(main.getApplication());
            assertTrue(main.getSupportFragmentManager().getFragments().contains(SettingsTest.field(home, "popupDialog")));
        } finally {
            SettingsTest.setLatestVersionCode(1);
        }
    }

    @Test
    public void aProductAsksForAPlayerWhoseRoleComesBackThenOpensItsOrder() throws Exception {
        openHome("buyer@mail.example");
        // With no player chosen, the product opens the player chooser with its tip toast.
        find(home.requireView(), res.ResourceIds.gearItemLayout).performClick();
        Activity chooser = MainCardsTest.next(ChoosePlayerIdActivity.class);
        assertEquals(main.getString(R.string.choosePlayerIdTip), ShadowToast.getTextOfLatestToast());
        // the role picked there comes back by RoleSelectEvent: the shelf is for that player now
        MainCardsTest.enterPlayerId(chooser, "10001", true);
        assertTrue(StoreTest.await(() -> chooser.isFinishing() && texts().contains("Nova")));
        assertTrue(texts().contains("(10001)"));

        // With a player set, the same click opens the order view; its extras carry the player
        // name, price and product info with product and player codes.
        find(home.requireView(), res.ResourceIds.gearItemLayout).performClick();
        Intent order = StartApp.settle(main.getApplication());
        assertEquals(OrderViewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("Nova", order.getStringExtra("EXTRA_ORDER_VIEW_USER_NAME"));
        assertEquals("$0.99", order.getStringExtra("EXTRA_ORDER_VIEW_M_PRICE"));
        String info = order.getStringExtra("EXTRA_ORDER_VIEW_P_INFO");
        assertTrue(info, info.contains("sp100") && info.contains("op-10001"));
    }

    @Test
    public void aScannedOrderCodeOpensTheOrderView() throws Exception {
        openHome("scanner@mail.example");
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        home.requireView().findViewById(R.id.fillButton).performClick();
        MainCardsTest.next(ScanActivity.class);
        // The camera manager's private camera is read so the test can feed it one preview frame
        // carrying the order query string.
        java.lang.reflect.Field open = CameraManager.class.getDeclaredField("camera");
        open.setAccessible(true);
        Camera camera = (Camera) open.get(CameraManager.getInstance());
        shadowOf(camera).invokePreviewCallback(MainCardsTest.frame(camera.getParameters().getPreviewSize(),
                "params_token=order-42&channel=qr"));

        Intent order = StartApp.settle(main.getApplication());
        assertEquals(OrderViewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("order-42", order.getStringExtra("EXTRA_ORDER_VIEW_TOKEN"));
    }
}
