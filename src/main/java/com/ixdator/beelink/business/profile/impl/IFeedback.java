/*
 * Two no-argument callbacks reporting whether feedback submission succeeded or failed.
 */
package com.ixdator.beelink.business.profile.impl;

public interface IFeedback {
    void onFeedbackSuc();
    void onFeedbackFail();
}
