/*
 * Exercises binding a bank card, from a signed-in launch through the card screen and the billing
 * address page. It also covers a pay-on-bind order and a 3-D Secure challenge, then checks the
 * masked card list, preferences and database rows the app keeps. openAddCard fills app, screen and
 * controller, and the helpers for fields, buttons and the current page read those, so they work
 * only after it. Input goes through type and click, each followed by StartApp.settle, whose
 * returned Intent is the next screen opened, if any. Server state is changed by method name
 * through server, and signOut runs after every test.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallera.cardpackage.modulebaselib.db.AppDatabase;
import com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity;
import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.OrderInfo;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.utils.WalletPrefs;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulepay.model.response.PaymentRes;
import com.vallera.cardpackage.modulepay.ui.activity.AddCardActivity;
import com.vallera.cardpackage.modulepay.ui.fragment.AddAddressFragment;
import com.vallera.cardpackage.modulepay.ui.fragment.AddCardFragment;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;
import com.vallera.cardpackage.modulepay.viewmodel.AddCardViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import event.EventBus;
import event.PayResultEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a card and the bound-card list, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class PayCardTest {

    /**
     * Set by openAddCard and used by cardModel and every settle; a test that never opens the card
     * screen leaves it unset.
     */
    private Application app;
    private Activity screen;
    private ActivityController<AddCardActivity> controller;

    /** Ends the card binding as leaving it does (its model is one per process), then signs out. */
    @After
    public void signOut() throws Exception {
        // The controller is null when a test never built the card screen, and then only the
        // sign-out and guard reset run.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        new StartScreensTest().signOut();
        resetClickGuard();
    }

    /** The app's double-click guard keeps its last click time across tests, whose clocks restart. */
    private static void resetClickGuard() throws ReflectiveOperationException {
        java.lang.reflect.Field last = UiUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so setLong takes null as its target.
        last.setLong(null, 0L);
    }

    /** Signs in, starts the app at main and opens the card binding through its route. */
    private void openAddCard(String email, String payToken) throws Exception {
        StartScreensTest.storeSignedInUser(email);
        assertTrue(StartApp.launch() instanceof CTIMainActivity);
        app = StartApp.routeFromThisApplication();
        // Opens the card binding by its route path; a non-null payToken travels as
        // EXTRA_PARAM_TOKEN, which ties the bind to an order opened on the server.
        RouterManger.Builder route = RouterManger.getInstance().build("/pay/AddCardActivity");
        if (payToken != null) {
            route.withString("EXTRA_PARAM_TOKEN", payToken);
        }
        route.navigation();
        // The Intent the navigation started is built into a real activity with setup, so its
        // fragments exist before the page check.
        Intent next = StartApp.settle(app);
        assertEquals(AddCardActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(AddCardActivity.class, next).setup();
        screen = controller.get();
        // Cleared again after setup, before any of the test's own clicks.
        resetClickGuard();
        StartApp.settle(app);
        assertTrue(page() instanceof AddCardFragment);
    }

    private Fragment page() {
        // The activity's primary navigation fragment is the navigation host; its child manager's
        // primary fragment is the page currently shown, card or address.
        Fragment host = ((FragmentActivity) screen).getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private AddCardViewModel cardModel() {
        // Fetched through the application, so the test reads the same model instance the screen's
        // pages post to.
        return AddCardViewModel.getAddCardViewModel(app);
    }

    /** The card's fields: 0 number, 1 last name, 2 first name, 3 expiry, 4 security code. */
    private EditText field(int index) {
        // The indexes follow the card view's child order, so a change to that layout shifts every
        // call.
        return (EditText) ((BankCardView2) screen.findViewById(R.id.bankCardView)).getChildAt(index);
    }

    private void type(int index, String text) throws Exception {
        field(index).setText(text);
        // Each entry is settled before the next, so the screen reacts to one change at a time.
        StartApp.settle(app);
    }

    private Button action() {
        return screen.findViewById(R.id.submitButton);
    }

    private String shown(int id) {
        TextView label = screen.findViewById(id);
        return label.getText().toString();
    }

    /** The front of the card: the bin lookup at six digits, then the rest, names and expiry. */
    private void fillFront(String number, String expiry) throws Exception {
        type(0, number.substring(0, 6));
        // Waiting for getAddCardType to hold a value makes the lookup's answer arrive before the
        // whole number is typed.
        StoreTest.await(() -> cardModel().getAddCardType().getValue());
        type(0, number);
        type(1, "Doe");
        type(2, "Jane");
        type(3, expiry);
    }

    private void flipAndEnterCvc(String cvc) throws Exception {
        // With the front complete, the action button turns the card to its back, where the
        // security code is field 4.
        action().performClick();
        StartApp.settle(app);
        type(4, cvc);
    }

    /** Clicks and settles; returns the screen the click opened, if any. */
    private Intent click(View view) throws Exception {
        view.performClick();
        return StartApp.settle(app);
    }

    /**
     * Appends the one digit from 0 to 9 that makes body pass the Luhn check. Counting from the
     * right, digits at odd positions are doubled, with 9 taken off a double above 9, and the total
     * must be a multiple of ten. The appended digit is never doubled, so each step of d moves the
     * sum by one and a match is found before the throw. For body "7": 7 doubles to 14, less 9 is
     * 5, so d = 5 gives 10 and the result is "75".
     */
    private static String luhnComplete(String body) {
        for (int d = 0; d < 10; d++) {
            String n = body + d;
            int sum = 0;
            for (int i = 0; i < n.length(); i++) {
                int v = n.charAt(n.length() - 1 - i) - '0';
                sum += i % 2 == 1 ? (v * 2 > 9 ? v * 2 - 9 : v * 2) : v;
            }
            if (sum % 10 == 0) {
                return n;
            }
        }
        throw new IllegalStateException();
    }

    private static Object server(String method, Object... args) throws Exception {
        Object server = BackendListener.server();
        // Takes the first public method with that name, whatever its parameters, so the arguments
        // must fit it or invoke throws; an unknown name ends in NoSuchMethodException.
        for (java.lang.reflect.Method m : server.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                return m.invoke(server, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    @Test
    public void bindCardWithAddressKeepsTheListCurrent() throws Exception {
        openAddCard("bind@mail.example", null);
        fillFront("4111111111111111", "1230");
        assertEquals("VISA", cardModel().getAddCardInfo().getValue().getCardType());
        // a hyphen typed into the last name is kept
        field(1).append("-");
        field(1).append("Smith");
        assertEquals("Doe-Smith", field(1).getText().toString());
        flipAndEnterCvc("123");
        assertTrue(action().isEnabled());
        click(action());
        assertTrue(page() instanceof AddAddressFragment);

        ((EditText) screen.findViewById(R.id.nameInput)).setText("1 Main Street");
        ((EditText) screen.findViewById(R.id.phoneInput)).setText("Springfield");
        ((EditText) screen.findViewById(R.id.codeInput)).setText("IL");
        ((EditText) screen.findViewById(R.id.amountInput)).setText("627011");
        // settle returns the Intent the submit started, so its target and extra are checked
        // directly below.
        Intent next = click(screen.findViewById(R.id.submitButton));

        assertTrue(screen.isFinishing());
        // a user without a payment passcode is asked to set one next
        assertEquals("com.vallera.cardpackage.modulelogin.ui.activity.BindContactActivity", next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("EXTRA_ADD_CONTACT_TYPE", 0));
        // Returning null until hasBankCards is true lets the wait go on until the refreshed list
        // is in place.
        List<CardInfo> cards = StoreTest.await(() -> UserInfoConfig.getInstance().hasBankCards()
                ? UserInfoConfig.getInstance().getBankCardInfoList() : null);
        assertEquals(1, cards.size());
        assertEquals("VISA", cards.get(0).getCardType());
        // The listed number keeps the first six and last four digits with six stars between; the
        // expiry typed as 1230 is listed as 12/30.
        assertEquals("411111******1111", cards.get(0).getCardNumber());
        assertEquals("12/30", cards.get(0).getExpireDate());
        assertTrue(WalletPrefs.getLong2("SP_KEY_BANKCARD_UPDATE_TIME") > 0);
        String userId = UserInfoConfig.getInstance().getUserEntity().getUserId();
        List<BankCardEntity> stored = StoreTest.await(() -> {
            // The database is read on a pool thread through supplyAsync and joined with get; an
            // empty result maps to null so the wait repeats until the row is written.
            List<BankCardEntity> rows = CompletableFuture.supplyAsync(() ->
                    AppDatabase.getInstance(UiUtils.getAppContext()).getBankCardDao().findByUserId(userId)).get();
            return rows.isEmpty() ? null : rows;
        });
        // The holder name is the first name, a space, then the last name as typed, hyphen
        // included.
        assertEquals("Jane Doe-Smith", stored.get(0).holderName);
    }

    @Test
    public void savedCardWhoseHolderIsOneWordIsListed() throws Exception {
        StartScreensTest.storeSignedInUser("cher@mail.example");
        // Seeds the server with a saved card whose holder name is a single word, before the app
        // launches and loads the list.
        server("addCard", "cher@mail.example", "contracts_card", "{\"card_brand\": \"VISA\", "
                + "\"card_card_mask\": \"411111******1111\", \"card_expiry_month\": \"12\", "
                + "\"card_expiry_year\": \"2030\", \"card_holder_name\": \"Cher\"}");
        assertTrue(StartApp.launch() instanceof CTIMainActivity);
        List<CardInfo> cards = StoreTest.await(() -> UserInfoConfig.getInstance().hasBankCards()
                ? UserInfoConfig.getInstance().getBankCardInfoList() : null);
        // A one-word holder fills the first name and leaves the last name empty.
        assertEquals("Cher", cards.get(0).getFirstName());
        assertEquals("", cards.get(0).getLastName());
    }

    @Test
    public void cardRulesHoldTheButtonAndShowTheReason() throws Exception {
        openAddCard("rules@mail.example", null);
        // Luhn from 13 digits
        fillFront("4111111111111112", "1230");
        assertFalse(action().isEnabled());
        assertEquals(app.getString(R.string.card_number_invalid_input), shown(R.id.tvCardLabelTwo));
        // a bin the card store does not know
        type(0, "");
        type(0, "999999");
        // An unknown bin shows only in the model's validity flag, which turns false once the
        // lookup answers.
        assertTrue(StoreTest.await(() -> cardModel().getAddCardNumberIsValid().getValue() == Boolean.FALSE));
        // expiry month
        type(0, "");
        fillFront("4111111111111111", "13");
        assertFalse(action().isEnabled());
        // The screen reports "13" with the incomplete-date message and holds the button.
        assertEquals(app.getString(R.string.date_number_not_full_input), shown(R.id.tvCardLabelTwo));
        // security code length by brand: four digits for American Express (the card has expired,
        // which only the card store sees)
        type(0, "");
        fillFront("378282246310005", "0120");
        flipAndEnterCvc("123");
        assertFalse(action().isEnabled());
        type(4, "1234");
        assertTrue(action().isEnabled());
        // back on the card's back turns it to its front, without leaving
        screen.onBackPressed();
        StartApp.settle(app);
        assertFalse(((BankCardView2) screen.findViewById(R.id.bankCardView)).isBack());
        assertFalse(screen.isFinishing());
        // After the back press the card is on its front, so the first click flips it and the
        // second submits it to the address page.
        click(action());
        click(action());

        // billing address: any postal code, three countries
        Spinner countries = screen.findViewById(R.id.typeSpinner);
        assertEquals(3, countries.getCount());
        ((EditText) screen.findViewById(R.id.nameInput)).setText("1 Main Street");
        ((EditText) screen.findViewById(R.id.phoneInput)).setText("Springfield");
        ((EditText) screen.findViewById(R.id.codeInput)).setText("IL");
        EditText postal = screen.findViewById(R.id.amountInput);
        postal.setText("");
        assertFalse(screen.findViewById(R.id.submitButton).isEnabled());
        postal.setText("62701");
        assertTrue(screen.findViewById(R.id.submitButton).isEnabled());
        // Nineteen digits are typed but the field keeps sixteen, and the submit button stays
        // enabled.
        postal.setText("6270112345678901234");
        assertEquals(16, postal.length());
        assertTrue(screen.findViewById(R.id.submitButton).isEnabled());

        // a bind refused after the address goes back to the card page, which tells why
        click(screen.findViewById(R.id.submitButton));
        assertTrue(page() instanceof AddCardFragment);
        // The server's reason is shown in the fourth card label, and no card is stored.
        assertEquals("The expiry date is not valid", shown(R.id.tvCardLabelFour));
        assertFalse(UserInfoConfig.getInstance().hasBankCards());
    }

    @Test
    public void bindAndPayIsRefusedUnlessBillingPays() throws Exception {
        server("addAccount", "billing@mail.example", "pass1234");
        // openOrder returns the pay token that makes the card screen bind the card and pay this
        // order in one step.
        String token = (String) server("openOrder", "billing@mail.example", "9.99", "USD", "Game Shop");
        openAddCard("billing@mail.example", token);
        fillFront("5555555555554444", "1230");
        flipAndEnterCvc("321");
        // The agreement box starts checked, so it does not hold back the submit below.
        assertTrue(((android.widget.CheckBox) screen.findViewById(R.id.agreeCheckBox)).isChecked());
        click(action());
        // With payments not yet set to succeed, the server refuses, and the screen stays open
        // showing the issuer's reason.
        assertEquals("The payment was declined by the card issuer", shown(R.id.tvCardLabelFour));
        assertFalse(screen.isFinishing());

        // Registered before payments are allowed, so the PayResultEvent posted on success is
        // caught.
        PaidListener listener = new PaidListener();
        EventBus.getInstance().register(listener);
        server("setPaymentsPaid", true);
        try {
            // the refusal turned the card to its front: flip it, then submit again
            click(action());
            click(action());
        } finally {
            // The finally block restores the server's default and unregisters even if a click
            // throws, so later tests neither pay nor receive events.
            server("setPaymentsPaid", false);
            EventBus.getInstance().unregister(listener);
        }
        assertTrue(screen.isFinishing());
        assertNotNull(listener.paid);
        // The event carries the order, whose amount matches the one opened on the server.
        assertEquals("9.99", listener.paid.amount);
    }

    /** Stands for the payment page, which takes the result of a bind-and-pay from the bus. */
    public static class PaidListener {
        OrderInfo paid;

        @org.greenrobot.eventbus.Subscribe
        public void onPaid(PayResultEvent event) {
            // Keeps the event's data as an OrderInfo; paid stays null until a PayResultEvent
            // arrives.
            paid = (OrderInfo) event.getData();
        }
    }

    @Test
    public void threeDSecureChallengeEndsAtTheReturnUrl() throws Exception {
        openAddCard("secure@mail.example", null);
        // luhnComplete gives the body a valid check digit, so the number passes the screen's Luhn
        // rule.
        String number = luhnComplete("400000000000322");
        fillFront(number, "1230");
        flipAndEnterCvc("123");
        click(action());

        // The challenge opens in a popup holding a web view, which Robolectric's application
        // shadow exposes as the latest popup.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WebView web = popup.getContentView().findViewById(R.id.web_view);
        // The web view posts the challenge form; the page answers with the return URL.
        PaymentRes.DataDTOX.ActionDTO action = cardModel().getCardBindResLiveData().getValue().data.action;
        // The test plays the bank page itself: it posts MD, TermUrl and PaReq form-encoded to the
        // action URL with redirects off, so the 302 and its Location header can be read.
        HttpURLConnection post = (HttpURLConnection) new URL(action.url).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(("MD=" + URLEncoder.encode(action.data.md, "utf-8") + "&TermUrl="
                + URLEncoder.encode(action.data.termUrl, "utf-8") + "&PaReq="
                + URLEncoder.encode(action.data.paReq, "utf-8")).getBytes());
        assertEquals(302, post.getResponseCode());
        // Handing the Location to the web view's client acts as the page being sent there, which
        // ends the challenge, closes the popup and finishes the screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, post.getHeaderField("Location"));
        StartApp.settle(app);

        assertFalse(popup.isShowing());
        assertTrue(screen.isFinishing());
        List<CardInfo> cards = StoreTest.await(() -> UserInfoConfig.getInstance().hasBankCards()
                ? UserInfoConfig.getInstance().getBankCardInfoList() : null);
        // Masking keeps the first six digits and everything from index 12 on; for a 16-digit
        // number that is the last four.
        assertEquals(number.substring(0, 6) + "******" + number.substring(12), cards.get(0).getCardNumber());
    }
}
