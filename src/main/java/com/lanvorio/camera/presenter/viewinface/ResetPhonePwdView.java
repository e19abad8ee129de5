/*
 * Success hands over the SetBean answer; failure passes only an error text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.SetBean;

/** Answers of ResetPhonePwdHelper. */
public interface ResetPhonePwdView {
    void onSuccResetPhonepwdView(SetBean bean);

    void onErrorResetPhonepwdView(String error);
}
