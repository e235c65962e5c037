/*
 * Shows a centered action dialog over the dialog_four_item layout that reports or ignores an item
 * given by dataId and dataType; btn4 only closes it. Each action button shows the top activity's
 * loading dialog and posts both values under the JSON keys dataId and data_type to its endpoint.
 * Success closes the loading dialog, shows the server message as a toast and closes this dialog.
 * Failure closes only the loading dialog. The three-argument variant offers both report and
 * ignore, while the two-argument variant keeps only report and shrinks the layout to fit.
 */
package com.ixdator.beelink.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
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

public class FourItemDialog extends Dialog {

    private Window window = null;

    private TextView btn1;
    private TextView btn2;
    private TextView btn4;

    public FourItemDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Runs setContentView each time, so reusing an instance binds fresh views. The click parameter
     * is read only by the ignore handler.
     */
    public void showDialog(final String dataId, final String dataType, IOnClickListener click) {
        setContentView(R.layout.dialog_four_item);
        btn1 = findViewById(R.id.dialog_four_item_btn1);
        btn2 = findViewById(R.id.dialog_four_item_btn2);
        btn4 = findViewById(R.id.dialog_four_item_btn4);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.showLoadingDialog(ExitAppUtils.getInstance().getTopActivity(), true);
                NetController.post("suggest/userReport").tag(ExitAppUtils.getInstance().getTopActivity()).jsonParams(NetController.mergeJsonParam(new String[]{"dataId", "data_type"}, new String[]{dataId, dataType})).enqueue(new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int code, BaseResponse response) {
                        ViewUtils.dismissLoadingDialog(ExitAppUtils.getInstance().getTopActivity());
                        SToast.showToast(response.getMsg());
                        dismiss();
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(ExitAppUtils.getInstance().getTopActivity());
                    }
                });
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.showLoadingDialog(ExitAppUtils.getInstance().getTopActivity(), true);
                NetController.post("suggest/userIgnore").tag(ExitAppUtils.getInstance().getTopActivity()).jsonParams(NetController.mergeJsonParam(new String[]{"dataId", "data_type"}, new String[]{dataId, dataType})).enqueue(new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int code, BaseResponse response) {
                        ViewUtils.dismissLoadingDialog(ExitAppUtils.getInstance().getTopActivity());
                        SToast.showToast(response.getMsg());
                        if (click != null) {
                            // Fires with null arguments and -1 after a successful ignore, before
                            // the dialog closes.
                            click.onClick(null, null, -1);
                        }
                        dismiss();
                    }

                    @Override
                    public void onFailure() {
                        // On failure the dialog stays open and click is not called, so the user
                        // can try again or choose another button.
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(ExitAppUtils.getInstance().getTopActivity());
                    }
                });
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        windowDeploy();
        //设置点击Dialog外部任意区域关闭Dialog
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * Report-only variant with no caller callback, so a successful report only shows the toast and
     * closes the dialog.
     */
    public void showDialog(final String dataId, final String dataType) {
        setContentView(R.layout.dialog_four_item);
        btn1 = findViewById(R.id.dialog_four_item_btn1);
        btn2 = findViewById(R.id.dialog_four_item_btn2);
        btn4 = findViewById(R.id.dialog_four_item_btn4);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.showLoadingDialog(ExitAppUtils.getInstance().getTopActivity(), true);
                NetController.post("suggest/userReport").tag(ExitAppUtils.getInstance().getTopActivity()).jsonParams(NetController.mergeJsonParam(new String[]{"dataId", "data_type"}, new String[]{dataId, dataType})).enqueue(new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int code, BaseResponse response) {
                        ViewUtils.dismissLoadingDialog(ExitAppUtils.getInstance().getTopActivity());
                        SToast.showToast(response.getMsg());
                        dismiss();
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(ExitAppUtils.getInstance().getTopActivity());
                    }
                });
            }
        });

        // Hides the ignore button and the view with id last_line. The fixed height set below then
        // replaces the layout's own height for the shorter dialog.
        btn2.setVisibility(View.GONE);

        findViewById(R.id.last_line).setVisibility(View.GONE);

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The cast only works if root_layout sits inside a LinearLayout. The new height is 110 dp,
        // converted to pixels by Util.dip2px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.root_layout).getLayoutParams();
        layoutParams.height = Util.dip2px(110);
        findViewById(R.id.root_layout).setLayoutParams(layoutParams);
        windowDeploy();
        //设置点击Dialog外部任意区域关闭Dialog
        setCanceledOnTouchOutside(true);
        show();
    }


    /**
     * Centers the window after applying the animation and the transparent background. It is called
     * before show so these attributes are in place when the window appears.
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
