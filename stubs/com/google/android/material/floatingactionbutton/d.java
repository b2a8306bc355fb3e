// Stand-in for material's floating action button helper, which the library keeps private: it
// follows the button view's rotation.
package com.google.android.material.floatingactionbutton;

import android.view.View;

public class d {
    /** The button view. */
    public final View w;
    /** The rotation last applied. */
    public float p;

    public d(View w) {
        this.w = w;
        this.p = w.getRotation();
    }

    /** Re-applies the rotation: the button is drawn again. */
    public void v() {
        w.invalidate();
    }
}
