/*
 * Success hands over the CloudDeviceBean answer; failure passes only an error text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.CloudDeviceBean;

/** Answers of CloudDevicesHelper. */
public interface CloudDevicesView {
    void onSuccCloud(CloudDeviceBean bean);

    void onErrorCloudDevices(String error);
}
