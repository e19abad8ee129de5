package com.dev.config.bean;

import java.util.List;

/**
 * Reply of a request for several channels (NVR): one DevSetBaseBean per channel.
 */
public class DevSetMoreBaseBean extends DevSetBaseBean {
    private List<DevSetBaseBean> params;

    public List<DevSetBaseBean> getParams() {
        return params;
    }

    public void setParams(List<DevSetBaseBean> params) {
        this.params = params;
    }
}
