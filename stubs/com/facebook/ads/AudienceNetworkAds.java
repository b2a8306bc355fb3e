// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): nothing to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
