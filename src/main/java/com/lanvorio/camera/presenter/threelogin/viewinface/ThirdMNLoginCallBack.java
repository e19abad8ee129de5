/*
 * Receives the raw third-party sign-in answer unchecked, or a network failure's text.
 */
package com.lanvorio.camera.presenter.threelogin.viewinface;

import com.lanvorio.camera.presenter.threelogin.bean.ThirdLoginBean;

public interface ThirdMNLoginCallBack {
    void onSuccLoginData(ThirdLoginBean thirdLoginBean);

    void onErrorLoginData(String s);
}
