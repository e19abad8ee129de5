package com.dev.config.bean;

import java.io.Serializable;

/**
 * Face detection of one NVR channel, sent in a setConfig params list.
 */
public class FaceBean implements Serializable {
    private int channel;
    private boolean FaceDetection;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isFaceDetection() {
        return FaceDetection;
    }

    public void setFaceDetection(boolean FaceDetection) {
        this.FaceDetection = FaceDetection;
    }
}
