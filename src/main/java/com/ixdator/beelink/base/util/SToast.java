/*
 * Shows short toasts on the top activity from any thread. Empty messages and the literal text
 * "success" are dropped. If the last toast had the same text, it is cancelled before a new one is
 * built, so repeats do not pile up. Calls made off the main looper are posted to
 * OkHttpWrapper.mHandler. The int overloads resolve the string through the top activity's
 * resources.
 */
package com.ixdator.beelink.base.util;

import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.ixdator.beelink.base.net.okhttp.OkHttpWrapper;
import com.ixdator.beelink.base.reporterror.ExitAppUtils;

/**
 * 吐丝类
 */
public class SToast {
    /**
     * Together with toastMessage, remembers the last toast and its text. Both show methods share
     * them to detect repeats.
     */
    private static Toast toast;
    private static Object toastMessage;

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg) || "success".equals(msg)) {
            return;
        }

        // Only an identical message cancels the earlier toast; a different message leaves it
        // alone.
        if (toast != null && msg.equals(toastMessage)) {
            toast.cancel();
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            toastMessage = msg;
            toast = Toast.makeText(ExitAppUtils.getInstance().getTopActivity(), null, Toast.LENGTH_SHORT);

            toast.setText(msg);
            toast.show();
        } else {
            // The repeat check above ran on the calling thread, while toast and toastMessage are
            // updated only when the posted task runs.
            OkHttpWrapper.mHandler.post(() -> {
                toastMessage = msg;
                toast = Toast.makeText(ExitAppUtils.getInstance().getTopActivity(), null, Toast.LENGTH_SHORT);
                toast.setText(msg);
                toast.show();
            });
        }
    }


    public static void showCenterToast(final String msg) {
        if (TextUtils.isEmpty(msg) || "success".equals(msg)) {
            return;
        }

        if (toast != null && msg.equals(toastMessage)) {
            toast.cancel();
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            toastMessage = msg;
            toast = Toast.makeText(ExitAppUtils.getInstance().getTopActivity(), null, Toast.LENGTH_SHORT);
            toast.setText(msg);
            // Centers the toast on screen with no offset.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            OkHttpWrapper.mHandler.post(() -> {
                toastMessage = msg;
                toast = Toast.makeText(ExitAppUtils.getInstance().getTopActivity(), null, Toast.LENGTH_SHORT);
                toast.setText(msg);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            });
        }
    }

    /**
     * Looks up the string through the top activity, so that activity must exist when this is
     * called.
     */
    public static void showToast(int stringId) {
        showToast(ExitAppUtils.getInstance().getTopActivity().getResources().getString(stringId));
    }

    public static void showCenterToast(int stringId) {
        showCenterToast(ExitAppUtils.getInstance().getTopActivity().getResources().getString(stringId));
    }

}
