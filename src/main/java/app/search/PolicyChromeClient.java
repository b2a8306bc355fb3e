/*
 * Reports page load progress for the PP instance by moving its progressBar and putting the
 * percentage in the title.
 */
package app.search;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jaltazo.mekmachot.PP;

public class PolicyChromeClient extends WebChromeClient {

    public final PP activity;

    public PolicyChromeClient(PP activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Only values 11 to 99 count as loading, so 50 shows "Loading... (50%)". Both 5 and 100
        // restore the title and hide the bar.
        if (progress < 100 && progress > 10) {
            activity.progressBar.setProgress(progress);
            activity.setTitle("Loading... (" + String.valueOf(progress) + "%)");
        } else {
            activity.setTitle("Privacy Policy");
            activity.progressBar.setVisibility(View.GONE);
        }

        super.onProgressChanged(view, progress);
    }
}
