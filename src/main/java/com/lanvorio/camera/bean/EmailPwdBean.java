package com.lanvorio.camera.bean;

/** Answer to setting a new password with an e-mail code. */
public class EmailPwdBean extends BaseBean {
}
