/*
 * Collects a URL, a string body with its media type, headers and an id, then build turns them into
 * a POST Request wrapped with the id in a RequestCall.
 */
package com.prilalix.okhttp.builder;

import com.prilalix.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {
    private String url;
    private int id;
    /**
     * An unset body posts an empty string rather than no body.
     */
    private String content = "";
    /**
     * The media type defaults to UTF-8 plain text; set JSON or another type through mediaType.
     */
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
    private final Map<String, String> headers = new LinkedHashMap<>();

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder id(int id) {
        this.id = id;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RequestCall build() {
        // The body is encoded in the media type's charset, or in UTF-8 when the type is null or
        // names none. An invalid URL throws IllegalArgumentException here.
        Request.Builder r = new Request.Builder().url(url).post(RequestBody.create(content, mediaType));
        // Null header values become empty for the same reason as in GetBuilder.
        for (Map.Entry<String, String> e : headers.entrySet()) r.addHeader(e.getKey(), e.getValue() == null ? "" : e.getValue());
        return new RequestCall(r.build(), id);
    }
}
