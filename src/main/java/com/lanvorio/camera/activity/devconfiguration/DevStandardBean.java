/*
 * Carries a device's answer to a video-standard query: a success flag plus a params object whose
 * single string holds the standard.
 */
package com.lanvorio.camera.activity.devconfiguration;

import java.io.Serializable;

/** Video standard of a device (PAL / NTSC). */
public class DevStandardBean implements Serializable {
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

    /**
     * This class must itself be Serializable, or serialising the outer bean into a Bundle or
     * stream fails with NotSerializableException.
     */
    public static class ParamsBean implements Serializable {
        private String videoStandard;

        public String getVideoStandard() {
            return videoStandard;
        }
    }
}
