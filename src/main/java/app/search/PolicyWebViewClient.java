/*
 * Controls loading in the PP instance's webView. Clicked links are blocked, a failed load is
 * swapped for the bundled error page, and the progressBar is shown when a page starts.
 */
package app.search;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltazo.mekmachot.PP;

public class PolicyWebViewClient extends WebViewClient {

    public final PP activity;

    public PolicyWebViewClient(PP activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        // Returning true stops the WebView from loading the clicked URL. The bar is hidden because
        // no load follows.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.webView.loadUrl("file:///android_asset/error.html?q=" + failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }
}
