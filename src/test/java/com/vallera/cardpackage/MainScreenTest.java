package com.vallera.cardpackage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulelogin.ui.activity.LoginActivity;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulemain.ui.fragment.HomeMGFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.config.ConfigInfoManager;
import app.home.HomeProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen a signed-in user starts into: its tabs and what each one loads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Starts the app for a stored signed-in user and returns the main screen. */
    static CTIMainActivity startMain(String email) throws Exception {
        StartScreensTest.storeSignedInUser(email);
        Activity top = StartApp.launch();
        assertTrue(top instanceof CTIMainActivity);
        return (CTIMainActivity) top;
    }

    /** The first fragment of {@code type} anywhere under the activity (pages of a pager included). */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Clicks a view and lets the app settle. */
    static void click(Activity activity, View view) throws Exception {
        view.performClick();
        StartApp.settle(activity.getApplication());
    }

    @After
    public void signOut() throws Exception {
        new StartScreensTest().signOut();
    }

    @Test
    public void tabsSwitchThePagerAndTheProfileTabShowsTheUser() throws Exception {
        CTIMainActivity main = startMain("tabs@mail.example");
        HomeMGFragment home = find(main, HomeMGFragment.class);
        ViewPager2 pager = home.requireView().findViewById(res.ResourceIds.home_pager);
        assertEquals(0, pager.getCurrentItem());

        click(main, home.requireView().findViewById(res.ResourceIds.home_ll4));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(home.requireView().findViewById(res.ResourceIds.home_ll4).isSelected());
        HomeProfileFragment profile = find(main, HomeProfileFragment.class);
        assertNotNull(profile);
        TextView account = profile.requireView().findViewById(generated.ResourceIds.titleText);
        assertEquals("tabs@mail.example", account.getText().toString());

        click(main, home.requireView().findViewById(res.ResourceIds.home_ll3));
        assertEquals(1, pager.getCurrentItem());
        // the main screen loaded the server config (the profile shortcuts' URLs) and red points
        assertEquals("https://applogin.paystore.example/cardapph5/coupon", ConfigInfoManager.getInstance().couponUrl);
        assertNotNull(ConfigInfoManager.getInstance().redPointLiveData.getValue());
    }
    @Test
    public void profileTabCountsTheCardsShowsNoFavouritesAndLogsOut() throws Exception {
        StartScreensTest.storeSignedInUser("profile@mail.example");
        Object server = BackendListener.server();
        server.getClass().getMethod("addCard", String.class, String.class).invoke(server, "profile@mail.example",
                "{\"contract_id\": \"c1\", \"card_brand\": \"VISA\", \"card_card_mask\": \"4111 **** 1111\", "
                        + "\"card_expiry_month\": \"12\", \"card_expiry_year\": \"2030\", \"card_holder_name\": \"Ada Lovelace\"}");
        server.getClass().getMethod("addCard", String.class, String.class).invoke(server, "profile@mail.example",
                "{\"contract_id\": \"l1\", \"card_name\": \"Star Club\", \"card_kind\": \"loyalty\"}");
        CTIMainActivity main = (CTIMainActivity) StartApp.launch();
        HomeMGFragment home = find(main, HomeMGFragment.class);
        click(main, home.requireView().findViewById(res.ResourceIds.home_ll4));
        View profile = find(main, HomeProfileFragment.class).requireView();
        // contracts/query: one bank card and one loyalty card
        assertEquals("2", ((TextView) profile.findViewById(generated.ResourceIds.subtitleText)).getText().toString());
        // no favourite games: the empty state; its button switches to the game tab (SwitchTabEvent)
        assertEquals(View.VISIBLE, profile.findViewById(generated.ResourceIds.rowTwelve).getVisibility());
        assertEquals(View.GONE, profile.findViewById(generated.ResourceIds.recyclerView).getVisibility());
        click(main, profile.findViewById(generated.ResourceIds.primaryButton));
        ViewPager2 pager = home.requireView().findViewById(res.ResourceIds.home_pager);
        assertEquals(1, pager.getCurrentItem());

        // log out: confirm in the popup; the stored user goes and login opens
        click(main, profile.findViewById(generated.ResourceIds.actionButton));
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.secondary_button).performClick();
        Intent next = StartApp.settle(main.getApplication());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(UserInfoConfig.getInstance().getUserEntity());
    }
}
