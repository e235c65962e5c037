package com.ixdator.beelink.detail;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The app makes its toasts with no text and sets the text next, which a device allows; the
 * Robolectric toast does not take a null text, so this one starts it empty.
 */
@Implements(Toast.class)
public class ToastWithoutText extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
