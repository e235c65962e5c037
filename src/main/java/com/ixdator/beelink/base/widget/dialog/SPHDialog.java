/*
 * A configurable confirm dialog in which the setters mostly just store title, message, image,
 * button texts, listeners and button count in fields. show() or showUpdateDiaog() then applies
 * those fields to the views found in dialog_sph before calling Dialog.show(). show() picks a
 * layout: cart mode hides the top button row and wires two bottom buttons, and otherwise it uses
 * one, three or (for any other count) two buttons. showUpdateDiaog() follows the same steps
 * without cart mode, and its one-button case keeps the right button instead of the left. The close
 * button is wired to onClick, which dismisses the dialog, and the back key is swallowed unless
 * setCancelable(true) was called.
 */
package com.ixdator.beelink.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.CommonUtils;
import com.ixdator.beelink.base.widget.AutoFitButton;

public class SPHDialog extends Dialog implements View.OnClickListener {
    private TextView msgT, titleTv;
    private AutoFitButton leftBtn, rightBtn, bottomBtn, bottomBtn2;
    /**
     * leftText starts with a built-in label; rightText, bottomText and titleText stay null until
     * set, and a null title leaves the title view untouched.
     */
    private String msg, leftText = "取消", rightText, bottomText, titleText;
    /**
     * btnCount defaults to 2, so the two-button branch runs unless setBtnCount is called; msgId 0
     * and resId 0 both mean "none".
     */
    private int msgId, btnCount = 2, resId;
    private View.OnClickListener leftonClickListener, bottomonClickListener, rightonClickListener;
    private boolean isCancelable = false;
    private boolean isCartMode = false;
    private LinearLayout topBtnLayout;
    /**
     * Holds the left button's original layout params, saved by the one-button branch of show()
     * before it replaces them, so a later two-button show() can put them back.
     */
    private android.widget.LinearLayout.LayoutParams leftLp;
    /**
     * Kept for CommonUtils.getwidth when sizing the single button.
     */
    private Context context;


    public SPHDialog(final Context context, View.OnClickListener leftonClickListener, View.OnClickListener rightonClickListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.leftonClickListener = leftonClickListener;
        this.rightonClickListener = rightonClickListener;
        setContentView(R.layout.dialog_sph);
        setCanceledOnTouchOutside(false);

        msgT = this.findViewById(R.id.dialog_sph_msg);
        leftBtn = this.findViewById(R.id.dialog_sph_btn_left);
        rightBtn = this.findViewById(R.id.dialog_sph_btn_right);
        bottomBtn = this.findViewById(R.id.dialog_sph_bottom_btn);
        titleTv = this.findViewById(R.id.dialog_sph_title);
        bottomBtn2 = this.findViewById(R.id.dialog_sph_bottom_btn2);

        topBtnLayout = findViewById(R.id.dialog_sph_top_btnLayout);
        // Routes the close button to this dialog's onClick, so it always dismisses regardless of
        // the other listeners.
        findViewById(R.id.dialog_sph_closeBtn).setOnClickListener(this);

    }

    public void setCloseBtnVisibility(int flag) {
        findViewById(R.id.dialog_sph_closeBtn).setVisibility(flag);
    }

    public void setTitle(String text) {
        this.titleText = text;
    }

    /**
     * A non-empty text set here takes precedence over any resource id from setMessage(int) when
     * the dialog is shown.
     */
    public void setMessage(String text) {
        this.msg = text;
    }

    public void setMessage(int msgId) {
        this.msgId = msgId;
    }

    public void setBtnCount(int count) {
        this.btnCount = count;
    }

    public void setleftBtnText(String text) {
        this.leftText = text;
    }

    public void setrightBtnText(String text) {
        this.rightText = text;
    }

    /**
     * Applied at once rather than at show(), since the buttons are found in the constructor; id
     * must be a colour resource, and the text is forced to white.
     */
    public void setLeftBtnBg(int id) {
        if (leftBtn != null) {
            leftBtn.setBackgroundColor(this.getContext().getResources().getColor(id));
            leftBtn.setTextColor(this.getContext().getResources().getColor(R.color.white));
        }

    }

    public void setRightBtnBg(int id) {
        if (rightBtn != null) {
            rightBtn.setBackgroundColor(this.getContext().getResources().getColor(id));
            rightBtn.setTextColor(this.getContext().getResources().getColor(R.color.white));
        }
    }

    public void setRightBtnBlueBg() {
        if (rightBtn != null) {
            rightBtn.setBackgroundResource(R.drawable.blue_round_bg);
            rightBtn.setTextColor(Color.WHITE);
        }
    }

    public void setTopIvResId(int id) {
        this.resId = id;
    }

    /**
     * Does not call super: the flag only drives the back-key check in onKeyDown, while the
     * outside-touch behaviour stays as the constructor set it.
     */
    @Override
    public void setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    /**
     * The visibility set here is overridden by show(): the one- and two-button branches hide the
     * bottom button again, and only the three-button branch puts bottomText on it.
     */
    public void setBottomText(String text) {
        this.bottomText = text;
        if (null != bottomBtn)
            bottomBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing resets this flag, and only show() reads it; showUpdateDiaog() ignores cart mode.
     */
    public void setCartMode() {
        isCartMode = true;
    }

    public void setLeftOnClickListener(View.OnClickListener ln) {
        this.leftonClickListener = ln;
    }

    public void setRightOnClickListenr(View.OnClickListener ln) {
        this.rightonClickListener = ln;
    }

    public void setBottomOnClickListener(View.OnClickListener ln) {
        this.bottomonClickListener = ln;
    }

    @Override
    public void show() {
        setCancelable(isCancelable);
        // msg wins when non-empty; msgId is used only as a fallback, and if both are unset the
        // layout's text stays.
        if (!CommonUtils.isEmpty(msg)) {
            msgT.setText(msg);
        } else {
            if (msgId != 0) {
                msgT.setText(msgId);
            }
        }
        if (titleText != null) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(titleText);
        }
        // Any positive resId shows the title view with that background, even when no title text
        // was set.
        if (resId > 0) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setBackgroundResource(resId);
        }

