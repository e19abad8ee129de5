/*
 * Pairs a result flag with a params object that holds an int progress and a string state. Every
 * field has a getter and a setter, so the object can be filled by a mapper or built by hand.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;

/** Firmware upgrade state a device reports through the tunnel (id 192). */
public class UpFirmCallbackBean implements Serializable {
    private boolean result;
    private ParamsBean params;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        /**
         * This stays 0 until it is set, so a missing progress value reads the same as no progress.
         */
        private int progress;
        private String state;

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
