package com.ixdator.beelink.base.widget;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Input connection wrapper that reports a backspace to a listener before passing it on; the
 * listener may consume it. Soft keyboards send a backspace either as deleteSurroundingText or as
 * a DEL key event, so both are reported.
 */
public class TInputConnection extends InputConnectionWrapper {

    public interface BackspaceListener {
        /**
         * @return true if the backspace was handled and must not reach the text
         */
        boolean onBackspace();
    }

    private BackspaceListener backspaceListener;

    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        this.backspaceListener = backspaceListener;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Any deletion counts as one backspace, whatever its lengths. Returning true tells the
        // keyboard the call was handled.
        if (backspaceListener != null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the press is reported, so one key tap gives one call. The matching ACTION_UP is
        // passed on even when the press was consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && backspaceListener != null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }
}
