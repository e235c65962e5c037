/*
 * A Robolectric test of VerifyCodeActivity's six code boxes. Text typed into the hidden
 * VerifyCodeEt through its InputConnection shows up digit by digit in the boxes, which boxes()
 * reads back in order. The test moves the cursor to the start between two commits, to check that
 * new digits still join the end.
 */
package com.ixdator.beelink.widget;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.widget.VerifyCodeEt;
import com.ixdator.beelink.business.profile.bean.RegistBean;
import com.ixdator.beelink.business.profile.view.VerifyCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The six code boxes of the verification screen, fed by one hidden VerifyCodeEt. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeBoxesTest {

    @Test
    public void aDigitTypedAfterATapInTheFieldGoesToTheNextBox() {
        // The activity reads this bean from the key_value extra.
        RegistBean bean = new RegistBean();
        bean.code = "86";
        bean.mobile = "13800000000";
        VerifyCodeActivity activity = ServerRun.start(VerifyCodeActivity.class, new Intent().putExtra("key_value", bean));
        VerifyCodeEt field = activity.findViewById(R.id.verify_code_et);
        // Typing goes through an InputConnection, as it would from a soft keyboard.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());

        keyboard.commitText("12", 1);
        // A tap at the start of the hidden field puts the cursor there; the field keeps it at the end.
        field.setSelection(0);
        keyboard.commitText("3", 1);

        // "3" landed after "12" despite the cursor moved to 0, so the digits fill boxes one to
        // three in typing order.
        assertEquals("123", boxes(activity));
    }

    /**
     * Reads the six boxes in order and joins their texts; empty boxes add nothing, so "123" means
     * exactly the first three are filled.
     */
    private static String boxes(VerifyCodeActivity activity) {
        int[] ids = {R.id.code1_tv, R.id.code2_tv, R.id.code3_tv, R.id.code4_tv, R.id.code5_tv, R.id.code6_tv};
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) activity.findViewById(id)).getText());
        }
        return text.toString();
    }
}
