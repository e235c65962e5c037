/*
 * A modal privacy notice whose message is built from five string resources, with two inline links
 * that each start WebViewAct carrying a "key_id" extra ("3" for the first link, "2" for the
 * second). The constructor inflates dialog_privacy, finds the views and turns off closing by an
 * outside touch. The listeners and the cancelable flag are only stored until show() runs, which
 * attaches them to the buttons and builds the spanned text. Setters must therefore be called
 * before show() to have any effect, and the back key is swallowed unless setCancelable(true) was
 * called first.
 */
package com.ixdator.beelink.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.AutoFitButton;
import com.ixdator.beelink.business.profile.view.WebViewAct;

public class PrivacyDialog extends Dialog implements View.OnClickListener {
    private AutoFitButton leftBtn;
    private AutoFitButton rightBtn;
    private TextView msgTv;
    /**
     * Starts false, so the back key is blocked by default; onKeyDown is the only place that reads
     * it.
     */
    private boolean isCancelable = false;
    private View.OnClickListener leftonClickListener, bottomonClickListener, rightonClickListener;


    public PrivacyDialog(final Context context, View.OnClickListener leftonClickListener, View.OnClickListener rightonClickListener) {
        super(context, R.style.dialog);
        this.leftonClickListener = leftonClickListener;
        this.rightonClickListener = rightonClickListener;
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        leftBtn = this.findViewById(R.id.dialog_sph_btn_left);
        rightBtn = this.findViewById(R.id.dialog_sph_btn_right);
        msgTv = this.findViewById(R.id.dialog_sph_msg);


    }

    @Override
    public void setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    public void setLeftOnClickListener(View.OnClickListener ln) {
        this.leftonClickListener = ln;
    }

    public void setRightOnClickListenr(View.OnClickListener ln) {
        this.rightonClickListener = ln;
    }

    @Override
    public void show() {
        setCancelable(isCancelable);


        rightBtn.setVisibility(View.VISIBLE);

        // A null listener leaves the button's current listener in place; this class attaches no
        // dismissing listener of its own, so a button closes the dialog only if the passed
        // listener does so.
        if (leftonClickListener != null) {
            leftBtn.setOnClickListener(leftonClickListener);
        }
        if (rightonClickListener != null) {
            rightBtn.setOnClickListener(rightonClickListener);
        }

        // The five strings are joined in this fixed order, and the span offsets below are computed
        // from the same pieces' lengths.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String first = Util.getString(R.string.privacy_content);
        String agreement = Util.getString(R.string.privacy_content1);
        String between = Util.getString(R.string.privacy_content2);
        String policy = Util.getString(R.string.privacy_content3);
        String ending = Util.getString(R.string.privacy_content4);
        spannableString.append(first + agreement + between + policy + ending);
        ClickableSpan clickableSpan1 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Launches from the dialog's own context with key_id "3"; clickableSpan2 differs
                // only in passing "2".
                getContext().startActivity(new Intent(getContext(), WebViewAct.class).putExtra("key_id", "3"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setColor(ds.linkColor);   //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), WebViewAct.class).putExtra("key_id", "2"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setColor(ds.linkColor);   //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        };
        // The first span covers exactly agreement, starting at first.length(); e.g. with first
        // of 10 chars and agreement of 6, it spans [10, 16). The offsets depend on the strings
        // being concatenated in this order.
        spannableString.setSpan(clickableSpan1, first.length(), first.length() + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span covers exactly policy, skipping between; between and ending stay plain
        // text.
        spannableString.setSpan(clickableSpan2, first.length() + agreement.length() + between.length(), first.length() + agreement.length() + between.length() + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        msgTv.setText(spannableString);
        // Adds a fixed blue over the agreement range only, so the policy range gets its colour
        // solely from clickableSpan2's updateDrawState.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3065f6")), first.length(),
                first.length() + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick methods;
        // without it neither link reacts.
        msgTv.setMovementMethod(LinkMovementMethod.getInstance());
        msgTv.setText(spannableString);
        super.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while not cancelable; any other key, or back after
        // setCancelable(true), goes to Dialog's default handling.
        if (!isCancelable && keyCode == KeyEvent.KEYCODE_BACK) {
            // 按返回键不返回
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

}
