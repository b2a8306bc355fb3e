/*
 * Two static shortcuts return a rewarded video ad's load-config and show-config builders, each by
 * one direct call on the ad passed in; nothing is cached or changed.
 */
package ads.helper;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

/**
 * Provides access to ad config builders.
 */
public final class AdConfigHelper {

    public static Ad.LoadConfigBuilder buildLoadConfig(RewardedVideoAdApi ad) {
        return ad.buildLoadAdConfig();
    }

    public static FullScreenAd.ShowConfigBuilder buildShowConfig(RewardedVideoAdApi ad) {
        return ad.buildShowAdConfig();
    }
}
