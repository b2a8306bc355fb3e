/*
 * Sets US English on the D instance's tts once the engine finishes initialising.
 */
package app.search;

import android.speech.tts.TextToSpeech;

import com.jaltazo.mekmachot.D;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final D activity;

    public final void onInit(int status) {
        // Any status other than ERROR is treated as ready.
        if (status != TextToSpeech.ERROR) {
            activity.tts.setLanguage(Locale.US);
        }
    }
    public TtsInitListener(D activity) {
        this.activity = activity;
    }
}
