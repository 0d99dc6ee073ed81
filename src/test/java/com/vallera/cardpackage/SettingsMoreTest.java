/*
 * Drives the settings screens for region, permissions and feedback end to end under Robolectric,
 * using SettingsTest's helpers to tap views, wait out the click guard and start each activity the
 * app asks for. Each test stores a signed-in user and follows one entry, and onStack puts every
 * started screen on the app's activity stack. Permission answers and gallery picks go back as
 * activity results, and sent feedback is read back from the server object by reflection.
 */
package com.vallera.cardpackage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulesetting.ui.activity.ChangeRegionActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.FeedbackActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import app.config.ConfigInfoManager;
import permission.PermissionHelper;

import static com.vallera.cardpackage.SettingsTest.comeBack;
import static com.vallera.cardpackage.SettingsTest.idle;
import static com.vallera.cardpackage.SettingsTest.next;
import static com.vallera.cardpackage.SettingsTest.shown;
import static com.vallera.cardpackage.SettingsTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Permissions, region and feedback, from the settings the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMoreTest {

    @Before
    public void freshClickGuard() throws Exception {
        // Puts the static last-click time of UiUtils far in the past, so a tap from an earlier
        // test cannot make this test's first tap fall inside the double-click window.
        Field last = UiUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1_000_000L);
    }

    /** Signs out; the next test starts with the config (and region) a new process reads. */
    @After
    public void signOut() throws Exception {
        new StartScreensTest().signOut();
        restartConfig();
    }

    /** The config singleton is made again from what is stored, as in a new process. */
    private static void restartConfig() throws Exception {
        Field instance = ConfigInfoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver is null; only the reference is cleared, and the
        // rebuild waits for the next getInstance() call.
        instance.set(null, null);
    }

    @Test
    public void changeTheRegionAndKeepItAfterARestart() throws Exception {
        StartScreensTest.storeSignedInUser("region@mail.example");
        Activity settings = SettingsTest.openSettings();
        // The settings footer shows the region code in use, and a fresh config starts at US in
        // these tests.
        assertEquals("US", SettingsTest.text(settings, R.id.footer_text));
        tap(settings, R.id.fifth_action);
        Activity screen = onStack(next(ChangeRegionActivity.class));
        assertEquals("US", SettingsTest.text(screen, R.id.listActionButton));
        RecyclerView list = screen.findViewById(R.id.itemList);
        // Four regions are listed, and the mark sits on row 0, the region in use.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.regionMark).isShown());

        // Row 2 is DE: after the click the button reads DE and the mark has left row 0.
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.performClick());
        idle();
        assertEquals("DE", SettingsTest.text(screen, R.id.listActionButton));
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.regionMark).isShown());
        // Tapping the divider view finishes the region screen.
        tap(screen, R.id.divider);
        assertTrue(screen.isFinishing());
        comeBack(settings);
        assertEquals("DE", SettingsTest.text(settings, R.id.footer_text));

        // Dropping the config and opening settings again proves the choice was stored, not only
        // held in memory; the currency follows the region, DE giving EUR.
        restartConfig();
        Activity again = SettingsTest.openSettings();
        assertEquals("DE", SettingsTest.text(again, R.id.footer_text));
        assertEquals("EUR", ConfigInfoManager.getInstance().getCurrencyType());
    }

    /**
     * BaseApplication keeps the activity stack for the JVM's first Application only; for a later
     * test the screen is put on it, as in a process of its own.
     */
    static Activity onStack(Activity screen) {
        ActivityStackUtil.pushActivity(screen);
        return screen;
    }

    private static boolean checked(Activity activity, int id) {
        return ((Switch) activity.findViewById(id)).isChecked();
    }

    /** The action of the last activity {@code from} started (the permission dialog counts too). */
    private static String lastStarted(Activity from) {
        // peekNextStartedActivity returns the most recent started intent without removing it, so
        // repeated calls see the same one; null when nothing was started.
        Intent last = shadowOf(from).peekNextStartedActivity();
        return last == null ? null : last.getAction();
    }

    /** The user answers the system's permission dialog (the result comes back as the system sends it). */
    private static void answer(Activity screen, String permission, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        // The result intent carries the two extras the platform's permission request returns: the
        // names, and one result for each name.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // A grant is also recorded in the shadow application before the result is delivered, so
        // any permission check the screen makes while handling it sees the grant; a denial leaves
        // the permission ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // receiveResult needs the intent the screen started in order to find its request code, and
        // here that intent is the permission request.
        shadowOf(screen).receiveResult(shadowOf(screen).peekNextStartedActivity(), Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void permissionSwitchesShowTheGrantAndAskForTheOneTapped() throws Exception {
        StartScreensTest.storeSignedInUser("permission@mail.example");
        Activity settings = SettingsTest.openSettings();
        tap(settings, R.id.sixth_action);
        Activity screen = onStack(next(PermissionActivity.class));
        assertFalse(checked(screen, R.id.switch_one));
        assertFalse(checked(screen, R.id.switch_two));
        assertFalse(checked(screen, R.id.switch_three));

        // the camera is asked for, and the answer goes on to PermissionHelper
        tap(screen, R.id.switch_one);
        // The switch follows the grant, not the tap, so it stays off while the request is open.
        assertFalse(checked(screen, R.id.switch_one));
        answer(screen, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        // Switch one is on once the screen has resumed after the grant.
        comeBack(screen);
        assertTrue(checked(screen, R.id.switch_one));
        assertFalse(checked(screen, R.id.switch_two));

        // location refused for good: the app's system settings open
        tap(screen, R.id.switch_two);
        answer(screen, Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_DENIED);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, lastStarted(screen));
        assertFalse(checked(screen, R.id.switch_two));

        // a granted one offers its system settings in a popup
        tap(screen, R.id.switch_one);
        // Tapping a switch that is already granted does not turn it off; a popup opens instead.
        assertTrue(checked(screen, R.id.switch_one));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(R.id.actionButton).performClick());
        idle();
        assertFalse(popup.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, lastStarted(screen));
    }
    @Test
    public void sendFeedbackWithAPictureStoredOnTheServer() throws Exception {
        StartScreensTest.storeSignedInUser("feedback@mail.example");
        Activity settings = SettingsTest.openSettings();
        tap(settings, R.id.third_action);
        Activity form = onStack(next(FeedbackActivity.class));
        // The contact field starts with the signed-in user's e-mail, and the counter shows zero of
        // three pictures.
        assertEquals("feedback@mail.example", SettingsTest.text(form, R.id.formInputTwo));
        assertEquals("0/3", SettingsTest.text(form, R.id.formLabelTen));
        // the description and the contact are required
        assertFalse(form.findViewById(R.id.formButtonSixth).isEnabled());

        // Storage is granted first. Without it the slot tap would start a permission request, and
        // pick's check that the last started intent is ACTION_PICK would fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStoragePermission());
        pick(form, R.id.formButtonFirst, picture(form, "photo.png", 2048));
        // The picture is taken in asynchronously, so the counter is polled until it reads 1/3; the
        // first slot then shows the picture and hides its add button.
        assertTrue(StoreTest.await(() -> "1/3".equals(SettingsTest.text(form, R.id.formLabelTen))));
        assertTrue(shown(form, R.id.formIconOne));
        assertFalse(shown(form, R.id.formButtonFirst));

        // a picture over 10 MB is refused, and the loading screen goes away
        pick(form, R.id.formButtonSecond, picture(form, "big.png", 10 * 1024 * 1024 + 1));
        // 10 * 1024 * 1024 + 1 is 10,485,761 bytes, one byte over the limit; the second slot is
        // used because the first one is now hidden.
        assertEquals("File out of limit", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1/3", SettingsTest.text(form, R.id.formLabelTen));

        SettingsTest.type(form, R.id.formInputOne, "The card page does not open");
        SettingsTest.type(form, R.id.formInputTwo, "");
        assertFalse(form.findViewById(R.id.formButtonSixth).isEnabled());
        SettingsTest.type(form, R.id.formInputTwo, "me@mail.example");
        tap(form, R.id.formButtonSixth);
        // Sending is asynchronous, so the test waits until the done button appears.
        assertTrue(StoreTest.await(() -> form.findViewById(R.id.doneButton) != null));
        Object server = BackendListener.server();
        // lastFeedback is called by reflection and is looked up by the account e-mail, not by the
        // contact typed into the form; its result is also the assertion message, so a failure
        // prints the whole body.
        String sent = (String) server.getClass().getMethod("lastFeedback", String.class).invoke(server, "feedback@mail.example");
        assertTrue(sent, sent.contains("\"contact_email\":\"me@mail.example\""));
        assertTrue(sent, sent.contains("\"nature_of_request\":\"Experience optimization\""));
        assertTrue(sent, sent.contains("/cos/cardpackage-feedback-1250000000/exampleobject/"));
        tap(form, R.id.doneButton);
        assertTrue(form.isFinishing());
    }

    @Test
    public void feedbackOnAnOrderIsFiledUnderItsOwnCategory() throws Exception {
        StartScreensTest.storeSignedInUser("order@mail.example");
        // No settings screen is opened here; the form is reached by route with an order extra, the
        // way the order page opens it.
        assertTrue(StartApp.launch() instanceof CTIMainActivity);
        // as the order page (PersonalCardWebActivity) opens it
        ARouter.getInstance().build("/setting/FeedbackActivity").withString("EXTRA_FEEDBACK_ORDER", "ORD-42").navigation();
        Activity form = onStack(next(FeedbackActivity.class));
        assertTrue(shown(form, R.id.formInputThree));
        assertEquals("ORD-42", SettingsTest.text(form, R.id.formInputThree));
        SettingsTest.type(form, R.id.formInputOne, "Charged twice");
        // Only the description is typed, because the contact field already holds the account
        // e-mail.
        tap(form, R.id.formButtonSixth);
        assertTrue(StoreTest.await(() -> form.findViewById(R.id.doneButton) != null));
        Object server = BackendListener.server();
        String sent = (String) server.getClass().getMethod("lastFeedback", String.class).invoke(server, "order@mail.example");
        assertTrue(sent, sent.contains("\"order_id\":\"ORD-42\""));
        // The category follows the order: Payment issues here, and Experience optimization in the
        // test above, which has no order.
        assertTrue(sent, sent.contains("\"nature_of_request\":\"Payment issues\""));
    }

    private static File picture(Activity form, String name, long size) throws Exception {
        // setLength gives a file of exactly size bytes, all zero, in the form's cache directory.
        File file = new File(form.getCacheDir(), name);
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            data.setLength(size);
        }
        return file;
    }

    /** Taps a photo slot and picks {@code file} in the gallery it opens. */
    private static void pick(Activity form, int slot, File file) {
        tap(form, slot);
        // The slot tap must start a gallery pick; the intent is peeked here, not consumed.
        Intent gallery = shadowOf(form).peekNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked file comes back as a file: URI in the result data.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
