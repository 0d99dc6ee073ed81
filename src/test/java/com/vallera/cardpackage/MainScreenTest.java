package com.vallera.cardpackage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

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
import static org.junit.Assert.assertTrue;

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
}
