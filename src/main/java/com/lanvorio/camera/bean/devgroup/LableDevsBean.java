package com.lanvorio.camera.bean.devgroup;

import com.lanvorio.camera.base.DevicesBean;

/** One row of a label's device list: a section title, or a device of that section. */
public class LableDevsBean {
    private String title;
    private DevicesBean device;
    private boolean inLable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DevicesBean getDevice() {
        return device;
    }

    public void setDevice(DevicesBean device) {
        this.device = device;
    }

    public boolean isInLable() {
        return inLable;
    }

    public void setInLable(boolean inLable) {
        this.inLable = inLable;
    }
}
