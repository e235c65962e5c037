package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.MultiTextBean;

/**
 * Callbacks for loading one MultiTextBean; the failure callback carries no detail.
 */
public interface IWebview {
    void onLoadMultiTextSuc(MultiTextBean multiTextBean);
    void onLoadMultiTextFail();
}
