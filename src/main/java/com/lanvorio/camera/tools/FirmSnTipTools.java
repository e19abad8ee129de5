package com.lanvorio.camera.tools;

/** Devices the cloud offers newer firmware for (the list shows their badge). */
public class FirmSnTipTools extends SnMapTools {
    private static final FirmSnTipTools INSTANCE = new FirmSnTipTools();

    public static FirmSnTipTools getInstance() {
        return INSTANCE;
    }

    public void RemoveSn(String id) {
        removeSn(id);
    }
}
