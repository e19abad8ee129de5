package com.lanvorio.camera.bean;

import java.io.Serializable;

/** One cloud alarm (picture and optional video) of a device; state 0 unread, 1 read. */
public class AlarmsBean implements Serializable {
    private String alarmId;
    private String sn;
    private String devName;
    private long alarmTime;
    private String imageUrl;
    private String videoUrl;
    private int alarmType;
    private int subAlarmType;
    private int state;
    private long vStartTime;
    private long vEndTime;
    private int channelNo;
    private String personName;
    /** The clip is being played in the list (set by the list adapters). */
    public boolean playState;
    /** The row is the highlighted one (set by the list adapters). */
    public boolean isSelectState;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getSubAlarmType() {
        return subAlarmType;
    }

    public void setSubAlarmType(int subAlarmType) {
        this.subAlarmType = subAlarmType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Start of the alarm's cloud video (ms). */
    public long getVStartTime() {
        return vStartTime;
    }

    public void setVStartTime(long vStartTime) {
        this.vStartTime = vStartTime;
    }

    /** End of the alarm's cloud video (ms). */
    public long getVEndTime() {
        return vEndTime;
    }

    public void setVEndTime(long vEndTime) {
        this.vEndTime = vEndTime;
    }

    public int getChannelNo() {
        return channelNo;
    }

    /** The recognised family member of a face alarm. */
    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
