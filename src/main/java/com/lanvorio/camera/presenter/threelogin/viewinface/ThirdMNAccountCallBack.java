package com.lanvorio.camera.presenter.threelogin.viewinface;

import com.lanvorio.camera.presenter.threelogin.bean.ThirdUserInfoBran;

/** What the cloud knows of a third-party (QQ/WeChat) identity. */
public interface ThirdMNAccountCallBack {
    /** No account is bound to the identity yet. */
    void onNewAccount();

    /** Bound to an account of the region now chosen. */
    void onEqualDominAccount(ThirdUserInfoBran thirdUserInfoBran);

    /** Bound to an account of another region. */
    void onDiffDominAccount(ThirdUserInfoBran thirdUserInfoBran);
}
