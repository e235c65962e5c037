/* Stand-in for the image picker library (with its bundled cropper), which is not served here.
 * Gallery and camera go through the system intents; the picked Uri goes to the callback and, when
 * cropping is on, a centre crop made by CropImage.ActivityBuilder goes to onCropImage. */
package com.linchaolong.android.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.File;

public class ImagePicker {

    private static final int REQUEST_CAMERA = 0x3101;
    private static final int REQUEST_GALLERY = 0x3102;
    private static final int REQUEST_CAMERA_PERMISSION = 0x3103;

    private String title;
    private boolean cropImage;
    private Callback callback;
    private Uri cameraUri;

    /**
     * Title of the gallery chooser.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    /**
     * Asks for the camera permission first when it is not granted yet; the answer arrives through
     * onRequestPermissionsResult.
     */
    public void startCamera(Activity activity, Callback callback) {
        this.callback = callback;
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        openCamera(activity);
    }

    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_GALLERY);
    }

    /**
     * The camera writes into a file of the app's cache folder, handed over as a file Uri.
     */
    private void openCamera(Activity activity) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        cameraUri = Uri.fromFile(new File(dir, "camera_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (callback == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri imageUri;
        if (requestCode == REQUEST_GALLERY) {
            imageUri = data == null ? null : data.getData();
        } else if (requestCode == REQUEST_CAMERA) {
            imageUri = cameraUri;
        } else {
            return;
        }
        if (imageUri == null) {
            return;
        }
        callback.onPickImage(imageUri);
        if (cropImage) {
            CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
            callback.cropConfig(builder);
            // Crops at once on this thread; the library opens its crop screen and reports the
            // result later.
            Uri cropped = builder.crop(activity);
            if (cropped != null) {
                callback.onCropImage(cropped);
            }
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION || callback == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera(activity);
        } else {
            callback.onPermissionDenied(requestCode, permissions, grantResults);
        }
    }

    public static abstract class Callback {

        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }

        /**
         * Lets the caller set the crop options before the crop is made.
         */
        public void cropConfig(CropImage.ActivityBuilder builder) {
        }

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }
}
