package com.lanvorio.camera.bean;

import com.lanvorio.camera.base.DevicesBean;
import java.util.List;

/** The user's devices that keep recordings in cloud storage. */
public class CloudDeviceBean extends BaseBean {
    private List<DevicesBean> devices;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }
}
