package com.vallera.cardpackage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.widget.NumberInputView;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulepay.model.response.PaymentRes;
import com.vallera.cardpackage.modulepay.model.response.PaymentVerifyQueryRes;
import com.vallera.cardpackage.modulepay.ui.activity.PaymentActivity;
import com.vallera.cardpackage.modulepay.viewmodel.PayViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order with a bound card, 3-D Secure inside it, its result, error page and
 * quit dialog, from the program's start: the home's product, its order view, the payment.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = PayPasscodeTest.FingerprintSensor.class)
public class PayPaymentTest {

    Application app;
    Activity screen;
    MotionLayout motion;
    final List<ActivityController<?>> controllers = new ArrayList<>();

    /** The host has no media decoder: every clip the payment plays is an empty one to it. */
    @Before
    public void mediaPlays() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void signOut() throws Exception {
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        PayOrderTest.server("setPaymentsPaid", false);
        GlobalData.getInstance().orderInfo = null;
        new StartScreensTest().signOut();
        // the paying loop moves the clock on: the double-click guard starts again for the next test
        StartApp.routeFromThisApplication();
    }

    /** Signs in with a bound card of this mask (none if null) and starts the app at main. */
    void signIn(String email, String mask) throws Exception {
        StartScreensTest.storeSignedInUser(email);
        if (mask != null) {
            PayOrderTest.server("addCard", email, "contracts_card", "{\"card_brand\": \"VISA\", \"card_card_mask\": \""
                    + mask + "\", \"card_expiry_month\": \"12\", \"card_expiry_year\": \"2030\", "
                    + "\"card_holder_name\": \"Ada Lovelace\"}");
        }
        StartApp.launch();
        if (mask != null) {
            StoreTest.await(() -> UserInfoConfig.getInstance().hasBankCards() ? true : null);
        }
        app = StartApp.routeFromThisApplication();
    }

    Intent open(Intent intent) throws Exception {
        ActivityController<?> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        controllers.add(c);
        screen = (Activity) c.get();
        return StartApp.settle(app);
    }

    /** The home's product, ordered on the order view, opens its payment at card selection. */
    void openPayment() throws Exception {
        RouterManger.getInstance().build("/pay/ORDER_VIEW_ACTIVITY")
                .withString("EXTRA_ORDER_VIEW_M_NAME", "Star Quest")
                .withString("EXTRA_ORDER_VIEW_P_INFO", new OrderInfoModel().addInfo("player-9", "o1001", "7", "1", "player-9")
                        .addPurchaseInfo("sp100", "1").getJson()).navigation();
        open(StartApp.settle(app));
        screen.findViewById(R.id.secondaryButton).performClick();
        Intent payment = StartApp.settle(app);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        open(payment);
        motion = (MotionLayout) screen.findViewById(R.id.button2).getParent();
        until(() -> motion.getCurrentState() == R.id.transition_card_select && shadowOf(app).getLatestPopupWindow() != null);
    }

    /** Draws the screen, as the display does (a MotionLayout reaches its state only while drawn), and tells whether the view shows. */
    static boolean shown(Activity activity, int id) {
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        return activity.findViewById(id).isShown();
    }

