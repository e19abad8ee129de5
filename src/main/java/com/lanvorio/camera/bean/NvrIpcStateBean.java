package com.lanvorio.camera.bean;

import java.io.Serializable;

/** The camera on one NVR channel: whether the channel is used and whether its camera is logged in. */
public class NvrIpcStateBean implements Serializable {
    private int channelId;
    private boolean enable;
    private int netLogin;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getNetLogin() {
        return netLogin;
    }
}
