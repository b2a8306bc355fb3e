/*
 * Handles ad callbacks for D's interstitial. A finished load shows the ad that D holds. Dismissal
 * or an error sets D's reference to null, so D's onDestroy then skips destroying it. The remaining
 * callbacks do nothing.
 */
package app.search;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.jaltazo.mekmachot.D;

/**
 * Shows the interstitial as soon as it loads. The D activity's reference is cleared on dismissal or
 * error.
 */
public class DetailInterstitialListener implements InterstitialAdListener {
    /**
     * The screen whose interstitialAd field these callbacks read and clear. It is set once, in the
     * constructor.
     */
    public final D activity;

    public DetailInterstitialListener(D activity) {
        this.activity = activity;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This relies on the activity still holding interstitialAd when loading finishes.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.interstitialAd = null;
    }
}
