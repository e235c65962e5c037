package com.ixdator.beelink;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Registered for every test in robolectric.properties. The app makes its toasts without text
 * and sets the text afterwards, as a device allows;
 * Robolectric's toast does not take a null text, so this one starts it empty.
 */
@Implements(Toast.class)
public class TextlessToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // Only a null text is replaced, with "". A later setText replaces that empty text as it
        // would on a device.
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
