package com.lanvorio.camera.activity.iotlink.scenes;

import java.io.Serializable;

/** What a linkage scene does: type 11 drives a device of device_type. */
public class ActionsBean implements Serializable {
    private int type;
    private int device_type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDevice_type() {
        return device_type;
    }
}
