package com.lanvorio.camera.bean.devgroup;

import com.lanvorio.camera.bean.BaseBean;

/** Answer to deleting a label or taking devices out of it. */
public class DelGroupsBean extends BaseBean {
}
