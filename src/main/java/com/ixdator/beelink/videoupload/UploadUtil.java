package com.ixdator.beelink.videoupload;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.listener.FirebaseListener;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.UploadFile;

import java.io.File;

/**
 * Uploads pictures to the app server.
 */
public class UploadUtil {

    /**
     * Posts the file as the multipart field "file" to "upload/picture"; the reply's data is the
     * stored picture's URL. Failures are toasted (a server's refusal by UploadFile, a failed
     * connection here) and reported as onLoadPicFail.
     */
    public static void uploadPicture(String path, IUploadCompleteListener listener) {
        UploadFile.uploadImage("upload/picture", new File(path), new FirebaseListener() {
            @Override
            public void onSuccess(int httpCode, BaseResponse response) {
                // String.valueOf turns a null data into the text "null" rather than throwing.
                listener.onLoadPicSuc(String.valueOf(response.getData()));
            }

            @Override
            public void onFail(int code, String msg) {
                // -1 is a failed connection. Other codes are refusals that UploadFile has already
                // toasted, so they get no second toast here.
                if (code == -1) {
                    SToast.showToast(R.string.connect_failuer_toast);
                }
                listener.onLoadPicFail();
            }
        });
    }
}
