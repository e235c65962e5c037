/*
 * An AppCompatEditText that hands the keyboard a TInputConnection wrapper in place of the
 * connection its base class builds. A backspace listener set on the view is passed on to that
 * wrapper.
 */
package com.ixdator.beelink.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class TEditText extends AppCompatEditText {

    /**
     * One wrapper exists per view; every constructor creates it through init, and it is reused for
     * each new input connection.
     */
    private TInputConnection inputConnection;

    public TEditText(Context context) {
        super(context);
        init();
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inputConnection = new TInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The base connection becomes the wrapper's target each time the keyboard asks for a
        // connection, so the wrapper points at the latest one.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        inputConnection.setTarget(connection);
        return inputConnection;
    }

    /**
     * The listener is stored on the single wrapper, so it applies to the current connection and to
     * later ones.
     */
    public void setBackSpaceLisetener(TInputConnection.BackspaceListener backSpaceLisetener) {
        inputConnection.setBackspaceListener(backSpaceLisetener);
    }

}
