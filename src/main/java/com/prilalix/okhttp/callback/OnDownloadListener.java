/*
 * Receives the outcome of OkHttpUtils.download on the HTTP thread, not on the main thread.
 */
package com.prilalix.okhttp.callback;

import java.io.File;

public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    void onDownloading(int progress);

    void onDownloadFailed();
}
