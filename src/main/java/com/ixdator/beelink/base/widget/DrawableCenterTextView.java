package com.ixdator.beelink.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that centres its top drawable and its text together as one block in the middle of the
 * view. A plain TextView keeps the top drawable at the top edge and centres only the text below it.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The vertical part of the gravity is done by onDraw for the whole block, so the text itself is
     * laid out from the top, right below the drawable.
     */
    @Override
    public void setGravity(int gravity) {
        // Any horizontal gravity bits are kept. Only the vertical part is forced to TOP.
        super.setGravity((gravity & ~Gravity.VERTICAL_GRAVITY_MASK) | Gravity.TOP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // There is no layout before the first measure, so nothing can be centred yet.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        // Compound drawables come in the order left, top, right, bottom.
        Drawable top = getCompoundDrawables()[1];
        int blockHeight = layout.getHeight();
        if (top != null) {
            blockHeight += top.getBounds().height() + getCompoundDrawablePadding();
        }
        int space = getHeight() - getPaddingTop() - getPaddingBottom();
        canvas.save();
        // Example: 200 px of space and a 120 px block shift everything down by 40. A block taller
        // than the space stays at the top instead of being shifted up.
        canvas.translate(0, Math.max(0, (space - blockHeight) / 2));
        super.onDraw(canvas);
        canvas.restore();
    }
}
