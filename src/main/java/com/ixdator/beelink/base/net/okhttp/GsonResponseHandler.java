package com.ixdator.beelink.base.net.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixdator.beelink.R;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.UploadFile;
import com.ixdator.beelink.base.util.Util;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses the reply body with Gson into T, the type argument given by the subclass, and answers on
 * the main thread. Every body that parses reaches onSuccess whatever its code; the session-expired
 * answer (code 1001, err_option -1) first opens the login screen and err_option 2 first goes home,
 * as UploadFile does. A transport error or a body that does not parse gives onFailure.
 */
public abstract class GsonResponseHandler<T> implements IResponseHandler {

    private static final Gson GSON = new Gson();

    private final Type mType;

    public GsonResponseHandler() {
        // Reads T from the direct superclass, so a handler must be a direct subclass with a
        // concrete type argument. A generic or second-level subclass has no ParameterizedType
        // here, and the cast throws.
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onSuccess(int statusCode, T response);

    @Override
    public final void onSuccess(Response response) {
        int statusCode = response.code();
        T result;
        try (ResponseBody body = response.body()) {
            // The body is read whole and then closed. An empty body gives null from Gson, which is
            // handled as a failure below.
            result = GSON.fromJson(body.string(), mType);
        } catch (IOException | JsonParseException e) {
            result = null;
        }
        // A null result means an empty body, a read error or unparseable JSON. Each reports
        // onFailure on the main thread.
        if (result == null) {
            OkHttpWrapper.mHandler.post(this::onFailure);
            return;
        }
        // result is assigned in two branches, so the lambda needs this effectively final copy.
        final T parsed = result;
        OkHttpWrapper.mHandler.post(() -> {
            if (parsed instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) parsed;
                // 1001 goes to login whatever err_option holds. The navigation runs before
                // onSuccess.
                if (baseResponse.getCode() == 1001) {
                    UploadFile.onFailureGo2Login();
                } else if (baseResponse.getCode() != 0 && baseResponse.getErr_option() == 2) {
                    UploadFile.onFailureToastThenGo2Index(baseResponse.getMsg());
                } else if (baseResponse.getCode() != 0 && baseResponse.getErr_option() == -1) {
                    UploadFile.onFailureGo2Login();
                }
            }
            // Runs for error codes too, so subclasses must check the code themselves.
            onSuccess(statusCode, parsed);
        });
    }

    @Override
    public void onFailure() {
        SToast.showToast(Util.getString(R.string.connect_failuer_toast));
    }

    @Override
    public void onProgress(long progress, long max) {
    }
}
