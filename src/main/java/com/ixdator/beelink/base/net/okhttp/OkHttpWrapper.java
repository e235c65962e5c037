package com.ixdator.beelink.base.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.ixdator.beelink.base.util.SToast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the app's shared OkHttpClient and a handler on the main thread.
 */
public class OkHttpWrapper {

    /**
     * Posts from any thread run on the UI thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    private static OkHttpClient mOkHttpClient;

    /**
     * Calling this again replaces the shared client. Timeouts are 15 s to connect and 30 s to read
     * or write.
     */
    public static void initOkHttpClient() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpClient getOkHttpClient() {
        // Created on first use when initOkHttpClient was not called earlier.
        if (mOkHttpClient == null) {
            initOkHttpClient();
        }
        return mOkHttpClient;
    }

    /**
     * Shows the text as a toast from any thread.
     */
    public static void toastUIThread(String msg) {
        mHandler.post(() -> SToast.showToast(msg));
    }
}
