/*
 * Groups per-channel MotionDetectBean replies under one result and code, and each element carries
 * its own channel and params.
 */
package com.dev.config.bean;

import java.util.List;

/**
 * Motion detection of several NVR channels.
 */
public class MotionDetectNvrBean extends DevSetBaseBean {
    private List<MotionDetectBean> params;

    public List<MotionDetectBean> getParams() {
        return params;
    }

    public void setParams(List<MotionDetectBean> params) {
        this.params = params;
    }
}
