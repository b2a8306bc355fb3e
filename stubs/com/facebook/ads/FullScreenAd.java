// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): a full-screen ad.
package com.facebook.ads;

public interface FullScreenAd extends Ad {
    interface ShowConfigBuilder {
    }
}
