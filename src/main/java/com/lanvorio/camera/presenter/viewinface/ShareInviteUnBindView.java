/*
 * Unbind success carries nothing; failure carries a message.
 */
package com.lanvorio.camera.presenter.viewinface;

public interface ShareInviteUnBindView {
    void onGetShareInviteUnBindSuc();

    void onGetShareInviteUnBindFailed(String msg);
}
