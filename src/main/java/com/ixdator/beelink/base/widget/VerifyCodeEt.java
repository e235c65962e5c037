/*
 * An EditText that keeps the cursor pinned after the last character and ignores touch-downs that
 * come less than 500 ms after the previous one.
 */
package com.ixdator.beelink.base.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class VerifyCodeEt extends EditText {
    /**
     * 上一次点击时间
     */
    private long lastTime = 0;

    public VerifyCodeEt(Context context) {
        super(context);
    }

    public VerifyCodeEt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeEt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerifyCodeEt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Any selection, whether made by touch or by code, collapses to a cursor after the last
        // character, so input always lands at the end.
        Editable editable = getText();
        int lenth = editable.length();
        setSelection(lenth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: touch-downs at 0, 300 and 700 ms. The first is passed on, because lastTime
        // starts at 0. The second comes 300 ms later and is swallowed. The third is only 400 ms
        // after the second and is also swallowed.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 500) {
                // lastTime moves forward even for a swallowed touch, so a steady run of fast taps
                // keeps being ignored until there is a 500 ms gap.
                lastTime = currentTime;

                return true;
            }

            lastTime = currentTime;
        }

        return super.onTouchEvent(event);
    }

}
