/*
 * Describes one channel's motion detection for a setConfig params list: channel number, on/off
 * flag and sensitivity, each with a getter and a setter. Unlike MotionDetectBean, it carries no
 * result or code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Motion detection of one NVR channel, sent in a setConfig params list.
 */
public class MotionDetect implements Serializable {
    private int channel;
    private boolean MotionDetect;
    /**
     * Sensitivity is a plain int; the sample reply in MotionDetectBean shows 50, and no range is
     * enforced here.
     */
    private int Sensitivity;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isMotionDetect() {
        return MotionDetect;
    }

    public void setMotionDetect(boolean MotionDetect) {
        this.MotionDetect = MotionDetect;
    }

    public int getSensitivity() {
        return Sensitivity;
    }

    public void setSensitivity(int Sensitivity) {
        this.Sensitivity = Sensitivity;
    }
}
