/* Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here: it
 * initialises, loads nothing and reports no fill. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false; nothing is loaded.
        return false;
    }

    public void show() {
    }
}
