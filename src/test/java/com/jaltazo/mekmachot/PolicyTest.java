/*
 * Robolectric tests of PP's web page, driven by calling its WebViewClient and WebChromeClient
 * through the shadow. They cover the loaded address, progress in the title and bar, links kept in
 * the app, the bundled error page, back and home. The About text test also sits here.
 */
package com.jaltazo.mekmachot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    /**
     * Each test gets a fresh PP. Its webView is shadowed so that loads and history can be read and
     * set.
     */
    final PP pp = Robolectric.buildActivity(PP.class).setup().get();
    final ShadowWebView web = shadowOf(pp.webView);

    @Test
    public void loadsThePolicyAndShowsItsProgressInTheTitleAndBar() {
        assertEquals("https://apps.example/privacy", web.getLastLoadedUrl());
        web.getWebViewClient().onPageStarted(pp.webView, web.getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, pp.progressBar.getVisibility());
        // Below 100 the title shows the percentage and the bar follows it. At 100 the title
        // returns to the policy name and the bar hides.
        web.getWebChromeClient().onProgressChanged(pp.webView, 50);
        assertEquals("Loading... (50%)", pp.getTitle().toString());
        assertEquals(50, pp.progressBar.getProgress());
        web.getWebChromeClient().onProgressChanged(pp.webView, 100);
        assertEquals("Privacy Policy", pp.getTitle().toString());
        assertEquals(View.GONE, pp.progressBar.getVisibility());
    }

    @Test
    public void linksStayInsideAndAnErrorLoadsTheBundledPage() {
        pp.progressBar.setVisibility(View.VISIBLE);
        // Returning true keeps the link inside PP; it also hides the bar.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(pp.webView, "https://apps.example/terms"));
        assertEquals(View.GONE, pp.progressBar.getVisibility());
        web.getWebViewClient().onReceivedError(pp.webView, -2, "host lookup", "https://apps.example/privacy");
        // The failed address is appended as q to the address of the bundled error page.
        assertEquals("file:///android_asset/error.html?q=https://apps.example/privacy", web.getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInThePageHistoryElseEnds() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back goes back through history while the page can. With no history left, it finishes PP.
        web.setCanGoBack(true);
        pp.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(pp.isFinishing());
        web.setCanGoBack(false);
        pp.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(pp.isFinishing());
    }

    @Test
    public void homeEndsThePage() {
        shadowOf(pp).clickMenuItem(android.R.id.home);
        assertTrue(pp.isFinishing());
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("Mekmachot\nVersion 1.0", ((TextView) about.findViewById(R.id.textViewAbout)).getText().toString());
    }
}
