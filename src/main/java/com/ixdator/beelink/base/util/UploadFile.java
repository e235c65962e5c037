/*
 * Sends multipart POST uploads to paths under the base URL from NetConstant: an audio file with a
 * car number to the feedback endpoint, or one or more images with optional form fields. It also
 * saves a bitmap as a PNG file. Every request gets the app, user and device headers from
 * initRequest, runs on its own OkHttpClient and is enqueued asynchronously. Transport failures and
 * responses are posted to OkHttpWrapper.mHandler, so the FirebaseListener is called there.
 * handleResult turns each response body into a BaseResponse and picks a reaction: success, a trip
 * to login, a toast and a trip to the main screen, or a plain toast. The on-screen reaction always
 * happens before onFail is called.
 */
package com.ixdator.beelink.base.util;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.bean.PicBean;
import com.ixdator.beelink.base.constant.Config;
import com.ixdator.beelink.base.constant.NetConstant;
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.listener.FirebaseListener;
import com.ixdator.beelink.base.net.okhttp.OkHttpWrapper;
import com.ixdator.beelink.base.reporterror.ExitAppUtils;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.profile.view.LoginActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UploadFile {

    /**
     * Sends the file under the form field named by requestName, using the file's own name as the
     * filename, and adds carNum as the plain field car_num. The method returns as soon as the call
     * is enqueued, and every listener call it leads to is posted through the handler.
     */
    public static void uploadFile(File file, String carNum, String requestName, FirebaseListener firebaseListener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(requestName, file.getName(), MultipartBody.create(MediaType.parse("wav/mp3/wmr/aac/"), file));
        builder.addFormDataPart("car_num",carNum);
        String url = NetConstant.getBaseUrl() + "home/feedback";
        Request request = initRequest(url,builder.build());
        //创建OKHttpClient
        // Every call builds a new client, so connections are not shared between uploads. Each
        // timeout is 100000 seconds, which is roughly 27.8 hours.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(100000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(100000, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(100000, TimeUnit.SECONDS)//设置连接超时时间
                .build();

        Call call = client.newCall(request);
        // The callback runs on an OkHttp worker thread, so each result is handed to
        // OkHttpWrapper.mHandler before the listener or any UI code is touched.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                OkHttpWrapper.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Code -1 marks a transport failure with the exception text. Server
                        // replies reach the listener only through handleResult and carry the
                        // server's own code.
                        firebaseListener.onFail(-1, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on OkHttp's background thread because string() blocks.
                // Only the finished string and the status code are handed to the handler; a body
                // that breaks off is reported as a transport failure.
                final String responseStr;
                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                OkHttpWrapper.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // response.code() is the HTTP status. handleResult passes it to onSuccess
                        // and shows it in the debug toast when the body cannot be parsed.
                        handleResult(responseStr,firebaseListener,response.code());
                    }
                });
            }
        });
    }

    /**
     * Runs on the handler thread. A parsed code of 0 is success. Otherwise code 1001 is checked
     * before err_option, so a reply with code 1001 and err_option 2 goes to login and not to the
     * main screen. err_option 2 toasts and opens the main screen, err_option -1 goes to login, and
     * anything else only toasts. Each failure branch does its UI step first and then calls onFail
     * with the server's code and message.
     */
    private static void handleResult(String responseStr,FirebaseListener firebaseListener,int code){
        BaseResponse response = Util.fromJson(responseStr, BaseResponse.class);
        if (response != null) {
            if (response.getCode() == 0) {
                firebaseListener.onSuccess(code,response);
            } else {
                if (response.getCode() == 1001) {
                    onFailureGo2Login();
                    firebaseListener.onFail(response.getCode(),response.getMsg());
                } else if (response.getErr_option() == 2) {
                    onFailureToastThenGo2Index(response.getMsg());
                    firebaseListener.onFail(response.getCode(),response.getMsg());
                } else if (response.getErr_option() == -1) {
                    onFailureGo2Login();
                    firebaseListener.onFail(response.getCode(),response.getMsg());
                } else {
                    onFailureToast(response.getMsg());
                    firebaseListener.onFail(response.getCode(),response.getMsg());
                }
            }
        } else {

            // This branch runs when fromJson yields null. In debug builds the toast shows the HTTP
            // status, for example "fail status=500". Otherwise it shows the localized
            // connection-failure text.
            if (Config.DEBUG_MODE) {
                onFailureToast(String.format("fail status=%d", code));

            } else {
                onFailureToast(Util.getString(R.string.connect_failuer_toast));
            }
            // The listener gets code 1 and the localized text here in both build modes. A server
            // reply that itself carries code 1 reaches onFail with the same number.
            firebaseListener.onFail(1, Util.getString(R.string.connect_failuer_toast));
        }
    }


    /**
     * url is relative and is appended to the base URL. Extra fields are added only when both
     * arrays are non-null and have the same length. Three keys with two values send no extra field
     * at all, and the file is still uploaded.
     */
    public static void uploadImage(String url,File file,String[] keys, String[] values, FirebaseListener firebaseListener) {
        url = NetConstant.getBaseUrl() + url;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The form field name and the filename are both the file's name, so the server sees a
        // field named after the file, such as "a.png".
        builder.addFormDataPart(file.getName(), file.getName(), MultipartBody.create(MediaType.parse("image/png"), file));
        if (keys!= null && values!=null){
            if (keys.length == values.length){
                for (int i= 0; i< keys.length;i++){
                    builder.addFormDataPart(keys[i],values[i]);
                }
            }
        }
        Request request = initRequest(url,builder.build());
        //创建OKHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(100000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(100000, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(100000, TimeUnit.SECONDS)//设置连接超时时间
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                OkHttpWrapper.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        firebaseListener.onFail(-1, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseStr;
                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                OkHttpWrapper.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(responseStr,firebaseListener,response.code());
                    }
                });
            }
        });
    }

    /**
     * The same upload without extra fields, with the image sent under the fixed field name "file".
     */
    public static void uploadImage(String url,File file, FirebaseListener firebaseListener) {
        url = NetConstant.getBaseUrl() + url;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), MultipartBody.create(MediaType.parse("image/png"), file));
        Request request = initRequest(url,builder.build());
        //创建OKHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(100000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(100000, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(100000, TimeUnit.SECONDS)//设置连接超时时间
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                OkHttpWrapper.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        firebaseListener.onFail(-1, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseStr;
                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                OkHttpWrapper.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(responseStr,firebaseListener,response.code());
                    }
                });
            }
        });
    }


    /**
     * Posts every picture in the list as its own part, followed by the optional key/value fields
     * under the same equal-length rule as uploadImage.
     */
    public static void uploadImages(String url,List<PicBean> pics,String[] keys, String[] values, FirebaseListener firebaseListener) {
        url = NetConstant.getBaseUrl() + url;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //上传图片文件
        if (Util.isEmpty(pics)) {
            // When Util.isEmpty reports no pictures, onFail(1, ...) is called at once on the
            // caller's thread, not through the handler, and no request is built.
            firebaseListener.onFail(1, Util.getString(R.string.please_choose_picture));
            return;
        }
        for (int i = 0; i < pics.size(); i++) {
            // getPicUrl is used as a local file path, not as a remote address.
            File file = new File(pics.get(i).getPicUrl());
            // The part name is the bean's fileName when one is set, else the file's own name. For
            // example, fileName "front" with path ".../a.png" gives field "front" and filename
            // "a.png". Two beans with the same name produce two parts under one field name.
            String fileName = Util.isEmpty(pics.get(i).getFileName()) ? file.getName():pics.get(i).getFileName();
            builder.addFormDataPart(fileName, file.getName(), MultipartBody.create(MediaType.parse("image/png"), file));
        }
        if (keys!= null && values!=null){
            if (keys.length == values.length){
                for (int i= 0; i< keys.length;i++){
                    builder.addFormDataPart(keys[i],values[i]);
                }
            }
        }
        Request request = initRequest(url,builder.build());
        //创建OKHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(100000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(100000, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(100000, TimeUnit.SECONDS)//设置连接超时时间
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                OkHttpWrapper.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        firebaseListener.onFail(-1, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseStr;
                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                OkHttpWrapper.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(responseStr,firebaseListener,response.code());
                    }
                });
            }
        });
    }


    /**
     * Writes the bitmap as PNG and returns the file in every case. On an open, encode or write
     * error the file is deleted first, so callers should check exists(). A null bitmap leaves an
     * empty file behind.
     */
    public static File savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        File dir = new File(path);
        // Creates any missing directories in path. If the directory still cannot be made, opening
        // the stream throws FileNotFoundException, and the catch below handles it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File photoFile = new File(path, photoName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(photoFile);
            if (photoBitmap != null) {
                // Quality 100 has no effect because PNG is lossless. The stream is flushed only
                // after compress reports success.
                if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    fileOutputStream.flush();
                } else {
                    photoFile.delete();
                }
            }
        } catch (FileNotFoundException e) {
            photoFile.delete();
            e.printStackTrace();
        } catch (IOException e) {
            photoFile.delete();
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including after a failed compress whose file was
            // already deleted.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return photoFile;
    }


    /**
     * Builds a POST with the given body. The header values are read from preferences and system
     * utilities on each call. app-time is the millisecond clock when the request is built, not
     * when it is sent. OkHttp rejects a null header value, so each getter must return a non-null
     * string.
     */
    private static Request initRequest(String url, RequestBody formBody) {
        String postTime = String.valueOf(System.currentTimeMillis());
        Request request = new Request.Builder()
                .addHeader("app-memberId", PreferenceUtils.getUserID())
                .addHeader("app-lat", PreferenceUtils.getLat())
                .addHeader("app-lng", PreferenceUtils.getLng())
                .addHeader("app-time", postTime)
                .addHeader("app-aliDeviceid", PreferenceUtils.getDeviceId())
                .addHeader("app-device", Util.getDeviceID())
                .addHeader("app-mobileModel", SystemUtil.getSystemModel())
                .addHeader("app-appType", "2")
                .addHeader("app-appId", "1")
                .addHeader("app-appLanguage", LanguageUtil.getSystemLanguage())
                .addHeader("app-appVersion", SystemUtil.getAppVersion())
                .addHeader("token", PreferenceUtils.getUserToken())
                .url(url)
                .post(formBody)
                .build();
        return request;
    }

    /**
     * Acts only when ExitAppUtils has a top activity and it is not already LoginActivity. Repeated
     * login-expired replies therefore do not stack login screens. The login screen is started from
     * the top activity before destoryWithoutLogin is called.
     */
    public static void onFailureGo2Login() {
        if (!Util.isEmpty(ExitAppUtils.getInstance().getTopActivity())) {
            if (!(ExitAppUtils.getInstance().getTopActivity() instanceof LoginActivity)) {
                Intent intent = new Intent(ExitAppUtils.getInstance().getTopActivity(), LoginActivity.class);
                ExitAppUtils.getInstance().getTopActivity().startActivity(intent);
                ExitAppUtils.getInstance().destoryWithoutLogin();
                // Stored user data is cleared, and LoginEvent(false, false) is posted, only when
                // the app still counts the user as logged in. A second trigger after the data is
                // cleared does neither.
                if (PreferenceUtils.isLogin()) {
                    PreferenceUtils.cleanUserInfo();
                    //异常重登
                    EventBus.getDefault().post(new LoginEvent(false, false));
                }
            }
        }
    }

    /**
     * The toast is shown even when there is no top activity. MainActivity is then started from the
     * top activity with a plain intent that sets no flags.
     */
    public static void onFailureToastThenGo2Index(String msg) {
        SToast.showToast(msg);

        if (!Util.isEmpty(ExitAppUtils.getInstance().getTopActivity())) {
            Intent intent = new Intent(ExitAppUtils.getInstance().getTopActivity(), MainActivity.class);
            ExitAppUtils.getInstance().getTopActivity().startActivity(intent);
        }
    }

    public static void onFailureToast(String err) {
        SToast.showToast(err);
    }
}
