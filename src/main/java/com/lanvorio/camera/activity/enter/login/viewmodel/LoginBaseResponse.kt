package com.lanvorio.camera.activity.enter.login.viewmodel

/** The envelope of a cloud answer: 2000 ok, 3000 token expired, 5000-range errors. */
data class LoginBaseResponse(val code: Int, val msg: String)
