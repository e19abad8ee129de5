/*
 * Holds an image mode reply: the inherited result and code plus params whose Type string names the
 * mode, "Color" in the sample.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Image mode.
 */
public class GraphicsModeBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"Type":"Color"}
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
         * Kept as the raw string of the reply, and no set of allowed values is checked here.
         */
        private String Type;

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
