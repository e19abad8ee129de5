package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.BaseBean;

/** Answers of AddDevHelper: the cloud's answer (2000 added, 5001 already bound, else a bad serial) or the failure. */
public interface AddDevView {
    void onSucc(BaseBean baseBean);

    void onError(String errorMeg);
}
