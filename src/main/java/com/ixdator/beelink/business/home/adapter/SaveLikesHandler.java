/*
 * Handles the reply to a live card's like request. It always closes the loading dialog. When the
 * server code is 0, it flips the entry's like flag, posts a LikeEvent carrying the new status, and
 * redraws the heart icon on the card.
 */
package com.ixdator.beelink.business.home.adapter;

import android.view.View;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.databinding.HomeLiveCardItemBinding;

import org.greenrobot.eventbus.EventBus;

class SaveLikesHandler extends GsonResponseHandler<BaseResponse> {
    final View view;
    final HomeLiveBean liveBean;
    final HomeLiveCardItemBinding cardItemBinding;
    final HomeAdapter homeAdapter;

    SaveLikesHandler(HomeAdapter homeAdapter,View v, HomeLiveBean liveBean, HomeLiveCardItemBinding cardItemBinding) {
        this.homeAdapter = homeAdapter;
        this.view = v;
        this.liveBean = liveBean;
        this.cardItemBinding = cardItemBinding;
    }

    @Override
    public void onSuccess(int code, BaseResponse response) {
        ViewUtils.dismissLoadingDialog(view.getContext());
        // The new state comes from toggling the local value: 1 becomes 0 and any other value
        // becomes 1. Nothing in the response is read for it, and the response message is toasted
        // whether or not the code is 0.
        if (response.getCode() == 0) {
            if (liveBean.likestatus == 1) {
                liveBean.likestatus = 0;
            } else {
                liveBean.likestatus = 1;
            }
            EventBus.getDefault().post(new LikeEvent(liveBean.memberid, liveBean.likestatus));
            cardItemBinding.favorBtn.setImageResource(liveBean.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
        }
        SToast.showToast(response.getMsg());
    }

    @Override
    public void onFailure() {
        // On failure only the dialog is closed here, and the like flag and icon stay unchanged.
        super.onFailure();
        ViewUtils.dismissLoadingDialog(view.getContext());
    }
}
