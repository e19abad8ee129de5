/*
 * Success delivers the ad content as a SplashGuideBean; failure delivers a message.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.SplashGuideBean;

public interface CameraHeaderAdView {
    void onCameraHeaderAdSucc(SplashGuideBean bean);

    void onCameraHeaderAdERROR(String msg);
}
