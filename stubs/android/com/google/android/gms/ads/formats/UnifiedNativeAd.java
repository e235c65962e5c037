/* Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here: it
 * initialises, loads nothing and reports no fill. */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    /** Releases the ad; this stand-in holds nothing to release. */
    public void destroy() {
    }
}
