package com.lanvorio.camera.tools;

/** Devices whose firmware upgrade was started from the device list and is still running. */
public class TipClickDevListMapTools extends SnMapTools {
    private static final TipClickDevListMapTools INSTANCE = new TipClickDevListMapTools();

    public static TipClickDevListMapTools getInstance() {
        return INSTANCE;
    }
}
