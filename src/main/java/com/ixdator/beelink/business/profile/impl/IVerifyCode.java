package com.ixdator.beelink.business.profile.impl;

/**
 * Success and failure callbacks for sending and for checking an SMS code.
 */
public interface IVerifyCode {
    void onCheckSmsSuc();
    void onCheckSmsFail();
    void onSendSmsSuc();
    void onSendSmsFail();
}
