/*
 * Runs M under Robolectric with native graphics, so drawing gives real pixels, and reports what
 * its search list shows. The steps keep a fixed order: setup, optional search text,
 * Screens.finishSearch, optional drawer tap, drawing, then printing from M's SearchController and
 * writing the PNG. Because of that order, the picture shows the search and the drawer.
 */
package com.jaltazo.mekmachot;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.search.ResultItem;
import app.search.SearchController;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: M, with the text of -Dsearch typed into its search box when
 * given. Prints the rows the list shows and saves the screen to target/screen.png; with -Ddrawer,
 * the toolbar's navigation button is tapped first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // setup() takes M through create, start, resume and visible, so searchEdit exists before
        // it is written.
        M m = Robolectric.buildActivity(M.class).setup().get();
        String search = System.getProperty("search");
        if (search != null) {
            m.searchEdit.setText(search);
        }
        Screens.finishSearch(m);
        if (System.getProperty("drawer") != null) {
            ArrayList<View> button = new ArrayList<>();
            // If no view has this content description, get(0) throws and the test fails.
            m.getWindow().getDecorView().findViewsWithText(button, m.getString(R.string.navigation_drawer_open),
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            button.get(0).performClick();
        }
        Bitmap screen = Screens.draw(m);
        SearchController list = m.searchController;
        // A visible searchLayout counts as no result, and its textViewSword text is printed before
        // any rows.
        if (list.searchLayout.getVisibility() == View.VISIBLE) {
            System.out.println("No result for: " + ((TextView) list.searchLayout.findViewById(R.id.textViewSword)).getText());
        }
        ListView rows = list.listView;
        for (int i = 0; i < rows.getCount(); i++) {
            ResultItem item = (ResultItem) rows.getItemAtPosition(i);
            System.out.println(item.text + "  " + item.category + "  " + item.note);
        }
        // The path is relative to the working directory, whose target folder must already exist;
        // PNG output ignores the quality value of 100.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
