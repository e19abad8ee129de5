/*
 * Gson target for the occlusion detection reply read by BlineDetectManager: the result flag and
 * params.BlineDetect, whose field name must match the JSON key.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Occlusion (blind) detection switch.
 */
public class BlineDetectBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"BlineDetect":false}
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
         * False when the key is missing from params.
         */
        private boolean BlineDetect;

        public boolean isBlineDetect() {
            return BlineDetect;
        }
    }
}
