package com.lanvorio.camera.presenter.viewinface;

/** Answers of CameraInfoHelper: the device info as sent, or the failure. */
public interface CameraInfoActivityView {
    void onReqGetDevInfoSuccess(String info);

    void onReqGetDevInfoError(String error);
}
