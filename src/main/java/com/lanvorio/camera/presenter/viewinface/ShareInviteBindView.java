package com.lanvorio.camera.presenter.viewinface;

/** Answers of ShareInviteBindHelper; the failure's text is null when the network failed. */
public interface ShareInviteBindView {
    void onGetShareInviteBindSuc();

    void onGetShareInviteBindFailed(String error);
}
