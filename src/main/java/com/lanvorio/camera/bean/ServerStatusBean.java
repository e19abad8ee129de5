package com.lanvorio.camera.bean;

public class ServerStatusBean extends BaseBean {
    /** 1 while the server is being upgraded. */
    private int upgrade_state;

    public int getUpgrade_state() {
        return upgrade_state;
    }
}