    /** Runs the main looper, time passing, until the condition holds (or about 15 s of app time). */
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    void state(int id) throws Exception {
        for (int i = 0; i < 150 && motion.getCurrentState() != id; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(app.getResources().getResourceEntryName(id), motion.getCurrentState() == -1 ? "none"
                : app.getResources().getResourceEntryName(motion.getCurrentState()));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    void click(int id) {
        screen.findViewById(id).performClick();
    }

    /** Clicks the view showing this text in the latest pop-up (a dialog's button). */
    private static void clickInPopup(PopupWindow popup, String label) {
        View button = find(popup.getContentView(), label);
        assertTrue(label, button != null);
        button.performClick();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    PayViewModel model() {
        return (PayViewModel) ((com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment<?>) ((FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.paymentNavHost).getChildFragmentManager()
                .getPrimaryNavigationFragment()).viewModel;
    }

    /** Pays with the card shown: its check asks expiry and security code (a card that has not paid). */
    void payWithExpiryAndCvc() throws Exception {
        click(R.id.button2);
        state(R.id.transition_card_expiry);
        type(R.id.editText3, "1230");
        type(R.id.editText2, "123");
        assertEquals("12/30", text(R.id.editText3));
        click(R.id.button1);
    }

    @Test
    public void boundCardPaysAfterItsCheckAndBillingRefusesThenQuitLeaves() throws Exception {
        signIn("paycard@mail.example", "411111******1111");
        openPayment();
        // the card chosen brings the shelf of the order's game (its gifts for card payments)
        assertEquals("Star Quest", StoreTest.await(() -> model().getGetShelfInfoRes().getValue()).data.shelfInfo.gameName);
        payWithExpiryAndCvc();
        state(R.id.transition_pay_error);
        assertEquals("The payment was declined by the card issuer", text(R.id.textView18));

        // back asks before leaving; quit leaves the payment
        screen.onBackPressed();
        PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
        until(dialog::isShowing);
        clickInPopup(dialog, app.getString(R.string.quit));
        // an order of the app: its caller gets result 1
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    @Test
    public void paidOrderShowsItsResult() throws Exception {
        PayOrderTest.server("addAccount", "paid@mail.example", "pass1234");
        PayOrderTest.server("setPayPasscode", "paid@mail.example", "135790");
        signIn("paid@mail.example", "411111******1111");
        PayOrderTest.server("setPaymentsPaid", true);
        openPayment();
        click(R.id.button2);
        // an account with a payment passcode: the passcode alone pays
        state(R.id.transition_password_input);
        SettingsPaymentTest.enter(screen.findViewById(R.id.numberInputView2), "135790");
        state(R.id.transition_pay_result);
        String orderId = GlobalData.getInstance().orderInfo.orderId;
        assertTrue(orderId, orderId.startsWith("ORD"));
        assertEquals(orderId, text(R.id.textView27));
        assertEquals("Paid to Star Quest", text(R.id.textView26));
        assertEquals("411111******1111", text(R.id.textView40));
        // the result's time keeps its calendar year in the last days of December (2024-12-30 12:00 UTC)
        String paidAt = model().formatTime("1735560000");
        assertTrue(paidAt, paidAt.startsWith("2024-12-3"));
    }

    /** Posts the challenge form as the web view does and returns the page's answer (the return URL). */
    private static String challenge(PaymentRes res) throws Exception {
        PaymentRes.DataDTOX.ActionDTO action = res.data.action;
        HttpURLConnection post = (HttpURLConnection) new URL(action.url).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(("MD=" + URLEncoder.encode(action.data.md, "utf-8") + "&TermUrl="
                + URLEncoder.encode(action.data.termUrl, "utf-8") + "&PaReq="
                + URLEncoder.encode(action.data.paReq, "utf-8")).getBytes());
        assertEquals(302, post.getResponseCode());
        return post.getHeaderField("Location");
    }

    private WebView secureWebView() throws Exception {
        until(() -> "CARDIN_PAY_NEED_3DS_ERROR".equals(GlobalData.getInstance().orderInfo.payState)
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.web_view) != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        until(popup::isShowing);
        return popup.getContentView().findViewById(R.id.web_view);
    }

    @Test
    public void threeDSecureInsideThePaymentEndsInItsResult() throws Exception {
        signIn("secure3ds@mail.example", "400000******0002");
        PayOrderTest.server("setPaymentsPaid", true);
        openPayment();
        payWithExpiryAndCvc();
        WebView web = secureWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, challenge(model().getPaymentResLiveData().getValue()));
        state(R.id.transition_hint_create_passcode);
        assertTrue(GlobalData.getInstance().orderInfo.orderId.startsWith("ORD"));
    }

    @Test
    public void failedVerificationOpensTheErrorPageWhoseButtonLeaves() throws Exception {
        signIn("failed3ds@mail.example", "400000******0002");
        openPayment();
        payWithExpiryAndCvc();
        WebView web = secureWebView();
        challenge(model().getPaymentResLiveData().getValue());
        // a return the bank did not give: the payment's error page with the reason
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.checkout.example/3ds/return?redirectResult=forged");
        until(() -> screen.findViewById(R.id.textView31) != null);
        assertEquals("The bank could not verify this card", text(R.id.textView31));
        click(R.id.button5);
        assertTrue(screen.isFinishing());
    }

    /** Pays with the card shown, then the check that the server picks is this type. */
    private void check(String riskType) throws Exception {
        click(R.id.button2);
        // the stand-in's check for a card that has not paid
        state(R.id.transition_card_expiry);
        model().getPaymentVerifyQueryResLiveData().setValue(new Gson().fromJson(
                "{\"ret\": 0, \"data\": {\"risk_info\": [{\"risk_type\": \"" + riskType + "\"}]}}", PaymentVerifyQueryRes.class));
    }

    private void back() throws Exception {
        screen.onBackPressed();
        state(R.id.transition_card_select);
    }

    @Test
    public void eachCheckAsksItsOwnInput() throws Exception {
        signIn("checks@mail.example", "411111******1111");
        openPayment();
        // security code: three digits for this card
        check("cvc");
        state(R.id.transition_card_cvc);
        type(R.id.editText2, "12");
        assertFalse(screen.findViewById(R.id.button1).isEnabled());
        type(R.id.editText2, "123");
        assertTrue(screen.findViewById(R.id.button1).isEnabled());
        back();
        // expiry and security code: the code alone is not enough
        check("card_info_expiry_cvc");
        state(R.id.transition_card_expiry);
        type(R.id.editText3, "");
        assertFalse(screen.findViewById(R.id.button1).isEnabled());
        type(R.id.editText3, "1230");
        assertTrue(screen.findViewById(R.id.button1).isEnabled());
        back();
        // card number and security code: 13 to 19 digits
        check("card_info_num_cvc");
        state(R.id.transition_manual_card_number);
        type(R.id.editText1, "411111111111");
        assertFalse(screen.findViewById(R.id.button1).isEnabled());
        type(R.id.editText1, "4111111111111111");
        assertTrue(screen.findViewById(R.id.button1).isEnabled());
        back();
        // biometrics without a biometric key on this device: a toast, then the passcode
        check("bioidentification");
        state(R.id.transition_password_input);
        assertEquals(app.getString(R.string.biometric_unavailable), ShadowToast.getTextOfLatestToast());
        back();
        check("face");
        until(() -> "Verify type (face) not support!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.transition_card_expiry, motion.getCurrentState());
    }

    @Test
    public void enrolledFingerprintPaysTheOrder() throws Exception {
        PayOrderTest.server("addAccount", "biopay@mail.example", "pass1234");
        PayOrderTest.server("setPayPasscode", "biopay@mail.example", "135790");
        signIn("biopay@mail.example", "411111******1111");
        // biometric payment turned on: the stand-in enrols the account, the device keeps its token
        RouterManger.getInstance().build("/pay/BiometricsActivity").navigation();
        open(StartApp.settle(app));
        SettingsTest.tap(screen, R.id.actionButton);
        PayPasscodeTest.FingerprintSensor.touch();
        assertTrue(UserInfoConfig.getInstance().isUseBiology());

        PayOrderTest.server("setPaymentsPaid", true);
        openPayment();
        click(R.id.button2);
        // the check is the fingerprint, not the account's passcode; its token signs the payment
        PayPasscodeTest.FingerprintSensor.touch();
        state(R.id.transition_pay_result);
        assertEquals("Paid to Star Quest", text(R.id.textView26));
    }

    @Test
    public void fiveWrongPasscodesLockThePayment() throws Exception {
        signIn("lock@mail.example", "411111******1111");
        PayOrderTest.server("setPayPasscode", "lock@mail.example", "135790");
        openPayment();
        click(R.id.button2);
        state(R.id.transition_password_input);
        NumberInputView cells = screen.findViewById(R.id.numberInputView2);
        SettingsPaymentTest.enter(cells, "000000");
        state(R.id.transition_password_error);
        assertEquals("Wrong passcode, 4 tries left", text(R.id.textView19));
        for (int i = 0; i < 4; i++) {
            cells.clear();
            SettingsPaymentTest.enter(cells, "000000");
            int errors = i + 2;
            until(() -> model().getPayPasswordErrorTimes().getValue() == errors);
        }
        // the fifth wrong one locks it: the locked dialog instead of the error
        PopupWindow locked = shadowOf(app).getLatestPopupWindow();
        until(locked::isShowing);
        assertTrue(find(locked.getContentView(), app.getString(R.string.passcode_locked)) != null);
    }

    @Test
    public void paymentNeedsItsOrderAndACard() throws Exception {
        // no order: the payment leaves for the main page
        signIn("noorder@mail.example", null);
        Intent next = open(new Intent(app, PaymentActivity.class));
        assertEquals("com.vallera.cardpackage.modulemain.CTIMainActivity", next.getComponent().getClassName());

        // an order but no card: the card binding opens with the order's pay token
        String payToken = (String) PayOrderTest.server("openOrder", "noorder@mail.example", "4.99", "USD", "Star Quest");
        GlobalData.getInstance().orderInfo = new com.vallera.cardpackage.modulebaselib.model.OrderInfo(
                "http://pay.example/pay?token=" + payToken + "&order_no=ORD1", 0);
        open(new Intent(app, PaymentActivity.class).putExtra("EXTRA_PAY_TOKEN", payToken));
        motion = (MotionLayout) screen.findViewById(R.id.button2).getParent();
        state(R.id.transition_bind_card);
        click(R.id.button3);
        next = StartApp.settle(app);
        assertEquals("com.vallera.cardpackage.modulepay.ui.activity.AddCardActivity", next.getComponent().getClassName());
        assertEquals(payToken, next.getStringExtra("EXTRA_PARAM_TOKEN"));
    }
}
