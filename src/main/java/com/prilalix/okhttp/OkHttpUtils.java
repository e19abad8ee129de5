/*
 * Holds one shared OkHttpClient behind a lazily created singleton. GetBuilder and
 * PostStringBuilder, from the static get and postString, build a RequestCall that sends through
 * execute here. execute parses on the HTTP thread and posts the result or error to the main
 * thread, while download reports straight from the HTTP thread.
 */
package com.prilalix.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.prilalix.okhttp.builder.GetBuilder;
import com.prilalix.okhttp.builder.PostStringBuilder;
import com.prilalix.okhttp.callback.Callback;
import com.prilalix.okhttp.callback.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client: request builders on OkHttp whose callbacks run on the main thread.
 */
public class OkHttpUtils {
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    /**
     * Used only by execute; download calls its listener without it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    // Built once with a 10 s connect timeout and a 15 s read timeout, which apply
                    // to every request and download.
                    instance = new OkHttpUtils(new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build());
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Sends the request; the callback's parsed result or error is delivered on the main thread. */
    public <T> void execute(Request request, final int id, final Callback<T> callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed when this block ends, so parseNetworkResponse must read
                // everything it needs from the body before returning.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx reply becomes an IOException carrying the status code, so
                        // callers see HTTP errors and network errors through the same onError.
                        IOException e = new IOException("request failed, response's code is : " + r.code());
                        mainHandler.post(() -> callback.onError(call, e, id));
                        return;
                    }
                    // Parsing runs here on the HTTP thread; any exception it throws is caught
                    // below and delivered as onError.
                    final T result = callback.parseNetworkResponse(r, id);
                    mainHandler.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(call, e, id));
                }
            }
        });
    }

    /** Downloads url into file, reporting progress (0-100) from the download thread. */
    public void download(String url, File file, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // A non-2xx reply or a missing body counts as a failure before any file is
                    // touched.
                    if (!r.isSuccessful() || r.body() == null) {
                        listener.onDownloadFailed();
                        return;
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) parent.mkdirs();
                    // contentLength is -1 when the length is unknown, so progress is reported only
                    // for a positive total. With 20000 bytes, the first 8192-byte read reports
                    // 8192*100/20000 = 40. The long math keeps large files from overflowing.
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                    // Called after the inner try has closed both streams, so the file is complete
                    // when the listener sees it.
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    // Read or write errors end in onDownloadFailed.
                    listener.onDownloadFailed();
                }
            }
        });
    }
}
