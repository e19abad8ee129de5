/*
 * Success gives the user's LoginBeanInfo; failure gives an error message.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.LoginBeanInfo;

public interface LoginView {
    void onSucc(LoginBeanInfo userInfo);

    void onErrorLogin(String errMsg);
}
