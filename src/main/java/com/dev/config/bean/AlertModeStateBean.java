/*
 * Gson target for the manual alert state reply: the result flag plus params.state, which Gson
 * fills through the field since there is no getter.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Manual alert state (new protocol).
 */
public class AlertModeStateBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"state":false}
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private boolean state;

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
