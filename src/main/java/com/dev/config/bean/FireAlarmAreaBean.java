/*
 * Carries a reply whose params hold a single Enable flag; the result flag comes from
 * DevSetBaseBean, and Gson fills Enable only because the field name matches the JSON key exactly.
 */
package com.dev.config.bean;

import java.io.Serializable;

public class FireAlarmAreaBean extends DevSetBaseBean{


    /**
     * result : true
     * params : {"Enable":false}
     */


    private ParamsBean params;

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        /**
         * Enable : false
         */

        private boolean Enable;

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public boolean isEnable() {
            return Enable;
        }
    }
}
