/*
 * Drives the redeem-code page end to end under Robolectric. openRedeem either signs in and reaches
 * the page through the home's redeem button, or, given null, navigates the route directly with the
 * current sign-in, then builds RedeemCodeActivity from the started intent and keeps its
 * controller. Tests pick a player in the chooser, type a code, then check the page's navigation
 * destination and shown texts. server counts backend requests to prove whether a query was sent.
 * The single controller and screen are shared state, so close runs before each new page is built
 * and again after every test.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulemain.ui.activity.ChoosePlayerIdActivity;
import com.vallera.cardpackage.modulepay.ui.activity.RedeemCodeActivity;
import com.vallera.cardpackage.modulemain.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Redeeming a code: the home's redeem button, the player the code goes to, confirm, result. */
@RunWith(RobolectricTestRunner.class)
public class PayRedeemTest {
    /**
     * The query path counted on the backend; counts taken before and after a redeem show whether
     * the page asked the server.
     */
    private static final String QUERY = "/app/v1/business/queryRedeemCodeInfo";
    private Application app;
    private Activity screen;
    /**
     * Only one redeem page is kept at a time: openRedeem replaces it and close tears it down.
     */
    private ActivityController<RedeemCodeActivity> controller;

    @After
    public void signOut() throws Exception {
        close();
        // Sign-out reuses the card test's hook, so the stored user and server state reset the same
        // way as there.
        new PayCardTest().signOut();
    }

    /**
     * Destroys the page, drops it from ActivityStackUtil's stack and nulls the controller, so a
     * second call does nothing.
     */
    private void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            ActivityStackUtil.removeActivity(screen);
            controller = null;
        }
    }

    /** Signs in at main; the home loads the merchants and its redeem button opens the route. */
    private void openRedeem(String email) throws Exception {
        // The null branch reuses app and the signed-in user from an earlier call, so it only works
        // as the second open within a test.
        if (email != null) {
            StartScreensTest.storeSignedInUser(email);
            Activity main = StartApp.launch();
            assertTrue(main instanceof CTIMainActivity);
            app = StartApp.routeFromThisApplication();
            // the card-wallet home, which nothing opens (see HomeWalletTest), loads the merchants
            HomeFragment home = new HomeFragment();
            ((CTIMainActivity) main).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainNavHost, home).commitNow();
            // The button is read only after the merchants have loaded, since the home fills them
            // in first.
            assertNotNull(StoreTest.await(() -> GlobalData.getInstance().merchants));
            View redeem = StoreTest.await(() -> home.requireView().findViewById(R.id.textSeven));
            // Any earlier redeem page is destroyed before the click starts the route again.
            close();
            redeem.performClick();
        } else {
            close();
            RouterManger.getInstance().build("/pay/RedeemCodeActivity").navigation();
        }
        // settle hands back the intent the route started; the activity is built from it here
        // rather than by the route.
        Intent next = StartApp.settle(app);
        assertEquals(RedeemCodeActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(RedeemCodeActivity.class, next).setup();
        screen = controller.get();
        // When the app's own tracking did not put the new page on top, onStack places it there.
        if (ActivityStackUtil.getTopActivity() != screen) {
            SettingsMoreTest.onStack(screen);
        }
        StartApp.settle(app);
    }

    /** The chooser the redeem page opened: the user enters the game's player 10001 there. */
    private void choosePlayer() throws Exception {
        // The chooser is the next started activity; entering player 10001 finishes it, and the
        // redeem page then shows the player's info layout.
        Activity chooser = MainCardsTest.next(ChoosePlayerIdActivity.class);
        MainCardsTest.enterPlayerId(chooser, "10001", true);
        assertTrue(StoreTest.await(() -> chooser.isFinishing() && shown(R.id.layoutPlayerInfo)));
    }

    private void redeem(String code) throws Exception {
        ((TextView) screen.findViewById(R.id.etRedeemCode)).setText(code);
        MainCardsTest.tap(screen, R.id.btnRedeem);
    }

    /**
     * A view missing from the current fragment counts as not shown instead of throwing.
     */
    private boolean shown(int id) {
        return screen.findViewById(id) != null && screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Current destination id of the redeem nav host, compared with the code, confirm and result
     * fragments.
     */
    private int destination() {
        NavController nav = NavHostFragment.findNavController(((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.redeemCodeNavHost));
        return nav.getCurrentDestination().getId();
    }

    /**
     * Invokes the first public backend method with this name by reflection; overloads are not told
     * apart, and an unknown name throws NoSuchMethodException.
     */
    private static Object server(String method, Object... args) throws Exception {
        Object server = BackendListener.server();
        for (java.lang.reflect.Method m : server.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                return m.invoke(server, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    /**
     * Texts of every shown TextView, depth first from the decor view; callers use contains, so
     * order does not matter.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * isShown needs all ancestors visible, so text inside hidden views is left out even though
     * their children are still walked.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void codeIsRedeemedForTheChosenPlayerOnce() throws Exception {
        openRedeem("redeem@mail.example");
        assertTrue(shown(R.id.layoutAddPlayer));
        MainCardsTest.tap(screen, R.id.layoutAddPlayer);
        choosePlayer();
        assertEquals("Nova", ((TextView) screen.findViewById(R.id.tvPlayerName)).getText().toString());

        redeem("STARQUEST100GIFTS1");
        assertTrue(StoreTest.await(() -> destination() == R.id.redeemConfirmFragment));
        // Lets the confirm fragment fill its texts before they are collected.
        StartApp.settle(app);
        List<String> confirm = texts();
        assertTrue(confirm.toString(), confirm.contains("Star Quest") && confirm.contains("100 Crystals")
                && confirm.contains("Bonus 10 Crystals") && confirm.contains("Nova") && confirm.contains("10001"));
        MainCardsTest.tap(screen, R.id.btnConfirm);
        assertTrue(StoreTest.await(() -> destination() == R.id.redeemResultFragment));
        assertEquals("Code redeemed", ((TextView) screen.findViewById(R.id.tvStatus)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tvOrderNo)).getText().toString().startsWith("ORD"));
        MainCardsTest.tap(screen, R.id.btnClose);
        assertTrue(screen.isFinishing());

        // the code is used: asked again, it is refused on the code page
        openRedeem(null);
        assertTrue(StoreTest.await(() -> shown(R.id.layoutPlayerInfo)));
        redeem("STARQUEST100GIFTS1");
        assertTrue(StoreTest.await(() -> shown(R.id.tvRedeemCodeError)));
        assertEquals(R.id.redeemCodeFragment, destination());
    }

    @Test
    public void aCodeNeedsAPlayerAndAnUnknownOneIsRefused() throws Exception {
        openRedeem("redeemrules@mail.example");
        // Baseline taken after the page opened, so queries made while opening are not counted.
        int queries = (int) server("requestCount", QUERY);
        // no player yet: the chooser opens and nothing is asked
        redeem("STARQUEST100GIFTS1");
        choosePlayer();
        // An unchanged count proves no query went out while no player was chosen.
        assertEquals(queries, (int) server("requestCount", QUERY));

        redeem("NOSUCHCODE00000000");
        assertTrue(StoreTest.await(() -> shown(R.id.tvRedeemCodeError)));
        // Exactly one query for the unknown code, and the page stays on the code fragment.
        assertEquals(queries + 1, (int) server("requestCount", QUERY));
        assertEquals(R.id.redeemCodeFragment, destination());

        // the scan button's OCR module is not in the program: its route is lost, nothing opens
        MainCardsTest.tap(screen, R.id.ivScan);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
