/*
 * Tests setting, changing and resetting the payment passcode, and turning on biometric payment.
 * Each test opens its screen through the router, types digits through the input's connection, and
 * reads toasts and the stored user. open closes the previous activity before routing, so at most
 * one controller is live, and signOut closes that one. FingerprintSensor replaces the platform
 * BiometricPrompt for the whole class. It records the crypto object and callback of each
 * authenticate call, so a test can later report success or an error on that same session.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.widget.NumberInputView;
import com.vallera.cardpackage.activity.UriSchemeActivity;
import com.vallera.cardpackage.modulelogin.ui.fragment.EmailVerifyFragment;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulepay.ui.activity.BiometricsActivity;
import com.vallera.cardpackage.modulepay.ui.activity.PayPasscodeRestActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The payment passcode and biometric payment, from the program's start (redeeming a code: PayRedeemTest). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayPasscodeTest.FingerprintSensor.class)
public class PayPasscodeTest {

    private Application app;
    private Activity screen;
    /**
     * The only activity this class keeps live; open and close replace it and tear it down.
     */
    private ActivityController<? extends Activity> controller;

    @After
    public void signOut() throws Exception {
        // The screen is closed first, so the shared sign-out runs with none of this test's
        // activities still resumed.
        close();
        new PayCardTest().signOut();
    }

    private void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            // Set to null, so a second close, such as open followed by signOut, does nothing.
            controller = null;
        }
    }

    private void signIn(String email) throws Exception {
        StartScreensTest.storeSignedInUser(email);
        assertTrue(StartApp.launch() instanceof CTIMainActivity);
        app = StartApp.routeFromThisApplication();
    }

    /** Opens a route (extras as key, value pairs) and starts the screen it leads to. */
    private <T extends Activity> void open(String path, Class<T> type, String... extras) throws Exception {
        close();
        RouterManger.Builder route = RouterManger.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            route.withString(extras[i], extras[i + 1]);
        }
        route.navigation();
        Intent next = StartApp.settle(app);
        // Checks that the router reached the screen the test expects before building it.
        assertEquals(type.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(type, next).setup();
        screen = controller.get();
        // A second settle lets the new screen finish the work it starts on creation.
        StartApp.settle(app);
    }

    /** Types digits on the screen's passcode field as the keyboard does. */
    private void typePasscode(String digits) throws Exception {
        NumberInputView input = screen.findViewById(R.id.numberInputView1);
        // Sends keys through the view's own input connection, the way a soft keyboard does, so no
        // focus or real keyboard is needed.
        InputConnection keyboard = input.onCreateInputConnection(new EditorInfo());
        for (char d : digits.toCharArray()) {
            // Each digit maps to its key code by offset, for example '7' gives KEYCODE_0 + 7,
            // which is KEYCODE_7. Only the key-up event is sent.
            keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + d - '0'));
        }
        StartApp.settle(app);
    }

    /**
     * The same reflective lookup as PayOrderTest.server, with the same first-match-by-name rule.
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

    private static String toast() throws Exception {
        // await retries until a toast exists, then returns its text.
        return StoreTest.await(ShadowToast::getTextOfLatestToast).toString();
    }

    /**
     * Types the passcode twice, once new and once to confirm. Extras such as the old passcode make
     * it a change instead of a first set.
     */
    private void setPasscode(String passcode, String... extras) throws Exception {
        open("/pay/PayPasscodeSetActivity", com.vallera.cardpackage.modulepay.ui.activity.PayPasscodeSetActivity.class, extras);
        typePasscode(passcode);
        typePasscode(passcode);
    }

    @Test
    public void setPasscodeMarksTheUser() throws Exception {
        signIn("passcode@mail.example");
        // setPaypwd goes from 0 to 1 once a passcode is stored for the user.
        assertEquals(0, UserInfoConfig.getInstance().getUserEntity().setPaypwd);
        setPasscode("135790");
        assertEquals("Passcode set successfully", toast());
        assertTrue(screen.isFinishing());
        assertEquals(1, UserInfoConfig.getInstance().getUserEntity().setPaypwd);
        // the stand-in keeps it: the old passcode now changes it
        ShadowToast.reset();
        setPasscode("246802", "EXTRA_OLD_PAY_PWD", "135790");
        assertEquals("Passcode set successfully", toast());
    }

    @Test
    public void passcodeRules() throws Exception {
        signIn("passrules@mail.example");
        // Counts the set requests before the attempt, so the check below proves a mismatch sends
        // none.
        int sent = (Integer) server("requestCount", "/app/v1/pay/setPayPwd");
        open("/pay/PayPasscodeSetActivity", com.vallera.cardpackage.modulepay.ui.activity.PayPasscodeSetActivity.class);
        typePasscode("111111");
        typePasscode("222222");
        assertEquals("The passcodes do not match", toast());
        assertEquals(sent, server("requestCount", "/app/v1/pay/setPayPwd"));
        assertFalse(screen.isFinishing());
        // after a mismatch the entry starts over
        typePasscode("333333");
        typePasscode("333333");
        // The matching pair is sent and the screen closes once the server accepts it.
        assertTrue(StoreTest.await(() -> screen.isFinishing()));

        ShadowToast.reset();
        // 111111 was never stored, because 333333 was, so this old passcode is refused and the
        // screen stays open.
        setPasscode("444444", "EXTRA_OLD_PAY_PWD", "111111");
        assertEquals("The passcode is wrong", toast());
        assertFalse(screen.isFinishing());
    }

    private Fragment page() {
        // The activity's primary fragment is a nav host, and that host's own primary child is the
        // page on screen.
        Fragment host = ((FragmentActivity) screen).getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private boolean shown(int id) {
        return PayPaymentTest.shown(screen, id);
    }

    @Test
    public void resetForgottenPasscodeByMail() throws Exception {
        String email = "passreset@mail.example";
        signIn(email);
        setPasscode("111111");
        // A passcode is set first, so the reset has one to replace.
        open("/pay/PayPasscodeResetActivity", PayPasscodeRestActivity.class);
        // it opens on the e-mail and the button that sends the check
        assertTrue(shown(R.id.textView33) && shown(R.id.button4) && !shown(R.id.numberInputView1));
        screen.findViewById(R.id.button4).performClick();
        StartApp.settle(app);
        assertTrue(page() instanceof EmailVerifyFragment);
        // the mailed link (reset_pay_pwd) comes back to this screen through the app's link handler
        Robolectric.buildActivity(UriSchemeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("carind://cti/login/LoginActivity?action=check&process=reset_pay_pwd&activate_code="
                        + server("lastVerificationCode", email)))).setup();
        Intent link = StartApp.settle(app);
        assertEquals(PayPasscodeRestActivity.class.getName(), link.getComponent().getClassName());
        // The link goes to the reset screen that is already running. Pause, newIntent and resume
        // mirror how the system hands a new intent to a running activity.
        controller.pause();
        controller.newIntent(link);
        controller.resume();
        // Waits until the mail page is replaced, then checks that the passcode entry shows and the
        // send button is gone.
        StoreTest.await(() -> !(page() instanceof EmailVerifyFragment));
        StartApp.settle(app);
        assertTrue(shown(R.id.numberInputView1) && !shown(R.id.button4));
        ShadowToast.reset();
        typePasscode("222222");
        typePasscode("222222");
        assertEquals("SUCCESS", toast());
        assertTrue(screen.isFinishing());
        // the new passcode is the one the account keeps
        ShadowToast.reset();
        // Changing the passcode with 222222 as the old one succeeds only if the reset really
        // stored it.
        setPasscode("333333", "EXTRA_OLD_PAY_PWD", "222222");
        assertEquals("Passcode set successfully", toast());
    }

    @Test
    public void setPasscodeAfterMailCheck() throws Exception {
        String email = "passmail@mail.example";
        signIn(email);
        // the payment settings' "set passcode" opens the e-mail check as type 6
        RouterManger.getInstance().build("/login/EmailVerifyActivity").withString("key_mail", email)
                .withInt("KEY_EMAIL_VERIFY_TYPE", 6).withBoolean("KEY_NEED_PASSWORD", true)
                .withBoolean("KEY_PASSCODE_RESET_SEND_EMAIL", true).navigation();
        // The e-mail check screen is built from the routed intent and kept apart from controller,
        // so it is closed by hand below.
        ActivityController<? extends Activity> verify = Robolectric.buildActivity(
                com.vallera.cardpackage.modulelogin.ui.activity.EmailVerifyActivity.class, StartApp.settle(app)).setup();
        StartApp.settle(app);
        // The server marks the mailed link as clicked. await retries until the mail exists and the
        // call returns true.
        assertTrue(StoreTest.await(() -> (Boolean) server("clickVerificationLink", email))); // once the mail is there
        // Runs the main looper's delayed work for two seconds before the tap on the subtitle.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(2, java.util.concurrent.TimeUnit.SECONDS);
        verify.get().findViewById(R.id.header_subtitle).performClick();
        Intent next = StartApp.settle(app);
        assertEquals(com.vallera.cardpackage.modulepay.ui.activity.PayPasscodeSetActivity.class.getName(), next.getComponent().getClassName());
        // The set screen needs the token from the e-mail check; without it there is nothing to
        // prove the check passed.
        assertTrue(next.getStringExtra("EXTRA_VERIFY_TOKEN") != null);
        verify.pause().stop().destroy();
        controller = Robolectric.buildActivity(com.vallera.cardpackage.modulepay.ui.activity.PayPasscodeSetActivity.class, next).setup();
        screen = controller.get();
        StartApp.settle(app);
        typePasscode("975310");
        typePasscode("975310");
        assertEquals("Passcode set successfully", toast());
        assertEquals(1, UserInfoConfig.getInstance().getUserEntity().setPaypwd);
    }

    /**
     * The fingerprint sensor: Robolectric's biometric prompt, whose success also hands back the
     * crypto object the prompt was started with, as a device does after an enrolled finger.
     */
    @Implements(android.hardware.biometrics.BiometricPrompt.class)
    public static class FingerprintSensor extends ShadowBiometricPrompt {
        /**
         * Static, because tests reach the recorded session by class and not by shadow instance.
         * Each authenticate call overwrites both fields.
         */
        static android.hardware.biometrics.BiometricPrompt.CryptoObject crypto;
        static android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback;

        @Implementation
        @Override
        protected void authenticate(android.hardware.biometrics.BiometricPrompt.CryptoObject crypto,
                android.os.CancellationSignal cancel, java.util.concurrent.Executor executor,
                android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback) {
            // Recorded before delegating, so the base shadow still tracks the session and its
            // error helpers keep working.
            FingerprintSensor.crypto = crypto;
            FingerprintSensor.callback = callback;
            super.authenticate(crypto, cancel, executor, callback);
        }

        /** Waits for the app's prompt (it follows the stand-in's answer) and takes it. */
        static android.hardware.biometrics.BiometricPrompt.AuthenticationCallback prompt() throws Exception {
            // The prompt appears only after the app's server answer, so callback can stay null for
            // a while.
            assertTrue(StoreTest.await(() -> callback != null));
            android.hardware.biometrics.BiometricPrompt.AuthenticationCallback shown = callback;
            // Cleared on taking, so a later prompt() waits for a new authenticate instead of
            // reusing this one.
            callback = null;
            return shown;
        }

        static void touch() throws Exception {
            // The result's constructor is not public, so it is built by reflection. It hands back
            // the recorded crypto object and passes the int argument 2.
            prompt().onAuthenticationSucceeded(ReflectionHelpers.callConstructor(
                    android.hardware.biometrics.BiometricPrompt.AuthenticationResult.class,
                    ClassParameter.from(android.hardware.biometrics.BiometricPrompt.CryptoObject.class, crypto),
                    ClassParameter.from(int.class, 2)));
            // Lets the app handle the success, then waits until it has saved the user.
            SettingsTest.idle();
            StoreTest.awaitUserSaved();
        }
    }

    @Test
    public void turnOnBiometricPaymentFromThePaymentSettings() throws Exception {
        SettingsPaymentTest.signIn("bioon@mail.example", "246810");
        Activity payment = SettingsPaymentTest.openPaymentSettings();
        // Flipping the switch first asks for the passcode in a pop-up; the biometrics screen opens
        // only after it is entered.
        SettingsTest.tap(payment, R.id.item_switch);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SettingsPaymentTest.enter(popup.getContentView().findViewById(R.id.passcodeView), "246810");
        Activity biometrics = SettingsTest.next(BiometricsActivity.class);
        SettingsTest.tap(biometrics, R.id.actionButton);
        FingerprintSensor.touch();
        assertTrue(biometrics.isFinishing());
        assertTrue(UserInfoConfig.getInstance().isUseBiology());
        assertEquals(1, UserInfoConfig.getInstance().getUserEntity().setBiology);
        // and in the stored user, which a restart loads
        java.util.concurrent.ExecutorService store = java.util.concurrent.Executors.newSingleThreadExecutor();
        assertTrue(StoreTest.await(() -> store.submit(() -> com.vallera.cardpackage.modulebaselib.db.AppDatabase
                .getInstance(RuntimeEnvironment.getApplication()).getUserDao().find(true).biologyToken != null).get()));
        store.shutdown();
        // Returning to the settings must show the switch as on, read from the saved state.
        SettingsTest.comeBack(payment);
        assertTrue(SettingsPaymentTest.checked(payment));
    }

    @Test
    public void aLockedOutFingerprintLeavesBiometricPaymentOff() throws Exception {
        signIn("biolocked@mail.example");
        open("/pay/BiometricsActivity", BiometricsActivity.class);
        SettingsTest.tap(screen, R.id.actionButton);
        // Waits for the prompt to start, so there is a current session to fail.
        FingerprintSensor.prompt();
        // Fails the current session with error 7. The app must show its locked-out text, keep the
        // screen open and leave biometric payment off.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "locked out");
        assertEquals(screen.getString(R.string.stringLockedOut), toast());
        assertFalse(screen.isFinishing());
        assertFalse(UserInfoConfig.getInstance().isUseBiology());
    }
}
