package com.lanvorio.camera.glideutils;

/** Progress of one picture's download (0-100), and its end. */
public interface ProgressListener {
    void onProgress(int progress);

    void onLoadSuc();

    void onLoadFailed();
}
