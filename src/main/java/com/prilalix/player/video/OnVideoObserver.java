package com.prilalix.player.video;

/**
 * Receives the frames a VideoRunable has taken in, on the VideoRunable's thread.
 */
public interface OnVideoObserver {
    void onRunableVideoData(VideoBean videoBean);
}
