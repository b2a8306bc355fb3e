package app.drawer;

import android.view.View;

import androidx.core.view.GravityCompat;

import java.util.Objects;

/**
 * Toolbar navigation click: closes the START drawer if it is open, otherwise opens it, subject to
 * the lock mode.
 */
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
        DrawerToggle drawerToggle = this.toggle;
        Objects.requireNonNull(drawerToggle);
        int drawerLockMode = drawerToggle.drawerLayout.getDrawerLockMode(GravityCompat.START);
        // A missing START drawer view counts as closed.
        boolean isDrawerOpened = drawerToggle.drawerLayout.isDrawerVisible(GravityCompat.START);
        // Closing is skipped in lock mode 2, and opening in lock mode 1.
        if (isDrawerOpened && drawerLockMode != 2) {
            drawerToggle.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (drawerLockMode != 1) {
            drawerToggle.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
