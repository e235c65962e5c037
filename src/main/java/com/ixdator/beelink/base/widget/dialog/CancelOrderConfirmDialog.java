/*
 * Shows a confirmation dialog that the back key and outside taps cannot close, stretched to full
 * width, in one of two modes: a confirm mode where the confirm button runs the caller's listener
 * and then closes, or a single-button notice mode that shows a given reason text.
 */
package com.ixdator.beelink.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.Util;

public class CancelOrderConfirmDialog extends Dialog {

    /**
     * Confirm mode: the listener runs before dismiss(), so it sees the dialog still showing; the
     * cancel button only closes.
     */
    public CancelOrderConfirmDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_cancel_order_confirm);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            onClickListener.onClick(v);
            dismiss();
        });
    }

    /**
     * Notice mode: the confirm button and its divider are hidden, which leaves the relabelled
     * cancel button as the only way to close, and cancelReason becomes the description text.
     */
    public CancelOrderConfirmDialog(Context context, String cancelReason) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_cancel_order_confirm);
        setCanceledOnTouchOutside(false);
        TextView cancelTv = findViewById(R.id.cancel_btn);
        cancelTv.setOnClickListener(v -> dismiss());
        cancelTv.setText(Util.getString(R.string.know));
        findViewById(R.id.confirm_btn).setVisibility(View.GONE);
        findViewById(R.id.vertical_divider_line).setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.title_tv);
        tvTitle.setText(Util.getString(R.string.reject_reason_no_symbol));
        TextView tvDesc = findViewById(R.id.desc_tv);
        tvDesc.setText(cancelReason);
    }

    public void show() {
        // With outside touches already disabled in both constructors, this also blocks the back
        // key, so only the buttons close the dialog.
        setCancelable(false);
        // The width and height are written into the window attributes on every call, before
        // super.show().
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        super.show();
    }
}
