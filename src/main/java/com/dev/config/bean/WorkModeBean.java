package com.dev.config.bean;

import java.io.Serializable;

/**
 * Work mode of a low-power device.
 */
public class WorkModeBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"WorkMode":0}
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private int WorkMode;
    }
}
