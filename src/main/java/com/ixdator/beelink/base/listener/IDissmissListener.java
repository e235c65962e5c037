/*
 * Callback with no arguments, run when something is dismissed.
 */
package com.ixdator.beelink.base.listener;

public interface IDissmissListener {
    void onDismiss();
}
