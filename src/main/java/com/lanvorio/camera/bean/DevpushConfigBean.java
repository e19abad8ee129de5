package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.List;

/** A device's push settings on the cloud. */
public class DevpushConfigBean implements Serializable {

    public static class PushconfigBean implements Serializable {

        /** One pushed alarm type and its sub types. */
        public static class PushListBean implements Serializable {
            private int alarmType;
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
