/*
 * Robolectric tests of D, reached the way a user reaches it: a search on M, a tap on the first
 * row, then D started from the intent M recorded. They cover the fields shown, speech after TTS
 * init, the favourite toggle as seen in M's "show me fav" list, and an unknown ID.
 */
package com.jaltazo.mekmachot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /** Taps the first row that M lists for the text and starts the detail screen that it asks for. */
    static D open(M m, String text) throws Exception {
        Screens.search(m, text);
        ListView list = m.searchController.listView;
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The recorded intent carries the "ID" extra, so D's onCreate looks up the tapped row.
        return Robolectric.buildActivity(D.class, shadowOf(m).getNextStartedActivity()).setup().get();
    }

    static String text(D d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void aTappedRowOpensItsEntryWhichSpeaks() throws Exception {
        D d = open(Screens.startMain(), "abbari");
        assertEquals("abbari (old)", text(d, R.id.textViewMec));
        assertEquals("Meaning and use of abbari.", text(d, R.id.textViewBody));
        ShadowTextToSpeech tts = shadowOf(d.tts);
        // Calling onInit with SUCCESS drives the app's TtsInitListener, which the next assertion
        // shows sets Locale.US.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, tts.getCurrentLanguage());
        d.findViewById(R.id.buttonSpeak).performClick();
        assertEquals("abbari (old)", tts.getLastSpokenText());
    }

    @Test
    public void aFavouriteShowsUnderShowMeFavUntilCleared() throws Exception {
        M m = Screens.startMain();
        D d = open(m, "ka la");
        assertEquals("Add to favourites", text(d, R.id.buttonFav));
        d.findViewById(R.id.buttonFav).performClick();
        assertEquals("Remove from favourites", text(d, R.id.buttonFav));
        Screens.search(m, "show me fav");
        // The new favourite is listed after the three favourites already in the data, because M
        // reads the row that D wrote to the same database.
        assertEquals(List.of("abbako", "abwowo", "luman", "ka la"), SearchTest.rows(m));
        d.findViewById(R.id.buttonFav).performClick();
        Screens.search(m, "show me fav");
        assertEquals(List.of("abbako", "abwowo", "luman"), SearchTest.rows(m));
    }

    @Test
    public void anUnknownIdEndsTheScreen() throws Exception {
        Screens.startMain();
        Intent intent = new Intent().putExtra("ID", "nothing");
        // An ID with no row makes D finish during onCreate, before any view is filled.
        assertTrue(Robolectric.buildActivity(D.class, intent).setup().get().isFinishing());
    }
}
