/* Stand-in for the cropper view bundled with the image picker library, which is not served here.
 * Only the option values that callers pass to CropImage.ActivityBuilder. */
package com.linchaolong.android.imagepicker.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE
    }
}
