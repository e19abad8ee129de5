package com.lanvorio.camera.event;

/** Posted (EventBus) when a device was removed from the account. */
public class DelDevEvent {
    private final String sn;
    private final String id;

    public DelDevEvent(String sn, String id) {
        this.sn = sn;
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public String getId() {
        return id;
    }
}
