/*
 * Receives the raw third-party bind answer, or a network error's text.
 */
package com.lanvorio.camera.presenter.threelogin.viewinface;

import com.lanvorio.camera.bean.BaseBean;

public interface ThirdMNBindUserCallBack {
    void onSucc(BaseBean baseBean);

    void onError(String s);
}
