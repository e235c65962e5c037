package com.ixdator.beelink.base.listener;

/**
 * Called by ExecuteTimeCountDownReceiver on every system time tick (once a minute).
 */
public interface IOnCoundownListener {
    /**
     * Ticks come once a minute, so a countdown driven by this has minute precision.
     */
    void onCountdown();
}
