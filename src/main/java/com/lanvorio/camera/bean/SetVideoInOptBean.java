package com.lanvorio.camera.bean;

import java.io.Serializable;

/**
 * Image options of a device (the params of RequestVideoInOptions): {"fps":15}.
 */
public class SetVideoInOptBean implements Serializable {
    private int fps;

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }
}
