package com.ixdator.beelink.base.constant;

/**
 * App-wide switches.
 */
public class Config {

    /**
     * When true, failure toasts show the HTTP status instead of the generic text.
     */
    public static boolean DEBUG_MODE = false;
}
