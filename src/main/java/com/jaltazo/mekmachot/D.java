/*
 * Detail screen. onCreate starts loading an interstitial and a TextToSpeech engine, then reads one
 * row of table m by the code in the "ID" extra and fills four text views. The fav column's "1"
 * becomes the favourite flag. The button toggles that flag through setFavourite, which writes the
 * row and relabels the button. onDestroy shuts down TTS and destroys the ad if its listener has
 * not already dropped it.
 */
package com.jaltazo.mekmachot;

import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.search.DatabaseHelper;
import app.search.DetailInterstitialListener;
import app.search.TtsInitListener;

import com.facebook.ads.InterstitialAd;

/**
 * Detail screen: shows the entry whose code came as the "ID" extra, speaks it and marks it a
 * favourite.
 */
public class D extends AppCompatActivity {
	/**
	 * Shared with DetailInterstitialListener, which shows the ad on load and sets this field to
	 * null on dismissal or error.
	 */
	public InterstitialAd interstitialAd;
	public TextToSpeech tts;
	/**
	 * Key of the shown row. It is reused by the update in setFavourite and as the utterance id for
	 * speech.
	 */
	public String code;
	public boolean favourite;
	public Button favButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		DetailInterstitialListener listener = new DetailInterstitialListener(this);
		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

		tts = new TextToSpeech(this, new TtsInitListener(this));

		code = getIntent().getStringExtra("ID");
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
				"select mec, cat, body, note, fav from m where code = ?", new String[]{code});
		// An ID with no row shows nothing and ends the screen.
		if (!cursor.moveToFirst()) {
			cursor.close();
			dbHelper.close();
			finish();
			return;
		}
		TextView mec = findViewById(R.id.textViewMec);
		mec.setText(cursor.getString(0));
		((TextView) findViewById(R.id.textViewCat)).setText(cursor.getString(1));
		((TextView) findViewById(R.id.textViewBody)).setText(cursor.getString(2));
		((TextView) findViewById(R.id.textViewNote)).setText(cursor.getString(3));
		// Any other value, including null, counts as not favourite.
		favourite = "1".equals(cursor.getString(4));
		cursor.close();
		dbHelper.close();

		findViewById(R.id.buttonSpeak).setOnClickListener(
				v -> tts.speak(mec.getText(), TextToSpeech.QUEUE_FLUSH, null, code));
		favButton = findViewById(R.id.buttonFav);
		favButton.setOnClickListener(v -> setFavourite(!favourite));
		showFavourite();
	}

	public void setFavourite(boolean favourite) {
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		dbHelper.getWritableDatabase().execSQL("update m set fav = ? where code = ?",
				new Object[]{favourite ? "1" : "0", code});
		dbHelper.close();
		this.favourite = favourite;
		showFavourite();
	}

	/** The button's word says what a tap will do. */
	public void showFavourite() {
		favButton.setText(favourite ? "Remove from favourites" : "Add to favourites");
	}

	@Override
	public void onDestroy() {
		tts.shutdown();
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}
}
