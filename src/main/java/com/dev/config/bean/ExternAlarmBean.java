/*
 * Holds the reply to an external alarm query: the inherited result and code plus a params object
 * whose ExternAlarm flag is read through isExternAlarm.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * External (IO) alarm switch.
 */
public class ExternAlarmBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"ExternAlarm":false}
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
         * Named exactly like the key in the sample reply above, and it has no setter.
         */
        private boolean ExternAlarm;

        public boolean isExternAlarm() {
            return ExternAlarm;
        }
    }
}
