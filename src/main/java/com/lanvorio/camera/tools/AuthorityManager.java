package com.lanvorio.camera.tools;

/**
 * The rights an owner gave with a shared device. A device's authority is 0 for its owner; for a
 * shared device it holds one bit per right granted.
 */
public class AuthorityManager {
    public static final int AUTHORITY_CLOUD_ALARM = 1 << 1;
    public static final int AUTHORITY_PTZ_CONTROL = 1 << 2;

    public static boolean hadCloudAlarmAuthority(int authority) {
        return (authority & AUTHORITY_CLOUD_ALARM) != 0;
    }

    public static boolean hadPTZControlAuthority(int authority) {
        return (authority & AUTHORITY_PTZ_CONTROL) != 0;
    }
}
