package com.lanvorio.camera.widget.media;

import java.nio.ByteBuffer;

/** The states a cloud-alarm video view is driven through by its owner, and the frames and sound it is handed. */
public interface SDKVideoPlayState {
    void readyPlay();

    void readyPlayFinished();

    void startPlayVideo(int width, int height, ByteBuffer y, ByteBuffer u, ByteBuffer v, long timestamp);

    void pausePlayVideo();

    void playVideoFinished();

    void initAudio();

    void playAudio(byte[] pcmData, int channel, int length);

    void pauseAudio();
}
