/*
 * Holds one entry of the user's device list as plain fields, mostly with getters and setters,
 * filled from the server's answer and then read elsewhere. For example, MnKitAlarmType passes the
 * whole record to AbilityTools checks to build its alarm bits, and TargetActivity prints the name
 * with the sn. The class and both nested classes implement Serializable, so a whole record, with
 * its channel images and abilities, can go into Intent extras. DevListSortBean also writes such
 * records to the app's files through ObjectOutputStream.
 */
package com.lanvorio.camera.base;

import java.io.Serializable;
import java.util.List;

/** One device of the signed-in user's list, as the cloud server sends it. */
public class DevicesBean implements Serializable {
    private String id;
    private String sn;
    /**
     * Shown by TargetActivity.describe as "name (sn)"; a null here prints as the text "null".
     */
    private String dev_name;
    /** 1 camera, 2 doorbell, 3 sensor hub, 4 NVR, 7/10 cameras, 11 sensor, 14 ... */
    private int type;
    /** 0 offline, 1 online, 2 awake. */
    private int online;
    /** 0 = owner, otherwise the rights a share grants. */
    private int authority;
    private String logo;
    /**
     * facelib, alarm_storage_days and remain_time have getters but no setters, so only whatever
     * fills the fields from outside can set them; a bean made with new keeps null and 0.
     */
    private String facelib;
    private int alarm_storage_days;
    private long remain_time;
    /**
     * Held apart from channel_images; nothing here checks that the list has this many entries.
     */
    private int channels;
    private int signalModel;
    /**
     * Nested beans must stay Serializable, because ObjectOutputStream writes them as part of this
     * object. A non-serializable element throws NotSerializableException, an IOException that
     * DevListSortBean only prints, so the cache file is not updated.
     */
    private List<ChannelImagesBean> channel_images;
    /**
     * Has no setter and stays null until filled from outside, so code reading abilities through
     * getSupport_ability should allow for null.
     */
    private SupportAbilityBean support_ability;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDev_name() {
        return dev_name;
    }

    public void setDev_name(String dev_name) {
        this.dev_name = dev_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFacelib() {
        return facelib;
    }

    public int getAlarm_storage_days() {
        return alarm_storage_days;
    }

    public long getRemain_time() {
        return remain_time;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public int getSignalModel() {
        return signalModel;
    }

    public void setSignalModel(int signalModel) {
        this.signalModel = signalModel;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this bean and in
     * anything that shares it.
     */
    public List<ChannelImagesBean> getChannel_images() {
        return channel_images;
    }

    public SupportAbilityBean getSupport_ability() {
        return support_ability;
    }

    /**
     * Pairs one channel number with a picture address; with getters only, both values come solely
     * from whatever fills the fields.
     */
    public static class ChannelImagesBean implements Serializable {
        private int channel_no;
        private String image_url;

        public int getChannel_no() {
            return channel_no;
        }

        public String getImage_url() {
            return image_url;
        }
    }

    /** What the device can do (1 = supported); chipType names the device's chip family (e.g. "XM"). */
    public static class SupportAbilityBean implements Serializable {
        /**
         * Each ability is an int flag rather than a boolean, and a bean that was never filled
         * reads 0, unsupported, for every one.
         */
        private int batteryAbility;
        private int fourGAbility;
        private int newProtocolAbility;
        private int aiSwitchAbility;
        private int motionDetectAbility;
        private int alarmPlanAbility;
        private int faceAbility;
        private int blineAbility;
        private int humanDetectAbility;
        private int directionTrackAbility;
        private int fireAlarmAbility;
        private int crossLineAbility;
        private int crossAreaAbility;
        private int positionShiftAbility;
        private int radarAbility;
        private int pirAbility;
        private int attendanceAbility;
        private int alarmAreaAbility;
        private int cryAbility;
        private int boxAlarmAbility;
        private int ioAlarmAbility;
        private int incomingCallAbility;
        private int ptz8DirectionAbility;
        /**
         * The only text field among the abilities; it stays null when not filled, so compare it
         * with the constant on the left.
         */
        private String chipType;

        public int getBatteryAbility() {
            return batteryAbility;
        }

        public int getFourGAbility() {
            return fourGAbility;
        }

        public int getNewProtocolAbility() {
            return newProtocolAbility;
        }

        public int getAiSwitchAbility() {
            return aiSwitchAbility;
        }

        public int getMotionDetectAbility() {
            return motionDetectAbility;
        }

        public int getAlarmPlanAbility() {
            return alarmPlanAbility;
        }

        public int getFaceAbility() {
            return faceAbility;
        }

        public int getBlineAbility() {
            return blineAbility;
        }

        public int getHumanDetectAbility() {
            return humanDetectAbility;
        }

        public int getDirectionTrackAbility() {
            return directionTrackAbility;
        }

        public int getFireAlarmAbility() {
            return fireAlarmAbility;
        }

        public int getCrossLineAbility() {
            return crossLineAbility;
        }

        public int getCrossAreaAbility() {
            return crossAreaAbility;
        }

        public int getPositionShiftAbility() {
            return positionShiftAbility;
        }

        public int getRadarAbility() {
            return radarAbility;
        }

        public int getPirAbility() {
            return pirAbility;
        }

        public int getAttendanceAbility() {
            return attendanceAbility;
        }

        public int getAlarmAreaAbility() {
            return alarmAreaAbility;
        }

        public int getCryAbility() {
            return cryAbility;
        }

        public int getBoxAlarmAbility() {
            return boxAlarmAbility;
        }

        public int getIoAlarmAbility() {
            return ioAlarmAbility;
        }

        public int getIncomingCallAbility() {
            return incomingCallAbility;
        }

        public int getPtz8DirectionAbility() {
            return ptz8DirectionAbility;
        }

        public String getChipType() {
            return chipType;
        }
    }
}
