package com.lanvorio.camera.glideutils;

import androidx.annotation.NonNull;

import com.lanvorio.camera.BaseApplication;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the download progress of the pictures Glide loads (its OkHttp client carries this
 * interceptor) to the listener registered for the picture's address, on the main thread.
 */
public class ProgressInterceptor implements Interceptor {
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    public static ProgressListener getListener(String url) {
        return LISTENERS.get(url);
    }

    public static void removeListener(String url) {
        LISTENERS.remove(url);
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        ResponseBody body = response.body();
        if (body == null || !LISTENERS.containsKey(url)) return response;
        return response.newBuilder().body(new ProgressBody(url, body)).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;
                    private int lastProgress = -1;

                    @Override
                    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        read += n == -1 ? 0 : n;
                        int progress = contentLength() > 0 ? (int) (100 * read / contentLength()) : (n == -1 ? 100 : 0);
                        ProgressListener listener = LISTENERS.get(url);
                        if (listener != null && progress != lastProgress) {
                            lastProgress = progress;
                            BaseApplication.mainHandler.post(() -> listener.onProgress(progress));
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
