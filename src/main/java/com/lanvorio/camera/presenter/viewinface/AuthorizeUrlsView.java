package com.lanvorio.camera.presenter.viewinface;

/** The signed play address of an alarm video, or why there is none. */
public interface AuthorizeUrlsView {
    void onAuthorizeSuc(String url, int channel);

    void onAuthorizeFailed(String msg);
}
