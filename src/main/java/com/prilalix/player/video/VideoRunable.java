/*
 * Moves each frame off the calling thread: writeVideo packs a subset of its arguments into a new
 * VideoBean, then queues one task per frame on a private single-thread executor, which calls the
 * observer.
 */
package com.prilalix.player.video;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Takes frames off the SDK's thread: each frame written becomes a VideoBean handed to the
 * observer, in order, on the VideoRunable's own thread.
 */
public class VideoRunable {
    private final OnVideoObserver observer;
    /**
     * One worker thread runs the tasks in the order they were queued, so frames reach the observer
     * in write order; being a daemon, it does not keep the process alive.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "VideoRunable");
        t.setDaemon(true);
        return t;
    });

    public VideoRunable(OnVideoObserver observer) {
        this.observer = observer;
    }

    public void writeVideo(long taskContext, int taskType, long startTime, int codecId, byte[] b1, int dataLen,
                           ByteBuffer y, ByteBuffer u, ByteBuffer v, int yStride, int uvStride, int videoWidth,
                           int videoHeight, int captureTime, int alarmType, int gwDirection, int serial,
                           int hour, int minute, int second, int year, int month,
                           long recvTimeMs, long decryptTimeMs) {
        // A new bean per frame, so a frame still queued is not overwritten by the next call;
        // strides, codec, alarm and clock fields are dropped.
        VideoBean bean = new VideoBean();
        bean.setTaskContext(taskContext);
        bean.setWidth(videoWidth);
        bean.setHeight(videoHeight);
        bean.setY(y);
        bean.setU(u);
        bean.setV(v);
        bean.setTimestamp(startTime);
        // The observer later reads the buffers on the worker thread, not on the thread that called
        // writeVideo.
        thread.execute(() -> observer.onRunableVideoData(bean));
    }
}
