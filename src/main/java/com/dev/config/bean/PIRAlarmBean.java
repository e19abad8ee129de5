/*
 * Holds the PIR alarm reply: the inherited result and code plus params whose PIRAlarm flag is read
 * through isPIRAlarm.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * PIR alarm switch.
 */
public class PIRAlarmBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"PIRAlarm":false}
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
         * Uses the same key as the params of RadarAlarmBean.
         */
        private boolean PIRAlarm;

        public boolean isPIRAlarm() {
            return PIRAlarm;
        }
    }
}
