/*
 * Success gives the CodeToLoginBean with its tokens; failure passes only a text.
 */
package com.lanvorio.camera.presenter.viewinface;

public interface CodeToLoginView {
    void onSuccCodeToLoginData(CodeToLoginBean codeToLoginBean);

    void onErrorCodeToLoginData(String s);
}
