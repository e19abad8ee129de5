/*
 * Success gives the base answer; failure gives a text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.BaseBean;

public interface SetPwdView {
    void onSetPwdSucc(BaseBean bean);

    void onSetPwdError(String s);
}
