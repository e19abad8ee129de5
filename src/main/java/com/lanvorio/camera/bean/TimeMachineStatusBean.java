package com.lanvorio.camera.bean;

import java.io.Serializable;

/** A device's time machine (time-lapse recording): state 0 = recording, with its lengths in seconds. */
public class TimeMachineStatusBean extends BaseBean {
    private TimeMachineBean time_machine;

    public TimeMachineBean getTime_machine() {
        return time_machine;
    }

    public void setTime_machine(TimeMachineBean time_machine) {
        this.time_machine = time_machine;
    }

    public static class TimeMachineBean implements Serializable {
        private int state;
        private long record_time;
        private long time_left;
        private long out_video_time;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getRecord_time() {
            return record_time;
        }

        public void setRecord_time(long record_time) {
            this.record_time = record_time;
        }

        public long getTime_left() {
            return time_left;
        }

        public void setTime_left(long time_left) {
            this.time_left = time_left;
        }

        public long getOut_video_time() {
            return out_video_time;
        }

        public void setOut_video_time(long out_video_time) {
            this.out_video_time = out_video_time;
        }
    }
}
