/*
 * Drives the payment screen end to end under Robolectric through one PayPaymentTest helper, whose
 * fields (app, screen, motion, controllers) and step methods every test here reads and calls
 * directly. Each test seeds the backend through PayOrderTest.server, signs in, opens the payment,
 * then acts on pop-ups and MotionLayout states. It checks where the app routes next through
 * StartApp.settle and what GlobalData.orderInfo holds. popupWith waits for a pop-up while
 * redrawing the screen so transitions can finish, and tap delivers a raw down and up pair to a
 * list row.
 */
package com.vallera.cardpackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inside the payment, from the program's start: switching the card and adding one, choosing
 * another check, the prompt after a payment without a passcode; and the purchase result
 * of the app's order once it is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayChoicesTest {

    /**
     * JUnit builds a new PayChoicesTest for each test method, so each test gets a fresh helper and
     * no screen or model carries over between tests.
     */
    private final PayPaymentTest pay = new PayPaymentTest();

    @Before
    public void mediaPlays() {
        pay.mediaPlays();
    }

    /**
     * Runs the helper's teardown after each test, whether it passed or failed.
     */
    @After
    public void signOut() throws Exception {
        pay.signOut();
    }

    /**
     * Waits for the pop-up holding this view. The screen is drawn meanwhile, as the display does:
     * a MotionLayout's transition moves on, and tells its end, only while it is drawn.
     */
    private PopupWindow popupWith(int viewId) throws Exception {
        // Only the drawing pass matters, not the pixels, so one fixed 320 by 470 bitmap is drawn
        // into on every poll.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        // Each poll draws the whole decor view so any MotionLayout in it advances, then requires
        // the latest pop-up to be showing and to hold viewId. The view lookup keeps an older
        // pop-up that is still the latest from passing.
        PayPaymentTest.until(() -> {
            pay.screen.getWindow().getDecorView().draw(new Canvas(frame));
            PopupWindow popup = shadowOf(pay.app).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(viewId) != null;
        });
        // the user sees it, then taps
        shadowOf(Looper.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS);
        // Read again after the 700 ms idle, so the caller gets the pop-up once its opening has had
        // time to settle.
        return shadowOf(pay.app).getLatestPopupWindow();
    }

    /**
     * Sends the touch to the parent at the view's centre, so the parent's own touch handling, such
     * as a RecyclerView's item touch listener, sees a tap that performClick on the row alone would
     * not deliver.
     */
    private static void tap(View view) {
        // Coordinates are in the parent's space: a row at left 0 that is 320 wide gives x = 0 +
        // 160 = 160.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        // Both events share one down time, and the up is stamped 50 ms later, so the pair reads as
        // a short tap and not a long press.
        long now = SystemClock.uptimeMillis();
        ((View) view.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) view.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theCardListSwitchesTheCardToPayWithAndAddsACard() throws Exception {
        // Seeds an account with a passcode and has payments succeed, then stores it as the
        // signed-in user before launch, so the app starts already signed in.
        String email = "twocards@mail.example";
        PayOrderTest.server("addAccount", email, "pass1234");
        PayOrderTest.server("setPayPasscode", email, "135790");
        PayOrderTest.server("setPaymentsPaid", true);
        StartScreensTest.storeSignedInUser(email);
        // Two cards are bound, so the list pop-up has exactly one card besides the one chosen to
        // pay with.
        for (String mask : new String[]{"411111******1111", "555555******4444"}) {
            PayOrderTest.server("addCard", email, "contracts_card", "{\"card_brand\": \"VISA\", \"card_card_mask\": \""
                    + mask + "\", \"card_expiry_month\": \"12\", \"card_expiry_year\": \"2030\"}");
        }
        StartApp.launch();
        // The payment must not open before both cards are loaded. await retries until the lambda
        // gives non-null, hence true or null rather than a plain boolean.
        StoreTest.await(() -> UserInfoConfig.getInstance().getBankCardInfoList() != null && UserInfoConfig.getInstance().getBankCardInfoList().size() == 2 ? true : null);
        pay.app = StartApp.routeFromThisApplication();
        pay.openPayment();
        // Remembers the card the payment chose first, so the check below can prove the tap changed
        // it.
        String first = pay.model().getPayCardInfo().getValue().getContractId();
        View list = popupWith(R.id.card_header_view).getContentView();

        // open the list, tap the other card: it becomes the card to pay with and the order moves to it
        list.findViewById(R.id.card_header_view).performClick();
        RecyclerView cards = list.findViewById(R.id.card_recycler_view);
        // With two cards the list shows only the card not in use, so there is one row. An alpha of
        // 1 means its appearing animation has ended.
        PayPaymentTest.until(() -> cards.getChildCount() == 1 && cards.getAlpha() == 1f);
        String other = ((BankCardView2) cards.getChildAt(0).findViewById(R.id.cardView)).getCardInfo().getContractId();
        assertTrue(!other.equals(first));
        tap(cards.getChildAt(0));
        // The switch completes later on the main thread. The test waits until the order in
        // GlobalData names the tapped card before it checks the shown card and the order model.
        PayPaymentTest.until(() -> other.equals(GlobalData.getInstance().orderInfo.contractId));
        assertEquals(other, ((BankCardView2) pay.screen.findViewById(R.id.bankCardView)).getCardInfo().getContractId());
        assertEquals(other, GlobalData.getInstance().orderInfo.orderInfoModel.getContractId());
        // the card paid with before is in the list now
        PayPaymentTest.until(() -> first.equals(((BankCardView2) cards.getChildAt(0).findViewById(R.id.cardView))
                .getCardInfo().getContractId()));

        // open it again and add a card: the card binding opens with the order's pay token
        PayPaymentTest.until(() -> !list.findViewById(R.id.card_divider_view2).isShown());
        // The header toggles the list, so the test waits for it to be closed first. That way this
        // click opens the list instead of closing it.
        list.findViewById(R.id.card_header_view).performClick();
        PayPaymentTest.until(() -> list.findViewById(R.id.card_divider_view2).isShown());
        // Idles as popupWith does, so the add-card row can finish appearing before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS);
        list.findViewById(R.id.card_divider_view2).performClick();
        // Lets the main looper run and returns the intent the app started next.
        Intent next = StartApp.settle(pay.app);
        assertEquals("com.vallera.cardpackage.modulepay.ui.activity.AddCardActivity", next.getComponent().getClassName());
        assertEquals(GlobalData.getInstance().orderInfo.payToken, next.getStringExtra("EXTRA_PARAM_TOKEN"));

        // back from it, pay by the passcode: the result names the card switched to
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS); // past the double-click guard
        // Each state call waits for the MotionLayout to reach that transition before the next step
        // acts on it.
        pay.click(R.id.button2);
        pay.state(R.id.transition_password_input);
        SettingsPaymentTest.enter(pay.screen.findViewById(R.id.numberInputView2), "135790");
        pay.state(R.id.transition_pay_result);
        // The result names the second card's mask, the card switched to earlier in this test.
        assertEquals("555555******4444", ((TextView) pay.screen.findViewById(R.id.textView40)).getText().toString());
    }

    @Test
    public void fromThePasscodeAnotherCheckIsChosen() throws Exception {
        PayOrderTest.server("addAccount", "choose@mail.example", "pass1234");
        PayOrderTest.server("setPayPasscode", "choose@mail.example", "135790");
        pay.signIn("choose@mail.example", "411111******1111");
        pay.openPayment();
        pay.click(R.id.button2);
        pay.state(R.id.transition_password_input);
        // textView1 on the passcode state opens the list of other checks.
        pay.click(R.id.textView1);
        // the server asks only the passcode: the one other way is to reset it
        View options = popupWith(R.id.settings_item_view5).getContentView();
        TextView reset = options.findViewById(R.id.settings_title_text);
        assertEquals(pay.app.getString(R.string.risk_reset_passcode), reset.getText().toString());
        assertEquals(View.INVISIBLE, options.findViewById(R.id.settings_item_text1).getVisibility());
        reset.performClick();
        // Follows the tap to the next screen; it must be the passcode reset.
        Intent next = StartApp.settle(pay.app);
        assertEquals("com.vallera.cardpackage.modulepay.ui.activity.PayPasscodeRestActivity", next.getComponent().getClassName());
    }

    @Test
    public void aPaymentWithoutAPasscodeOffersToBindAContact() throws Exception {
        // No passcode is set for this user, so paying by expiry and security code ends on the hint
        // to create one. That hint's pop-up offers to bind a contact.
        pay.signIn("prompt@mail.example", "411111******1111");
        PayOrderTest.server("setPaymentsPaid", true);
        pay.openPayment();
        pay.payWithExpiryAndCvc();
        pay.state(R.id.transition_hint_create_passcode);
        PopupWindow prompt = popupWith(R.id.btn_bind_contact);
        prompt.getContentView().findViewById(R.id.btn_bind_contact).performClick();
        // The pop-up is dismissed on the click, before the next screen opens.
        assertTrue(!prompt.isShowing());
        Intent next = StartApp.settle(pay.app);
        assertEquals("com.vallera.cardpackage.modulelogin.ui.activity.BindContactActivity", next.getComponent().getClassName());
        // getIntExtra gives the default 0 when the extra is missing, so a missing type fails the
        // check against 2.
        assertEquals(2, next.getIntExtra("EXTRA_ADD_CONTACT_TYPE", 0));
    }

    @Test
    public void theAppsOrderShowsItsPurchaseResultOncePaid() throws Exception {
        PayOrderTest.server("addAccount", "purchase@mail.example", "pass1234");
        PayOrderTest.server("setPayPasscode", "purchase@mail.example", "135790");
        pay.signIn("purchase@mail.example", "411111******1111");
        PayOrderTest.server("setPaymentsPaid", true);
        // Routes the order view with a product built by OrderInfoModel and serialised to JSON, the
        // same way a home product is ordered.
        RouterManger.getInstance().build("/pay/ORDER_VIEW_ACTIVITY")
                .withString("EXTRA_ORDER_VIEW_M_NAME", "Star Quest")
                .withString("EXTRA_ORDER_VIEW_P_NAME", "100 gems")
                .withString("EXTRA_ORDER_VIEW_P_INFO", new OrderInfoModel().addInfo("player-9", "o1001", "7", "1", "player-9")
                        .addPurchaseInfo("sp100", "1").getJson()).navigation();
        pay.open(StartApp.settle(pay.app));
        // The first controller is the order view. It is kept so its lifecycle can be driven by
        // hand later.
        ActivityController<?> orderView = pay.controllers.get(0);
        pay.click(R.id.secondaryButton);
        // the payment comes in front of the order view, which the system pauses and stops
        orderView.pause().stop();
        Intent payment = StartApp.settle(pay.app);
        pay.open(payment);
        // This payment is opened with pay.open and not openPayment, so the helper's motion field
        // is set here to the MotionLayout that holds button2.
        pay.motion = (MotionLayout) pay.screen.findViewById(R.id.button2).getParent();
        pay.state(R.id.transition_card_select);
        pay.click(R.id.button2);
        pay.state(R.id.transition_password_input);
        SettingsPaymentTest.enter(pay.screen.findViewById(R.id.numberInputView2), "135790");
        pay.state(R.id.transition_pay_result);
        // button5 on the result closes the payment. Its controller, the second one opened, is then
        // torn down by hand, as Robolectric does not do it.
        pay.click(R.id.button5);
        assertTrue(pay.screen.isFinishing());
        pay.controllers.get(1).pause().stop().destroy();

        // back on the order view: the purchase result asks the order's status until it is paid
        orderView.restart().resume();
        TextView status = orderView.get().findViewById(R.id.tvStatus);
        PayPaymentTest.until(() -> pay.app.getString(R.string.purchaseSuccess).equals(status.getText().toString()));
        assertEquals("100 gems", ((TextView) orderView.get().findViewById(R.id.tvPName)).getText().toString());
        // The order is cleared from GlobalData once the purchase result is shown, so a later
        // payment starts with none.
        assertEquals(null, GlobalData.getInstance().orderInfo);
    }
}
