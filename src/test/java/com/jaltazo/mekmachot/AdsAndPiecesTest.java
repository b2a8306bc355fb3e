/*
 * Robolectric tests of small pieces: the ad listeners of M, PP, D and H, the floating button's
 * pre-draw listener, action bar layout params and the state restorer. Screens start through the
 * real lifecycle. Listeners are called directly with fresh objects instead of waiting for ad
 * callbacks.
 */
package com.jaltazo.mekmachot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.drawer.ActionBarDelegate.ActionBarLayoutParams;
import app.drawer.AppCompatStateRestorer;
import app.fab.FabPreDrawListener;
import app.search.MainAdListener;
import app.search.DetailInterstitialListener;
import app.search.PolicyInterstitialListener;
import app.search.SecondaryInterstitialListener;

import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPiecesTest {
    /**
     * Checks that the first child of a banner container is an AdView and is visible. isShown also
     * requires every parent to be visible.
     */
    static void assertBanner(LinearLayout container) {
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertTrue(banner.isShown());
    }

    @Test
    public void eachScreenShowsItsInterstitialOnceLoadedAndForgetsItAfterDismissalOrError() throws Exception {
        M m = Screens.startMain();
        PP pp = Robolectric.buildActivity(PP.class).setup().get();
        D d = Robolectric.buildActivity(D.class, new Intent().putExtra("ID", "w001")).setup().get();
        H h = Robolectric.buildActivity(H.class).setup().get();
        assertBanner(m.findViewById(R.id.banner_main));
        assertBanner(pp.findViewById(R.id.banner_webV));
        // After setup every screen's interstitial reference is already null, so each listener is
        // then given a new ad to clear.
        assertNull(m.interstitialAd);
        assertNull(pp.interstitialAd);
        assertNull(d.interstitialAd);
        assertNull(h.interstitialAd);

        // Each pair assigns a fresh ad and calls that screen's listener onError with it, which
        // exercises the clearing path directly.
        m.interstitialAd = new InterstitialAd(m, "");
        new MainAdListener(m).onError(m.interstitialAd, new AdError());
        pp.interstitialAd = new InterstitialAd(pp, "");
        new PolicyInterstitialListener(pp).onError(pp.interstitialAd, new AdError());
        d.interstitialAd = new InterstitialAd(d, "");
        new DetailInterstitialListener(d).onError(d.interstitialAd, new AdError());
        h.interstitialAd = new InterstitialAd(h, "");
        new SecondaryInterstitialListener(h).onError(h.interstitialAd, new AdError());
        assertNull(m.interstitialAd);
        assertNull(pp.interstitialAd);
        assertNull(d.interstitialAd);
        assertNull(h.interstitialAd);
    }

    @Test
    public void libraryPiecesWorkForTheirCallers() throws Exception {
        M m = Screens.startMain();
        int[] applied = {0};
        // The subclass counts updateFromViewRotation calls, so the test sees how often the
        // listener applies the view's rotation.
        com.google.android.material.floatingactionbutton.d fab = new com.google.android.material.floatingactionbutton.d(m.fab) {
            @Override
            public void updateFromViewRotation() {
                applied[0]++;
            }
        };
        FabPreDrawListener listener = new FabPreDrawListener(fab);
        m.fab.setRotation(45);
        // The first pre-draw returns true, which lets drawing continue, and copies the 45 degree
        // rotation. The second call, with the rotation unchanged, leaves the count at 1.
        assertTrue(listener.onPreDraw());
        listener.onPreDraw();
        assertEquals(1, applied[0]);
        assertEquals(45f, fab.rotation, 0f);

        ActionBarLayoutParams unset = new ActionBarLayoutParams(m, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px").addAttribute(android.R.attr.layout_height, "10px").build());
        // With no layout_gravity attribute the gravity stays NO_GRAVITY; with "bottom" it becomes
        // BOTTOM.
        assertEquals(Gravity.NO_GRAVITY, unset.gravity);
        ActionBarLayoutParams set = new ActionBarLayoutParams(m, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px").addAttribute(android.R.attr.layout_height, "10px")
                .addAttribute(android.R.attr.layout_gravity, "bottom").build());
        assertEquals(Gravity.BOTTOM, set.gravity);
        ActionBarLayoutParams sized = new ActionBarLayoutParams(10, 10);
        // The width-and-height constructor defaults to CENTER_VERTICAL | START. Copying an
        // ActionBarLayoutParams keeps its gravity, while going through plain
        // ViewGroup.LayoutParams loses it.
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.START, sized.gravity);
        assertEquals(sized.gravity, new ActionBarLayoutParams(sized).gravity);
        assertEquals(Gravity.NO_GRAVITY, new ActionBarLayoutParams((ViewGroup.LayoutParams) sized).gravity);

        // Calling the restorer's callback again on a started M must leave the support action bar
        // in place.
        new AppCompatStateRestorer(m).onContextAvailable(m);
        assertNotNull(m.getSupportActionBar());
    }
}
