package com.ixdator.beelink.business.profile.impl;

/**
 * The same four SMS callbacks as IVerifyCode, declared as a separate type.
 */
public interface IUpdatePhoneNumberPre {
    void onSendSmsSuc();
    void onSendSmsFail();
    void onCheckSmsSuc();
    void onCheckSmsFail();
}
