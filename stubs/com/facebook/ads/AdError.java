// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): why a load failed.
package com.facebook.ads;

public class AdError {
}
