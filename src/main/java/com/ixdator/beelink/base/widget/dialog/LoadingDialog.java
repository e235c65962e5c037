/*
 * A plain Dialog that tells an optional listener each time it is dismissed.
 */
package com.ixdator.beelink.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ixdator.beelink.base.listener.IDissmissListener;

public class LoadingDialog extends Dialog {

    private IDissmissListener dismisslistener;

    public LoadingDialog(Context context) {
        super(context);
    }


    public LoadingDialog(Context context, int theme, int resid) {
        super(context, theme);
    }

    public void setIDismissListener(IDissmissListener dismisslistener) {
        this.dismisslistener = dismisslistener;
    }

    /**
     * The listener runs after super.dismiss, so the dialog is already closing when it fires. With
     * no listener set, this behaves like Dialog.dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismisslistener != null) {
            dismisslistener.onDismiss();
        }
    }
}
