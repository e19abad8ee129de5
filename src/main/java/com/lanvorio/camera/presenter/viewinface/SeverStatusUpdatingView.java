/*
 * Success gives the ServerStatusBean answer; failure gives a text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.ServerStatusBean;

public interface SeverStatusUpdatingView {
    void onSuccSeverStatusCallback(ServerStatusBean s);

    void onErrorSeverStatusCallback(String s);
}
