/*
 * Handles taps on the toolbar's navigation button by opening or closing the start drawer of the
 * toggle's DrawerLayout, respecting its lock mode.
 */
package app.drawer;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class NavigationClickListener implements View.OnClickListener
{
    public final DrawerToggle toggle;

    public NavigationClickListener(DrawerToggle toggle)
    {
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v)
    {
        int drawerLockMode = toggle.drawerLayout.getDrawerLockMode(GravityCompat.START);
        // isDrawerVisible is true even for a partly opened drawer, so a tap mid-slide closes it. A
        // visible drawer that is locked open falls to the second branch and is asked to open
        // again.
        boolean isDrawerOpened = toggle.drawerLayout.isDrawerVisible(GravityCompat.START);
        // Closing is skipped when the drawer is locked open, and opening when it is locked closed.
        if (isDrawerOpened && drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            toggle.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            toggle.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
