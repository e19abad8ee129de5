package com.prilalix.player.video;

/** Receives the decoded frames a VideoRunable hands on. */
public interface OnVideoObserver {
    void onRunableVideoData(VideoBean videoBean);
}
