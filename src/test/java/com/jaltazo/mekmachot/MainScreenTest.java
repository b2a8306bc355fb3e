/*
 * Robolectric tests of M's start state and options menu: which activity or link each item
 * launches, and how the rate item falls back to the web store page when a browser resolves but no
 * market handler does.
 */
package com.jaltazo.mekmachot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void startsWithToolbarSearchBoxAndFirstPage() throws Exception {
        M m = Screens.startMain();
        assertTrue(m.findViewById(R.id.toolbar).isShown());
        assertEquals("Mekmachot", m.getSupportActionBar().getTitle().toString());
        assertTrue(m.searchEdit.isShown());
        // A fresh start lists a first page of 100 entries, with searchLayout hidden.
        assertEquals(100, m.searchController.listView.getCount());
        assertNotNull(m.searchController.listView.getChildAt(0));
        assertEquals(View.GONE, m.searchController.searchLayout.getVisibility());
    }

    /**
     * Clicks an options item and returns the intent M started for it, or null if none was started.
     */
    static Intent click(M m, int item) {
        shadowOf(m).clickMenuItem(item);
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void menuItemsStartTheirScreensAndPages() throws Exception {
        M m = Screens.startMain();
        assertEquals(About.class.getName(), click(m, R.id.action_about).getComponent().getClassName());
        assertEquals(PP.class.getName(), click(m, R.id.p_policy).getComponent().getClassName());
        // Rate targets the market scheme. More and share point at the store's web addresses, with
        // share wrapped in a chooser around a text intent.
        assertEquals("market://details?id=com.jaltazo.mekmachot", click(m, R.id.action_rate).getDataString());
        assertTrue(click(m, R.id.action_more).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        Intent share = click(m, R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.jaltazo.mekmachot"));
    }

    @Test
    public void rateOpensTheWebStorePageWhenNoAppHandlesMarketLinks() throws Exception {
        M m = Screens.startMain();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jaltazo.mekmachot"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registers a fake browser for the http store address only. checkActivities makes
        // Robolectric refuse intents that nothing resolves, so the market intent fails and M falls
        // back to the web one.
        shadowOf(m.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(m.getApplication()).checkActivities(true);
        assertEquals(web.getData(), click(m, R.id.action_rate).getData());
    }
}
