package com.lanvorio.camera.bean;

import java.util.List;

/** The days that hold alarms, as the cloud answers the alarm-calendar query. */
public class AlarmExistBean extends BaseBean {
    private List<AlarmsForDatesBean> alarmsForDates;

    public static class AlarmsForDatesBean {
        private long date;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }
}
