package com.lanvorio.camera.activity.iotlink.scenes;

import java.io.Serializable;

/** A trigger of a linkage scene: 0/1 a time, 3 a device event. */
public class ConditionsBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
