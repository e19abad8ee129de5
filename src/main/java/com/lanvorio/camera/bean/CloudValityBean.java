package com.lanvorio.camera.bean;

/** A device's cloud storage: whether a package was received and when it ends (ms). */
public class CloudValityBean extends BaseBean {
    private int storage_received;
    private long end_time;

    public int getStorage_received() {
        return storage_received;
    }

    public long getEnd_time() {
        return end_time;
    }
}
