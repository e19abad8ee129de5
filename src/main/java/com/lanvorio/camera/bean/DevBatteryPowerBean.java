/*
 * Mirrors a device's battery reply as nested objects: result flags success, and
 * params.state.battery is a list of entries, each with a percent. Reading a level means walking
 * params, state and battery, any of which may be null, and the list may be empty.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;
import java.util.List;

/** Battery reply of a device through the message tunnel (id 1001). */
public class DevBatteryPowerBean implements Serializable {
    private boolean result;
    private ParamsBean params;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        private StateBean state;

        public StateBean getState() {
            return state;
        }

        public void setState(StateBean state) {
            this.state = state;
        }
    }

    public static class StateBean implements Serializable {
        private List<BatteryBean> battery;

        public List<BatteryBean> getBattery() {
            return battery;
        }
    }

    public static class BatteryBean implements Serializable {
        /**
         * Taken as given; nothing here keeps it within 0 to 100.
         */
        private int percent;

        public int getPercent() {
            return percent;
        }
    }
}
