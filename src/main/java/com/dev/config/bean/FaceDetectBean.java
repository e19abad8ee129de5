/*
 * Holds a face detection reply: the inherited result and code, a channel number that stays 0
 * unless set, and params carrying the FaceDetection flag. FaceDetectNvrBean keeps a list of these,
 * one element per channel.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Face detection switch (channel set in NVR replies).
 */
public class FaceDetectBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"FaceDetection":false}
     */
    private int channel;
    /**
     * Null until setParams or the reply fills it, so read isFaceDetection only after checking it.
     */
    private ParamsBean params;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private boolean FaceDetection;

        public boolean isFaceDetection() {
            return FaceDetection;
        }

        public void setFaceDetection(boolean FaceDetection) {
            this.FaceDetection = FaceDetection;
        }
    }
}
