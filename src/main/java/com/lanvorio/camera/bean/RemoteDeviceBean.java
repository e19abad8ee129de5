package com.lanvorio.camera.bean;

import java.io.Serializable;

/** A remote camera of an NVR; the channel-change dialog hands its status back unchanged. */
public class RemoteDeviceBean implements Serializable {

    public static class ParamsBean implements Serializable {

        public static class StatusBean implements Serializable {
        }
    }
}
