/*
 * Reads a base-info answer down to one number, following result, then params, then wifi. signal is
 * the only value in wifi that has a getter. With the sample answer above,
 * getParams().getWifi().getSignal() gives 78. Either step can be null when the answer lacks that
 * level, so both need a check.
 */
package com.lanvorio.camera.bean;

import java.io.Serializable;

/**
 * Base info of a device (GetDeviceBaseInfo), read for its Wi-Fi signal.
 */
public class WifiSignBean implements Serializable {

    /**
     * result : true
     * params : {"wifi":{"ssid":"Home-WiFi","signal":78}}
     */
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
        private WifiBean wifi;

        public WifiBean getWifi() {
            return wifi;
        }

        public static class WifiBean implements Serializable {
            private String ssid;
            private int signal;

            public int getSignal() {
                return signal;
            }
        }
    }
}
