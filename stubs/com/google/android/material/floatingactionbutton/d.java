// Stand-in for material's floating action button helper, which the library keeps private: it
// follows the button view's rotation.
package com.google.android.material.floatingactionbutton;

import android.view.View;

public class d {
    /** The button view. */
    public final View view;
    /** The rotation last applied. */
    public float rotation;

    public d(View view) {
        this.view = view;
        this.rotation = view.getRotation();
    }

    /** Re-applies the rotation: the button is drawn again. */
    public void updateFromViewRotation() {
        view.invalidate();
    }
}
