package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The alarm types a device type can report, as alarm filters (id 0 = all, alarmType -1). */
public class DynamicTypeBean {

    /** The filter entries of a device type: all, motion, humanoid, face; doorbells (type 2) add the call. */
    public static List<DynamicType> getDynamicList(int devType) {
        List<DynamicType> list = new ArrayList<>();
        list.add(new DynamicType(0, -1, ""));
        list.add(new DynamicType(1, 8, "0"));
        list.add(new DynamicType(2, 11, "1"));
        list.add(new DynamicType(3, 3, "3,4,5"));
        if (devType == 2) {
            list.add(new DynamicType(4, 10, "1,2,3"));
        }
        return list;
    }

    public static class DynamicType implements Serializable {
        private int id;
        private int alarmType;
        private String subAlarmType;

        public DynamicType(int id, int alarmType, String subAlarmType) {
            this.id = id;
            this.alarmType = alarmType;
            this.subAlarmType = subAlarmType;
        }

        public int getId() {
            return id;
        }

        public int getAlarmType() {
            return alarmType;
        }

        public String getSubAlarmType() {
            return subAlarmType;
        }
    }
}
