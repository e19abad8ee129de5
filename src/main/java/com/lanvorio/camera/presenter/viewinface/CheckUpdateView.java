/*
 * Success hands over the whole UpdateAppBean answer; failure passes only an error text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.UpdateAppBean;

/** Answers of CheckUpdateHelper. */
public interface CheckUpdateView {
    void callbackOnSucc(UpdateAppBean bean);

    void callbackError(String error);
}
