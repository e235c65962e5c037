/* Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here: it
 * initialises, loads nothing and reports no fill. */
package com.google.android.gms.ads.formats;

public class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
