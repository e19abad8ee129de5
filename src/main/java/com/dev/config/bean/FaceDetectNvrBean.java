/*
 * Groups per-channel FaceDetectBean replies under one result and code, and each element carries
 * its own channel and flag.
 */
package com.dev.config.bean;

import java.util.List;

/**
 * Face detection of several NVR channels.
 */
public class FaceDetectNvrBean extends DevSetBaseBean {
    private List<FaceDetectBean> params;

    public List<FaceDetectBean> getParams() {
        return params;
    }

    public void setParams(List<FaceDetectBean> params) {
        this.params = params;
    }
}
