/*
 * Parses a response body into the given class with one Gson instance reused for every call; a
 * mismatched body makes Gson throw, which reaches the callback as onError through
 * OkHttpUtils.execute.
 */
package com.prilalix.okhttp;

import com.google.gson.Gson;
import com.prilalix.okhttp.callback.IGenericsSerializator;

public class JsonGenericsSerializator implements IGenericsSerializator {
    private final Gson gson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return gson.fromJson(response, classOfT);
    }
}
