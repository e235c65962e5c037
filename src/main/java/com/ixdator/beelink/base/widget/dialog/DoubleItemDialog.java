/*
 * Shows a centered two-button dialog built from the dialog_double_item layout. The buttons either
 * call a click listener the caller supplies or, in the delete variant, send a request that removes
 * a collection entry. Every show method runs setContentView again, looks up the three text views
 * again, rebinds their handlers, then calls windowDeploy before show, so one instance can be shown
 * again with different texts. The plain variants pass the tapped button view itself to
 * onClickListener, so the caller tells top from bottom by comparing the view it receives. The
 * delete variant ignores that field and sends the top button through requestCancelClt instead.
 */
package com.ixdator.beelink.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.listener.IOnClickListener;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.reporterror.ExitAppUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.util.ViewUtils;

public class DoubleItemDialog extends Dialog {

    private Window window = null;
    /**
     * The button lambdas read this field when a button is tapped, not when the dialog is built. So
     * it may be set before or after a showDialog call, but the variants that forward to it need it
     * non-null by the time a button is tapped.
     */
    private View.OnClickListener onClickListener;

    private TextView titleTv;
    private TextView topBtn;
    private TextView bottomBtn;

    public DoubleItemDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Shows the top activity's loading dialog, then posts dataId as a JSON body. Both outcomes
     * close the loading dialog, but only success closes this dialog, so after a failure it stays
     * open and the user can tap again or cancel.
     */
    private void requestCancelClt(String dataId, IOnClickListener click) {
        ViewUtils.showLoadingDialog(ExitAppUtils.getInstance().getTopActivity(), true);
        NetController.post("member/delMemberCollection").tag(ExitAppUtils.getInstance().getTopActivity()).jsonParams(NetController.mergeJsonParam(new String[]{"dataId"}, new String[]{dataId})).enqueue(new GsonResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int code, BaseResponse response) {
                ViewUtils.dismissLoadingDialog(ExitAppUtils.getInstance().getTopActivity());
                SToast.showToast(response.getMsg());
                if (click != null) {
                    // The caller gets only a signal: null arguments and -1, with none of the
                    // response data.
                    click.onClick(null, null, -1);
                }
                dismiss();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(ExitAppUtils.getInstance().getTopActivity());
            }
        });
    }

    /**
     * Both the title and the top button show the delete string; the request goes to
     * delMemberCollection.
     */
    public void showDialog4CancelDel(final String dataId, final IOnClickListener click) {
        setContentView(R.layout.dialog_double_item);
        titleTv = findViewById(R.id.dialog_double_item_titleTv);
        topBtn = findViewById(R.id.dialog_double_item_top_btn);
        topBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCancelClt(dataId, click);
            }
        });
        bottomBtn = findViewById(R.id.dialog_double_item_bottom_btn);
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        titleTv.setText(Util.getString(R.string.delete));
        topBtn.setText(Util.getString(R.string.delete));
        bottomBtn.setText(Util.getString(R.string.cancel));

        windowDeploy();
        //设置点击Dialog外部任意区域关闭Dialog
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * The title keeps whatever text the layout gives it, and both buttons go to onClickListener.
     */
    public void showDialog() {
        setContentView(R.layout.dialog_double_item);
        titleTv = findViewById(R.id.dialog_double_item_titleTv);
        topBtn = findViewById(R.id.dialog_double_item_top_btn);
        topBtn.setOnClickListener((view) -> {
            onClickListener.onClick(topBtn);
        });
        bottomBtn = findViewById(R.id.dialog_double_item_bottom_btn);
        bottomBtn.setOnClickListener((view) -> {
            onClickListener.onClick(bottomBtn);
        });

        windowDeploy();
        //设置点击Dialog外部任意区域关闭Dialog
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * Same as showDialog() but also sets the title; the button labels still come from the layout.
     */
    public void showDialog(String title) {
        setContentView(R.layout.dialog_double_item);
        titleTv = findViewById(R.id.dialog_double_item_titleTv);
        topBtn = findViewById(R.id.dialog_double_item_top_btn);
        titleTv.setText(title);
        topBtn.setOnClickListener((view) -> {
            onClickListener.onClick(topBtn);
        });
        bottomBtn = findViewById(R.id.dialog_double_item_bottom_btn);
        bottomBtn.setOnClickListener((view) -> {
            onClickListener.onClick(bottomBtn);
        });

        windowDeploy();
        //设置点击Dialog外部任意区域关闭Dialog
        setCanceledOnTouchOutside(true);
        show();
    }


    public void showDialog(String title, String topText, String bottomText) {
        setContentView(R.layout.dialog_double_item);
        titleTv = findViewById(R.id.dialog_double_item_titleTv);
        topBtn = findViewById(R.id.dialog_double_item_top_btn);
        titleTv.setText(title);
        topBtn.setOnClickListener((view) -> {
            onClickListener.onClick(topBtn);
        });
        // Only this variant recolors the top button, using a fixed color parsed from a hex string.
        topBtn.setTextColor(Color.parseColor("#cb1428"));
        topBtn.setText(topText);
        bottomBtn = findViewById(R.id.dialog_double_item_bottom_btn);
        // Unlike the other plain variants, the bottom button closes the dialog itself and never
        // reaches onClickListener.
        bottomBtn.setOnClickListener((view) -> {
            dismiss();
        });
        bottomBtn.setText(bottomText);

        windowDeploy();
        //设置点击Dialog外部任意区域关闭Dialog
        setCanceledOnTouchOutside(true);
        show();
    }


    /**
     * Sets the window gravity to center after applying the animation and background. Each show
     * method calls it after setContentView and before show.
     */
    public void windowDeploy() {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.dialogAccusationWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

}
