/*
 * Shows the current image cropped to a circle centred in the padded area. Every way of setting an
 * image, including the constructors, ends in updateBitmap, which turns the drawable into a bitmap
 * and rebuilds the shader. onSizeChanged rebuilds only the shader, because its scale depends on
 * the padded size. onDraw paints one circle filled by that shader, so the picture appears only
 * inside the circle. The bitmap and the paint's shader are the shared state, and nothing is drawn
 * while either is missing.
 */
package com.ixdator.beelink.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its picture cropped to the largest circle that fits its padded area; the
 * picture is scaled to fill the circle (centre crop).
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private Bitmap bitmap;

    public CircleImageView(Context context) {
        super(context);
        updateBitmap();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateBitmap();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    private void updateBitmap() {
        if (bitmapPaint == null) {
            // Called by the ImageView constructor (an android:src) before this class's fields
            // exist; the constructor here repeats the call.
            return;
        }
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable that holds a bitmap gives it directly; only other drawables are drawn
        // into a new bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size (e.g. a plain colour) become a small square of themselves.
        int width = Math.max(2, drawable.getIntrinsicWidth());
        int height = Math.max(2, drawable.getIntrinsicHeight());
        // ARGB_8888 keeps alpha, so transparent parts of the drawable stay transparent inside the
        // circle.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Without these bounds the drawable would draw with whatever bounds it already had, not
        // filling the new bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return result;
    }

    /**
     * Scales and centres the bitmap so it covers the padded area.
     */
    private void updateShader() {
        if (bitmap == null) {
            bitmapPaint.setShader(null);
            invalidate();
            return;
        }
        // Before the first layout the size is zero; onSizeChanged calls this again once the real
        // size is known.
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio makes the bitmap cover both sides, and the overflow is cropped. For
        // example, a 100x100 area and a 200x100 bitmap give ratios 0.5 and 1.0, so the scale is
        // 1.0.
        float scale = Math.max(viewWidth / bitmap.getWidth(), viewHeight / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // This centres the scaled bitmap. In the 200x100 example, x = (100 - 200) / 2 = -50, so
        // the middle 100 pixels show.
        shaderMatrix.postTranslate(getPaddingLeft() + (viewWidth - bitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (viewHeight - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmapPaint.getShader() == null) {
            return;
        }
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The largest circle that fits, e.g. a 100x60 padded area gives a radius of 30.
        float radius = Math.min(viewWidth, viewHeight) / 2f;
        canvas.drawCircle(getPaddingLeft() + viewWidth / 2f, getPaddingTop() + viewHeight / 2f, radius, bitmapPaint);
    }
}
