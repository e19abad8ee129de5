/*
 * Two pairs: the set-name request returns the base answer, and the firmware version query returns
 * a FirmVersionBean.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.FirmVersionBean;

public interface SETMainView {
    void onReqSetMameError(String errCode);

    void onReqSetNameSuccess(BaseBean baseBean);

    void onErrorFirmVersion(String msg);

    void onSuccFirmVersion(FirmVersionBean bean);
}
