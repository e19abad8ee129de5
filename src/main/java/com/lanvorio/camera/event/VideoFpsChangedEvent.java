package com.lanvorio.camera.event;

/** Posted when a device's video frame rate was changed. */
public class VideoFpsChangedEvent {
    private int fps;

    public VideoFpsChangedEvent(int fps) {
        this.fps = fps;
    }

    public int getFps() {
        return fps;
    }
}
