package app.fab;

import android.view.ViewTreeObserver;

/**
 * Listens before each frame and calls updateFromViewRotation() only when the view's rotation
 * differs from the stored rotation.
 */
public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final com.google.android.material.floatingactionbutton.d fab;

    // Re-applies the view's rotation whenever it changed since the last frame
    public boolean onPreDraw() {
        float rotation = fab.view.getRotation();
        if (fab.rotation != rotation) {
            fab.rotation = rotation;
            fab.updateFromViewRotation();
        }
        // Returning true lets the pending frame draw.
        return true;
    }

    public FabPreDrawListener(com.google.android.material.floatingactionbutton.d fab) {
        this.fab = fab;
    }
}
