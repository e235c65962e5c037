package com.ixdator.beelink.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ixdator.beelink.base.activity.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * A local path for the Uri: the path itself for a file Uri; for a content Uri its data is
     * copied into the cache folder and the copy's path is returned. Null when it cannot be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is taken as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Always named .jpg whatever the content is. Two calls in the same millisecond share a
        // name, and the second overwrites the first.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null. That case is handled as unreadable.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * A folder of the app's files with this name, created when missing.
     */
    public static File getDir(String name) {
        Context context = MyApplication.getInstance();
        // null when shared storage is unavailable. The folder then falls back to internal storage.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            // mkdirs can fail, so the returned folder may not exist.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the bitmap to the file as JPEG.
     */
    public static void saveBmp(Context context, Bitmap bitmap, File file) {
        // Overwrites any existing file.
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the least loss and the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
