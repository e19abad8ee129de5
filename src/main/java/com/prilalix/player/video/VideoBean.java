package com.prilalix.player.video;

import java.nio.ByteBuffer;

/** One decoded video frame (YUV 4:2:0 planes) of a media task. */
public class VideoBean {
    public final long taskContext;
    public final int width;
    public final int height;
    public final ByteBuffer y;
    public final ByteBuffer u;
    public final ByteBuffer v;

    public VideoBean(long taskContext, int width, int height, ByteBuffer y, ByteBuffer u, ByteBuffer v) {
        this.taskContext = taskContext;
        this.width = width;
        this.height = height;
        this.y = y;
        this.u = u;
        this.v = v;
    }
}
