/*
 * Requests share data for an item from "home/shareInfo" while showing a loading dialog, then opens
 * ShareActivity with the result or shows the server message. The dialog is dismissed on both
 * success and failure.
 */
package com.ixdator.beelink.base.util;

import android.content.Context;

import com.ixdator.beelink.base.activity.ShareActivity;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.bean.ShareInfoBean;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;

public class ShareUtils {

    /**
     * teacherId is not sent to the server. When type is "2" it is attached to the returned data,
     * and ShareActivity receives true for that case.
     */
    public static void getShareInfo(Context context, String id, String type, String teacherId) {
        ViewUtils.showLoadingDialog(context, true);
        NetController.get("home/shareInfo")
                .tag(context)
                .param("id", id)
                .param("type", type)
                .enqueue(new GsonResponseHandler<BaseResponse<ShareInfoBean>>() {

                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ShareInfoBean> response) {
                        ViewUtils.dismissLoadingDialog(context);
                        // Code 0 means success; any other code shows the response message as a
                        // toast.
                        if (response.getCode() == 0) {
                            ShareInfoBean data = response.getData();
                            if (type.equals("2")){
                                data.teacherId = teacherId;
                            }
                            ShareActivity.start(context, data, type.equals("2"));
                        } else {
                            SToast.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Dismissing here as well keeps the loading dialog from staying on screen
                        // after a failed request.
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                    }
                });
    }
}
