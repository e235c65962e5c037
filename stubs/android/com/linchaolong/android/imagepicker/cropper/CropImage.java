/* Stand-in for the cropper bundled with the image picker library, which is not served here.
 * There is no crop screen: the crop is made at once, in the centre of the image, with the
 * requested aspect ratio, and scaled to the requested size. */
package com.linchaolong.android.imagepicker.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CropImage {

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private int aspectRatioX;
        private int aspectRatioY;
        private int requestedWidth;
        private int requestedHeight;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /**
         * No effect: the crop is made without a screen to touch.
         */
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        /**
         * No effect: no crop window is drawn.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        /**
         * The only shape is the rectangle.
         */
        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            this.requestedWidth = width;
            this.requestedHeight = height;
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            // Zero or negative values are kept and leave the full image; the library rejects them.
            this.aspectRatioX = x;
            this.aspectRatioY = y;
            return this;
        }

        /**
         * Crops the source image and saves it as a JPEG in the cache folder. Returns the file's
         * Uri, or null when the image cannot be read or written.
         */
        public Uri crop(Context context) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(source)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                int need = Math.max(requestedWidth, requestedHeight);
                int shortSide = Math.min(options.outWidth, options.outHeight);
                int sampleSize = 1;
                while (need > 0 && shortSide / (sampleSize * 2) >= need) {
                    sampleSize *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                Bitmap bitmap;
                try (InputStream in = context.getContentResolver().openInputStream(source)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    return null;
                }

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (aspectRatioX > 0 && aspectRatioY > 0) {
                    if (width * aspectRatioY > height * aspectRatioX) {
                        width = height * aspectRatioX / aspectRatioY;
                    } else {
                        height = width * aspectRatioY / aspectRatioX;
                    }
                }
                Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                        (bitmap.getHeight() - height) / 2, width, height);
                if (requestedWidth > 0 && requestedHeight > 0) {
                    // Scales to exactly this size, even upward or across ratios; the library's
                    // default only shrinks to fit, keeping the ratio.
                    cropped = Bitmap.createScaledBitmap(cropped, requestedWidth, requestedHeight, true);
                }

                File file = new File(context.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return Uri.fromFile(file);
            } catch (IOException e) {
                return null;
            }
        }
    }
}
