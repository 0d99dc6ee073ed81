/*
 * Drives the payment settings under Robolectric: the passcode state shown, setting a first
 * passcode through the e-mail check, changing it, and switching biometrics on and off. Accounts
 * and passcodes are set on the server object by reflection before the user is stored as signed in.
 * Digits go in through the view's own InputConnection. RouteRecorder sits in ARouter's registry,
 * so the tests can read which page the app routes to.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.ui.widget.NumberInputView;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulelogin.ui.activity.EmailVerifyActivity;
import com.vallera.cardpackage.modulepay.ui.activity.PayPasscodeSetActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.ChangePasscodeActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.PaymentSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.vallera.cardpackage.SettingsTest.idle;
import static com.vallera.cardpackage.SettingsTest.next;
import static com.vallera.cardpackage.SettingsTest.shown;
import static com.vallera.cardpackage.SettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment settings, passcode and biometrics, from the settings the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPaymentTest {

    @Before
    public void freshClickGuard() throws Exception {
        // Puts the static last-click time far in the past, so a tap from an earlier test cannot
        // make this test's first tap count as a double click.
        Field last = UiUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1_000_000L);
    }

    @After
    public void signOut() throws Exception {
        new StartScreensTest().signOut();
    }

    /** A signed-in user whose account has the payment passcode {@code passcode} (null: none). */
    static void signIn(String email, String passcode) throws Exception {
        Object server = BackendListener.server();
        // Each account gets the login password pass1234; a payment passcode is set only when one
        // is passed.
        server.getClass().getMethod("addAccount", String.class, String.class).invoke(server, email, "pass1234");
        if (passcode != null) {
            server.getClass().getMethod("setPayPasscode", String.class, String.class).invoke(server, email, passcode);
        }
        StartScreensTest.storeSignedInUser(email);
    }

    static Activity openPaymentSettings() throws Exception {
        Activity settings = SettingsTest.openSettings();
        // Installed after settings is open, and install clears earlier paths, so routes built
        // while starting the app are not reported.
        RouteRecorder.install();
        tap(settings, R.id.fourth_action);
        return next(PaymentSettingActivity.class);
    }

    /** Types digits into the passcode cells as the keyboard does. */
    static void enter(NumberInputView cells, String digits) {
        // The view's own InputConnection takes the place of the soft keyboard; each digit is
        // committed on its own, with the cursor placed after it.
        InputConnection keyboard = cells.onCreateInputConnection(new EditorInfo());
        for (char digit : digits.toCharArray()) {
            keyboard.commitText(String.valueOf(digit), 1);
        }
        // A single idle after all the digits lets the work started by the last digit, such as the
        // passcode check, run.
        idle();
    }

    static void erase(NumberInputView cells, int count) {
        InputConnection keyboard = cells.onCreateInputConnection(new EditorInfo());
        for (int i = 0; i < count; i++) {
            keyboard.deleteSurroundingText(1, 0);
        }
        idle();
    }

    /**
     * Records each route the app builds (ARouter asks a PathReplaceService for every path), so a
     * test sees the page the code names.
     */
    public static final class RouteRecorder implements PathReplaceService {
        static final List<String> PATHS = new ArrayList<>();

        /**
         * ARouter creates a provider from the class in its RouteMeta, so a public no-argument
         * constructor is needed.
         */
        public RouteRecorder() {
        }

        @Override
        public String forString(String path) {
            // The path is recorded and returned unchanged, so navigation still goes where the app
            // asked.
            PATHS.add(path);
            return path;
        }

        @Override
        public Uri forUri(Uri uri) {
            return uri;
        }

        @Override
        public void init(Context context) {
        }

        @SuppressWarnings("unchecked")
        static void install() throws Exception {
            // Warehouse holds ARouter's static route and provider tables.
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, RouteRecorder.class, "/test/routeRecorder", "test",
                    null, -1, Integer.MIN_VALUE);
            // Both tables get the same RouteMeta: providersIndex under the PathReplaceService
            // interface name, which is how ARouter finds the replacer it asks for each path, and
            // routes under the recorder's own path.
            for (String[] entry : new String[][]{{"providersIndex", PathReplaceService.class.getName()},
                    {"routes", "/test/routeRecorder"}}) {
                Field f = warehouse.getDeclaredField(entry[0]);
                f.setAccessible(true);
                ((Map<String, RouteMeta>) f.get(null)).put(entry[1], meta);
            }
            // Paths from earlier tests are dropped, so last() reports only routes built after this
            // install.
            PATHS.clear();
        }

        /** The last route built, after the app settles. */
        static String last() throws Exception {
            // Settling first lets a pending navigation run, so its path is recorded before it is
            // read; the result is null when no path was built.
            StartApp.settle(RuntimeEnvironment.getApplication());
            return PATHS.isEmpty() ? null : PATHS.get(PATHS.size() - 1);
        }
    }

    static boolean checked(Activity activity) {
        return ((Switch) activity.findViewById(R.id.item_switch)).isChecked();
    }

    @Test
    public void withoutAPasscodeTheSetCardLeadsThroughTheEmailCheckToThePasscodeScreen() throws Exception {
        signIn("nopasscode@mail.example", null);
        Activity payment = openPaymentSettings();
        // Without a passcode, item_card_left is shown and item_card_right hidden; the passcode
        // test below sees the reverse. bottom_divider is the red dot that later goes away.
        assertTrue(shown(payment, R.id.item_card_left));
        assertFalse(shown(payment, R.id.item_card_right));
        assertTrue(shown(payment, R.id.bottom_divider));
        assertFalse(checked(payment));

        tap(payment, R.id.item_subtitle);
        Activity verify = next(EmailVerifyActivity.class);
        // "I verified" before the link is opened: the screen stays
        tap(verify, R.id.header_subtitle);
        assertFalse(verify.isFinishing());
        SettingsTest.click("nopasscode@mail.example");
        SettingsTest.verified(verify, PayPasscodeSetActivity.class);
        assertTrue(verify.isFinishing());
        // the set_pay_pwd red dot is deleted on the server and here
        SettingsTest.comeBack(payment);
        // Deleting the red dot is a server call, so its disappearance is polled.
        assertTrue(StoreTest.await(() -> !shown(payment, R.id.bottom_divider)));
        assertTrue(shown(payment, R.id.item_card_left));
    }

    @Test
    public void changeThePasscodeAfterTheOldOneIsChecked() throws Exception {
        signIn("passcode@mail.example", "123456");
        Activity payment = openPaymentSettings();
        assertTrue(shown(payment, R.id.item_card_right));
        assertFalse(shown(payment, R.id.item_card_left));
        tap(payment, R.id.item_title);
        Activity change = next(ChangePasscodeActivity.class);
        NumberInputView cells = change.findViewById(R.id.numberInput);

        // a wrong passcode: the server's message, and the screen stays for another try
        enter(cells, "654321");
        // No confirm tap is made; entering the sixth digit starts the check.
        assertTrue(StoreTest.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse(change.isFinishing());
        erase(cells, 6);
        enter(cells, "123456");
        // A correct old passcode routes on to the page for setting the passcode and closes this
        // screen.
        assertEquals("/pay/PayPasscodeSetActivity", RouteRecorder.last());
        assertTrue(change.isFinishing());
    }

    @Test
    public void turnOnBiometricsAfterThePasscodeCheck() throws Exception {
        signIn("biometrics@mail.example", "246810");
        Activity payment = openPaymentSettings();
        // Tapping the switch does not turn it on; it opens a popup that asks for the passcode
        // first.
        tap(payment, R.id.item_switch);
        assertFalse(checked(payment));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        NumberInputView cells = popup.getContentView().findViewById(R.id.passcodeView);

        enter(cells, "111111");
        // The wrong code is checked asynchronously; afterwards the cells report the error and the
        // popup stays open.
        assertTrue(StoreTest.await(cells::isError));
        assertTrue(popup.isShowing());
        erase(cells, 1);
        // Erasing a single digit clears the error; the other five digits are erased next.
        assertFalse(cells.isError());
        erase(cells, 5);
        enter(cells, "246810");
        assertEquals("/pay/BiometricsActivity", RouteRecorder.last());
        assertFalse(popup.isShowing());
        assertEquals("", cells.getText());
    }

    @Test
    public void turnOffBiometricsClearsTheBiometricTokenOnly() throws Exception {
        signIn("biooff@mail.example", "135790");
        UserInfoConfig.getInstance().saveBio("bio-key", "bio-iv");
        String token = UserInfoConfig.getInstance().getUserEntity().getToken();
        Activity payment = openPaymentSettings();
        assertTrue(checked(payment));

        tap(payment, R.id.item_switch);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Closing the first popup through confirmButton leaves biometrics on.
        assertTrue(popup.getContentView().findViewById(R.id.confirmButton).performClick());
        idle();
        assertFalse(popup.isShowing());
        assertTrue(checked(payment));

        tap(payment, R.id.item_switch);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.getContentView().findViewById(R.id.logoutButton).performClick());
        idle();
        assertFalse(popup.isShowing());
        assertFalse(checked(payment));
        assertFalse(UserInfoConfig.getInstance().isUseBiology());
        // Turning biometrics off leaves the login token as it was, and the next check makes sure
        // that token was not empty.
        assertEquals(token, UserInfoConfig.getInstance().getUserEntity().getToken());
        assertNotEquals("", token);
    }
}
