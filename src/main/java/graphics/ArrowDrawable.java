/*
 * Drawer arrow that re-applies the public verticalMirror flag on every invalidation, so a caller
 * can set the field and the next redraw picks it up.
 */
package graphics;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The drawer toggle's arrow: verticalMirror is handed to the drawable when it is invalidated.
 */
public class ArrowDrawable extends DrawerArrowDrawable {
    public boolean verticalMirror;

    public ArrowDrawable(Context context) {
        super(context);
    }

    @Override
    public void invalidateSelf() {
        setVerticalMirror(verticalMirror);
        super.invalidateSelf();
    }
}
