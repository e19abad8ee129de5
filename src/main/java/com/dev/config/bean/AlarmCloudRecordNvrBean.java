/*
 * Gson target for a multi-channel reply; its params array holds one AlarmCloudRecordBean per
 * channel, each with its channel number.
 */
package com.dev.config.bean;

import java.util.List;

/**
 * Alarm cloud recording of several NVR channels.
 */
public class AlarmCloudRecordNvrBean extends DevSetBaseBean {
    private List<AlarmCloudRecordBean> params;

    public List<AlarmCloudRecordBean> getParams() {
        return params;
    }

    public void setParams(List<AlarmCloudRecordBean> params) {
        this.params = params;
    }
}
