/*
 * Drives the main screen's player id, card, card page and scan flows under Robolectric. Each test
 * starts from a stored signed-in user via StartApp.launch and moves through screens with next,
 * which takes the Intent StartApp.settle reports and builds that activity. A Roles subscriber is
 * registered on the EventBus before each test and collects what the player id and scan screens
 * send back; tests read it after polling with StoreTest.await. Cards are put on the backend server
 * through a reflective addCard call, and setting UserInfoConfig's bank card update time to zero is
 * how a test makes the app fetch the card list again.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.camera.zxing.ui.ScanActivity;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulemain.ui.activity.CardExtendsActivity;
import com.vallera.cardpackage.modulemain.ui.activity.CardInfoActivity;
import com.vallera.cardpackage.modulemain.ui.activity.PersonalCardWebActivity;
import com.vallera.cardpackage.modulemain.ui.activity.ChoosePlayerIdActivity;
import com.vallera.cardpackage.modulemain.viewmodel.MainViewModel;
import com.vallera.cardpackage.modulesetting.ui.activity.FeedbackActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import event.EventBus;
import camera.CameraManager;
import event.RoleSelectEvent;
import event.ScanBackEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main jobs reached from the main screen a signed-in user gets: player id, my cards, card page, scan. */
@RunWith(RobolectricTestRunner.class)
public class MainCardsTest {

    /** Catches what the player id and scan screens send back to the screen that asked. */
    public static class Roles {
        /**
         * One entry per RoleSelectEvent received, in arrival order; duplicates are kept, so a test
         * clears the list before it expects the same id a second time.
         */
        final List<String> openIds = new ArrayList<>();
        /**
         * Tokens of ScanBackEvents in arrival order; the scan test expects exactly one after a
         * decodable frame.
         */
        final List<String> scanned = new ArrayList<>();

        @Subscribe
        public void onRole(RoleSelectEvent event) {
            openIds.add(event.getOpenId());
        }

        @Subscribe
        public void onScan(ScanBackEvent event) {
            scanned.add(event.getToken());
        }
    }

    /**
     * JUnit makes a new test instance, and so a new Roles, for each test; it only sees events
     * while registered between setUp and tearDown.
     */
    private final Roles roles = new Roles();

