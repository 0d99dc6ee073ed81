/*
 * Checks two parts of the app's base layer under Robolectric. The welcome screen's fragment must
 * get a WelcomeViewModel whose base-class model field holds a WelcomeRepository. CTIWebView's
 * installed client must hand URLs that match an interceptor's filters to that interceptor and
 * leave the rest to load. Each test builds its own activity or web view, so they share no state.
 */
package com.vallera.cardpackage;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.repository.WelcomeRepository;
import com.vallera.cardpackage.modulemain.ui.activity.WelcomeActivity;
import com.vallera.cardpackage.modulemain.ui.fragment.WelcomeFragment;
import com.vallera.cardpackage.modulemain.viewmodel.WelcomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import intercept.WebInterceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The MVVM base and the web container. */
@RunWith(RobolectricTestRunner.class)
public class MvvmAndWebTest {

    @Test
    public void fragmentViewModelIsItsOwnSubclassWithItsRepository() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        WelcomeFragment fragment = null;
        // Scans every fragment the activity holds, and the last match wins; if none is a
        // WelcomeFragment, fragment stays null and the next assertion fails with a
        // NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelcomeFragment) {
                fragment = (WelcomeFragment) f;
            }
        }
        assertTrue(fragment.viewModel instanceof WelcomeViewModel);
        // The lookup is made on BaseViewModel, where the field is declared, because
        // getDeclaredField on the subclass does not see inherited fields; setAccessible lets the
        // test read it whatever its access.
        Field model = BaseViewModel.class.getDeclaredField("model");
        model.setAccessible(true);
        assertTrue(model.get(fragment.viewModel) instanceof WelcomeRepository);
    }

    @Test
    public void webViewHandsClaimedUrlsToTheInterceptorAndLoadsTheOthers() {
        CTIWebView webView = new CTIWebView(RuntimeEnvironment.getApplication());
        List<String> taken = new ArrayList<>();
        webView.setIntercept(new WebInterceptor() {
            @Override
            public List<String> getUrlFilters() {
                return Collections.singletonList("carind://cti/");
            }

            @Override
            public void shouldOverrideUrlLoading(WebView view, String url) {
                taken.add(url);
            }
        });
        // The shadow returns the client CTIWebView set on itself, so URL decisions are driven
        // directly without loading any page.
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        // Only the URL starting with the filter prefix returns true and reaches the interceptor;
        // the other returns false and is left to the web view, so taken ends up holding just the
        // first.
        assertTrue(client.shouldOverrideUrlLoading(webView, "carind://cti/card/x?action=back"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://cdn.mail.example/page.html"));
        assertEquals(Collections.singletonList("carind://cti/card/x?action=back"), taken);
    }
}
