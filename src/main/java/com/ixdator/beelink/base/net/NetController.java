package com.ixdator.beelink.base.net;

import com.google.gson.JsonObject;
import com.ixdator.beelink.base.constant.NetConstant;
import com.ixdator.beelink.base.net.okhttp.IResponseHandler;
import com.ixdator.beelink.base.net.okhttp.OkHttpWrapper;
import com.ixdator.beelink.base.util.PreferenceUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Entry points for the app's requests. A relative path is put after NetConstant's base URL and
 * carries the logged-in user's token in the "token" header; an absolute URL is sent as it is.
 * Params become query parameters; jsonParams is the JSON body of a POST or PUT.
 */
public class NetController {

    /**
     * Content type of every JSON body sent by jsonParams.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBuilder get(String url) {
        return new RequestBuilder("GET", url);
    }

    public static RequestBuilder post(String url) {
        return new RequestBuilder("POST", url);
    }

    public static RequestBuilder put(String url) {
        return new RequestBuilder("PUT", url);
    }

    public static RequestBuilder delete(String url) {
        return new RequestBuilder("DELETE", url);
    }

    /**
     * Pairs keys[i] with values[i] into a JSON object text; a null value is sent as null.
     */
    public static String mergeJsonParam(String[] keys, String[] values) {
        JsonObject object = new JsonObject();
        // values must be at least as long as keys; extra values are ignored, and a shorter array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keys.length; i++) {
            object.addProperty(keys[i], values[i]);
        }
        return object.toString();
    }

    public static class RequestBuilder {
        private final String method;
        private final boolean absolute;
        private final HttpUrl.Builder urlBuilder;
        private Object tag;
        private String json;

        RequestBuilder(String method, String url) {
            this.method = method;
            // Only these two prefixes count as absolute; any other text is put after the base URL.
            this.absolute = url.startsWith("http://") || url.startsWith("https://");
            this.urlBuilder = HttpUrl.get(absolute ? url : NetConstant.getBaseUrl() + url).newBuilder();
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Adds a query parameter; a null value leaves the parameter out.
         */
        public RequestBuilder param(String key, String value) {
            if (value != null) {
                // OkHttp percent-encodes the key and the value.
                urlBuilder.addQueryParameter(key, value);
            }
            return this;
        }

        public RequestBuilder jsonParams(String json) {
            this.json = json;
            return this;
        }

        public void enqueue(IResponseHandler handler) {
            // OkHttp rejects a body on GET and requires one for POST and PUT, so jsonParams must
            // be set for POST and PUT and left unset for GET.
            RequestBody body = json == null ? null : RequestBody.create(JSON, json);
            Request.Builder builder = new Request.Builder()
                    .url(urlBuilder.build())
                    .method(method, body)
                    .tag(tag);
            if (!absolute) {
                // The token goes only to the app's own server, never to absolute URLs.
                builder.addHeader("token", PreferenceUtils.getUserToken());
            }
            OkHttpWrapper.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The exception is dropped; the handler learns only that the call failed.
                    OkHttpWrapper.mHandler.post(handler::onFailure);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Unlike onFailure, this runs on OkHttp's background thread. The handler must
                    // switch threads before touching views, and must read or close the response
                    // body.
                    handler.onSuccess(response);
                }
            });
        }
    }
}