    @Before
    public void freshClickGuardAndBus() throws Exception {
        // lastClickTime is a static field of UiUtils (setLong with a null receiver), so its value
        // carries over between tests in one process; setting it far into the negative keeps a
        // click recorded by an earlier test from affecting the first tap here.
        Field last = UiUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1_000_000L);
        // Registered before the test body runs, so events sent while a screen finishes are not
        // missed.
        EventBus.getDefault().register(roles);
    }

    @After
    public void signOut() throws Exception {
        // Unregistered first, so events fired during sign-out are not collected and this instance
        // does not stay on the shared bus for later tests.
        EventBus.getDefault().unregister(roles);
        // Reuses StartScreensTest's sign-out through a throwaway instance, so the stored user does
        // not carry into the next test.
        new StartScreensTest().signOut();
    }

    /** The first merchant of the stand-in's catalogue, as the merchant list hands it to the home. */
    private static GetMerchantsRes.DataDTO.MerchantListDTO merchant() throws Exception {
        // The path is relative to the process working directory; try-with-resources closes the
        // reader even if parsing fails.
        try (Reader r = new FileReader("stubs/backend/catalogue.json")) {
            // Throws if the catalogue has no merchants array or it is empty, since get(0) has
            // nothing to return.
            JsonObject first = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("merchants").get(0).getAsJsonObject();
            // Gson maps the first JSON entry onto the same DTO type the merchant list produces, so
            // the view model gets what the home would hand it.
            return new Gson().fromJson(first, GetMerchantsRes.DataDTO.MerchantListDTO.class);
        }
    }

    /** Signs in, starts the program on main and asks for a player id as the home does for its merchant. */
    private static Activity openPlayerIdFromMain(String email) throws Exception {
        // Stored before launch so the app starts already signed in; the next assertion fails if
        // launch does not reach CTIMainActivity.
        StartScreensTest.storeSignedInUser(email);
        Activity main = StartApp.launch();
        assertTrue(main instanceof CTIMainActivity);
        return askForPlayerId(main);
    }

    private static Activity askForPlayerId(Activity main) throws Exception {
        // A separate MainViewModel built on the main activity's Application drives the request;
        // only the activity itself is shared with the running screen.
        MainViewModel home = new MainViewModel(main.getApplication());
        home.setMerchant(merchant());
        // The bind query uses the merchant's offerId, and the answer is awaited before
        // openChoosePlayerId, keeping the order of calls the home uses.
        home.requestGetUserIdBind(home.getMerchant().offerId);
        assertNotNull(StoreTest.await(() -> home.getGetUserIdBindRes().getValue()));
        home.openChoosePlayerId(main);
        // Fails unless the chooser is the next activity started.
        return next(ChoosePlayerIdActivity.class);
    }

    static Activity next(Class<? extends Activity> expected) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // settle returns the Intent of the activity started since the last check, or null when
        // none was.
        Intent intent = StartApp.settle(app);
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume so views exist; the started Intent is passed so
        // the activity reads the same extras the app sent.
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Lets delayed work posted during setup, up to 700 ms of simulated time, run before the
        // test inspects the screen.
        idle();
        return activity;
    }

    private static void idle() {
        // Advances the paused main looper's clock by 700 ms, running each task due by then; later
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS);
    }

    static void tap(Activity activity, int id) {
        idle();
        // performClick returns true only if an OnClickListener was called, so a view without one
        // fails here instead of doing nothing; a missing id throws NullPointerException.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** Taps row {@code index} of the list {@code listId}. */
    private static void tapRow(Activity activity, int listId, int index) {
        idle();
        RecyclerView list = activity.findViewById(listId);
        // An explicit measure and layout at 1080x1920 makes sure rows are bound;
        // findViewHolderForAdapterPosition returns null for a row not laid out, which would throw
        // below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.findViewHolderForAdapterPosition(index).itemView.performClick());
        idle();
    }

    /** The user picks the merchant's first server, types a player id and confirms it. */
    static void enterPlayerId(Activity chooser, String id, boolean pickServer) {
        // When pickServer is false the server chosen earlier on this screen stays; the refusal
        // test picks one on its second call and reuses it on the third.
        if (pickServer) {
            tap(chooser, R.id.enterPlayerBtn);
            // Row 0 of listThree is the merchant's first server.
            tapRow(chooser, R.id.listThree, 0);
        }
        ((TextView) chooser.findViewById(R.id.enterUserId)).setText(id);
        // The confirm is a click on the id field itself, after its text has been set directly.
        tap(chooser, R.id.enterUserId);
    }

    private boolean sentBack(Activity chooser, String openId) throws Exception {
        // Both must hold in the same poll: the chooser is closing and the open id has arrived on
        // the bus.
        return StoreTest.await(() -> chooser.isFinishing() && roles.openIds.contains(openId));
    }

    /**
     * The chooser's panel list starts with 2 rows; after id 10001 is confirmed and sent back as
     * op-10001, a new chooser shows 3, row 2 being the remembered id.
     */
    @Test
    public void playerIdIsCheckedOnItsServerSentBackAndOfferedNextTime() throws Exception {
        Activity chooser = openPlayerIdFromMain("player@mail.example");
        RecyclerView list = chooser.findViewById(R.id.panel_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // the title's arrow shows where to find a player id; its back arrow returns
        tap(chooser, R.id.titleLayout);
        assertNotNull(chooser.findViewById(R.id.image_list_rv));
        tap(chooser, R.id.image_list_iv);
        assertNotNull(chooser.findViewById(R.id.panel_rv));
        enterPlayerId(chooser, "10001", true);
        assertTrue(sentBack(chooser, "op-10001"));

        // the id checked before is offered from getUserIDBindInfo; tapping it sends it back at once
        roles.openIds.clear();
        // A fresh launch and view model, so the third row comes from the server's bind info and
        // not from the first chooser's state.
        chooser = askForPlayerId(StartApp.launch());
        RecyclerView again = chooser.findViewById(R.id.panel_rv);
        assertEquals(3, again.getAdapter().getItemCount());
        // Tapping the remembered row sends the id without typing or picking a server.
        tapRow(chooser, R.id.panel_rv, 2);
        assertTrue(sentBack(chooser, "op-10001"));
    }

    /**
     * Three attempts, all refused: an id without a server gives toastVerify, a server without an
     * id gives it again, and id 99999 on the server already picked gives the server's own message.
     */
    @Test
    public void playerIdNeedsIdAndServerAndAnUnknownIdIsRefused() throws Exception {
        Activity chooser = openPlayerIdFromMain("noid@mail.example");
        String verify = chooser.getString(R.string.toastVerify);
        enterPlayerId(chooser, "10001", false);
        assertEquals(verify, ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion cannot pass on the previous toast.
        ShadowToast.reset();
        enterPlayerId(chooser, "", true);
        assertEquals(verify, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        enterPlayerId(chooser, "99999", false);
        // Awaited because this refusal comes from the server reply, not from a local check.
        assertEquals("No player 99999 on this server", StoreTest.await(ShadowToast::getTextOfLatestToast));
        assertFalse(chooser.isFinishing());
        // No RoleSelectEvent was sent for any refused attempt.
        assertTrue(roles.openIds.isEmpty());
    }

    /**
     * Two paths are checked: CardExtendsActivity started through ARouter, and the
     * cardsExtendFragment destination of the main nav graph; each moves on to the main screen
     * after a delay.
     */
    @Test
    public void cardsExtendedPlaysItsAnimationThenGoesOn() throws Exception {
        StartScreensTest.storeSignedInUser("extend@mail.example");
        Activity main = StartApp.launch();
        // as after an account update
        ARouter.getInstance().build("/main/CardExtendsActivity").navigation();
        Activity extend = next(CardExtendsActivity.class);
        // Still open right after setup, so it waits before moving on.
        assertFalse(extend.isFinishing());
        // The second settle lets the delay run out; by then CTIMainActivity has been started and
        // the extend screen is finishing.
        Intent opened = StartApp.settle(extend.getApplication());
        assertEquals(CTIMainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(extend.isFinishing());

        // the main graph's own cards-extended screen goes on to its nav_target, the home
        NavController nav = NavHostFragment.findNavController(((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.mainNavHost));
        nav.navigate(R.id.cardsExtendFragment);
        idle();
        assertEquals(R.id.cardsExtendFragment, nav.getCurrentDestination().getId());
        // Ten simulated seconds lets the fragment's timed navigation fire; the destination is then
        // homeMGFragment.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(R.id.homeMGFragment, nav.getCurrentDestination().getId());
    }

    /**
     * A contracts_card body with brand, masked number and expiry; the list title built from it
     * reads VISA  Card 1111.
     */
    static final String PAYMENT_CARD = "{\"card_brand\":\"VISA\",\"card_type_name\":\"Credit\","
            + "\"card_card_mask\":\"4111 **** **** 1111\",\"card_issuing_country\":\"US\",\"card_holder_name\":\"Ada Lovelace\","
            + "\"card_expiry_month\":\"12\",\"card_expiry_year\":\"2030\"}";
    /**
     * A loyalty_card body with its user, name and type.
     */
    private static final String LOYALTY_CARD = "{\"card_user_id\":\"ada@mail.example\",\"card_name\":\"Star Quest VIP\","
            + "\"card_type_name\":\"VIP\"}";

    /** The user binds a card (kind contracts_card or loyalty_card) on the server; returns its id. */
    static String bindCard(String email, String kind, String card) throws Exception {
        // The server is reached by reflection, so a renamed addCard or changed parameters fail
        // only at run time with NoSuchMethodException.
        Object server = BackendListener.server();
        // Arguments in order are user email, card kind and card JSON; the id string returned is
        // what card page URLs carry as card_id.
        return (String) server.getClass().getMethod("addCard", String.class, String.class, String.class)
                .invoke(server, email, kind, card);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * list_txt2 and list_txt4 start at 1 each for one payment and one loyalty card; a second
     * payment card bound later raises list_txt2 to 2.
     */
    @Test
    public void myCardsShowTheServersCardsOnTheirListEventAndOpenACardsPage() throws Exception {
        StartScreensTest.storeSignedInUser("cards@mail.example");
        String paymentId = bindCard("cards@mail.example", "contracts_card", PAYMENT_CARD);
        bindCard("cards@mail.example", "loyalty_card", LOYALTY_CARD);
        assertTrue(StartApp.launch() instanceof CTIMainActivity);
        ARouter.getInstance().build("/main/CardInfoActivity").navigation();
        Activity cards = next(CardInfoActivity.class);
        // Polled because the counts fill in after the card query answers.
        assertTrue(StoreTest.await(() -> "1".equals(text(cards, R.id.list_txt2)) && "1".equals(text(cards, R.id.list_txt4))));
        // a card bound elsewhere: once the stored list is stale the app asks contracts/query again and
        // the list event refreshes the screen
        bindCard("cards@mail.example", "contracts_card", PAYMENT_CARD);
        // Zero makes the stored list look stale, which triggers contracts/query again without
        // reopening the screen.
        UserInfoConfig.getInstance().setBankCardUpdateTime(0L);
        assertTrue(StoreTest.await(() -> "2".equals(text(cards, R.id.list_txt2))));
        // Row 0 of list_rv3 is the first payment card bound, the one with paymentId.
        tapRow(cards, R.id.list_rv3, 0);
        RecyclerView payment = cards.findViewById(R.id.list_rv3);
        // The title joins the brand and the last four digits of the mask, with two spaces after
        // VISA.
        assertEquals("VISA  Card 1111", ((TextView) payment.getChildAt(0).findViewById(R.id.card_title)).getText().toString());
        Intent page = StartApp.settle(cards.getApplication());
        assertEquals(PersonalCardWebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL carries the tapped card's id as card_id.
        assertTrue(page.getStringExtra("EXTRA_WEB_URL").contains("card_id=" + paymentId));
    }

    /** The card page follows one of its app links, carind://cti/card/PersonalCardWebActivity?{@code query}. */
    private static void pageLinks(Activity page, String query) {
        WebView web = page.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "carind://cti/card/PersonalCardWebActivity?" + query);
        idle();
    }

    /** The card page asks to unbind the payment card {@code cardId}; the user confirms. */
    private static void unbindConfirmed(Activity page, String cardId) {
        // card_mask is the last four digits the confirm shows; card_id is what the server is asked
        // to unbind.
        pageLinks(page, "action=unbind_card&card_type=contracts_card&card_mask=1111&card_id=" + cardId);
        // The application's latest popup window is the unbind confirm; it must be showing before
        // the click.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        // secondary_button is the confirm choice, as in the log out popup.
        assertTrue(confirm.getContentView().findViewById(R.id.secondary_button).performClick());
        idle();
    }

    /**
     * The id gone is not bound on the server, so each unbind of it fails with unbindFailed and
     * leaves the page open; the real id then closes the page and empties the card list.
     */
    @Test
    public void aCardsPageOpensFeedbackAndUnbindsTheCardAfterTheConfirmOrSaysItCannot() throws Exception {
        StartScreensTest.storeSignedInUser("unbind@mail.example");
        String id = bindCard("unbind@mail.example", "contracts_card", PAYMENT_CARD);
        assertTrue(StartApp.launch() instanceof CTIMainActivity);
        // Forces a fresh fetch so the list holds the bound card and its contract URL before the
        // page opens.
        UserInfoConfig.getInstance().setBankCardUpdateTime(0L);
        assertTrue(StoreTest.await(() -> UserInfoConfig.getInstance().getBankCardInfoList().size() == 1));
        ARouter.getInstance().build("/main/PersonalCardWebActivity")
                .withString("EXTRA_WEB_URL", UserInfoConfig.getInstance().getBankCardInfoList().get(0).getContractUrl())
                .navigation();
        Activity page = next(PersonalCardWebActivity.class);

        // The feedback action passes order_num on as FeedbackActivity's EXTRA_FEEDBACK_ORDER.
        pageLinks(page, "action=feedback&order_num=ord-9");
        Intent feedback = StartApp.settle(page.getApplication());
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("ord-9", feedback.getStringExtra("EXTRA_FEEDBACK_ORDER"));

        unbindConfirmed(page, "gone");
        assertEquals(page.getString(R.string.unbindFailed), StoreTest.await(ShadowToast::getTextOfLatestToast));
        assertFalse(page.isFinishing());
        // a second failed unbind is told once, and the next unbind brings no old failure back
        ShadowToast.reset();
        unbindConfirmed(page, "gone");
        assertEquals(page.getString(R.string.unbindFailed), StoreTest.await(ShadowToast::getTextOfLatestToast));

        unbindConfirmed(page, id);
        assertTrue(StoreTest.await(page::isFinishing));
        // Counted since the reset: only the second failure's toast, so the successful unbind adds
        // none and the first failure is not shown again.
        assertEquals(1, ShadowToast.shownToastCount());
        // the list is marked stale and fetched again, without the card
        assertTrue(StoreTest.await(() -> UserInfoConfig.getInstance().getBankCardInfoList().isEmpty()));
    }

    /** A camera preview frame (NV21) showing {@code text} as a QR code, or nothing when it is null. */
    static byte[] frame(Camera.Size size, String text) throws Exception {
        // NV21 size is a full width-by-height luma plane plus a half-size interleaved chroma
        // plane, e.g. 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte starts at 0x80, the neutral chroma value, so the frame carries no colour.
        java.util.Arrays.fill(frame, (byte) 0x80);
        // The luma plane is then filled bright, 0xF0, as a blank background.
        java.util.Arrays.fill(frame, 0, size.width * size.height, (byte) 0xF0);
        if (text != null) {
            // The QR square is height - 20 on a side and drawn 10 pixels in from the top-left, so
            // a 640x480 preview gets a 460x460 code at (10,10); the preview must be at least
            // height - 10 wide or rows would wrap.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height - 20, size.height - 20);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // Dark modules become luma 0x10; each code row starts width bytes after
                        // the previous one.
                        frame[(y + 10) * size.width + x + 10] = 0x10;
                    }
                }
            }
        }
        return frame;
    }

    /**
     * The first frame has no code and must leave the scanner open with nothing sent; the second
     * carries a carind payment link, which comes back unchanged as the scan token.
     */
    @Test
    public void scanningAnOrderCodeSendsItsTokenBackAndAFrameWithoutOneKeepsScanning() throws Exception {
        StartScreensTest.storeSignedInUser("scan@mail.example");
        Activity main = StartApp.launch();
        ScanActivity.launch(main);
        Activity scan = next(ScanActivity.class);
        // CameraManager's private camera field is read by reflection to reach the opened Camera,
        // so its shadow can be fed preview frames.
        Field open = CameraManager.class.getDeclaredField("camera");
        open.setAccessible(true);
        Camera camera = (Camera) open.get(CameraManager.getInstance());
        assertTrue(shadowOf(camera).isPreviewing());
        // Frames are built at the preview size the camera reports, matching the byte count the
        // decoder expects.
        Camera.Size size = camera.getParameters().getPreviewSize();

        shadowOf(camera).invokePreviewCallback(frame(size, null));
        idle();
        assertFalse(scan.isFinishing());
        assertTrue(roles.scanned.isEmpty());

        String token = "carind://cti/pay/PaymentActivity?params_token=order-7";
        shadowOf(camera).invokePreviewCallback(frame(size, token));
        idle();
        assertTrue(scan.isFinishing());
        assertEquals(java.util.Collections.singletonList(token), roles.scanned);
        // The camera is released once the scan screen finishes.
        assertTrue(shadowOf(camera).isReleased());
    }
}
