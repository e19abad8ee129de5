/*
 * One channel's alarm cloud recording settings. ARConfigManager sends a list of these as the
 * params array for an NVR, and only the switch and RecordTime for a single device. Field names are
 * the JSON keys Gson writes, so renaming them changes the request.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * Alarm cloud recording of one channel, sent in a setConfig params list.
 */
public class AlarmCloudRecordNvrSetBean implements Serializable {
    private int channel;
    private int RecordTime;
    private boolean MNAlarmCloudRecord;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(int RecordTime) {
        this.RecordTime = RecordTime;
    }

    public boolean isMNAlarmCloudRecord() {
        return MNAlarmCloudRecord;
    }

    public void setMNAlarmCloudRecord(boolean MNAlarmCloudRecord) {
        this.MNAlarmCloudRecord = MNAlarmCloudRecord;
    }
}
