/*
 * Holds the position shift detection reply: the inherited result and code plus params with an
 * Enable flag that can be read and set.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Position shift detection switch.
 */
public class PositionShiftBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"Enable":false}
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
         * The key is the generic name Enable, and it stays false until a reply or setEnable sets
         * it.
         */
        private boolean Enable;

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }
    }
}
