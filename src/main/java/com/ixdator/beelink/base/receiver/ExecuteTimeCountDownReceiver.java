/*
 * Delivers the system's once-a-minute time tick to one listener while registered. The registered
 * flag makes repeat calls to registReceiver do nothing, and makes unregistReceiver skip the
 * platform call when nothing is registered, since unregisterReceiver throws for a receiver it does
 * not know. The listener may be set before or after registering, and ticks that arrive with no
 * listener are dropped.
 */
package com.ixdator.beelink.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.ixdator.beelink.base.activity.MyApplication;
import com.ixdator.beelink.base.listener.IOnCoundownListener;

/**
 * Listens to the system's minute tick on the application context and passes each tick to the
 * listener.
 */
public class ExecuteTimeCountDownReceiver extends BroadcastReceiver {
    private IOnCoundownListener onCoundownListener;
    private boolean registered;

    public void setIOnCoundownListener(IOnCoundownListener onCoundownListener) {
        this.onCoundownListener = onCoundownListener;
    }

    public void registReceiver() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // The three-argument form with an export flag exists only from Android 13, so older
        // systems take the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MyApplication.getInstance().registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            MyApplication.getInstance().registerReceiver(this, filter);
        }
        registered = true;
    }

    public void unregistReceiver() {
        if (registered) {
            MyApplication.getInstance().unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each tick reaches the listener once, so it fires about every 60 seconds until
        // unregistReceiver runs.
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction()) && onCoundownListener != null) {
            onCoundownListener.onCountdown();
        }
    }
}
