/*
 * Shows a web page in a WebView with JavaScript on, below a banner ad, and loads an interstitial
 * whose events go to PolicyInterstitialListener. Page events and progress are handled by the two
 * Policy client classes, which receive this activity. The back key steps back through the
 * WebView's history and closes the screen only when no history remains; the toolbar's home item
 * also closes it.
 */
package com.jaltazo.mekmachot;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.search.PolicyChromeClient;
import app.search.PolicyInterstitialListener;
import app.search.PolicyWebViewClient;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class  PP extends AppCompatActivity {

	public InterstitialAd interstitialAd;
	public AdView bannerAd;
	@SuppressLint("SetJavaScriptEnabled")
    public WebView webView;
	public ProgressBar progressBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		// Facebook Ads Audience
		AudienceNetworkAds.initialize(this);
		bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_webV);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();

		// Request an interstitial ad from Audience Network.

		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		// Create listeners for the Interstitial Ad
		PolicyInterstitialListener listener = new PolicyInterstitialListener(this);
		// Request an ad
		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

		// Any failure while wiring the progress bar or WebView is reported as a short toast with
		// the exception's message, and the screen stays open.
		try {
			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			// 100 matches the 0 to 100 range in which WebView reports loading progress.
			progressBar.setMax(100);

			webView = (WebView)findViewById(R.id.webView1);
			webView.getSettings().setLoadsImagesAutomatically(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setDisplayZoomControls(false);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.setWebViewClient(new PolicyWebViewClient(this));
			webView.setWebChromeClient(new PolicyChromeClient(this));
			webView.loadUrl("https://apps.example/privacy");

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public void onDestroy() {
		// Both ads are released before the superclass tears down the activity.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed either way: it navigates the WebView back while history remains and
		// otherwise finishes. Other keys get default handling.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			if(this.webView.canGoBack())
				this.webView.goBack();
			else
				finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
