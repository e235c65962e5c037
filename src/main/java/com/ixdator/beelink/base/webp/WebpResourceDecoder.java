/*
 * Glide decoder for streams that reuses the ByteBuffer decoder. handles peeks at the first 12
 * bytes and rewinds. decode reads the whole stream into one array and wraps it. The stream must
 * support mark and reset, because handles rewinds it before anything else reads from it.
 */
package com.ixdator.beelink.base.webp;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stream form of WebpBytebufferDecoder: the stream is read into memory and decoded the same way.
 */
public class WebpResourceDecoder implements ResourceDecoder<InputStream, Drawable> {
    private final WebpBytebufferDecoder bufferDecoder;

    public WebpResourceDecoder(Context context) {
        bufferDecoder = new WebpBytebufferDecoder(context);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        byte[] header = new byte[12];
        // The mark limit of 12 lets reset rewind past exactly the header bytes read below.
        source.mark(header.length);
        int read = 0;
        try {
            // read may return fewer bytes than asked for, so this loops until 12 bytes arrive or
            // the stream ends; for example, reads of 5 and then 7 bytes fill the header.
            while (read < header.length) {
                int n = source.read(header, read, header.length - read);
                if (n == -1) {
                    break;
                }
                read += n;
            }
        } finally {
            // Placed in finally so the stream is rewound even when a read throws.
            source.reset();
        }
        // Wrapping only the bytes actually read makes a stream shorter than 12 bytes fail the
        // length check, rather than being judged on unfilled zeros.
        return bufferDecoder.handles(ByteBuffer.wrap(header, 0, read), options);
    }

    @Override
    public Resource<Drawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int len;
        while ((len = source.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // The complete image is held in memory as one array before it is decoded.
        return bufferDecoder.decode(ByteBuffer.wrap(out.toByteArray()), width, height, options);
    }
}
