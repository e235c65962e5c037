package com.ixdator.beelink.business.profile.impl;

/**
 * Two no-argument callbacks for the outcome of a password reset.
 */
public interface IResetPassword {
    void onResetSuc();
    void onResetFail();
}
