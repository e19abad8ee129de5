package com.prilalix.player.video;

import java.nio.ByteBuffer;

/** Hands the frames a media task delivers to its observer as VideoBeans. */
public class VideoRunable {
    private final OnVideoObserver observer;

    public VideoRunable(OnVideoObserver observer) {
        this.observer = observer;
    }

    public void writeVideo(long taskContext, int taskType, long startTime, int codecId, byte[] b1, int dataLen,
                           ByteBuffer y, ByteBuffer u, ByteBuffer v, int yStride, int uvStride, int videoWidth,
                           int videoHeight, int captureTime, int alarmType, int gwDirection, int serial,
                           int hour, int minute, int second, int year, int month,
                           long recvTimeMs, long decryptTimeMs) {
        observer.onRunableVideoData(new VideoBean(taskContext, videoWidth, videoHeight, y, u, v));
    }
}
