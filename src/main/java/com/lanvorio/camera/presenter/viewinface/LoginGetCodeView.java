/*
 * Success gets the base answer of the code request; failure gets a text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.BaseBean;

public interface LoginGetCodeView {
    void onSuccGetPhoneCodeData(BaseBean phoneCodeBean);

    void onErrorGetPhoneCodeData(String s);
}
