/*
 * Robolectric tests of M's navigation drawer: the toolbar button and its arrow icon, slides fed
 * straight to a DrawerToggle, back handling, drawer menu items and showSnackbar. Screens.draw runs
 * the drawer's animation to its end before state is read.
 */
package com.jaltazo.mekmachot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.DrawerToggle;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;

import graphics.ArrowDrawable;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own M, drawer and
     * toolbar.
     */
    final M m = Robolectric.buildActivity(M.class).setup().get();
    final DrawerLayout drawer = m.findViewById(R.id.drawer_layout);
    final Toolbar toolbar = m.findViewById(R.id.toolbar);

    /** Taps the toolbar's navigation button and lets the drawer's animation end. */
    void tapNavigation() {
        ArrayList<View> button = new ArrayList<>();
        // The navigation button is found by its current content description, which the toggle
        // swaps between the open and close strings.
        toolbar.findViewsWithText(button, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        Screens.draw(m);
    }

    boolean open() {
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void theNavigationButtonTogglesTheDrawerAndItsArrow() {
        ArrowDrawable arrow = (ArrowDrawable) toolbar.getNavigationIcon();
        assertEquals(m.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());
        tapNavigation();
        assertTrue(open());
        // Fully open gives progress 1 with verticalMirror on; fully closed returns them to 0 and
        // off.
        assertEquals(1f, arrow.getProgress(), 0f);
        assertTrue(arrow.verticalMirror);
        assertEquals(m.getString(R.string.navigation_drawer_close), toolbar.getNavigationContentDescription());
        tapNavigation();
        assertFalse(open());
        assertEquals(0f, arrow.getProgress(), 0f);
        assertFalse(arrow.verticalMirror);
        assertEquals(m.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());
        // Locking the drawer closed makes the same tap leave it shut.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        tapNavigation();
        assertFalse(open());
    }

    @Test
    public void aSlideMovesTheArrowClampedToOne() {
        // A separate toggle lets the test feed slide offsets by hand.
        DrawerToggle toggle = new DrawerToggle(m, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.onDrawerSlide(drawer, 0.4f);
        assertEquals(0.4f, toggle.drawerArrow.getProgress(), 0f);
        assertFalse(toggle.drawerArrow.verticalMirror);
        // An offset above 1 is clamped, so 1.3 shows as progress 1 with the arrow mirrored, as
        // when fully open. At 0.4 the arrow is not mirrored.
        toggle.onDrawerSlide(drawer, 1.3f);
        assertEquals(1f, toggle.drawerArrow.getProgress(), 0f);
        assertTrue(toggle.drawerArrow.verticalMirror);
    }

    @Test
    public void backClosesAnOpenDrawerElseEndsM() {
        // The floating button opens the drawer, which gives back something to close.
        m.fab.performClick();
        Screens.draw(m);
        assertTrue(open());
        m.onBackPressed();
        Screens.draw(m);
        assertFalse(open());
        assertFalse(m.isFinishing());
        // With the drawer closed, back falls through to finishing M.
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void aDrawerItemDoesWhatTheMenuItemDoesAndClosesTheDrawer() {
        m.fab.performClick();
        Screens.draw(m);
        NavigationView navigation = m.findViewById(R.id.nav_view);
        // The item is triggered through the drawer's menu. M handles it like the options item,
        // starting About, and also closes the drawer.
        navigation.getMenu().performIdentifierAction(R.id.action_about, 0);
        Screens.draw(m);
        assertFalse(open());
        assertEquals(About.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showSnackbarShowsTheTextWithoutAction() {
        m.showSnackbar("Saved");
        // Idling the main looper lets the snackbar's queued show run before the views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        m.getWindow().getDecorView().findViewsWithText(found, "Saved", View.FIND_VIEWS_WITH_TEXT);
        // The text view's parent is the snackbar content layout, whose action view stays GONE when
        // no action was set.
        SnackbarContentLayout bar = (SnackbarContentLayout) found.get(0).getParent();
        assertEquals(View.GONE, bar.getActionView().getVisibility());
    }

    @Test
    public void showSnackbarBeforeTheScreenExistsShowsTheErrorAsAToast() {
        // showSnackbar is called on an M that was built but never created. The test expects
        // exactly one toast, and its text mentions "parent".
        Robolectric.buildActivity(M.class).get().showSnackbar("Saved");
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("parent"));
    }
}
