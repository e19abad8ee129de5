/*
 * Holds the white light switch reply: the inherited result and code plus params carrying a
 * ForceLightEnable flag named like the sample key.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * White light switch.
 */
public class LightSwithBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"ForceLightEnable":false}
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private boolean ForceLightEnable;
    }
}
