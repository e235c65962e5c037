/* Stand-in for the native-ad template view of the Google Mobile Ads samples, which is not served
 * here. Since the ads stand-in never loads an ad, the view stays empty. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored; the real view shows the ad.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
