/*
 * Wraps one time_machine object holding the device's state and three long lengths.
 * getTime_machine() returns null when the answer has no such object, so callers must check before
 * reading the state.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;

/** A device's time machine (time-lapse recording): state 0 = recording, with its lengths in seconds. */
public class TimeMachineStatusBean extends BaseBean {
    private TimeMachineBean time_machine;

    public TimeMachineBean getTime_machine() {
        return time_machine;
    }

    /**
     * Only state has a setter, so a caller can change the state locally while the three lengths
     * stay as they were read.
     */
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

        public long getTime_left() {
            return time_left;
        }

        public long getOut_video_time() {
            return out_video_time;
        }
    }
}
