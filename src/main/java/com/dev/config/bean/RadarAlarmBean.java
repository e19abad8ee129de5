/*
 * Holds the radar or PIR human-body alarm reply: the inherited result and code plus params whose
 * PIRAlarm flag is read through isPIRAlarm.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Radar / PIR human-body alarm switch.
 */
public class RadarAlarmBean extends DevSetBaseBean {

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
         * Same key and shape as the params of PIRAlarmBean, kept as a separate type.
         */
        private boolean PIRAlarm;

        public boolean isPIRAlarm() {
            return PIRAlarm;
        }
    }
}
