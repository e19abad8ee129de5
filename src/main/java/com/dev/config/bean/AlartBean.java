package com.dev.config.bean;

import java.io.Serializable;

/**
 * Manual alert switch (old protocol).
 */
public class AlartBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"ManualAlert":false}
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private boolean ManualAlert;

        public boolean isManualAlert() {
            return ManualAlert;
        }

        public void setManualAlert(boolean ManualAlert) {
            this.ManualAlert = ManualAlert;
        }
    }
}
