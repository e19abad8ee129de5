package com.lanvorio.camera.bean;

import java.io.Serializable;

/** Firmware version answer of the device settings helper. */
public class FirmVersionBean extends BaseBean implements Serializable {
}
