/*
 * Shrinks image files on disk into JPEGs using a two-pass BitmapFactory decode: a bounds-only pass
 * reads the pixel size, a sampling factor is derived from it, and a second pass decodes a
 * subsampled bitmap. A shared re-encode loop lowers JPEG quality in steps of ten until the output
 * fits in 512000 bytes or quality reaches 10, then writes those bytes to the destination path. The
 * variants differ in how they pick the factor and in what they return: a path, a PicBean carrying
 * the decoded size, a boolean, or an in-memory Bitmap. Two variants also read the source's EXIF
 * orientation through getBitmapDegree and rewrite the destination turned upright. Every method is
 * static and no state is shared between calls.
 */
package com.ixdator.beelink.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.ixdator.beelink.base.bean.PicBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressImgUtils {
    /**
     * Used only by getCompressImgPath, where the sampling factor is the integer quotient of an
     * edge by this value, so edges under 750 give 0.
     */
    private static final int MAX_PX = 750;

    /**
     * Returns destPath after writing a subsampled JPEG there, or null when the source cannot be
     * decoded or the file cannot be written; the bitmap is recycled before either return, so
     * callers get only the path.
     */
    public static String getCompressImgPath(String originPath, String destPath) {
        int inSampleSize = 1;

        int height;
        int width;
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        //当测量宽高时候，bitmap为null，op设置为true,当decode图像时候，op设置为false
        BitmapFactory.decodeFile(originPath, op);
        //实际像素的宽度和高度
        height = op.outHeight;
        width = op.outWidth;

        // Both halves require height <= width, so this branch takes landscape and square images
        // and the else branch takes portrait ones.
        if ((height * 2 >= width && height <= width) || (width * 2 >= height && height <= width)) {
            // For landscape the width quotient is used once the height reaches 750: 3000x2000
            // gives 3000/750 = 4 and 2000/750 = 2, so inSampleSize is 4; 900x700 gives a height
            // quotient of 0, both tests fail and the factor stays 1.
            if (width / MAX_PX >= height / MAX_PX && height / MAX_PX >= 1) {
                inSampleSize = width / MAX_PX;
            } else if (height / MAX_PX >= width / MAX_PX && width / MAX_PX >= 1) {
                inSampleSize = height / MAX_PX;
            }
        } else {
            // For portrait the smaller quotient is taken: 1500x3000 gives 1500/750 = 2 and
            // 3000/750 = 4, so inSampleSize is 2.
            if (width / MAX_PX <= height / MAX_PX && height / MAX_PX >= 1) {
                inSampleSize = width / MAX_PX;
            } else if (height / MAX_PX <= width / MAX_PX && width / MAX_PX >= 1) {
                inSampleSize = height / MAX_PX;
            }
        }


        op.inJustDecodeBounds = false;
        op.inSampleSize = inSampleSize;
        // The same options object is reused, so this pass applies inSampleSize and returns real
        // pixels.
        Bitmap bitmap = BitmapFactory.decodeFile(originPath, op);
        if (bitmap == null) {
            return null;
        }

        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            // Opening the stream creates or truncates destPath before any encoding happens.
            try (FileOutputStream fos = new FileOutputStream(new File(destPath))) {
                int options = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                // Quality falls 100, 90, ... 10, so there are at most nine re-encodes; os.reset()
                // drops the previous attempt so only the last encoding is measured and written. If
                // even quality 10 is above 512000 bytes, that larger result is still written.
                while (os.toByteArray().length > 512000 && options > 10) {
                    options -= 10;
                    os.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
                }
                os.writeTo(fos);
            }
        } catch (IOException e) {
            // The file could not be written, so there is no compressed image to point to.
            e.printStackTrace();
            bitmap.recycle();
            return null;
        }
        bitmap.recycle();

        return destPath;

    }

    /**
     * 跟上面压缩方法区别在于return参数，下面是PicBean bean
     */
    public static PicBean getCompressImgPicBean(String originPath, String destPath) {

        int height;
        int width;
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        //当测量宽高时候，bitmap为null，op设置为true,当decode图像时候，op设置为false
        BitmapFactory.decodeFile(originPath, op);
        //实际像素的宽度和高度
        height = op.outHeight;
        width = op.outWidth;
        if (width == 0 || height == 0) {
            return null;
        }
        int be = 1;    //be=1表示不缩放
        // Both branches compute the same value: once the longer side exceeds 1000, the factor is
        // the shorter side over 1000, truncated; 4000x3000 gives min(4.0, 3.0) = 3, while 1200x800
        // gives 0.8, truncated to 0.
        if (width >= height && width > 1000) { //宽度较大时按短边固定大小缩放
            be = (int) Math.min((width / 1000.0f), (height / 1000.0f));
        } else if (width <= height && height > 1000) { //高度较大时按短边固定大小缩放
            be = (int) Math.min((width / 1000.0f), (height / 1000.0f));
        }
        // The clamp turns such zeros into 1, so images whose short side is under 1000 decode
        // without sampling.
        if (be <= 0) {
            be = 1;
        }
        op.inJustDecodeBounds = false;
        op.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(originPath, op);
        // A readable header with pixel data that cannot be decoded gives null.
        if (bitmap == null) {
            return null;
        }

        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            try (FileOutputStream fos = new FileOutputStream(new File(destPath))) {
                int options = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                while (os.toByteArray().length > 512000 && options > 10) {
                    options -= 10;
                    os.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
                }
                os.writeTo(fos);
            }
        } catch (IOException e) {
            bitmap.recycle();
            return null;
        }

        // Width and height come from the decoded bitmap, so they reflect the sampling actually
        // applied rather than the source size; the bitmap is recycled only after they are read.
        PicBean picBean = new PicBean();
        picBean.setPicWidth(bitmap.getWidth());
        picBean.setPicHeight(bitmap.getHeight());
        picBean.setPicUrl(destPath);
        bitmap.recycle();
        return picBean;

    }

    /**
     * 跟上面压缩方法区别在于return参数，下面是PicBean bean
     */
    public static PicBean getCompressImgPicBean(PicBean picBean, String originPath, String destPath) {
        // Fills the caller's picBean instead of building one: null is returned for an unreadable
        // source, the bean is returned untouched after a failed first write, and destPicUrl is set
        // only when every write succeeds.
        int height;
        int width;
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        //当测量宽高时候，bitmap为null，op设置为true,当decode图像时候，op设置为false
        BitmapFactory.decodeFile(originPath, op);
        //实际像素的宽度和高度
        height = op.outHeight;
        width = op.outWidth;
        if (width == 0 || height == 0) {
            return null;
        }
        int be = 1;    //be=1表示不缩放
        if (width >= height && width > 1000) { //宽度较大时按短边固定大小缩放
            be = (int) Math.min((width / 1000.0f), (height / 1000.0f));
        } else if (width <= height && height > 1000) { //高度较大时按短边固定大小缩放
            be = (int) Math.min((width / 1000.0f), (height / 1000.0f));
        }
        if (be <= 0) {
            be = 1;
        }
        op.inJustDecodeBounds = false;
        op.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(originPath, op);
        // A readable header with pixel data that cannot be decoded gives null.
        if (bitmap == null) {
            return null;
        }

        Bitmap tempBitmap;
        File destFile = new File(destPath);
        //压缩质量，旋转后重新保存时沿用
        int options = 100;
        try (FileOutputStream fos = new FileOutputStream(destFile)) {
            try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                while (os.toByteArray().length > 512000 && options > 10) {
                    options -= 10;
                    os.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
                }
                os.writeTo(fos);
            }
        } catch (IOException e) {
            bitmap.recycle();
            return picBean;
        }
        //判断图像是否翻转回来了
        int degree = getBitmapDegree(originPath);

        // The orientation comes from originPath because the bytes written to destPath were encoded
        // from the bitmap's pixels alone.
        if (degree != 0) {//证明需要旋转
            tempBitmap = BitmapFactory.decodeFile(destFile.getAbsolutePath());//取出压缩后的图片
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);

            // The crop rectangle is the whole bitmap, since destPath was encoded from it and has
            // its size; a 90 or 270 turn swaps the sides, so a 1000x750 bitmap becomes 750x1000,
            // which is what the bean then records.
            Bitmap rotaBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, false);
            try (FileOutputStream fos = new FileOutputStream(destFile)) {

                rotaBitmap.compress(Bitmap.CompressFormat.JPEG, options, fos);

                picBean.setPicWidth(rotaBitmap.getWidth());
                picBean.setPicHeight(rotaBitmap.getHeight());
                rotaBitmap.recycle();
            } catch (IOException e) {
                bitmap.recycle();
                rotaBitmap.recycle();
                return picBean;
            }
        } else {
            //若没有旋转的话。
            picBean.setPicWidth(bitmap.getWidth());
            picBean.setPicHeight(bitmap.getHeight());
        }

        bitmap.recycle();

        picBean.setDestPicUrl(destPath);
        return picBean;

    }


    /**
     * 压缩图片
     *
     * @param srcPath  图片路径
     * @param scale    目标边长，用于计算缩放比例
     * @param isHeight 按宽还是按高。
     * @return 压缩后的图片，文件不存在时返回null
     */
    public static Bitmap getCompressBitmap(String srcPath, int scale, boolean isHeight) {
        File file = new File(srcPath);
        if (!file.exists()) {
            return null;
        }


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass returns null and only fills outWidth and outHeight; the variable
        // is reassigned by the real decode.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        int minSize;
        if (isHeight) {
            // scale must be non-zero, since integer division by zero throws ArithmeticException.
            // With outHeight 3000 and scale 750 the factor is 4; a side shorter than scale gives
            // 0, replaced by 1 below.
            minSize = options.outHeight / scale;
        } else {
            minSize = options.outWidth / scale;
        }//用获取的size来得到缩放比例
        if (minSize > 0) {
            options.inSampleSize = minSize;
        } else {
            options.inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        // The result may still be null if the file is not a decodable image; nothing is written to
        // disk and the caller owns the returned bitmap.
        bitmap = BitmapFactory.decodeFile(srcPath, options);
        return bitmap;
    }


    /**
     * 读取图片的旋转的角度
     *
     * @param path 图片绝对路径
     * @return 图片的旋转角度
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation values map to degrees; every other value, including
            // mirrored orientations and a missing tag read as ORIENTATION_NORMAL, yields 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // An unreadable file is logged and reported as 0, so callers skip rotation instead of
            // failing.
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 压缩图片，成功返回true
     *
     * @param sourcePath 源图路径
     * @param targetPath 压缩路径
     */

    public static boolean compressImage(String sourcePath, String targetPath) {
        // Returns false for empty paths, a zero-sized source, a failed decode or a failed first
        // write, and true otherwise.
        if (Util.isEmpty(sourcePath) || Util.isEmpty(targetPath)) {
            return false;
        }

        int height;
        int width;
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        //当测量宽高时候，bitmap为null，op设置为true,当decode图像时候，op设置为false
        try {
            // A NullPointerException from decoding is turned into false instead of propagating.
            BitmapFactory.decodeFile(sourcePath, op);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
        //实际像素的宽度和高度
        height = op.outHeight;
        width = op.outWidth;
        if (width == 0 || height == 0) {
            return false;
        }

        // Same factor as getCompressImgPicBean: the short side over 1000, truncated, once the long
        // side exceeds 1000, and never below 1.
        int be = 1;    //be=1表示不缩放
        if (width >= height && width > 1000) { //宽度较大时按短边固定大小缩放
            be = (int) Math.min((width / 1000f), (height / 1000f));
        } else if (width <= height && height > 1000) { //高度较大时按短边固定大小缩放
            be = (int) Math.min((width / 1000f), (height / 1000f));
        }
        if (be <= 0) {
            be = 1;
        }

        op.inJustDecodeBounds = false;
        op.inSampleSize = be;

        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(sourcePath, op);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        File destFile = new File(targetPath);
        //压缩质量，旋转后重新保存时沿用
        int options = 100;
        try (FileOutputStream fos = new FileOutputStream(destFile)) {
            try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                while (os.toByteArray().length > 512000 && options > 10) {
                    options -= 10;
                    os.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
                }
                os.writeTo(fos);
            }
        } catch (IOException e) {
            bitmap.recycle();
            return false;
        }

        //判断图像是否翻转回来了
        int degree = getBitmapDegree(sourcePath);

        if (degree != 0) {//证明需要旋转
            Bitmap tempBitmap = BitmapFactory.decodeFile(destFile.getAbsolutePath());//取出压缩后的图片
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);

            // The compressed file is already sampled, so the whole of it is turned.
            Bitmap rotaBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, false);

            try (FileOutputStream fos = new FileOutputStream(destFile)) {

                rotaBitmap.compress(Bitmap.CompressFormat.JPEG, options, fos);

            } catch (IOException e) {
                // A failed rotated rewrite is only logged, and the method still returns true, so
                // the result reports only the first write.
                e.printStackTrace();
            }
            rotaBitmap.recycle();


        }
        // The sampled bitmap is recycled only here, after its size has served as the crop
        // rectangle for the rotation.
        bitmap.recycle();
        return true;

    }


}
