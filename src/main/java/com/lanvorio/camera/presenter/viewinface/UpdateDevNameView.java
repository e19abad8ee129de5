package com.lanvorio.camera.presenter.viewinface;

/** Whether a device's new name was stored. */
public interface UpdateDevNameView {
    void onReqSetNameSuccess(String msg);

    void onReqSetNameError(String errorMeg);
}
