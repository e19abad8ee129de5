/*
 * Holds a device's alarm push settings inside the BaseBean envelope. pushconfig carries an alarm
 * bit mask, a level, a quiet-hours switch and quiet-hour ranges whose begin and end times are
 * text. The mask uses the layout that MnKitAlarmType.getAllAlarmOptionByDevice builds from a
 * device's abilities, so the two can be compared bit by bit.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A device's alarm push settings on the cloud: which alarm types are pushed (bits, e.g. 0x2
 * motion), the push sensitivity and the quiet hours.
 */
public class DevpushConfigBean extends BaseBean {

    /**
     * code : 2000
     * pushconfig : {"alarmTypeOptions":2,"level":2,"sleepenable":1,"sleep_time_range":[{"bsleeptime":"20:00:00","esleeptime":"07:59:59"}]}
     */
    private PushconfigBean pushconfig;

    public PushconfigBean getPushconfig() {
        return pushconfig;
    }

    public void setPushconfig(PushconfigBean pushconfig) {
        this.pushconfig = pushconfig;
    }

    public static class PushconfigBean implements Serializable {
        /**
         * In the sample above, 2 is 0x2, motion only; ANDing with getAllAlarmOptionByDevice drops
         * types the device cannot raise.
         */
        private int alarmTypeOptions;
        private int level;
        private int sleepenable;
        /**
         * Times are HH:mm:ss text. The sample runs from 20:00:00 to 07:59:59, so its end is before
         * its begin and the range crosses midnight; code comparing the times must allow for that.
         */
        private List<SleepTimeRangeBean> sleep_time_range;

        public int getAlarmTypeOptions() {
            return alarmTypeOptions;
        }

        public int getLevel() {
            return level;
        }

        public int getSleepenable() {
            return sleepenable;
        }

        public List<SleepTimeRangeBean> getSleep_time_range() {
            return sleep_time_range;
        }

        public static class SleepTimeRangeBean implements Serializable {
            private String bsleeptime;
            private String esleeptime;

            public String getBsleeptime() {
                return bsleeptime;
            }

            public String getEsleeptime() {
                return esleeptime;
            }
        }

        /** One pushed alarm type and its sub types. */
        public static class PushListBean implements Serializable {
            private int alarmType;
            /**
             * The sub types here are a list of integers, whereas AlarmTypeBean carries them as one
             * comma-separated string such as "1,2,3".
             */
            private List<Integer> subAlarmType;

            public int getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public List<Integer> getSubAlarmType() {
                return subAlarmType;
            }

            public void setSubAlarmType(List<Integer> subAlarmType) {
                this.subAlarmType = subAlarmType;
            }
        }
    }
}
