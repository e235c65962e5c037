/*
 * Shows a notice that cannot be cancelled. Its title and feedback label come from string resources
 * and its body is the text given to the constructor; a close button dismisses it and a feedback
 * button opens FeedbackAct. The views are filled once at construction, so a different message
 * needs a new instance.
 */
package com.ixdator.beelink.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.view.FeedbackAct;

public class ForbiddenDialog extends Dialog implements View.OnClickListener {
    private TextView titleTv;
    private TextView contentTv;
    private TextView feedbackBtn;

    public ForbiddenDialog(Context context, String content) {
        super(context, R.style.dialog);

        setContentView(R.layout.dialog_forbidden);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.close_btn).setOnClickListener(this);

        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.desc_tv);
        feedbackBtn = findViewById(R.id.feedback_btn);
        feedbackBtn.setOnClickListener(this);
        titleTv.setText(Util.getString(R.string.forbidden_join));
        contentTv.setText(content);
        feedbackBtn.setText(Util.getString(R.string.feedback));

    }


    /**
     * Cancelable is turned off here and outside touches are already off, so the two buttons are
     * the only way out. The width spans the screen and the height wraps the content.
     */
    public void show() {
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(lp);

        super.show();
    }

    @Override
    public void onClick(View v) {
        // Both registered buttons come here. The feedback button first starts FeedbackAct from the
        // tapped view's context, and every tap ends by closing the dialog.
        if (v.getId() == R.id.feedback_btn) {
            v.getContext().startActivity(new Intent(v.getContext(), FeedbackAct.class));
            dismiss();
        }
        dismiss();
    }
}
