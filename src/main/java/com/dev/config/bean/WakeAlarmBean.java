/*
 * Holds the wake-up alarm reply: the inherited result and code plus params whose MNWakeAlarm flag
 * is read through isMNWakeAlarm.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Wake-up alarm switch.
 */
public class WakeAlarmBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"MNWakeAlarm":false}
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
         * Named after the reply key with its prefix, and it has no setter.
         */
        private boolean MNWakeAlarm;

        public boolean isMNWakeAlarm() {
            return MNWakeAlarm;
        }
    }
}
