/*
 * Refits the text size whenever the text or the width changes. refit starts at the size found at
 * construction and steps down one pixel at a time. Each step measures the displayed text on a copy
 * of the paint, until it fits between the compound paddings or reaches the 8 sp floor. refit only
 * chooses the size; wrapping is left to the button's own settings.
 */
package com.ixdator.beelink.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that makes its text smaller, down to a minimum, until the text fits on one line in the
 * button's width. The size set in the layout is the largest it uses.
 */
public class AutoFitButton extends AppCompatButton {

    /**
     * This floor is in sp and is turned into pixels in init, so it follows the user's font scale.
     */
    private static final float MIN_TEXT_SIZE_SP = 8;

    /**
     * A separate paint, so trial sizes never change the size the button draws with.
     */
    private final Paint measurePaint = new Paint();
    private float maxTextSize;
    private float minTextSize;

    public AutoFitButton(Context context) {
        super(context);
        init();
    }

    public AutoFitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoFitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This is the size from the layout or style, in pixels. It is the starting point of every
        // refit, so a size set later from outside is replaced at the next refit.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor can set text before init runs; maxTextSize is still 0 then, so
        // refit returns early.
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change of height alone leaves the fit as it is.
        if (w != oldw) {
            refit(w);
        }
    }

    private void refit(int width) {
        if (maxTextSize <= 0 || width <= 0) {
            // Not constructed yet, or not laid out yet: onSizeChanged fits it later.
            return;
        }
        // Measures the text as shown, for example after an all-caps transformation, which is wider
        // than the raw text.
        CharSequence shown = getTransformationMethod() != null
                ? getTransformationMethod().getTransformation(getText(), this) : getText();
        String text = shown.toString();
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // Example: a maximum of 40 px and a floor of 16 px (8 sp at scale 2). Text 300 px wide at
        // 40 px in 200 px of space steps 39, 38 and so on until it fits. It stops at 16 px even if
        // still too wide, because Math.max keeps the floor exact.
        while (size > minTextSize && measurePaint.measureText(text) > available) {
            size = Math.max(minTextSize, size - 1);
            measurePaint.setTextSize(size);
        }
        // setTextSize is skipped when nothing changed, since it asks for a new layout.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
