/*
 * Success receives a device id; failure receives a message.
 */
package com.lanvorio.camera.presenter.viewinface;

public interface FaceBindDeviceView {
    void onFaceBindDeviceSuc(String deviceId);

    void onFaceBindDeviceFailed(String msg);
}
