/*
 * Starts the app from its launcher in Robolectric through StartApp and checks which screen ends in
 * front for four starting states: no stored user, a stored user the server accepts, a stored user
 * whose session the server expired, and a config answer for an unsupported region. Users are
 * signed in through the app's own login request and stored with UserInfoConfig. StoreTest.await
 * polls for the writes done on background threads. The @After step clears the stored user so that
 * tests sharing one JVM each start signed out.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.request.ConfigInfoReq;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulelogin.ui.activity.LoginActivity;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulemain.ui.activity.UnsupportRegionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiRequester;
import event.EventBus;
import event.LoginEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start of the app from its launcher: splash, welcome, then login or main. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /** Signs in through the app's request and stores the user, as the login screen does. */
    static void storeSignedInUser(String email) throws Exception {
        // The server object comes untyped from BackendListener, so its methods are looked up by
        // name and called reflectively.
        Object server = BackendListener.server();
        server.getClass().getMethod("addAccount", String.class, String.class).invoke(server, email, "pass1234");
        AtomicReference<Object> login = new AtomicReference<>();
        // NetworkTest.capture puts the LoginRes into the AtomicReference once it arrives, and the
        // next line's await polls that reference.
        ApiRequester.postLogin(LoginReq.getPwdLoginReq(LoginReq.LOGIN_PLATTYPE_EMAIL, email, "pass1234", false),
                NetworkTest.capture(LoginRes.class, login));
        // If no response arrives within await's polling, await returns null and this cast chain
        // throws.
        UserInfoConfig.getInstance().saveUser(((LoginRes) StoreTest.await(login::get)).getUserEntity());
        // saveUser writes on its own pool; waiting until the user reads back keeps launch from
        // running before the user is there.
        StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity());
    }

    /** The store outlives a test in one JVM: each test leaves it signed out. */
    @After
    public void signOut() throws Exception {
        UserInfoConfig.getInstance().logout();
        StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity() == null);
        // the stored user row goes on the store's executor; the next start must not find it
        java.util.concurrent.ExecutorService store = java.util.concurrent.Executors.newSingleThreadExecutor();
        // await repeats the whole submit-and-get until find(true) returns null, so no stored user
        // row is left for the next test's start.
        StoreTest.await(() -> store.submit(() -> com.vallera.cardpackage.modulebaselib.db.AppDatabase
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getUserDao().find(true) == null).get());
        // The executor is made per call, so it is shut down here to end its thread.
        store.shutdown();
    }

    @Test
    public void freshInstallOpensLogin() throws Exception {
        // With nothing stored, the launcher chain ends on the login screen.
        Activity top = StartApp.launch();
        assertTrue(top instanceof LoginActivity);
    }

    @Test
    public void storedValidUserOpensMain() throws Exception {
        storeSignedInUser("main@mail.example");
        Activity top = StartApp.launch();
        assertTrue(top instanceof CTIMainActivity);
    }

    @Test
    public void refusedTokenLogsOutAndOpensLogin() throws Exception {
        storeSignedInUser("gone@mail.example");
        Object server = BackendListener.server();
        // The server now refuses this user's token, so the re-check run by the LoginEvent below
        // signs the user out.
        server.getClass().getMethod("expireSessions", String.class).invoke(server, "gone@mail.example");
        // LoginApp re-verifies the stored token at start and on every LoginEvent
        EventBus.getInstance().post(new LoginEvent());
        // await returns true as soon as the user is gone, or returns false after its last try,
        // which fails the assertion.
        assertTrue(StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity() == null));
        assertNull(UserInfoConfig.getInstance().getUserEntity());
        Activity top = StartApp.launch();
        assertTrue(top instanceof LoginActivity);
    }

    @Test
    public void unsupportedRegionAnswerOpensItsScreen() throws Exception {
        Locale home = Locale.getDefault();
        // Under the French locale the config answer sends the app to UnsupportRegionActivity;
        // finally restores the default for later tests in the JVM.
        Locale.setDefault(Locale.FRANCE);
        try {
            // Only the router context and click guard are reset; the launcher is not started, so
            // the config request alone drives the next activity.
            Application app = StartApp.routeFromThisApplication();
            ApiClient.requestConfigInfo(ConfigInfoReq.getConfigInfoReq(""),
                    NetworkTest.capture(ConfigInfoEntity.class, new AtomicReference<>()));
            // settle returns null if no activity is started within its polling, and the next line
            // then throws.
            Intent next = StartApp.settle(app);
            assertEquals(UnsupportRegionActivity.class.getName(), next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(UnsupportRegionActivity.class, next).setup().get();
            // Setting the screen up and finding it not finishing shows that it stays open.
            assertFalse(screen.isFinishing());
        } finally {
            Locale.setDefault(home);
        }
    }
}
