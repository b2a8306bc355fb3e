/*
 * Test helpers. They start M with Robolectric and wait for its search by blocking on the search
 * task and then draining the main looper, so results reach the list. They also draw frames so that
 * animations advance.
 */
package com.jaltazo.mekmachot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.Robolectric;

/** Starts screens as Android would and lets their work finish. */
final class Screens {
    static M startMain() throws Exception {
        M m = Robolectric.buildActivity(M.class).setup().get();
        finishSearch(m);
        return m;
    }

    /** Types into M's search box and waits for the search that it restarts. */
    static void search(M m, String text) throws Exception {
        m.searchEdit.setText(text);
        finishSearch(m);
    }

    static void finishSearch(M m) throws Exception {
        // get() blocks until the background search ends. Idling the looper then runs its posted
        // results on the main thread.
        m.searchController.searchTask.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the screen frame by frame while the clock runs, so that animations (the drawer's) end. */
    static Bitmap draw(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Each of the 30 frames advances the clock 16 ms and runs due main-thread work, about 480
        // ms in all.
        for (int frame = 0; frame < 30; frame++) {
            screen.draw(new Canvas(bitmap));
            SystemClock.sleep(16);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return bitmap;
    }
}
