package com.dev.config.bean;

import com.lanvorio.camera.bean.SetVideoInOptBean;

/**
 * Image options of one device; params are the SetVideoInOptBean that setConfig sends.
 */
public class VideoOptionsBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"fps":15}
     */
    private SetVideoInOptBean params;

    public SetVideoInOptBean getParams() {
        return params;
    }

    public void setParams(SetVideoInOptBean params) {
        this.params = params;
    }
}
