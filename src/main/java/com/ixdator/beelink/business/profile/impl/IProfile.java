package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.detail.bean.OrderResultBean;

/**
 * msg is the server message returned with the result, for the caller to show.
 */
public interface IProfile {
    void onOrderSuc(OrderResultBean result, String msg);
    void onOrderFail();
}
