/*
 * Holds the motion tracking reply: the inherited result and code plus params whose MotionTrack
 * flag is read through isMotionTrack.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Motion tracking switch.
 */
public class LocationMobileBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"MotionTrack":false}
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        /**
         * Keeps Java's default false when nothing sets it.
         */
        private boolean MotionTrack;

        public boolean isMotionTrack() {
            return MotionTrack;
        }
    }
}
