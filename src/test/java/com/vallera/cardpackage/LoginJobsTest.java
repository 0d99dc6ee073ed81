/*
 * Drives each login flow from a fresh launch, with follow acting as the system: it opens every
 * started activity in turn, passes a new intent to a running singleTask one, and keeps an intent
 * to another app in outside. Backend state is set and read by reflection on the server object from
 * BackendListener, because tests run inside Robolectric's sandbox class loader. Helpers wait for
 * views to show, let the double-click guard lapse before each click, and read the login screen's
 * step fragment and MotionLayout end state to tell which step is on screen. Every test ends by
 * signing out.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallera.cardpackage.activity.UriSchemeActivity;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulelogin.ui.activity.LoginActivity;
import com.vallera.cardpackage.modulelogin.ui.activity.TokenLoginActivity;
import com.vallera.cardpackage.modulelogin.ui.activity.UserPrivacyProtocolWebActivity;
import com.vallera.cardpackage.modulelogin.ui.fragment.AccountUpdateFragment;
import com.vallera.cardpackage.modulelogin.ui.fragment.AddContactFragment;
import com.vallera.cardpackage.modulelogin.ui.fragment.EmailVerifyFragment;
import com.vallera.cardpackage.modulelogin.ui.fragment.LoginFragment;
import com.vallera.cardpackage.modulelogin.ui.fragment.PasswordResetFragment;
import com.vallera.cardpackage.modulelogin.ui.fragment.PasswordResetSuccessFragment;
import com.vallera.cardpackage.modulelogin.ui.fragment.PasswordSetupFragment;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulemain.ui.activity.CardExtendsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiRequester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-mail login jobs, each from the login screen that a fresh install starts on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * running maps class name to controller so a singleTask screen can be reached again; opened
     * lists every class started, in order; front is the last screen opened; outside the last
     * intent without a component.
     */
    private final Map<String, ActivityController<?>> running = new HashMap<>();
    private final List<String> opened = new ArrayList<>();
    private Activity front;
    private Intent outside;

    @After
    public void signOut() throws Exception {
        new StartScreensTest().signOut();
    }

    /** Starts the app from its launcher; a fresh install ends on the login screen. */
    private LoginActivity startOnLogin() throws Exception {
        Application app = StartApp.routeFromThisApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        follow(launcher);
        return (LoginActivity) front;
    }

    /**
     * Opens each activity that is started, as the system does: a singleTask activity that runs
     * already is paused, gets the intent through onNewIntent and resumes.
     */
    private Activity follow(Intent next) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // At most 20 hops; the loop also ends when nothing new is started or an intent leaves the
        // app.
        for (int i = 0; i < 20 && next != null; i++) {
            if (next.getComponent() == null) {
                outside = next; // another app's screen, a browser
                break;
            }
            String name = next.getComponent().getClassName();
            opened.add(name);
            ActivityController<?> running = this.running.get(name);
            ActivityInfo info = app.getPackageManager().getActivityInfo(next.getComponent(), 0);
            // Only a live, unfinished singleTask instance is reused; any other case builds a new
            // controller with the intent, which setup takes through create, start and resume.
            if (running != null && !running.get().isFinishing() && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                running.pause().newIntent(next).resume();
            } else {
                running = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
                this.running.put(name, running);
            }
            front = running.get();
            // settle runs pending work and returns the next started intent, or null, which ends
            // the loop.
            next = StartApp.settle(app);
        }
        return front;
    }

    /** The link a page outside the app opens: carind://cti/... */
    private void openLink(String pathAndQuery) throws Exception {
        // setClass sends the link straight to the link handler; follow then opens whatever it
        // routes to.
        follow(new Intent(Intent.ACTION_VIEW, Uri.parse("carind://cti" + pathAndQuery)).setClass(front, UriSchemeActivity.class));
    }

    /**
     * A view of the front screen, once it is shown. The screen is drawn meanwhile, as the display
     * does: a MotionLayout's scene moves on only while it is drawn.
     */
    private View shown(int id) throws Exception {
        PayPaymentTest.until(() -> PayPaymentTest.shown(front, id));
        return front.findViewById(id);
    }

    /** Clicks a view of the front screen once it is shown, and follows what it opens. */
    private void click(int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS); // past the double-click guard
        shown(id).performClick();
        follow(StartApp.settle(RuntimeEnvironment.getApplication()));
    }

    /**
     * Idling runs whatever the text change posted to the main looper before the test checks the
     * screen.
     */
    private void type(int id, String text) throws Exception {
        ((TextView) shown(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment the login screen's navigation shows. */
    private Fragment screen() {
        // The login screen hosts a navigation fragment, and that host's own primary navigation
        // child is the current step's fragment.
        Fragment host = ((FragmentActivity) front).getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int scene() {
        // The step fragment's root is a MotionLayout; its end state id names the scene that the
        // tests compare against.
        return ((MotionLayout) screen().getView()).getEndState();
    }

    /**
     * The server object comes from another class loader, so its methods are called by name through
     * reflection.
     */
    private Object server() throws Exception {
        return BackendListener.server();
    }

    private Object serverCall(String method, String email) throws Exception {
        // Calls a one-string server method with an address, such as reading its last verification
        // code or issuing a temporary token.
        return server().getClass().getMethod(method, String.class).invoke(server(), email);
    }

    private void addAccount(String email, String password) throws Exception {
        server().getClass().getMethod("addAccount", String.class, String.class).invoke(server(), email, password);
    }

    /** The e-mailed link, opened from the mail: carind://cti/login/LoginActivity?... */
    private void openMailLink(String process, String email) throws Exception {
        // Builds the link a verification mail carries from the server's last code for that
        // address; process names the flow, register or reset_login_pwd.
        openLink("/login/LoginActivity?action=check&process=" + process
                + "&activate_code=" + serverCall("lastVerificationCode", email));
    }

    private void continueWith(String email) throws Exception {
        type(R.id.etPhone, email);
        click(R.id.secondaryButton);
    }

    /**
     * Logs in through the API, not the screens, so a test can check afterwards which password the
     * server accepts; the callback's result is captured and awaited.
     */
    private static LoginRes passwordLogin(String email, String password) throws Exception {
        AtomicReference<Object> login = new AtomicReference<>();
        ApiRequester.postLogin(LoginReq.getPwdLoginReq(LoginReq.LOGIN_PLATTYPE_EMAIL, email, password, false),
                NetworkTest.capture(LoginRes.class, login));
        return (LoginRes) StoreTest.await(login::get);
    }

    @Test
    public void emailIsCheckedThenTheServerPicksTheNextStep() throws Exception {
        // A bare name or an address without a full domain keeps the next button disabled, while
        // the field suggests completions beginning with the name and @. A known address leads to
        // scene d, an unknown one to scene b.
        startOnLogin();
        View next = front.findViewById(R.id.secondaryButton);
        type(R.id.etPhone, "newuser");
        assertFalse(next.isEnabled());
        AutoCompleteTextView input = front.findViewById(R.id.etPhone);
        assertTrue(input.getAdapter().getItem(0).toString().startsWith("newuser@"));
        type(R.id.etPhone, "newuser@mail");
        assertFalse(next.isEnabled());
        addAccount("known@mail.example", "pass1234");
        continueWith("known@mail.example");
        assertEquals(R.id.motionId_login_layout_scene_d, scene());
        click(R.id.editEmailButton);
        continueWith("newuser@mail.example");
        assertEquals(R.id.motionId_login_layout_scene_b, scene());
    }

    @Test
    public void passwordLoginOpensMainAndAWrongOneShowsTheError() throws Exception {
        addAccount("pw@mail.example", "pass1234");
        startOnLogin();
        continueWith("pw@mail.example");
        // A wrong password keeps the step on scene c with the server's error text; the right one
        // opens the main screen and stores the user.
        type(R.id.editText, "wrong999");
        click(R.id.thirdButton);
        assertEquals(R.id.motionId_login_layout_scene_c, scene());
        assertEquals("The e-mail or password is wrong", ((TextView) front.findViewById(R.id.errorText)).getText().toString());
        type(R.id.editText, "pass1234");
        click(R.id.thirdButton);
        assertTrue(front instanceof CTIMainActivity);
        assertEquals("pw@mail.example", StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity()).getEmail());
    }

    @Test
    public void registerThroughTheMailLinkThenSetAPassword() throws Exception {
        startOnLogin();
        continueWith("reg@mail.example");
        // Both agreement boxes are ticked before the primary button sends the registration mail.
        click(R.id.checkBox1);
        click(R.id.checkBox2);
        click(R.id.primaryButton);
        assertTrue(screen() instanceof EmailVerifyFragment);
        openMailLink("register", "reg@mail.example");
        assertTrue(front instanceof LoginActivity);
        assertTrue(screen() instanceof PasswordSetupFragment);
        View done = front.findViewById(R.id.authenticationLevel);
        // abcdef leaves the button disabled and abc123 enables it, so letters alone are not
        // accepted.
        type(R.id.editText, "abcdef");
        assertFalse(done.isEnabled());
        type(R.id.editText, "abc123");
        assertTrue(done.isEnabled());
        click(R.id.authenticationLevel);
        assertTrue(front instanceof CTIMainActivity);
        // The password chosen on screen must now log in through the API.
        assertTrue(passwordLogin("reg@mail.example", "abc123").isSuccess());
    }

    @Test
    public void anUnclickedLinkShowsTheTipAndAClickedOneLogsIn() throws Exception {
        // With no password set, continuing with this address goes to the mail verification step.
        addAccount("link@mail.example", null);
        startOnLogin();
        continueWith("link@mail.example");
        assertTrue(screen() instanceof EmailVerifyFragment);
        // Before the link is clicked, the subtitle shows a tip popup and signs no one in; await
        // retries until the server has the mail to click.
        click(R.id.header_subtitle);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNull(UserInfoConfig.getInstance().getUserEntity());
        assertTrue(StoreTest.await(() -> (Boolean) serverCall("clickVerificationLink", "link@mail.example"))); // once the mail is there
        click(R.id.header_subtitle);
        assertTrue(front instanceof CTIMainActivity);
        assertEquals("link@mail.example", StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity()).getEmail());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheMailLink() throws Exception {
        addAccount("reset@mail.example", "old12345");
        startOnLogin();
        continueWith("reset@mail.example");
        // cardLayoutFour is the forgotten-password choice on the password step.
        click(R.id.cardLayoutFour);
        assertTrue(screen() instanceof EmailVerifyFragment);
        openMailLink("reset_login_pwd", "reset@mail.example");
        assertTrue(screen() instanceof PasswordResetFragment);
        View reset = front.findViewById(R.id.action_button);
        type(R.id.input_first, "new12345");
        // Different entries keep the reset button disabled until both match.
        type(R.id.input_second, "new12340");
        assertFalse(reset.isEnabled());
        type(R.id.input_second, "new12345");
        assertTrue(reset.isEnabled());
        click(R.id.action_button);
        assertTrue(screen() instanceof PasswordResetSuccessFragment);
        click(R.id.button);
        assertTrue(screen() instanceof LoginFragment);
        assertTrue(passwordLogin("reset@mail.example", "new12345").isSuccess());
        // The old password now fails with the account-password error code.
        assertEquals("CARDIN_ACCOUNT_PASSWORD_ERROR", passwordLogin("reset@mail.example", "old12345").err_code);
    }

    @Test
    public void legacyAccountAgreesToTheUpdateThenGoesOn() throws Exception {
        // A legacy account with the right password is sent to the account update step; the card
        // screen is checked through opened, since front may have moved on from it.
        server().getClass().getMethod("addLegacyAccount", String.class, String.class)
                .invoke(server(), "old@mail.example", "pass1234");
        startOnLogin();
        continueWith("old@mail.example");
        type(R.id.editText, "pass1234");
        click(R.id.thirdButton);
        assertTrue(screen() instanceof AccountUpdateFragment);
        click(R.id.action_button);
        assertTrue(opened.contains(CardExtendsActivity.class.getName()));
    }

    @Test
    public void termsOpenInTheAppsWebScreen() throws Exception {
        startOnLogin();
        continueWith("terms@mail.example");
        TextView terms = front.findViewById(R.id.userAgreementText);
        // The agreement text's first clickable span is the terms link; it starts the in-app web
        // screen with the terms URL, not an outside browser.
        ClickableSpan[] spans = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        spans[0].onClick(terms);
        Intent web = StartApp.settle(RuntimeEnvironment.getApplication());
        assertEquals(UserPrivacyProtocolWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiEndpoints.termsOfUseUrl, web.getStringExtra("EXTRA_WEB_URL"));
        assertTrue(follow(web) instanceof UserPrivacyProtocolWebActivity);
    }

    @Test
    public void facebookSignUpBindsAnEmailThenSignsIn() throws Exception {
        startOnLogin();
        // The first social icon asks on scene j for an address to bind; the mailed link then leads
        // to password setup, which appVersion skips. After signing out, the same icon signs
        // straight in as that address.
        click(R.id.firstIcon);
        assertEquals(R.id.motionId_login_layout_scene_j, scene());
        type(R.id.etPhone, "fb@mail.example");
        click(R.id.primaryButton);
        assertTrue(screen() instanceof EmailVerifyFragment);
        openMailLink("register", "fb@mail.example");
        assertTrue(screen() instanceof PasswordSetupFragment);
        click(R.id.appVersion);
        assertTrue(front instanceof CTIMainActivity);
        signOut();
        startOnLogin();
        click(R.id.firstIcon);
        assertTrue(front instanceof CTIMainActivity);
        assertEquals("fb@mail.example", StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity()).getEmail());
    }

    @Test
    public void googleSignUpThenSignIn() throws Exception {
        startOnLogin();
        // The other social button signs up and in without further steps, and does so again after
        // sign-out.
        click(R.id.googleButton);
        assertTrue(front instanceof CTIMainActivity);
        assertEquals("google.user@mail.example", StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity()).getEmail());
        signOut();
        startOnLogin();
        click(R.id.googleButton);
        assertTrue(front instanceof CTIMainActivity);
    }

    @Test
    public void partnerStoreSignInReturnsThroughTheLink() throws Exception {
        addAccount("store@mail.example", "pass1234");
        startOnLogin();
        // The store button leaves the app with a view intent whose link ends in the thirdParty
        // parameter; the server then yields a code as if the user signed in there, and the
        // returning link logs in.
        click(R.id.discordButton);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertTrue(outside.getData().toString().endsWith("&thirdParty=discord"));
        String code = (String) serverCall("storeSignIn", "store@mail.example");
        openLink("/login/LoginActivity?action=check&process=login&activate_code=" + code);
        assertTrue(front instanceof CTIMainActivity);
        assertEquals("store@mail.example", StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity()).getEmail());
    }

    @Test
    public void loginTokenContinuesAsItsUserAndABadOneOpensLogin() throws Exception {
        addAccount("token@mail.example", "pass1234");
        startOnLogin();
        // An invalid token falls back to login; a valid temporary token opens the token login
        // screen, whose first button continues as that user.
        openLink("/main/CTIMainActivity?login_token=not-a-token");
        assertTrue(front instanceof LoginActivity);
        openLink("/main/CTIMainActivity?login_token=" + serverCall("issueTempToken", "token@mail.example"));
        assertTrue(front instanceof TokenLoginActivity);
        click(R.id.button_first);
        assertTrue(front instanceof CTIMainActivity);
        assertEquals("token@mail.example", StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity()).getEmail());
    }

    @Test
    public void bindContactChecksTheFormAndSendsTheMail() throws Exception {
        // A stored user makes the launcher go straight to the main screen.
        StartScreensTest.storeSignedInUser("contact@mail.example");
        follow(StartApp.routeFromThisApplication().getPackageManager().getLaunchIntentForPackage("com.vallera.cardpackage"));
        assertTrue(front instanceof CTIMainActivity);
        RouterManger.getInstance().build("/login/BindContactActivity").navigation(); // as AddCardViewModel does
        follow(StartApp.settle(RuntimeEnvironment.getApplication()));
        assertTrue(screen() instanceof AddContactFragment);
        View send = front.findViewById(R.id.submit_button);
        View usePhone = front.findViewById(R.id.cancel_button);
        click(R.id.subtitle_text); // the phone entry
        // The phone button stays disabled for 2000000000 and is enabled for 10000000000; await
        // retries until the state matches.
        type(R.id.password_input, "2000000000");
        assertFalse(StoreTest.await(() -> usePhone.isEnabled()));
        type(R.id.password_input, "10000000000");
        assertTrue(StoreTest.await(() -> usePhone.isEnabled()));
        click(R.id.hint_text); // back to the e-mail
        type(R.id.account_input, "new.contact@mail");
        assertFalse(StoreTest.await(() -> send.isEnabled()));
        type(R.id.account_input, "new.contact@mail.example");
        assertTrue(StoreTest.await(() -> send.isEnabled()));
        click(R.id.submit_button);
        assertTrue(screen() instanceof EmailVerifyFragment);
        // Sending stores a verification code on the server for the new address.
        assertNotNull(serverCall("lastVerificationCode", "new.contact@mail.example"));
        assertNull(ShadowToast.getTextOfLatestToast()); // a sent code shows no failure
        // Back from the verify step returns to the contact form; back again finishes the screen.
        pressBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof AddContactFragment);
        pressBack();
        assertTrue(front.isFinishing());
        assertNull(StartApp.settle(RuntimeEnvironment.getApplication())); // and opens nothing
    }

    /** The device's back key, pressed and released. */
    private void pressBack() {
        // Down and up are both dispatched because the activity acts on the back key when it is
        // released.
        front.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }
}
