/*
 * Holds the humanoid shape detection reply: the inherited result and code plus params whose
 * HumenShapeDetect flag can be both read and set.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Humanoid detection switch.
 */
public class HumenDetectBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"HumenShapeDetect":false}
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
         * Named exactly like the key in the sample reply above, spelling included, and it stays
         * false when nothing sets it.
         */
        private boolean HumenShapeDetect;

        public boolean isHumenShapeDetect() {
            return HumenShapeDetect;
        }

        public void setHumenShapeDetect(boolean HumenShapeDetect) {
            this.HumenShapeDetect = HumenShapeDetect;
        }
    }
}
