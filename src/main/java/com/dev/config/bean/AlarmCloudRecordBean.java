/*
 * Gson target for an alarm cloud recording reply: the result flag from DevSetBaseBean, an optional
 * channel, and a params object whose field names match the JSON keys exactly.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Alarm cloud recording switch and clip length (channel set in NVR replies).
 */
public class AlarmCloudRecordBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"MNAlarmCloudRecord":false,"RecordTime":10}
     */
    private int channel;
    /**
     * Null when the reply has no params; ARConfigManager then reports an error.
     */
    private ParamsBean params;

    /**
     * Stays 0 when the reply carries no channel key.
     */
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        /**
         * Field names are the JSON keys, so renaming them stops Gson from filling them.
         */
        private boolean MNAlarmCloudRecord;
        private int RecordTime;

        public boolean isMNAlarmCloudRecord() {
            return MNAlarmCloudRecord;
        }

        public void setMNAlarmCloudRecord(boolean MNAlarmCloudRecord) {
            this.MNAlarmCloudRecord = MNAlarmCloudRecord;
        }

        public int getRecordTime() {
            return RecordTime;
        }

        public void setRecordTime(int RecordTime) {
            this.RecordTime = RecordTime;
        }
    }
}
