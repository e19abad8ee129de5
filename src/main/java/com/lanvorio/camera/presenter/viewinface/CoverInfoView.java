/*
 * Success gives the CoverStoreBean answer; failure gives a message.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.CoverStoreBean;

public interface CoverInfoView {
    void onGetCoverInfoSuc(CoverStoreBean bean);

    void onGetCoverInfoFailed(String msg);
}
