/*
 * Holds one list of DevicesBean under data, reusing the main device type. data is null when the
 * answer carried no list.
 */
package com.lanvorio.camera.bean.devgroup;

import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.base.DevicesBean;
import java.util.List;

/** The devices of one label. */
public class DeviceForGroupBean extends BaseBean {
    private List<DevicesBean> data;

    public List<DevicesBean> getData() {
        return data;
    }

    public void setData(List<DevicesBean> data) {
        this.data = data;
    }
}
