/*
 * Holds a motion detection reply: the inherited result and code, a channel number used in NVR
 * replies, and params with the MotionDetect flag and the Sensitivity value. MotionDetectNvrBean
 * lists these, one element per channel.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Motion detection switch and sensitivity (channel set in NVR replies).
 */
public class MotionDetectBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"MotionDetect":true,"Sensitivity":50}
     */
    private int channel;
    /**
     * Null until set; a reply like the sample gives MotionDetect true and Sensitivity 50.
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
        private boolean MotionDetect;
        /**
         * No range is checked, so whatever number arrives is kept.
         */
        private int Sensitivity;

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
}
