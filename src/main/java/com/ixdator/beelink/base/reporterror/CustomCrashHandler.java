/*
 * Installed as the process-wide default handler, it keeps the handler that was there at install
 * time and forwards each crash to it after logging. setCustomCrashHanler must run before any
 * crash, because uncaughtException reads context.
 */
package com.ixdator.beelink.base.reporterror;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception and then hands it to the handler that was installed before,
 * which ends the process.
 */
public class CustomCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CustomCrashHandler";
    private static CustomCrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CustomCrashHandler() {
    }

    public static CustomCrashHandler getInstance() {
        if (instance == null) {
            instance = new CustomCrashHandler();
        }
        return instance;
    }

    public void setCustomCrashHanler(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this guard a second call would record this object as defaultHandler, and
        // uncaughtException would then call itself endlessly.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName() + " (" + context.getPackageName() + ")", ex);
        // When there was no earlier handler, the exception is only logged, and nothing here ends
        // the process.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
