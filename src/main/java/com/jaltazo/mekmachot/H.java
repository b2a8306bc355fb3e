/*
 * Activity with no layout of its own. It only loads an interstitial wired to
 * SecondaryInterstitialListener, and on exit destroys the ad unless the field was already nulled.
 */
package com.jaltazo.mekmachot;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.search.SecondaryInterstitialListener;

import com.facebook.ads.InterstitialAd;

/**
 * A screen that holds just its interstitial.
 */
public class H extends AppCompatActivity {
	/**
	 * Read and cleared by SecondaryInterstitialListener, as AdsAndPiecesTest shows for the error
	 * path.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		SecondaryInterstitialListener listener = new SecondaryInterstitialListener(this);
		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
	}

	@Override
	public void onDestroy() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}
}
