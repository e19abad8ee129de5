package com.lanvorio.camera.bean;

import java.io.Serializable;

/** A preset position of a PTZ camera: its number on the device and its name. */
public class PrePositionBean implements Serializable {
    private int index;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
