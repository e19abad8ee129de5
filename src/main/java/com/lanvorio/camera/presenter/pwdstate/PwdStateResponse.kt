/*
 * Server reply for the password state: code, msg and a set_state integer.
 */
package com.lanvorio.camera.presenter.pwdstate

data class PwdStateResponse(val code: Int, val msg: String, val set_state: Int)
