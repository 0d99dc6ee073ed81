/*
 * Holds the shared Robolectric helpers the settings tests drive the app with, and the tests for
 * settings itself: the entries, log-out, login passwords and About. next settles the application
 * until an activity is started, builds that activity from the intent, and keeps its controller in
 * STARTED, which comeBack uses to pause and resume it. tap and idle move the main looper on 700 ms
 * around each click, so the app's double-click guard lets the click through. Server state is
 * reached by reflection through BackendListener.server(), both to click verification links and to
 * change the announced app version.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulelogin.ui.activity.EmailVerifyActivity;
import com.vallera.cardpackage.modulelogin.ui.activity.LoginActivity;
import com.vallera.cardpackage.modulelogin.ui.activity.UserPrivacyProtocolWebActivity;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.AboutActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.AccountPasswordActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.ChangeLoginPasswordActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.ChangeRegionActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.FeedbackActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.PasswordSetupActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.PaymentSettingActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.PermissionActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiRequester;
import dialog.UpdateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, reached from the main screen through /setting/SettingActivity as the home does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void signOut() throws Exception {
        new StartScreensTest().signOut();
    }

    /** The server's answer to a password login (true: signed in). */
    private static boolean canLogIn(String email, String password) throws Exception {
        // NetworkTest.capture puts the parsed response into the reference; StoreTest.await waits
        // until it is there and returns it.
        AtomicReference<Object> login = new AtomicReference<>();
        ApiRequester.postLogin(LoginReq.getPwdLoginReq(LoginReq.LOGIN_PLATTYPE_EMAIL, email, password, false),
                NetworkTest.capture(LoginRes.class, login));
        return ((LoginRes) StoreTest.await(login::get)).isSuccess();
    }

    /** Signs up by the e-mail link alone (no login password), as the login screen's register does. */
    private static void storeUserWithoutPassword(String email) throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        // Asks for a register mail and keeps the verify_token of the answer; the check that
        // follows sends this token after the link has been clicked.
        ApiRequester.postLogin(LoginReq.getLoginVerifyReq("email", "register", email, "verify"),
                NetworkTest.capture(LoginRes.class, sent));
        String verifyToken = ((LoginRes) StoreTest.await(sent::get)).data.verify_token;
        click(email);
        AtomicReference<Object> checked = new AtomicReference<>();
        // The check returns the new user, which is stored as the signed-in one; the second await
        // waits until that user can be read back.
        ApiRequester.postLogin(LoginReq.getEmailCheckReq("email", "register", "check", email, "", verifyToken,
                "email_link_type", null), NetworkTest.capture(LoginRes.class, checked));
        UserInfoConfig.getInstance().saveUser(((LoginRes) StoreTest.await(checked::get)).getUserEntity());
        StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity());
    }

    /** The user opens the link of the last mail the stand-in sent to {@code email}. */
    static void click(String email) throws Exception {
        Object server = BackendListener.server();
        // once the mail is there: the app sends it on a network thread
        assertTrue(StoreTest.await(() -> (Boolean) server.getClass().getMethod("clickVerificationLink", String.class).invoke(server, email)));
    }

    /** Starts the program (a signed-in user reaches main) and opens settings by their route. */
    static Activity openSettings() throws Exception {
        // Fails unless the launch ends on the main screen, which needs a stored signed-in user.
        assertTrue(StartApp.launch() instanceof CTIMainActivity);
        // The route is built the way the home builds it, and next picks up the intent it starts.
        ARouter.getInstance().build("/setting/SettingActivity").navigation();
        return next(SettingActivity.class);
    }

    /**
     * Filled by next. comeBack works only for activities started through next, because other
     * activities have no controller here.
     */
    static final Map<Activity, ActivityController<? extends Activity>> STARTED = new HashMap<>();

    /** The user comes back to {@code activity}. */
    static void comeBack(Activity activity) {
        // Pausing and then resuming runs the screen's onResume, and the tests count on it to
        // refresh what they check after coming back.
        STARTED.get(activity).pause().resume();
        idle();
    }

    /** Runs the app until it starts an activity, checks its class and starts it. */
    static Activity next(Class<? extends Activity> expected) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // settle returns the intent of an activity the app started, or null. Up to five more tries
        // give six rounds at most before the test fails.
        Intent intent = StartApp.settle(app);
        for (int i = 0; i < 5 && intent == null; i++) {
            intent = StartApp.settle(app);
        }
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the app's own intent, so extras such as an order id reach it;
        // setup runs it through create, start and resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(expected, intent).setup();
        STARTED.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Lets time pass (clicks closer than 600 ms apart are dropped as double clicks). */
    static void idle() {
        // 700 ms is more than the 600 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS);
    }

    static void tap(Activity activity, int id) {
        // Idling before the click as well as after it keeps each tap at least 700 ms from the one
        // before.
        idle();
        // performClick returns true only when a click listener ran, so this also checks that the
        // view has one.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /**
     * Taps "I verified" until its check opens the next screen: until the mail's token is back the
     * screen has nothing to check with, and a user taps again.
     */
    static Activity verified(Activity verify, Class<? extends Activity> expected) throws Exception {
        // At most ten taps are made. The result of each wait is ignored, because the loop
        // condition checks again for a started activity.
        for (int i = 0; i < 10 && shadowOf(verify.getApplication()).peekNextStartedActivity() == null; i++) {
            tap(verify, R.id.header_subtitle);
            StoreTest.await(() -> shadowOf(verify.getApplication()).peekNextStartedActivity());
        }
        return next(expected);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        // Checks only the view's own visibility flag, not its parents', unlike View.isShown().
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The value stays on the server across tests, so a caller must put it back.
     */
    static void setLatestVersionCode(int code) throws Exception {
        Object server = BackendListener.server();
        // The server keeps its catalogue JSON in private fields.
        // config.app_version.latest_version_code is changed in place by reflection through
        // JsonObject's getAsJsonObject and addProperty.
        Object catalogue = field(server, "catalogue");
        Object config = field(catalogue, "root").getClass().getMethod("getAsJsonObject", String.class)
                .invoke(field(catalogue, "root"), "config");
        Object version = config.getClass().getMethod("getAsJsonObject", String.class).invoke(config, "app_version");
        version.getClass().getMethod("addProperty", String.class, Number.class).invoke(version, "latest_version_code", code);
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on the object's runtime class itself, not
        // inherited ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void settingsShowTheAccountRedDotsRegionAndOpenEachEntry() throws Exception {
        StartScreensTest.storeSignedInUser("home@mail.example");
        Activity settings = openSettings();
        assertEquals("home", text(settings, R.id.panel_title));
        // the account has a login password but no payment passcode
        assertFalse(shown(settings, R.id.divider_top));
        // indicator_e is shown because no passcode is set, and divider_top is hidden because a
        // login password exists; the test for a user without a password sees divider_top shown.
        assertTrue(shown(settings, R.id.indicator_e));
        assertEquals("US", text(settings, R.id.footer_text));
        Object[][] entries = {{R.id.second_action, AccountPasswordActivity.class},
                {R.id.fourth_action, PaymentSettingActivity.class}, {R.id.sixth_action, PermissionActivity.class},
                {R.id.first_action, AboutActivity.class}, {R.id.third_action, FeedbackActivity.class},
                {R.id.fifth_action, ChangeRegionActivity.class}};
        for (Object[] entry : entries) {
            tap(settings, (Integer) entry[0]);
            // The started intent is checked, but no activity is built from it, so settings stays
            // the screen that is tapped next.
            Intent opened = StartApp.settle(settings.getApplication());
            assertEquals(((Class<?>) entry[1]).getName(), opened.getComponent().getClassName());
        }
        // Tapping the divider view finishes settings.
        tap(settings, R.id.divider);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void logOutEndsTheLoginClearsTheStoredUserAndOpensLogin() throws Exception {
        StartScreensTest.storeSignedInUser("leave@mail.example");
        Activity settings = openSettings();
        tap(settings, R.id.caption_text);
        // caption_text opens the log-out confirmation as a popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // cancel keeps the user signed in
        idle();
        assertTrue(popup.getContentView().findViewById(R.id.primary_button).performClick());
        idle();
        assertFalse(popup.isShowing());
        assertNotNull(UserInfoConfig.getInstance().getUserEntity());

        tap(settings, R.id.caption_text);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        idle();
        assertTrue(popup.getContentView().findViewById(R.id.secondary_button).performClick());
        // secondary_button confirms: login is started, and the stored user is cleared
        // asynchronously.
        next(LoginActivity.class);
        assertTrue(StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity() == null));
        // the stored token was ended on the server: a new start opens login
        assertTrue(StartApp.launch() instanceof LoginActivity);
    }

    @Test
    public void setAFirstLoginPasswordAfterTheEmailCheck() throws Exception {
        storeUserWithoutPassword("new@mail.example");
        Activity settings = openSettings();
        // divider_top is shown for a user without a login password.
        assertTrue(shown(settings, R.id.divider_top));
        tap(settings, R.id.second_action);
        Activity account = next(AccountPasswordActivity.class);
        assertEquals("new@mail.example", text(account, R.id.summaryCaption));
        // summaryButtonSecond leads to the first-password flow and summaryButtonFirst to changing
        // the password; without a password only the second one is shown.
        assertTrue(shown(account, R.id.summaryButtonSecond));
        assertFalse(shown(account, R.id.summaryButtonFirst));
        assertTrue(shown(account, R.id.separator));

        tap(account, R.id.summaryButtonSecond);
        Activity verify = next(EmailVerifyActivity.class);
        // deleteRedPoint: the set_login_pwd red dot is gone
        comeBack(account);
        // The red dot is removed when the verify screen opens, before any link is clicked; the
        // wait covers the server call.
        assertTrue(StoreTest.await(() -> !shown(account, R.id.separator)));
        click("new@mail.example");
        Activity setup = verified(verify, PasswordSetupActivity.class);
        assertTrue(verify.isFinishing());

        // the rules the screen states: 6 to 20 characters with letters and numbers
        type(setup, R.id.password_input, "abc12");
        type(setup, R.id.name_input, "abc12");
        tap(setup, R.id.cancel_button);
        // Matching five-character passwords get a toast, the screen stays open, and setPwd is
        // still 0.
        assertTrue(StoreTest.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse(setup.isFinishing());
        assertEquals(0, UserInfoConfig.getInstance().getUserEntity().setPwd);

        type(setup, R.id.password_input, "abc123");
        type(setup, R.id.name_input, "abc123");
        // Equal six-character passwords with letters and digits enable the button.
        assertTrue(setup.findViewById(R.id.cancel_button).isEnabled());
        // the password changed again no longer matches its confirmation
        type(setup, R.id.password_input, "abc1234");
        assertFalse(setup.findViewById(R.id.cancel_button).isEnabled());
        type(setup, R.id.password_input, "abc123");
        tap(setup, R.id.cancel_button);
        assertTrue(StoreTest.await(setup::isFinishing));
        // setPwd turns 1, the server accepts the new password, and on resume the account screen
        // swaps to the change-password button.
        assertEquals(1, UserInfoConfig.getInstance().getUserEntity().setPwd);
        assertTrue(canLogIn("new@mail.example", "abc123"));
        comeBack(account);
        assertTrue(shown(account, R.id.summaryButtonFirst));
        assertFalse(shown(account, R.id.summaryButtonSecond));
    }

    /** Opens change password from settings, account and password. */
    private static Activity openChangePassword() throws Exception {
        Activity settings = openSettings();
        tap(settings, R.id.second_action);
        Activity account = next(AccountPasswordActivity.class);
        assertTrue(shown(account, R.id.summaryButtonFirst));
        tap(account, R.id.summaryButtonFirst);
        return next(ChangeLoginPasswordActivity.class);
    }

    @Test
    public void changeTheLoginPasswordKnowingTheOldOne() throws Exception {
        StartScreensTest.storeSignedInUser("change@mail.example");
        Activity change = openChangePassword();
        // email_input takes the old password here, password_input the new one, and name_input its
        // confirmation.
        type(change, R.id.email_input, "wrong999");
        type(change, R.id.password_input, "newpass77");
        type(change, R.id.name_input, "newpass7");
        // The button is enabled only when the new password and its confirmation match.
        assertFalse(change.findViewById(R.id.secondary_button).isEnabled());
        type(change, R.id.name_input, "newpass77");
        assertTrue(change.findViewById(R.id.secondary_button).isEnabled());

        // a wrong old password is refused, and so is a new one outside the rules
        tap(change, R.id.secondary_button);
        // The refusal shows as this string in hint_one, not as a toast.
        String failed = change.getString(R.string.modifyPasswordFailed);
        assertTrue(StoreTest.await(() -> failed.equals(text(change, R.id.hint_one))));
        assertFalse(change.isFinishing());
        type(change, R.id.email_input, "pass1234");
        // A correct old password with a five-character new one must still be refused.
        type(change, R.id.password_input, "short");
        type(change, R.id.name_input, "short");
        // hint_one is cleared so the wait below sees a new refusal, not the one still shown from
        // the first try.
        type(change, R.id.hint_one, "");
        tap(change, R.id.secondary_button);
        assertTrue(StoreTest.await(() -> failed.equals(text(change, R.id.hint_one))));
        assertFalse(change.isFinishing());

        type(change, R.id.password_input, "newpass77");
        type(change, R.id.name_input, "newpass77");
        tap(change, R.id.secondary_button);
        assertTrue(StoreTest.await(change::isFinishing));
        // The new password logs in, and the old one no longer does.
        assertTrue(canLogIn("change@mail.example", "newpass77"));
        assertFalse(canLogIn("change@mail.example", "pass1234"));
    }

    @Test
    public void resetTheLoginPasswordWhileSignedIn() throws Exception {
        StartScreensTest.storeSignedInUser("forgot@mail.example");
        Activity change = openChangePassword();
        // login_title opens the e-mail route for a forgotten password.
        tap(change, R.id.login_title);
        Activity verify = next(EmailVerifyActivity.class);
        click("forgot@mail.example");
        Activity setup = verified(verify, PasswordSetupActivity.class);
        type(setup, R.id.password_input, "again2024");
        type(setup, R.id.name_input, "again2024");
        tap(setup, R.id.cancel_button);
        assertTrue(StoreTest.await(setup::isFinishing));
        assertTrue(canLogIn("forgot@mail.example", "again2024"));
        // Resetting the password leaves the user signed in.
        assertNotNull(UserInfoConfig.getInstance().getUserEntity());
    }

    @Test
    public void aboutShowsTheVersionTheLegalPagesAndAnOfferedUpdate() throws Exception {
        StartScreensTest.storeSignedInUser("about@mail.example");
        Activity settings = openSettings();
        tap(settings, R.id.first_action);
        Activity about = next(AboutActivity.class);
        assertEquals("Card Package 1.0", text(about, R.id.actionsSubtitle));
        // The catalogue's latest version code is 1, the value the next test restores; actionsValue
        // is shown and actionsCaption hidden.
        assertTrue(shown(about, R.id.actionsValue));
        assertFalse(shown(about, R.id.actionsCaption));
        Object[][] pages = {{R.id.actionsButtonFirst, ApiEndpoints.termsOfUseUrl},
                {R.id.actionsButtonThird, ApiEndpoints.privacyPolicyUrl},
                {R.id.actionsButtonSecond, ApiEndpoints.openSourceLicenseUrl}};
        for (Object[] page : pages) {
            // Each legal entry opens the web screen with its URL passed as EXTRA_WEB_URL.
            tap(about, (Integer) page[0]);
            Intent web = StartApp.settle(about.getApplication());
            assertEquals(UserPrivacyProtocolWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(page[1], web.getStringExtra("EXTRA_WEB_URL"));
        }
    }

    @Test
    public void aboutOffersTheUpdateTheConfigAnnounces() throws Exception {
        // Raised before sign-in and launch so the config the app loads announces version 2; the
        // finally block restores 1 for later tests.
        setLatestVersionCode(2);
        try {
            StartScreensTest.storeSignedInUser("update@mail.example");
            Activity settings = openSettings();
            tap(settings, R.id.first_action);
            Activity about = next(AboutActivity.class);
            // The update entry actionsCaption is now shown instead of actionsValue.
            assertTrue(shown(about, R.id.actionsCaption));
            assertFalse(shown(about, R.id.actionsValue));
            tap(about, R.id.actionsCaption);
            // The About page is the first child of the primary navigation fragment. The update
            // dialog is looked for among the fragments of that page's parent manager, in any
            // position.
            Fragment aboutPage = ((FragmentActivity) about).getSupportFragmentManager()
                    .getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
            boolean dialogShown = false;
            for (Fragment f : aboutPage.getParentFragmentManager().getFragments()) {
                dialogShown |= f instanceof UpdateDialog;
            }
            assertTrue(dialogShown);
        } finally {
            setLatestVersionCode(1);
        }
    }
}
