/*
 * Carries one frame's size, its Y, U and V plane buffers, its task context and its start time from
 * VideoRunable to the observer. Only width, height and the Y plane have getters; the task context,
 * U, V and timestamp can be set but are not read back through this class.
 */
package com.prilalix.player.video;

import java.nio.ByteBuffer;

/**
 * One decoded YUV420 frame of a media task.
 */
public class VideoBean {
    private long taskContext;
    private int width;
    private int height;
    /**
     * The plane fields hold the caller's ByteBuffer references, not copies of their bytes.
     */
    private ByteBuffer y;
    private ByteBuffer u;
    private ByteBuffer v;
    private long timestamp;

    public void setTaskContext(long taskContext) {
        this.taskContext = taskContext;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ByteBuffer getY() {
        return y;
    }

    public void setY(ByteBuffer y) {
        this.y = y;
    }

    public void setU(ByteBuffer u) {
        this.u = u;
    }

    public void setV(ByteBuffer v) {
        this.v = v;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
