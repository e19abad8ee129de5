package com.lanvorio.camera.bean;

/** Answer to setting a new password with a phone code. */
public class SetBean extends BaseBean {
}
