package app.fab;

import android.view.ViewTreeObserver;

/**
 * Listens before each frame and calls v() only when the view's rotation differs from the value
 * stored in p.
 */
public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final com.google.android.material.floatingactionbutton.d fab;

    // Re-applies the view's rotation whenever it changed since the last frame
    public boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d fab = this.fab;
        float rotation = fab.w.getRotation();
        if (fab.p != rotation) {
            fab.p = rotation;
            fab.v();
        }
        // Returning true lets the pending frame draw.
        return true;
    }

    public FabPreDrawListener(com.google.android.material.floatingactionbutton.d fab) {
        this.fab = fab;
    }
}
