/*
 * Robolectric tests of M's search. They cover the database copied at first start, prefix matching
 * with spaces and quotes, the no-result message, the favourites keyword, paging while scrolling, a
 * stale page during a new search, and the detail intent from a tap.
 */
package com.jaltazo.mekmachot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.search.ResultItem;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Reads items from the adapter through the list, so rows not yet drawn are included.
     */
    static List<String> rows(M m) {
        List<String> texts = new ArrayList<>();
        ListView list = m.searchController.listView;
        for (int i = 0; i < list.getCount(); i++) {
            texts.add(((ResultItem) list.getItemAtPosition(i)).text);
        }
        return texts;
    }

    /**
     * Counts open SQLite databases through a non-public static method found by reflection, to
     * detect connections that paging leaves open.
     */
    static int openDatabases() throws Exception {
        Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        active.setAccessible(true);
        return ((List<?>) active.invoke(null)).size();
    }

    @Test
    public void firstStartCopiesTheDatabaseAndALaterStartKeepsIt() throws Exception {
        M m = Screens.startMain();
        File db = m.getDatabasePath("m.db");
        assertTrue(db.isFile());
        // The abk rows are deleted straight from the copied file, and a second start then finds
        // none. This shows that a later start keeps the file rather than copying it again.
        SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)
                .execSQL("delete from m where mec like 'abk%'");
        M again = Screens.startMain();
        Screens.search(again, "abk");
        assertEquals(0, rows(again).size());
    }

    @Test
    public void searchMatchesThePrefixWithOrWithoutItsSpacesAndCutsATrailingParenthesis() throws Exception {
        M m = Screens.startMain();
        Screens.search(m, "abk");
        // 14 rows start with abk. Typing "ab k" finds the same 14, so spaces in the typed text do
        // not change the match.
        assertEquals(14, rows(m).size());
        rows(m).forEach(text -> assertTrue(text, text.startsWith("abk")));
        Screens.search(m, "ab k");
        assertEquals(14, rows(m).size());
        Screens.search(m, "ka la");
        assertEquals(List.of("ka la"), rows(m));
        Screens.search(m, "bet'a");
        assertEquals(List.of("bet'a"), rows(m));
        Screens.search(m, "abbari");
        // The stored "abbari (old)" is listed as "abbari ": it is cut at the parenthesis, and the
        // space before it is kept.
        assertEquals(List.of("abbari "), rows(m));
    }

    @Test
    public void noResultShowsTheTypedTextUntilASearchFindsRows() throws Exception {
        M m = Screens.startMain();
        View message = m.findViewById(R.id.relativeLayoutOnlineSearch);
        Screens.search(m, "xq'z");
        assertEquals(View.VISIBLE, message.getVisibility());
        // With no match, the message shows the typed text. A later search that finds rows hides it
        // again.
        assertEquals("xq'z", ((TextView) m.findViewById(R.id.textViewSword)).getText().toString());
        Screens.search(m, "abk");
        assertEquals(View.GONE, message.getVisibility());
    }

    @Test
    public void showMeFavListsTheFavourites() throws Exception {
        M m = Screens.startMain();
        // "Show me fav" here and "show me fav" in DetailTest both list the favourites, so the
        // keyword matches in either case.
        Screens.search(m, "Show me fav");
        assertEquals(List.of("abbako", "abwowo", "luman"), rows(m));
        assertEquals(View.GONE, m.findViewById(R.id.relativeLayoutOnlineSearch).getVisibility());
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNextUntilAShortPage() throws Exception {
        M m = Screens.startMain();
        Screens.search(m, "ab");
        ListView list = m.searchController.listView;
        int open = openDatabases();
        // Each jump to the last row of a full 100-row page loads the next page. The count goes to
        // 200, then to 210, where a short page of 10 ends paging.
        for (int expected : new int[]{200, 210}) {
            list.setSelection(list.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, list.getCount());
        }
        assertTrue(openDatabases() <= open);
    }

    @Test
    public void reachingTheEndOfTheOldListWhileANewSearchRunsLoadsNothingIntoIt() throws Exception {
        M m = Screens.startMain();
        List<Runnable> background = new ArrayList<>();
        // Background tasks are held back, so the old list is scrolled to its end while the "ab"
        // search has not yet run.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        m.searchEdit.setText("ab");
        ListView list = m.searchController.listView;
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        background.forEach(Runnable::run);
        Screens.finishSearch(m);
        // Running the held tasks leaves only the new search's first page, starting at abbaba, with
        // no extra page appended.
        assertEquals(100, rows(m).size());
        assertEquals("abbaba", rows(m).get(0));
    }

    @Test
    public void tappingARowOpensDetailWithItsCode() throws Exception {
        M m = Screens.startMain();
        Screens.search(m, "luman");
        ListView list = m.searchController.listView;
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = shadowOf(m).getNextStartedActivity();
        assertEquals(D.class.getName(), started.getComponent().getClassName());
        // The tapped row's code, shown in textView5, becomes the "ID" extra.
        assertEquals("w231", started.getStringExtra("ID"));
    }
}
