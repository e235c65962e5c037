package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.detail.bean.OrderResultBean;

/**
 * id is returned with the result so the caller knows which order finished.
 */
public interface IProfile {
    void onOrderSuc(OrderResultBean result, String id);
    void onOrderFail();
}
