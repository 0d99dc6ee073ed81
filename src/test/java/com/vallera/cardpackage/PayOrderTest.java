/*
 * Covers placing and paying orders. Pay links and routes to the order view create an order that
 * the tests check in GlobalData.orderInfo. PayViewModel calls are also driven directly against the
 * backend to test risk checks, refusals and passcode lockout. signIn and open set the shared app,
 * screen and controller fields, and signOut tears down the last controller and clears the order.
 * server is the reflective entry to the backend that other test classes also call to seed data.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentActivity;

import com.vallera.cardpackage.activity.UriSchemeActivity;
import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulepay.model.response.OrderRes;
import com.vallera.cardpackage.modulepay.model.response.PaymentRes;
import com.vallera.cardpackage.modulepay.viewmodel.OrderViewViewModel;
import com.vallera.cardpackage.modulepay.viewmodel.PayViewModel;
import com.vallera.cardpackage.modulepay.ui.activity.OrderViewActivity;
import com.vallera.cardpackage.modulepay.ui.activity.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Placing an order, from a pay link or the home's product, from the program's start;
 * the payment's check and result through its model.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    /**
     * Set by signIn; every routed intent here is settled against it.
     */
    private Application app;
    private Activity screen;
    /**
     * Holds only the latest activity open has built; signOut tears that one down.
     */
    private ActivityController<?> controller;

    @After
    public void signOut() throws Exception {
        // Stays null when a test never opens an activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // GlobalData is one object for the whole process, so an order left in it would leak into
        // the next test.
        GlobalData.getInstance().orderInfo = null;
        new StartScreensTest().signOut();
    }

    /**
     * Finds a public backend method by name and calls it with args. The first method with that
     * name is used, so overloads are not told apart, and an argument that does not fit makes
     * invoke throw. Returns the method's result, or null for a void method.
     */
    static Object server(String method, Object... args) throws Exception {
        Object server = BackendListener.server();
        for (java.lang.reflect.Method m : server.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                return m.invoke(server, args);
            }
        }
        // No method has that name, so the call fails instead of silently returning null.
        throw new NoSuchMethodException(method);
    }

    /** The contract id of the card that signIn binds. */
    private String contract;

    /** Signs in (with a bound card unless cardless) and starts the app at main. */
    private void signIn(String email, boolean withCard) throws Exception {
        // The user is stored and the card added before launch, so the app starts signed in and
        // loads the card from the server.
        StartScreensTest.storeSignedInUser(email);
        if (withCard) {
            contract = (String) server("addCard", email, "contracts_card", "{\"card_brand\": \"VISA\", "
                    + "\"card_card_mask\": \"411111******1111\", \"card_expiry_month\": \"12\", "
                    + "\"card_expiry_year\": \"2030\", \"card_holder_name\": \"Ada Lovelace\"}");
        }
        // Landing on main shows the stored sign-in took effect.
        assertTrue(StartApp.launch() instanceof CTIMainActivity);
        if (withCard) {
            // Waits until the card list has arrived. Without a card there is nothing to load, so
            // the wait is skipped.
            StoreTest.await(() -> UserInfoConfig.getInstance().hasBankCards() ? true : null);
        }
        app = StartApp.routeFromThisApplication();
    }

    /** Follows a route's intent into its activity; returns the next intent it starts, if any. */
    private Intent open(Intent intent) throws Exception {
        // Builds whichever activity the intent names, found by class name, and takes it through
        // create, start and resume with setup.
        controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screen = (Activity) controller.get();
        // Gives the next intent the new screen started, or null when it started none.
        return StartApp.settle(app);
    }

    /**
     * Routes to the order view with fixed display extras plus one extra the test picks, a token or
     * a product JSON. It checks that the router reached OrderViewActivity, opens it, and returns
     * what the view starts next.
     */
    private Intent orderView(String key, String value) throws Exception {
        RouterManger.getInstance().build("/pay/ORDER_VIEW_ACTIVITY")
                .withString("EXTRA_ORDER_VIEW_M_NAME", "Star Quest")
                .withString("EXTRA_ORDER_VIEW_M_PRICE", "$0.99")
                .withString("EXTRA_ORDER_VIEW_M_AMOUNT", "100")
                .withString("EXTRA_ORDER_VIEW_USER_NAME", "Hero")
                .withString(key, value).navigation();
        Intent next = StartApp.settle(app);
        assertEquals(OrderViewActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    @Test
    public void payLinkOrderIsPlacedAndOpensThePayment() throws Exception {
        signIn("order@mail.example", true);
        // a token the merchant never issued: the reason, then the order view closes
        assertEquals(null, orderView("EXTRA_ORDER_VIEW_TOKEN", "no-such-token"));
        assertEquals("This order link is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();

        // The server issues a valid order token. Its offer id, product and character number
        // reappear in the placed order checked below.
        String orderToken = (String) server("issueOrderToken", "o1001", "sp550", "player-7", 3, "42");
        // the merchant's pay link, signed in: its params_token goes to the order view
        Intent view = open(new Intent(Intent.ACTION_VIEW, Uri.parse("carind://cti/pay/PaymentActivity?params_token="
                + orderToken)).setClass(app, UriSchemeActivity.class));
        // The link handler passes the link's params_token on as the order view's token extra.
        assertEquals(orderToken, view.getStringExtra("EXTRA_ORDER_VIEW_TOKEN"));
        Intent next = open(view);

        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        String payUrl = GlobalData.getInstance().orderInfo.payUrl;
        // The pay URL must carry the payment's token as a query parameter that has another one
        // after it, hence the & after it; payUrl is the failure message.
        assertTrue(payUrl, payUrl.contains("token=" + next.getStringExtra("EXTRA_PAY_TOKEN") + "&"));
        assertTrue(GlobalData.getInstance().orderInfo.orderNo.startsWith("ORD"));
        OrderInfoModel order = GlobalData.getInstance().orderInfo.orderInfoModel;
        assertEquals("o1001", order.getOfferId());
        assertEquals("42", order.getCharacNo());
        assertEquals("sp550", order.getPurchaseInfo().get(0).getShelfProductId());
        assertEquals(contract, order.getContractId());
    }

    @Test
    public void homeProductOrderIsPlacedThenPaid() throws Exception {
        signIn("shelf@mail.example", true);
        OrderInfoModel product = new OrderInfoModel().addInfo("player-9", "o1001", "7", "1", "player-9")
                .addPurchaseInfo("sp100", "1");
        // A product JSON instead of a token: the order is placed from it, and the view stays open
        // and starts nothing.
        assertEquals(null, orderView("EXTRA_ORDER_VIEW_P_INFO", product.getJson()));

        assertEquals("Star Quest", ((TextView) screen.findViewById(R.id.tvKeyOne)).getText().toString());
        // The count from the product JSON, 7, is shown in parentheses.
        assertEquals("(7)", ((TextView) screen.findViewById(R.id.tvKeyTwo)).getText().toString());
        MotionLayout motion = (MotionLayout) screen.findViewById(R.id.btnPrimary).getParent();
        assertEquals(R.id.orderSuccessState, motion.getCurrentState());
        assertTrue(screen.getIntent().getStringExtra("EXTRA_KEY_ORDER_NO").startsWith("ORD"));

        // a pay URL that carries its token last, after the order number: the payment gets that token
        OrderRes.OrderInfoData placed = ((OrderRes) ((OrderViewViewModel) ((BaseMvvmFragment<?>) ((FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.orderViewNavHost).getChildFragmentManager()
                .getPrimaryNavigationFragment()).viewModel).getOrderRes().getValue()).getData();
        String payUrl = placed.getPayToken();
        String payToken = Uri.parse(payUrl).getQueryParameter("token");
        // Rebuilds the URL as base?order_no=N&token=T, for example base?token=T becomes
        // base?order_no=ORD1&token=T. The token is now the last parameter, and the payment must
        // still receive T.
        placed.setPayToken(payUrl.substring(0, payUrl.indexOf('?')) + "?order_no=" + placed.getOrderNo() + "&token=" + payToken);
        screen.findViewById(R.id.secondaryButton).performClick();
        Intent next = StartApp.settle(app);
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GlobalData.getInstance().orderInfo.payToken, next.getStringExtra("EXTRA_PAY_TOKEN"));
        assertEquals(payToken, next.getStringExtra("EXTRA_PAY_TOKEN"));
    }

    @Test
    public void orderViewWithoutACardOpensTheCardBinding() throws Exception {
        signIn("nocard@mail.example", false);
        // The token is invalid, but with no bound card the view sends no request, so the token
        // never gets checked.
        Intent next = orderView("EXTRA_ORDER_VIEW_TOKEN", "no-such-token");
        // no bound card: the card binding opens instead, before any request
        assertEquals("com.vallera.cardpackage.modulepay.ui.activity.AddCardActivity", next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * Clears the live data first so await cannot return the previous call's result; the security
     * code is always 123.
     */
    private PaymentRes pay(PayViewModel model, String payToken, String contract, String expiry) throws Exception {
        model.getPaymentResLiveData().setValue(null);
        model.paymentByExpireDateAndCVC(payToken, contract, expiry, "123");
        return StoreTest.await(() -> model.getPaymentResLiveData().getValue());
    }

    /**
     * Clears the previous answer for the same reason, then returns the type of the first risk
     * entry the server reports.
     */
    private String riskType(PayViewModel model, String payToken, String contract) throws Exception {
        model.getPaymentVerifyQueryResLiveData().setValue(null);
        model.queryPaymentVerify(payToken, contract);
        return StoreTest.await(() -> model.getPaymentVerifyQueryResLiveData().getValue()).data.riskInfo.get(0).riskType;
    }

    @Test
    public void paymentTakesItsCheckAndIsRefusedUnlessBillingPays() throws Exception {
        signIn("pay@mail.example", true);
        String payToken = (String) server("openOrder", "pay@mail.example", "4.99", "USD", "Star Quest");
        PayViewModel model = new PayViewModel(app);
        // a card that has not paid yet, no passcode: expiry and security code
        model.setCurrentRiskType(riskType(model, payToken, contract));
        assertEquals("card_info_expiry_cvc", model.getCurrentRiskType());
        // The card was bound with month 12 and year 2030, which is 1230 here, so 1131 fails the
        // expiry check before billing is reached.
        assertEquals("CARDIN_PAY_CARD_EXPIRY_CHECK_ERROR", pay(model, payToken, contract, "1131").err_code);
        // the right answer: billing refuses it
        PaymentRes refused = pay(model, payToken, contract, "1230");
        assertEquals("CARDIN_PAY_OPERATE_BALANCE_NOT_ENOUGH", refused.err_code);
        assertEquals("The payment was declined by the card issuer", refused.msg);

        // The finally puts refusals back, so a failed assertion cannot leave the server paying for
        // later steps.
        server("setPaymentsPaid", true);
        try {
            PaymentRes paid = pay(model, payToken, contract, "1230");
            assertTrue(paid.isSuccess());
            assertEquals("4.99", paid.data.amount);
        } finally {
            server("setPaymentsPaid", false);
        }
        // the card has paid once: the next order asks its security code only
        String next = (String) server("openOrder", "pay@mail.example", "0.99", "USD", "Star Quest");
        // Only the card's history changed, and the next order's check drops to the security code
        // alone.
        assertEquals("cvc", riskType(model, next, contract));
    }

    @Test
    public void wrongPasscodesLockThePasscodePayment() throws Exception {
        signIn("passcode@mail.example", true);
        server("setPayPasscode", "passcode@mail.example", "135790");
        String payToken = (String) server("openOrder", "passcode@mail.example", "4.99", "USD", "Star Quest");
        PayViewModel model = new PayViewModel(app);
        model.setCurrentRiskType(riskType(model, payToken, contract));
        assertEquals("pay_pwd", model.getCurrentRiskType());
        // the right passcode passes the check (billing then refuses); five wrong ones lock it, and
        // then even the right one is refused
        String[] passcodes = {"135790", "000000", "000000", "000000", "000000", "000000", "135790"};
        String[] answers = {"CARDIN_PAY_OPERATE_BALANCE_NOT_ENOUGH", "CARDIN_PAY_RISK_TYPE_PWD_ERROR", "CARDIN_PAY_RISK_TYPE_PWD_ERROR",
                "CARDIN_PAY_RISK_TYPE_PWD_ERROR", "CARDIN_PAY_RISK_TYPE_PWD_ERROR", "CARDIN_PAY_RISK_TYPE_PWD_BAN_ERROR",
                "CARDIN_PAY_RISK_TYPE_PWD_BAN_ERROR"};
        for (int i = 0; i < answers.length; i++) {
            // Cleared each round, so await waits for this attempt's answer and not the last one.
            model.getPaymentPwdRes().setValue(null);
            model.paymentByPwd(payToken, contract, passcodes[i]);
            assertEquals(answers[i], StoreTest.await(() -> model.getPaymentPwdRes().getValue()).err_code);
        }
    }

    @Test
    public void signedOutPayLinkLogsInWithItsTokenThenOpensTheOrder() throws Exception {
        // No user is stored, so the link has to carry a temporary login token next to the order
        // token ot1.
        server("addAccount", "paylink@mail.example", "pass1234");
        StartApp.launch();
        app = StartApp.routeFromThisApplication();
        Intent next = open(new Intent(Intent.ACTION_VIEW, Uri.parse("carind://cti/pay/PaymentActivity?params_token=ot1&login_token="
                + server("issueTempToken", "paylink@mail.example"))).setClass(app, UriSchemeActivity.class));
        assertEquals("com.vallera.cardpackage.modulelogin.ui.activity.TokenLoginActivity", next.getComponent().getClassName());
        assertEquals("ot1", next.getStringExtra("EXTRA_PARAM_TOKEN"));
        // The token login screen starts nothing until its button is pressed.
        assertEquals(null, open(next));
        StartApp.routeFromThisApplication();
        screen.findViewById(R.id.button_first).performClick();
        next = StartApp.settle(app);
        // signed in as the link's user, the order of the link opens
        assertEquals(OrderViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ot1", next.getStringExtra("EXTRA_ORDER_VIEW_TOKEN"));
        // Waits for the signed-in user to load, then checks it is the link's account.
        assertEquals("paylink@mail.example", StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity()).getEmail());
    }
}
