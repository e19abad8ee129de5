package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.FirmwareVerBean;

/** enventId is the id the request was made with. */
public interface GetFirmwareVerView {
    void GetFirmwareVerSuc(FirmwareVerBean bean, int enventId);

    void GetFirmwareVerFailed(String errCode);
}
