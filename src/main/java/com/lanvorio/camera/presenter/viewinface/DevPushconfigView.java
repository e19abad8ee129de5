/*
 * Setting reports bare success or failure. Getting reports failure, or a V3 success that carries
 * only the push config block.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.DevpushConfigBean;

/** Replies of DevPushconfigHelper (main thread). */
public interface DevPushconfigView {
    void onSetDevCfgSuc();

    void onSetDevCfgFailed(String msg);

    void onGetDevCfgFailed(String msg);

    void onGetDevCfgV3Suc(DevpushConfigBean.PushconfigBean pushconfig);
}
