/*
 * Success hands over the EmailPwdBean answer; failure passes only an error text.
 */
package com.lanvorio.camera.presenter.viewinface;

import com.lanvorio.camera.bean.EmailPwdBean;

/** Answers of SetPwdByEmailHelper. */
public interface SetPwdByEmailView {
    void onSuccEmail(EmailPwdBean bean);

    void onErrorEmail(String error);
}
