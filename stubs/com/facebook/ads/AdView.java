// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): a banner is a plain solid
// box of its size with the word "Ad", shown once loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF424242);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.heightDp * context.getResources().getDisplayMetrics().density)));
        setVisibility(GONE);
    }

    /**
     * This only shows the box, whereas the SDK's loadAd first fetches an ad over the network.
     */
    public void loadAd() {
        setVisibility(VISIBLE);
    }

    public void destroy() {
    }
}
