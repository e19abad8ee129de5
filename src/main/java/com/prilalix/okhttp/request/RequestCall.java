/*
 * Holds a built request and its id until execute hands both to the shared OkHttpUtils, which sends
 * the request asynchronously and returns at once.
 */
package com.prilalix.okhttp.request;

import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.Callback;

import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public <T> void execute(Callback<T> callback) {
        OkHttpUtils.getInstance().execute(request, id, callback);
    }
}
