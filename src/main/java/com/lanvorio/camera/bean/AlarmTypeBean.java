package com.lanvorio.camera.bean;

import java.io.Serializable;

/** One alarm type filter of an alarm query: the type and its sub types ("0", "1,2,3"). */
public class AlarmTypeBean implements Serializable {
    private int alarmType;
    private String subAlarmType;

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getSubAlarmType() {
        return subAlarmType;
    }

    public void setSubAlarmType(String subAlarmType) {
        this.subAlarmType = subAlarmType;
    }
}