        // Both bottom buttons reuse the left and right listeners, and bottomonClickListener is not
        // used here; their texts are not set in this branch.
        if (isCartMode) {
            topBtnLayout.setVisibility(View.GONE);
            bottomBtn.setVisibility(View.VISIBLE);
            bottomBtn2.setVisibility(View.VISIBLE);
            bottomBtn.setOnClickListener(leftonClickListener);
            bottomBtn2.setOnClickListener(rightonClickListener);
        } else {
            if (btnCount == 1) {
                leftBtn.setText(leftText);
                if (leftonClickListener != null) {
                    leftBtn.setOnClickListener(leftonClickListener);
                }

                rightBtn.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.GONE);
                // Saved before the params are replaced, so the else branch can restore the
                // original size on a later show().
                leftLp = (android.widget.LinearLayout.LayoutParams) leftBtn.getLayoutParams();
                // Width is the CommonUtils.getwidth value times 350/750 with integer maths, e.g.
                // 1080 gives 1080*350/750 = 504; height matches the parent.
                android.widget.LinearLayout.LayoutParams linearParams = new android.widget.LinearLayout.LayoutParams(CommonUtils.getwidth(context) * 350 / 750, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
                leftBtn.setLayoutParams(linearParams);
            } else if (btnCount == 3) {
                bottomBtn.setVisibility(View.VISIBLE);
                bottomBtn.setText(bottomText);
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setText(leftText);
                rightBtn.setText(rightText);
                if (leftonClickListener != null) {
                    leftBtn.setOnClickListener(leftonClickListener);
                }
                if (rightonClickListener != null) {
                    rightBtn.setOnClickListener(rightonClickListener);
                }
                if (bottomonClickListener != null) {
                    bottomBtn.setOnClickListener(bottomonClickListener);
                }
            } else {
                // Only non-null if a previous one-button show() ran on this dialog; restoring it
                // undoes the fixed width.
                if (leftLp != null) {
                    leftBtn.setLayoutParams(leftLp);
                }

                rightBtn.setVisibility(View.VISIBLE);
                bottomBtn.setVisibility(View.GONE);
                leftBtn.setText(leftText);
                rightBtn.setText(rightText);
                if (leftonClickListener != null) {
                    leftBtn.setOnClickListener(leftonClickListener);
                }
                if (rightonClickListener != null) {
                    rightBtn.setOnClickListener(rightonClickListener);
                }
            }
        }

        super.show();
    }

    /**
     * Repeats show()'s message, title and image steps but has no cart-mode branch.
     */
    public void showUpdateDiaog() {
        setCancelable(isCancelable);
        if (!CommonUtils.isEmpty(msg)) {
            msgT.setText(msg);
        } else {
            if (msgId != 0) {
                msgT.setText(msgId);
            }
        }
        if (titleText != null) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(titleText);
        }
        if (resId > 0) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setBackgroundResource(resId);
        }
        // Unlike show(), the single button kept here is the right one, carrying rightText and the
        // right listener.
        if (btnCount == 1) {
            rightBtn.setText(rightText);
            if (rightonClickListener != null) {
                rightBtn.setOnClickListener(rightonClickListener);
            }

            leftBtn.setVisibility(View.GONE);
            bottomBtn.setVisibility(View.GONE);
            // Uses the same screen-width fraction as show(), e.g. 1080 gives 504.
            android.widget.LinearLayout.LayoutParams linearParams = new android.widget.LinearLayout.LayoutParams(CommonUtils.getwidth(context) * 350 / 750, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            rightBtn.setLayoutParams(linearParams);
        } else if (btnCount == 3) {
            bottomBtn.setVisibility(View.VISIBLE);
            bottomBtn.setText(bottomText);
            rightBtn.setVisibility(View.VISIBLE);
            leftBtn.setText(leftText);
            rightBtn.setText(rightText);
            if (leftonClickListener != null) {
                leftBtn.setOnClickListener(leftonClickListener);
            }
            if (rightonClickListener != null) {
                rightBtn.setOnClickListener(rightonClickListener);
            }
            if (bottomonClickListener != null) {
                bottomBtn.setOnClickListener(bottomonClickListener);
            }
        } else {
            rightBtn.setVisibility(View.VISIBLE);
            bottomBtn.setVisibility(View.GONE);
            leftBtn.setText(leftText);
            rightBtn.setText(rightText);
            if (leftonClickListener != null) {
                leftBtn.setOnClickListener(leftonClickListener);
            }
            if (rightonClickListener != null) {
                rightBtn.setOnClickListener(rightonClickListener);
            }
        }

        super.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While not cancelable, returning true consumes the back key; otherwise the key goes to
        // Dialog's default handling.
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

    /**
     * Writes to the view at once, so it also changes a dialog that is already showing, and stores
     * msg so a later show() keeps the new text.
     */
    public void updateConetnt(String msg) {
        this.msg = msg;
        msgT.setText(msg);
    }
}
