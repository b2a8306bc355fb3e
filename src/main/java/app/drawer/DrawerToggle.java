/*
 * Ties a drawer's open and close movement to an arrow drawable and to the navigation button's
 * content description. The constructor picks a Delegate: a toolbar gets the nested
 * ToolbarActionBar plus a click listener; otherwise the activity must supply one through
 * DelegateProvider. DrawerLayout then drives the toggle through its listener callbacks, which all
 * funnel into setPosition, and the open and closed callbacks also swap the description.
 */
package app.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import graphics.ArrowDrawable;

public class DrawerToggle implements DrawerLayout.DrawerListener {

    public final Delegate delegate;
    public final DrawerLayout drawerLayout;
    public final int closeDrawerRes;
    public final int openDrawerRes;
    /**
     * Set by callers once they have logged that the navigation icon is hidden, so that warning
     * appears at most once per toggle.
     */
    public boolean warningShown = false;
    public ArrowDrawable drawerArrow;

    public DrawerToggle(Activity activity, androidx.drawerlayout.widget.DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerRes, int closeDrawerRes)
    {

        if (toolbar != null) {
            delegate = new ToolbarActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
        else {
            // Without a toolbar the activity has to implement DelegateProvider; any other activity
            // fails this cast with a ClassCastException.
            this.delegate = ((DelegateProvider) activity).getDrawerToggleDelegate();
        }
        this.drawerLayout = drawerLayout;
        this.openDrawerRes = openDrawerRes;
        this.closeDrawerRes = closeDrawerRes;

        drawerArrow = new ArrowDrawable(this.delegate.getThemedContext());
        this.delegate.getThemeUpIndicator();
    }
    @Override
    public void onDrawerOpened(View drawerView)
    {
        this.setPosition(1.0F);
        // An open drawer is described with the close string, because the next tap closes it;
        // onDrawerClosed does the reverse.
        this.delegate.setActionBarDescription(this.closeDrawerRes);
    }

    @Override
    public void onDrawerClosed(View drawerView)
    {
        this.setPosition(0.0F);
        this.delegate.setActionBarDescription(this.openDrawerRes);
    }

    /**
     * The mirror flag changes only at the exact endpoints, so mid-slide it keeps the value from
     * the last endpoint reached. Opening from 0 through 0.4 leaves it false; closing from 1
     * through 0.6 leaves it true. The drawable is invalidated only when the flag actually flips.
     */
    public final void setPosition(float position)
    {
        if (position == 1.0F) {
            if (!this.drawerArrow.verticalMirror) {
                this.drawerArrow.verticalMirror = true;
                this.drawerArrow.invalidateSelf();
            }
        } else if (position == 0.0F) {
            if (this.drawerArrow.verticalMirror) {
                this.drawerArrow.verticalMirror = false;
                this.drawerArrow.invalidateSelf();
            }
        }

        this.drawerArrow.setProgress(position);
    }

    @Override
    public void onDrawerStateChanged(int newState)
    {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset)
    {
        // Offsets are clamped into 0..1 first, so 1.02 becomes 1.0 and -0.05 becomes 0.0, which
        // also lets the endpoint checks in setPosition fire.
        this.setPosition(Math.min(1.0F, Math.max(0.0F, slideOffset)));
    }

    public interface DelegateProvider {
        Delegate getDrawerToggleDelegate();
    }

    public interface Delegate {
        void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes);

        void setActionBarDescription(int contentDescRes);

        Drawable getThemeUpIndicator();

        Context getThemedContext();

        boolean isNavigationVisible();
    }


    public static class ToolbarActionBar implements Delegate {
        public final Toolbar toolbar;
        public final Drawable defaultUpIndicator;
        public final CharSequence defaultDescription;
        public ToolbarActionBar(Toolbar toolbar) {
            this.toolbar = toolbar;
            // The toolbar's icon and description are captured at construction, so a description id
            // of 0 can later restore the original text.
            this.defaultUpIndicator = toolbar.getNavigationIcon();
            this.defaultDescription = toolbar.getNavigationContentDescription();
        }

        @Override
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(defaultDescription);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }

        @Override
        public void setActionBarDescription(int contentDescRes) {
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(defaultDescription);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }

        @Override
        public Drawable getThemeUpIndicator() {
            return this.defaultUpIndicator;
        }

        @Override
        public Context getThemedContext() {
            return this.toolbar.getContext();
        }

        @Override
        public boolean isNavigationVisible() {
            // Always true, so a toolbar-backed toggle never triggers the hidden-icon warning.
            return true;
        }
    }


}
