package com.lanvorio.camera.bean.devices;

import com.lanvorio.camera.bean.BaseBean;

/** Answer to whether the devices may be used in the user's region. */
public class TerritorialLimitBean extends BaseBean {
}
