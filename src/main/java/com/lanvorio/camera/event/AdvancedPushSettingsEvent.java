package com.lanvorio.camera.event;

/**
 * Posted by the advanced push settings screen when a detection is switched on the device: type
 * and sub_type name the alarm (e.g. 11/2 person line crossing), open its new state.
 */
public class AdvancedPushSettingsEvent {
    private int type;
    private int sub_type;
    private boolean open;

    public AdvancedPushSettingsEvent(int type, int sub_type, boolean open) {
        this.type = type;
        this.sub_type = sub_type;
        this.open = open;
    }

    public int getType() {
        return type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public boolean isOpen() {
        return open;
    }
}
