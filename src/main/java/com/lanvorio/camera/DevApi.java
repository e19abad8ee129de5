package com.lanvorio.camera;

/** Commands sent to a device through its message tunnel; the reply carries the same id. */
public class DevApi {
    /** Battery state (reply id 1001: params.state.battery[].percent). */
    public static final String getpowerState = "{\"method\":\"getConfig\",\"params\":{\"name\":\"PowerState\"},\"id\":1001}";
}
