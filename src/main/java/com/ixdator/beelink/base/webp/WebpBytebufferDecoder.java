/*
 * Glide decoder for ByteBuffers. handles accepts only WebP data, and only on Android 9 and later.
 * decode then passes the whole buffer to ImageDecoder. isWebp reads the header with absolute gets,
 * so the buffer's position stays where Glide left it.
 */
package com.ixdator.beelink.base.webp;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes WebP (animated ones included) with the platform ImageDecoder on Android 9 and later.
 * Other data, or older systems, are left to Glide's own decoders.
 */
public class WebpBytebufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
    public WebpBytebufferDecoder(Context context) {
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isWebp(source);
    }

    @Override
    public Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
        // An animated WebP comes back as an AnimatedImageDrawable, which does not play until
        // started; a still image comes back as an ordinary drawable at its own decoded size.
        Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(source));
        if (drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).start();
        }
        return new SimpleResource<>(drawable);
    }

    /**
     * A WebP file starts with "RIFF", four size bytes and "WEBP".
     */
    static boolean isWebp(ByteBuffer buffer) {
        int start = buffer.position();
        // Fewer than 12 bytes cannot hold both tags, so short data is refused here rather than
        // letting get run past the limit and throw.
        if (buffer.limit() - start < 12) {
            return false;
        }
        // Bytes 4 to 7 hold the RIFF size and are not checked. For example, "RIFF" plus any four
        // bytes plus "WEBP" matches, while "RIFF" plus four bytes plus "WAVE" does not.
        return buffer.get(start) == 'R' && buffer.get(start + 1) == 'I' && buffer.get(start + 2) == 'F' && buffer.get(start + 3) == 'F'
                && buffer.get(start + 8) == 'W' && buffer.get(start + 9) == 'E' && buffer.get(start + 10) == 'B' && buffer.get(start + 11) == 'P';
    }
}
