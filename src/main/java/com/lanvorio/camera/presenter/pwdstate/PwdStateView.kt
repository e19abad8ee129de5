/*
 * Callbacks that MeGetPwdStatePresenter uses to report a PwdStateResponse or an error message.
 */
package com.lanvorio.camera.presenter.pwdstate

interface PwdStateView {
    fun onSuccess(response: PwdStateResponse)

    fun onError(msg: String)
}
